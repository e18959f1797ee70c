/*
 * Reports a paid-ad event to the analytics backend. It measures the real screen size in dp, reads
 * the user ids and stored IP from AppPreference, builds a PayAdAnalyticsRequestModel and posts it
 * through ApiSendAnalytics. Success needs both an HTTP success and a body whose success flag is
 * true. Anything else, including an exception, maps to Error.
 */
package com.braralix.rcleaner.usecase

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import com.braralix.rcleaner.data.network.ApiSendAnalytics
import com.braralix.rcleaner.data.network.model.PayAdAnalyticsRequestModel
import com.braralix.rcleaner.utils.AppPreference
import com.braralix.rcleaner.utils.toDp
import java.math.BigDecimal
import javax.inject.Inject

class SendAnalyticsPayAdUseCase @Inject constructor(
    private val apiSendAnalytics: ApiSendAnalytics,
    private val prefs: AppPreference
) {

    sealed class SendPayAdResult {
        object Success : SendPayAdResult()
        object Error : SendPayAdResult()
    }

    suspend fun execute(activity: Activity, amount: BigDecimal, currency: String): SendPayAdResult {
        return try {
            Log.i("MY_LOG", "execute")
            val displayMetrics = DisplayMetrics()
            // getRealMetrics reports the full display size, including system decoration areas, and
            // toDp then converts those pixels.
            activity.windowManager.defaultDisplay.getRealMetrics(displayMetrics)
            val widthDp = displayMetrics.widthPixels.toDp()
            val heightDp = displayMetrics.heightPixels.toDp()

            val internalUserId = prefs.getInternalUserId()
            val externalUserId = prefs.getExternalUserId()
            // The stored IP may be null, in which case it is sent as an empty string.
            val ip = prefs.getUserIp()

            val requestModel = PayAdAnalyticsRequestModel(
                type = "pay_ad",
                app_token = "YOUR_APP_ID",
                screen_width = widthDp.toString(),
                screen_height = heightDp.toString(),
                device = "Android API v${Build.VERSION.SDK_INT}",
                app_version = "1.38",
                internal_userId = internalUserId.toString(),
                external_userId = externalUserId,
                amount = amount,
                currency = currency
            )

            val apiResponse = apiSendAnalytics.sendAnalyticsPayAdRequest(ip ?: "", requestModel)

            // A null body or a null success flag fails the == true check and counts as Error.
            if (apiResponse.isSuccessful && apiResponse.body()?.success == true) {
                apiResponse.body()?.payload
                SendPayAdResult.Success
            } else {
                SendPayAdResult.Error
            }

        } catch (e: Exception) {
            e.printStackTrace()
            SendPayAdResult.Error
        }
    }

}
