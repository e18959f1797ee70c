/*
 * Reads and writes notification state in one private SharedPreferences file, with one key per
 * value. Each getter returns a fixed default when its key is absent. Each setter writes one key
 * through apply, which updates the in-memory copy at once and saves to disk in the background.
 * RemoteConfigSchedulerService writes the remote config values here, and later getters see them.
 */
package com.braralix.rcleaner.notification.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class NotificationPreferences {

    /**
     * All keys share this one file, so renaming it orphans every stored value.
     */
    public static final String PREFERENCES_NAME = "NOTIFY_PRESENT";

    /**
     * Read with a default of true, so on a fresh install the last alarm notification counts as
     * closed.
     */
    public static final String LAST_ALARM_NOTIFICATION_IS_CLOSED_KEY = "LAST_ALARM_NOTIFICATION_IS_CLOSED";

    public static final String LAST_ALARM_NOTIFICATION_STYLE_KEY = "LAST_ALARM_NOTIFICATION_STYLE";

    public static final String IS_WAITING_KEY = "IS_WAITING";

    public static final String IS_PHONE_LOCKED_KEY = "IS_PHONE_LOCKED";

    public static final String IS_ENABLE_PUSH_KEY = "IS_ENABLE_PUSH";

    public static final String AUTO_START_AB_TEST = "AUTO_START_AB_TEST";

    public static final String PUSH_STATIC_TIME = "PUSH_STATIC_TIME";

    public static final String PUSH_DYNAMIC_TIME = "PUSH_DYNAMIC_TIME";

    public static final String LAST_NOTIFICATION_SHOWN_KEY = "LAST_NOTIFICATION_SHOWN";



    public static Boolean getLastAlarmNotificationIsClosed(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getBoolean(LAST_ALARM_NOTIFICATION_IS_CLOSED_KEY, true);
    }

    /**
     * putBoolean unboxes the Boolean, so passing null throws NullPointerException instead of
     * storing anything. The same holds for every setter here that takes a Boolean or Long.
     */
    public static void  setLastAlarmNotificationIsClosed(Context context, Boolean isClosed) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =  preferences.edit();
        editor.putBoolean(LAST_ALARM_NOTIFICATION_IS_CLOSED_KEY, isClosed);
        editor.apply();
    }

    /**
     * The key is the style key with abTestName appended. For example, the name "B" reads
     * LAST_ALARM_NOTIFICATION_STYLEB. A key that was never set reads as 0.
     */
    public static int getLastAlarmNotificationStyleInt(Context context, String abTestName) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getInt(LAST_ALARM_NOTIFICATION_STYLE_KEY + abTestName, 0);
    }

    public static void  setLastAlarmNotificationStyleInt(
            Context context,
            String abTestName,
            int abTestInt
    ) {
        // An empty abTestName writes nothing, so this method never sets the bare style key.
        if (!abTestName.isEmpty()) {
            SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(LAST_ALARM_NOTIFICATION_STYLE_KEY + abTestName, abTestInt);
            editor.apply();
        }
    }

    /**
     * Defaults to false when unset, and the phone-locked flag below does the same.
     */
    public static Boolean getIsWaiting(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getBoolean(IS_WAITING_KEY, false);
    }

    public static void setIsWaiting(Context context, Boolean isWaiting) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =  preferences.edit();
        editor.putBoolean(IS_WAITING_KEY, isWaiting);
        editor.apply();
    }

    public static Boolean getIsPhoneLocked(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getBoolean(IS_PHONE_LOCKED_KEY, false);
    }

    public static void setIsPhoneLocked(Context context, Boolean isPhoneLocked) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =  preferences.edit();
        editor.putBoolean(IS_PHONE_LOCKED_KEY, isPhoneLocked);
        editor.apply();
    }


    /**
     * Defaults to true, so push stays enabled until a fetched config stores false.
     */
    public static Boolean getIsEnablePush(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getBoolean(IS_ENABLE_PUSH_KEY, true);
    }

    public static void setIsEnablePush(Context context, Boolean isEnable) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =  preferences.edit();
        editor.putBoolean(IS_ENABLE_PUSH_KEY, isEnable);
        editor.apply();
    }

    /**
     * Holds the auto-start flag copied from remote config and defaults to true until a fetch
     * stores it.
     */
    public static Boolean getABTestValue(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getBoolean(AUTO_START_AB_TEST, true);
    }

    public static void setABTestValue(Context context, Boolean value) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =  preferences.edit();
        editor.putBoolean(AUTO_START_AB_TEST, value);
        editor.apply();
    }

    /**
     * Stored as a long. getPushStaticTime falls back to 2 when nothing was ever written.
     */
    public static void setStaticPushTime(Context context, long value) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =  preferences.edit();
        editor.putLong(PUSH_STATIC_TIME, value);
        editor.apply();
    }

    public static long getPushStaticTime(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getLong(PUSH_STATIC_TIME, 2);
    }

    public static void setDynamicPushTime(Context context, String delayDynamic) {
        // Logs every dynamic push time written, at info level under the MY_LOG tag.
        Log.i("MY_LOG", "setDynamicPushTime: " + delayDynamic);
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =  preferences.edit();
        editor.putString(PUSH_DYNAMIC_TIME, delayDynamic);
        editor.apply();
    }

    /**
     * Returns "-1" when no dynamic time was stored. Otherwise it returns the stored string
     * unparsed, exactly as remote config delivered it.
     */
    public static String getPushDynamicTime(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getString(PUSH_DYNAMIC_TIME, "-1");
    }

    public static void setLastNotificationShown(Context context, Long value) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =  preferences.edit();
        editor.putLong(LAST_NOTIFICATION_SHOWN_KEY, value);
        editor.apply();
    }
}
