/*
 * Shared helpers for the order display: screen-based column layout, keyboard control, elapsed-time
 * strings, database-change detection, ringtone playback and directory creation. calWaitingTime and
 * getTimeDifference turn stored order timestamps into a WaitingTime. They fill in a text form
 * through getWaitingTimeShortString or getWaitingTimeLongString, plus the total in seconds.
 * getColumnCount and getColumnWidth use the same dp thresholds, so count times width stays close
 * to the screen width. isUpdateDataBase reads and then rewrites the timestamp kept by SharedPref,
 * so consecutive calls depend on each other.
 */
package com.dranetia.kotdisplay.utils;

import android.content.Context;
import android.graphics.Point;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dranetia.kotdisplay.domain.models.BucketItem;
import com.dranetia.kotdisplay.domain.models.WaitingTime;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Utility {

    public static final String TAG = "Utility";
    /**
     * Set only by createIconDir and shared across calls. It is returned even when creation failed.
     */
    private static File ICONS_DIR;
    /**
     * Order state codes 0 to 4.
     */
    public static final int NORMAL_ORDER = 0;
    public static final int FINISH_ORDER = 1;
    public static final int REOPEN_ORDER = 2;
    public static final int CANCEL_ORDER = 3;
    public static final int UPDATE_ORDER = 4;
    /**
     * Item flags are mutable statics, unlike the final order codes, so anything can reassign them
     * at runtime.
     */
    public static int NORMAL_ITEM = 0;
    public static int NEW_ITEM = 1;
    public static int CANCEL_ITEM = 2;
    public static int ITEM_FINISH = 1;
    public static int ITEM_NOT_FINISH = 0;
    public static final int ORDER_COMPLETED = 1;
    public static final int ORDER_NOT_COMPLETED = 0;
    /**
     * Select the output form in getTimeDifference. Any value other than SHORT_TIME gives the long
     * form.
     */
    public static final int SHORT_TIME = 0;
    public static final int LONG_TIME = 1;

    /**
     * Splits the list into consecutive chunks; the last chunk may be shorter. For example, 5 items
     * with chunkSize 2 give sizes 2, 2 and 1. chunkSize must be positive for the index to advance.
     */
    public static <T> List<List<T>> divideArrayList(List<T> source, int chunkSize) {
        List<List<T>> result = new ArrayList<>();
        for (int i = 0; i < source.size(); i += chunkSize) {
            int end = Math.min(i + chunkSize, source.size());
            List<T> subList = source.subList(i, end);
            // subList is only a view of source, so copying keeps each chunk independent of later
            // changes to source.
            result.add(new ArrayList<>(subList)); // Create a new list to add to the result
        }
        return result;
    }

    /**
     * For example, 3.0 gives "3" and 2.5 gives "2.5".
     */
    public static String formatAsWholeOrDecimal(double value) {
        if (value % 1 == 0) {
            // If the value is a whole number, format it without decimal places
            return String.format("%.0f", value);
        } else {
            // Otherwise, return the value as is
            return String.valueOf(value);
        }
    }

    /**
     * create the icon directory
     */
    public static File createIconDir(Context context) {
        try {
            // getDir returns an app-private directory and creates it if needed. The image folder
            // goes inside it, and mkdirs creates any missing parents.
            ICONS_DIR = new File(context.getDir(Environment.DIRECTORY_DOWNLOADS, Context.MODE_PRIVATE), "/DraneTiaLite_Image/");
            if (!ICONS_DIR.exists()) {
                ICONS_DIR.mkdirs();
                Log.d(TAG, "ICONS_DIR exists");
            }
        } catch (Exception e) {
            Log.e(TAG, "Create_ICON_DIR: " + e.getMessage());
        }
        return ICONS_DIR;
    }

    /**
     * Gives the diagonal in inches from pixels divided by physical dpi on each axis. For example,
     * 1920×1200 px at 160 dpi is 12 by 7.5 inches, about 14.15 inches.
     */
    public static double getScreenSizeInches(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;

        float xdpi = displayMetrics.xdpi;
        float ydpi = displayMetrics.ydpi;

        double width = widthPixels / xdpi;
        double height = heightPixels / ydpi;

        return Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2));
    }

    public static int getColumnWidth(Context context, int column) {
        int columnWidth = 0;
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);

        // Thresholds compare the width in dp, but the returned column width is in pixels. For
        // example, 1920 px at density 2 is 960 dp, so columnWidth = 480 px. The column parameter is only
        // logged.
        int width = Math.round(metrics.widthPixels / metrics.density);
        int screenWidthPx = metrics.widthPixels;

        Log.d(TAG, "SDSD " + width + " -- " + column * 6);

        if (width <= 700) {
            columnWidth = screenWidthPx / 2;
            Log.d(TAG, "width <= 700: " + columnWidth);
        } else if (width <= 900) {
            columnWidth = screenWidthPx / 3;
            Log.d(TAG, "width <= 900: " + columnWidth);
        } else if (width <= 1300) {
            columnWidth = screenWidthPx / 4;
            Log.d(TAG, "width <= 1300: " + columnWidth);
        } else {
            columnWidth = screenWidthPx / 5;
            Log.d(TAG, "width > 1300: " + columnWidth);
        }

        return columnWidth;
    }

    public static int getColumnCount(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        // Width in dp, so 960 dp gives 4 columns here, as getColumnWidth divides the same width by 4.
        int width = Math.round(displayMetrics.widthPixels / displayMetrics.density);

        Log.d(TAG, "getColumnCount: " + width);

        // Same dp limits as getColumnWidth; keep the two in step when changing a threshold.
        if (width <= 700) {
            return 2;
        } else if (width <= 900) {
            return 3;
        } else if (width <= 1300) {
            return 4;
        } else {
            return 5;
        }
    }

    /**
     * Splits on every comma and keeps surrounding spaces, so "a, b" gives "a" and " b". An empty
     * string yields an empty list.
     */
    public static ArrayList<String> splitCommaSeparatedString(String commaSeparatedString) {
        String[] tokens = TextUtils.split(commaSeparatedString, ",");
        return new ArrayList<>(Arrays.asList(tokens));
    }

    public static void hideKeyboard(View view) {
        if (view != null) {
            // The view only supplies a context and a window token; a null view does nothing.
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static void openKeyBoard(Context context, EditText editText) {
        if (context != null && editText != null) {
            // Focus comes first because the soft keyboard is shown for the focused view.
            editText.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * True as soon as any item has cancelItem or newItem equal to 1; an empty list gives false.
     */
    public static boolean isReopen(List<BucketItem> bucketItems) {
        boolean isReopen = false;
        for (BucketItem item : bucketItems) {
            if (item.cancelItem == 1 || item.newItem == 1) {
                isReopen = true;
                break;
            }
        }
        return isReopen;
    }

    /**
     * Calculates waiting time
     */
    public static WaitingTime calWaitingTime(String date_time) {
        // Measures the time from date_time until now. Unlike getTimeDifference, days are not
        // capped at 365. If parsing fails, the text stays "" and the seconds stay 0.
        WaitingTime waitingTime = new WaitingTime();
        String wait_time = "";
        long elapsedMillis = 0;
        SimpleDateFormat timeIn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date ordDate = timeIn.parse(date_time);
            Date currentDate = new Date();
            long mills = currentDate.getTime() - ordDate.getTime();
            elapsedMillis = mills;
            long sec = (mills / 1000) % 60;
            long min = (mills / (60 * 1000) % 60);
            long hrs = (mills / (60 * 60 * 1000) % 24);
            long days = (mills / (24 * 60 * 60 * 1000));
            // For example, 90,061,000 ms is 1 day, 1 hour, 1 minute and 1 second, which becomes "1
            // : 1 : 01 : 01".
            wait_time = getWaitingTimeShortString(String.valueOf(days), String.valueOf(hrs), String.valueOf(min), String.valueOf(sec));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        waitingTime.waitingTime = wait_time;
        waitingTime.waitingTimeLong = TimeUnit.MILLISECONDS.toSeconds(elapsedMillis);
        return waitingTime;
    }

    /**
     * Compares the database file's modification time with the stored one and then stores the
     * current time. A second call returns false until the file changes again. A missing file
     * reports 0, so the result is false.
     */
    public static boolean isUpdateDataBase(Context context) {
        File file = context.getDatabasePath("kot_items_db");
        long lastModified = file.lastModified();
        boolean isUpdated = SharedPref.getLastDbUpdateTime(context) < lastModified;
        SharedPref.setLastDbUpdateTime(context, lastModified);
        return isUpdated;
    }
    /**
     * At most three fraction digits and no grouping, so 12.34567 gives "12.346" and 5.0 gives "5".
     */
    public static String getNumberString(double number) {
        DecimalFormat format = new DecimalFormat("#####.###");
        return format.format(number);
    }

    /**
     * calculate the time difference between start time and end time
     *
     * @param start_time : start date/time
     * @param end_time   : end date/time
     * @param format     : SHORT_TIME for the short form, otherwise the long form
     * @return formatted difference and difference in seconds
     */

    public static WaitingTime getTimeDifference(String start_time, String end_time, int format) {
        WaitingTime waitingTime = new WaitingTime();
        String diff_time = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date startDate = simpleDateFormat.parse(start_time);
            Date endDate = simpleDateFormat.parse(end_time);
            long difference = endDate.getTime() - startDate.getTime();
            long seconds = difference / 1000 % 60;
            long minutes = difference / (60 * 1000) % 60;
            long hours = difference / (60 * 60 * 1000) % 24;
            // Whole years are only logged, because days are taken modulo 365. A span of 400 days
            // reads as 35 days, while waitingTimeLong keeps the full span in seconds.
            long days = difference / (24 * 60 * 60 * 1000) % 365;
            long years = difference / (365L * 24 * 60 * 60 * 1000);
            Log.d(TAG, "getTimeDifference: " + start_time + " --- " + end_time + " --- " + years + " years, " + days + " days, " + hours + " hours, " + minutes + " minutes, " + seconds + " seconds");
            if (format == SHORT_TIME) {
                diff_time = getWaitingTimeShortString(String.valueOf(days), String.valueOf(hours), String.valueOf(minutes), String.valueOf(seconds));
            } else {
                diff_time = getWaitingTimeLongString(String.valueOf(days), String.valueOf(hours), String.valueOf(minutes), String.valueOf(seconds));
            }
            waitingTime.waitingTime = diff_time;
            waitingTime.waitingTimeLong = TimeUnit.MILLISECONDS.toSeconds(difference);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return waitingTime;
    }

    /**
     * Parts are compared with "0" as strings, and zero parts on the left are skipped. Seconds are
     * always shown with two digits. For example, day "0", hour "0", minute "2", second "7" gives
     * "02 : 07".
     */
    public static String getWaitingTimeShortString(String day, String hour, String minute, String second) {
        String time = second;
        if (second.length() == 1) {
            time = "0" + second;
        }
        if (!minute.equals("0")) {
            if (minute.length() == 1) {
                time = "0" + minute + " : " + time;
            } else {
                time = minute + " : " + time;
            }
        }
        if (!hour.equals("0")) {
            time = hour + " : " + time;
        }
        if (!day.equals("0")) {
            time = day + " : " + time;
        }
        return time;
    }

    /**
     * For example, day "0", hour "1", minute "5", second "30" gives "1 Hours, 05 Minutes, 30
     * Seconds".
     */
    public static String getWaitingTimeLongString(String day, String hour, String minute, String second) {
        String time = "";
        if (second.length() == 1) {
            time = "0" + second + " Seconds";
        } else {
            time = second + " Seconds";
        }
        if (!minute.equals("0")) {
            if (minute.length() == 1) {
                time = "0" + minute + " Minutes, " + time;
            } else {
                time = minute + " Minutes, " + time;
            }
        }
        if (!hour.equals("0")) {
            time = hour + " Hours, " + time;
        }
        if (!day.equals("0")) {
            time = day + " Days, " + time;
        }

        Log.d(TAG, "getWaitingTimeLongString: " + day + " --- " + hour + " --- " + minute + " --- " + second);
        return time;
    }

    /**
     * Fills a new array from the end, so the input array is left unchanged.
     */
    public static byte[] reverse(byte[] image) {
        int length = image.length;
        byte[] reverse = new byte[length];
        for (byte b : image) {
            reverse[--length] = b;
        }
        return reverse;
    }

    /**
     * Rewrites the stored 24-hour timestamp as day, short month name, year and 12-hour time with
     * an AM/PM marker, in the default locale. Unparseable input throws unchecked.
     */
    public static String convertDateTime(String dateTime){
        SimpleDateFormat timeIn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = timeIn.parse(dateTime);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
            return simpleDateFormat.format(date);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    public static Point getLocationOnScreen(View view) {
        int[] location = new int[2];
        // Fills the array with the view's top-left corner in screen coordinates.
        view.getLocationOnScreen(location);
        return new Point(location[0], location[1]);
    }

    public static void playNotification(Context context, String toneUri) {
        // toneUri is the string form of a tone URI, such as the values stored by SharedPref.
        Ringtone ringtone = RingtoneManager.getRingtone(context, Uri.parse(toneUri));
        ringtone.play();
    }

    public static String getRingingToneName(Context context, Uri uri){
        Ringtone r = RingtoneManager.getRingtone(context, uri);
        return r.getTitle(context);
    }

    /**
     * path is resolved under the external storage root. The method returns false only when the
     * directory is missing and mkdirs fails. A path that already exists returns true.
     */
    public static boolean createDirIfNotExists(String path) {
        boolean ret = true;

        File file = new File(Environment.getExternalStorageDirectory(), path);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Log.e("TravellerLog :: ", "Problem creating Image folder");
                ret = false;
            }
        }
        return ret;
    }
}
