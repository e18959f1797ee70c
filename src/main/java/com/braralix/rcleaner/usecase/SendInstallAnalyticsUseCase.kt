/*
 * Sends an analytics event with the device's screen size and OS level to the backend, then saves
 * the returned tracker click id and internal user id through AppPreference when the reply
 * succeeds. The invoke operator builds the request body from the given Activity and awaits the
 * network call. It folds HTTP failures, unsuccessful bodies and caught exceptions into the
 * two-state SendInstallResult.
 */
package com.braralix.rcleaner.usecase

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics

import com.braralix.rcleaner.data.network.ApiSendAnalytics
import com.braralix.rcleaner.data.network.model.AnalyticsBody
import com.braralix.rcleaner.utils.AppPreference
import com.braralix.rcleaner.utils.toDp
import com.elnerel.telesim.models.analytics.Payload

import javax.inject.Inject

class SendInstallAnalyticsUseCase @Inject constructor(
    private val sendAnalytics: ApiSendAnalytics,
    private val preference: AppPreference
) {

    /**
     * Carries no cause: a failed HTTP status, a false or missing success flag and any caught
     * exception all map to Error.
     */
    sealed class SendInstallResult{
        object Error: SendInstallResult()
        object Success: SendInstallResult()
    }

    suspend operator fun invoke(
        ip: String,
        activity: Activity,
        eventType: String,
    ): SendInstallResult {
        try {
            val result = sendAnalytics.sendAnalyticsRequest(
                ip,
                createAnalyticsBody(activity, eventType)
            )

            if(result.isSuccessful){
                val successBody = result.body()
                // A null body or a null success flag fails this check, so both count as errors.
                if(successBody?.success == true){
                    // A successful reply without a payload still returns Success and leaves the
                    // stored ids unchanged.
                    successBody.payload?.let {
                        // A null tracker_clickid is stored as an empty string, as when none was
                        // saved.
                        preference.saveTrackClickId(it.tracker_clickid ?: "")
                        preference.setInternalUserId(it.internal_userId)
                    }
                    return SendInstallResult.Success
                }
                return SendInstallResult.Error
            }
            return SendInstallResult.Error
        } catch (ex: Exception) {
            ex.printStackTrace()
            return SendInstallResult.Error
        }
    }

    private fun createAnalyticsBody(activity: Activity, eventType: String): AnalyticsBody {
        val metrics = DisplayMetrics()
        // getRealMetrics reports the full display size, including the area taken by system bars.
        activity.windowManager.defaultDisplay.getRealMetrics(metrics)

        // Example: 1080 px at density 3.0 gives 360, then 361 once toDp adds one.
        val widthDp = metrics.widthPixels.toDp()
        val heightDp = metrics.heightPixels.toDp()

        return AnalyticsBody(
            eventType,
            "YOUR_APP_ID",
            widthDp.toString(),
            heightDp.toString(),
            "Android API v" + Build.VERSION.SDK_INT,
            "1.38"
        )
    }

    companion object {
        const val ANALYTICS_EVENT_INSTALL = "install"
    }
}
