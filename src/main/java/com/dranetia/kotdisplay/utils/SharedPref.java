/*
 * Keeps the display settings in the app's default SharedPreferences: last database timestamp,
 * sound toggle, colour thresholds, disappear time, the three order tones and dark mode. Each
 * setting has a static getter and setter sharing one key. Getters return a fixed default until a
 * setter has stored a value. Setters write with apply(), so a value is visible to the next getter
 * at once, while the disk write happens in the background.
 */
package com.dranetia.kotdisplay.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.RingtoneManager;

import androidx.preference.PreferenceManager;

public class SharedPref {

    /**
     * These strings are the stored keys. Renaming one orphans the values already saved under it,
     * and getters fall back to their defaults.
     */
    private static final String DB_LAST_UPDATE_TIME = "db_last_update_time";
    private static final String NOTIFICATION_SOUND = "notification_sound";
    private static final String WARNING_COLOR = "warning_color";
    private static final String LATE_COLOR = "late_color";
    private static final String ORDER_DISAPPEAR_TIME = "order_disappear_time";
    private static final String NEW_ORDER_SOUND = "new_order_sound";
    private static final String EDIT_ORDER_SOUND = "edit_order_sound";
    private static final String CANCEL_ORDER_SOUND = "cancel_order_sound";
    private static final String SET_DARK_MODE = "set_dark_mode";

    /**
     * Defaults to 0 when nothing has been stored, so Utility.isUpdateDataBase treats any database
     * file with a later modification time as updated on its first call.
     */
    public static long getLastDbUpdateTime(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getLong(DB_LAST_UPDATE_TIME, 0);
    }

    /**
     * Utility.isUpdateDataBase overwrites this on every call with the database file's current
     * modification time.
     */
    public static void setLastDbUpdateTime(Context context, long newTime) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(DB_LAST_UPDATE_TIME, newTime);
        editor.apply();
    }

    /**
     * Defaults to true, so the notification sound is on until it is explicitly turned off.
     */
    public static boolean getOrderNotificationSound(Context context){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getBoolean(NOTIFICATION_SOUND, true);
    }

    public static void setOrderNotificationSound(Context context, boolean isSound){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(NOTIFICATION_SOUND, isSound);
        editor.apply();
    }

    /**
     * Defaults to 300 when unset. Nothing here ties it to the late threshold, so a stored value
     * may exceed getLateColorTime.
     */
    public static int getWarningColorTime(Context context){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getInt(WARNING_COLOR, 300);
    }

    /**
     * Stores any int as given; no range or ordering against the late threshold is checked.
     */
    public static void setWarningColorTime(Context context, int time){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(WARNING_COLOR, time);
        editor.apply();
    }

    /**
     * Defaults to 600 when unset, twice the warning default.
     */
    public static int getLateColorTime(Context context){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getInt(LATE_COLOR, 600);
    }

    public static void setLateColorTime(Context context, int time){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(LATE_COLOR, time);
        editor.apply();
    }

    /**
     * Defaults to 10 when unset; the stored int is returned unchanged.
     */
    public static int getOrderDisappearTime(Context context){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getInt(ORDER_DISAPPEAR_TIME, 10);
    }

    public static void setOrderDisappearTime(Context context, int time){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(ORDER_DISAPPEAR_TIME, time);
        editor.apply();
    }

    /**
     * When no tone is stored, the system default notification URI is read and converted to a
     * string on each call. Utility.playNotification parses the string back into a URI.
     */
    public static String getNewOrderSound(Context context){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(NEW_ORDER_SOUND, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString());
    }

    /**
     * The tone string is stored unvalidated. A string that does not parse to a playable URI only
     * surfaces when it is played.
     */
    public static void setNewOrderSound(Context context, String tone){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(NEW_ORDER_SOUND, tone);
        editor.apply();
    }

    /**
     * Uses the edit-order key, with the same default-tone fallback as the new-order sound.
     */
    public static String getUpdateOrderSound(Context context){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(EDIT_ORDER_SOUND, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString());
    }

    public static void setUpdateOrderSound(Context context, String tone){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(EDIT_ORDER_SOUND, tone);
        editor.apply();
    }

    /**
     * Same fallback as the other tones, so all three play the system notification sound until set.
     */
    public static String getCancelOrderSound(Context context){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(CANCEL_ORDER_SOUND, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString());
    }

    public static void setCancelOrderSound(Context context, String tone){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(CANCEL_ORDER_SOUND, tone);
        editor.apply();
    }

    /**
     * Returns -1 when no mode has been stored. Callers must handle that sentinel alongside any
     * mode values they store.
     */
    public static int getDarkMode(Context context){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getInt(SET_DARK_MODE, -1);
    }

    public static void setDarkMode(Context context, int mode){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(SET_DARK_MODE, mode);
        editor.apply();
    }

}
