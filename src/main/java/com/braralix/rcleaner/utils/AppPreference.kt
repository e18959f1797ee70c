/*
 * Wraps one private SharedPreferences file that holds install tracking data: the tracker click id,
 * an install-analytics-sent flag, external and internal user ids and the user IP. Each setter
 * writes a single key and commits it with apply, so the value is visible in memory at once and is
 * written to disk asynchronously. Getters return a default when a key is missing.
 */
package com.braralix.rcleaner.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class AppPreference @Inject constructor(
    @ApplicationContext
    private val context: Context
) {
    private val APP_PREFERENCES_FILE_NAME = "app_prefs"

    private val PREF_TRACKER_CLICKED_VALUE = "is_tracker_clicked"
    private val PREF_IS_INSTALL_ANALYTICS_SENT = "is_sent_analytics"
    private val KEY_EXTERNAL_USER_ID = "external_user_id"
    private val KEY_INTERNAL_USER_ID  = "internal_user_id"
    private val KEY_USER_IP  = "user_ip"

    /**
     * Opened once per instance from the application context, so no Activity is held.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences(APP_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)

    fun saveTrackClickId(value: String) {
        preferences.edit()?.putString(PREF_TRACKER_CLICKED_VALUE, value)?.apply()
    }

    /**
     * Returns an empty string both when nothing was saved and when an empty id was stored, so
     * callers cannot tell these apart.
     */
    fun getTrackClickId(): String? = preferences.getString(PREF_TRACKER_CLICKED_VALUE, "")

    fun setIsInstallAnalyticsSent(isSent: Boolean) {
        Log.i("TAG", "setIsInstallAnalyticsSent: $isSent")
        preferences.edit()?.putBoolean(PREF_IS_INSTALL_ANALYTICS_SENT, isSent)?.apply()
    }

    /**
     * Declared nullable but never returns null, because a missing key reads as false.
     */
    fun getIsInstallAnalyticsSent(): Boolean? {
        Log.i("TAG", "getIsInstallAnalyticsSent: ${preferences.getBoolean(PREF_IS_INSTALL_ANALYTICS_SENT, false)}")
        return preferences.getBoolean(PREF_IS_INSTALL_ANALYTICS_SENT, false)
    }

    fun setExternalUserId(externalId: String){
        Log.i("MY_LOG", "setExternalUserId: $externalId")
        val editor = preferences.edit()
        editor.putString(KEY_EXTERNAL_USER_ID, externalId)
        editor.apply()
    }

    /**
     * Unlike the click id, a missing external id reads as null.
     */
    fun getExternalUserId(): String?{
        return preferences.getString(KEY_EXTERNAL_USER_ID, null)
    }

    fun getUserIp(): String?{
        return preferences.getString(KEY_USER_IP, null)
    }

    fun setUserIp(ip: String){
        Log.i("MY_LOG", "setUserIp: $ip")
        val editor = preferences.edit()
        editor.putString(KEY_USER_IP, ip)
        editor.apply()
    }

    /**
     * A missing key reads as 0, the same as a stored id of 0.
     */
    fun getInternalUserId(): Int{
        return preferences.getInt(KEY_INTERNAL_USER_ID, 0)
    }

    fun setInternalUserId(internalId: Int){
        Log.i("MY_LOG", "setInternalUserId: $internalId")
        val editor = preferences.edit()
        editor.putInt(KEY_INTERNAL_USER_ID, internalId)
        editor.apply()
    }

}
