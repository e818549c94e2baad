/*
 * Turns numbers into display strings with a chosen thousands divider and decimal separator.
 * getDecimalPlaceString rounds the value and writes it with a plain "." using English symbols.
 * formatNumberStringToCurrency then strips every non-digit and rebuilds the text from the digit
 * count alone. Whole numbers go through formatStringWithOnlyThousandSeparator, and values with
 * decimal places go through formatStringWithSeparators. Both group the integer digits in threes
 * from the right.
 */
package com.dranetia.kotdisplay.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberFormattingUtil {
    /**
     * comm function formatting product qty and amount with respected
     * @param decimalPlaces decimal number
     * @param countValue count or amount
     */
    public static String getDecimalPlaceString(int decimalPlaces, double countValue, String decimal_thousand_divider, String decimal_seperator){
        String nformat = "0";
        // For example, with 0 places, 1234.6 rounds to 1235.0. It formats as "1235.0" and is cut
        // to "1235", which becomes "1,235" with a "," divider.
        countValue = round(countValue, decimalPlaces);

        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH);
        DecimalFormat mDecimalFormat = new DecimalFormat(nformat, symbols);
        // The large maximum keeps DecimalFormat from rounding a second time, because round has
        // already fixed the digits.
        mDecimalFormat.setMaximumFractionDigits(340);
        // With 0 places, one fraction digit is forced so that the text always holds the "." that
        // the cut below searches for.
        if (decimalPlaces == 0) {
            mDecimalFormat.setMinimumFractionDigits(1);
        } else {
            mDecimalFormat.setMinimumFractionDigits(decimalPlaces);
        }
        String formattedString = mDecimalFormat.format(countValue);
        
        if (decimalPlaces == 0) {
            formattedString=formattedString.substring(0, formattedString.indexOf("."));
        } else {
            StringBuffer fractionDigits = new StringBuffer(formattedString.substring(formattedString.indexOf(".") + 1));
            // Pads the fraction with trailing zeros when fewer than decimalPlaces digits came out,
            // so the digit count later marks the decimal point in the right place.
            if (fractionDigits.length() < decimalPlaces) {
                int count = decimalPlaces - fractionDigits.length();
                for (int i = 0; i < count; i++) {
                    formattedString = formattedString + "0";
                }
            }
        }
        // Any exception from the formatting step yields an empty string instead of propagating to
        // the caller.
        try {
            return formatNumberStringToCurrency(formattedString, decimalPlaces, decimal_thousand_divider, decimal_seperator);
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * comm function formatting amount with decimal thousand divieder and value
     * @param stringDigits amount
     * @param decimalPlaces no of decimals
     * @return formatted amount with comma and decimals
     */
    public static String formatNumberStringToCurrency(String stringDigits, int decimalPlaces, String decimal_thousand_divider, String decimal_seperator) {
        // Every non-digit is stripped, and the last decimalPlaces digits become the fraction. For
        // example, "1234.50" with 2 places becomes "123450", then "1,234.50" with "," and ".". A
        // leading minus sign is put back in front of the result.
        String sign = stringDigits.startsWith("-") ? "-" : "";
        stringDigits = stringDigits.replaceAll("\\D", "");
        int stringDigitCount = stringDigits.length();
        // With 0 places, this branch is taken only when no digits remain.
        if (stringDigitCount < (decimalPlaces + 1)) {
            if (decimalPlaces == 0) {
                stringDigits = formatStringWithOnlyThousandSeparator(stringDigits, decimal_thousand_divider);
            } else {
                // Left-pads with zeros to decimalPlaces + 1 digits, so at least one integer digit
                // exists. For example, "5" with 2 places becomes "005", which later formats as
                // "0.05".
                int len = (decimalPlaces + 1) - stringDigits.length();
                for (int i = 0; i < len; i++) {
                    stringDigits = "0" + stringDigits;
                }
                stringDigits = formatStringWithSeparators(stringDigits, decimalPlaces, decimal_seperator, decimal_thousand_divider);
            }
        } else {
            if (decimalPlaces == 0) {
                stringDigits = formatStringWithOnlyThousandSeparator(stringDigits, decimal_thousand_divider);
            } else {
                stringDigits = formatStringWithSeparators(stringDigits, decimalPlaces, decimal_seperator, decimal_thousand_divider);
            }
        }
        return sign + stringDigits;
    }

    /**
     * BigDecimal drops leading zeros, so "001234" groups as "1,234". Dividers are inserted from
     * the right at positions taken from the original length. Insertions to the right never shift
     * the later insertion points on the left, so "1234567" becomes "1234,567" and then
     * "1,234,567". An exact multiple of three needs one divider fewer: 6 digits get 1.
     */
    public static String formatStringWithOnlyThousandSeparator(String stringDigits, String decimal_thousand_divider) {
        BigDecimal bdDecimal = new BigDecimal(stringDigits);
        StringBuffer numbers = new StringBuffer(bdDecimal.toString());
        int digitCount = numbers.length();
        if (digitCount > 3) {
            int commCount = digitCount / 3;
            if (digitCount % 3 == 0) {
                commCount--;
            }
            int indxCount = 3;
            for (int i = 0; i < commCount; i++) {
                numbers.insert((digitCount - indxCount), decimal_thousand_divider);
                indxCount = indxCount + 3;
            }
        }
        String format = numbers.toString();
        // Removes one trailing whitespace character, if the assembled result ends with one.
        Pattern pattern = Pattern.compile("\\s$");
        Matcher matcher = pattern.matcher(format);
        if (matcher.find()) {
            format = matcher.replaceAll("");
        }
        return format;
    }

    private static String formatStringWithSeparators(String stringDigits, int decimalPlaces, String decimal_seperator, String decimal_thousand_divider) {
        int digitCount = stringDigits.length();
        StringBuffer priceWithDot = new StringBuffer(stringDigits);
        // A literal "." is inserted so that BigDecimal can parse the value. The caller's
        // decimal_seperator is swapped in only when the parts are joined below.
        priceWithDot.insert((digitCount - decimalPlaces), ".");
        BigDecimal bdDecimal = new BigDecimal(priceWithDot.toString());
        StringBuffer numbers = new StringBuffer(bdDecimal.toString());
        StringBuffer intPart = new StringBuffer(numbers.substring(0, numbers.indexOf(".")));
        StringBuffer decPart = new StringBuffer(numbers.substring(numbers.indexOf(".") + 1, numbers.length()));
        digitCount = intPart.length();
        if (digitCount > 3) {
            int commCount = digitCount / 3;
            if (digitCount % 3 == 0) {
                commCount--;
            }
            int indxCount = 3;
            for (int i = 0; i < commCount; i++) {
                intPart.insert((digitCount - indxCount), decimal_thousand_divider);
                indxCount = indxCount + 3;
            }
        }
        String format = intPart.toString() + decimal_seperator + decPart.toString();
        Pattern pattern = Pattern.compile("\\s$");
        Matcher matcher = pattern.matcher(format);
        if (matcher.find()) {
            format = matcher.replaceAll("");
        }
        return format;
    }

    /**
     * Scales by 10^places, rounds to a whole number with Math.round (ties go toward positive
     * infinity), then scales back. For example, 12.3456 at 2 places becomes 1234.56, then 1235,
     * then 12.35. A negative number of places throws.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();
        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }


}
