/*
 * Fires an install event by loading a tracking URL in an off-screen WebView created on the
 * application context. The stored click id is sent as both the gclid and install parameters, with
 * a fixed marker used when none is stored. CustomWebViewClient calls back when a page starts,
 * which schedules the WebView's destruction ten seconds later. Setup exceptions are printed and
 * swallowed.
 */
package com.braralix.rcleaner.usecase

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient
import com.braralix.rcleaner.utils.AppPreference
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SendGoogleInstallAnalyticsEventUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preference: AppPreference
) {

    operator fun invoke() {
        try {
            val view = WebView(context)
            view.settings.javaScriptEnabled = true
            val trackClickId = preference.getTrackClickId() ?: "non_google_ads_traffic"
            val gclid = "&gclid=" + trackClickId
            val install = "&install=" + trackClickId
            val installUrl =
                "https://api.analytics.example" + gclid + install

            // Destroy the WebView 10 seconds after the page starts loading
            view.webViewClient = CustomWebViewClient {
                // This scope is tied to no lifecycle, and each onPageStarted call, redirects
                // included, schedules its own destroy. The wait runs on IO, and only destroy
                // switches to Main because WebView methods must run on the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    delay(10000)
                    withContext(Dispatchers.Main) {
                        view.destroy()
                    }
                }
            }

            view.loadUrl(installUrl)

        } catch (e: Exception) {
            e.printStackTrace()
            e.message?.contains("webview")
        }
    }

    private inner class CustomWebViewClient(val pageStarted: () -> Unit) : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            Log.i("MY_LOG_WV", "onPageStarted $url")
            pageStarted.invoke()
        }

        override fun onRenderProcessGone(
            view: WebView?,
            detail: RenderProcessGoneDetail?
        ): Boolean {
            // Returning the base result leaves loss of the render process to WebViewClient's
            // default handling.
            return super.onRenderProcessGone(view, detail)
        }
    }

}
