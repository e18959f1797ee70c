/*
 * Loads native ads into two separate slots, memory usage and temperature, and reports paid ad
 * events. Each init call builds an AdLoader whose forNativeAd callback writes the loaded ad into
 * its own private MutableStateFlow, exposed read-only. Both flows start as null until an ad
 * arrives. Both send methods go through one private path that runs the analytics use case on the
 * IO dispatcher inside viewModelScope, so pending reports are cancelled when the ViewModel is
 * cleared.
 */
package com.braralix.rcleaner.native_ad

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braralix.rcleaner.usecase.SendAnalyticsPayAdUseCase
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Loads native ads and sends paid ad analytics.
 */
@HiltViewModel
class NativeAdViewModel @Inject constructor(
    private val sendPayAdUseCase: SendAnalyticsPayAdUseCase
) : ViewModel() {

    /**
     * Holds the latest memory usage ad. It stays null until a load returns an ad, and each later
     * ad replaces the value.
     */
    private val _memoryUsageNativeAd = MutableStateFlow<NativeAd?>(null)
    val memoryUsageNativeAd: StateFlow<NativeAd?> = _memoryUsageNativeAd.asStateFlow()

    private val _temperatureNativeAd = MutableStateFlow<NativeAd?>(null)
    val temperatureNativeAd: StateFlow<NativeAd?> = _temperatureNativeAd.asStateFlow()

    /**
     * Any exception thrown while building the loader or starting the request is caught and printed
     * here, so the caller carries on without an ad.
     */
    fun initMemoryUsageNativeAdLoader(context: Context) {
        try {
            AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000")
                .forNativeAd { ad: NativeAd ->
                    _memoryUsageNativeAd.value = ad
                }
                .build()
                .apply {
                    // loadAd only starts an asynchronous request. The callback runs only if an ad
                    // is returned, so the flow can stay null indefinitely.
                    loadAd(AdRequest.Builder().build())
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Follows the same builder steps as the memory loader, but writes into the temperature flow
     * and has no try/catch, so exceptions reach the caller.
     */
    fun initTemperatureNativeAdLoader(context: Context) {
        AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000")
            .forNativeAd { ad: NativeAd ->
                _temperatureNativeAd.value = ad
            }
            .build()
            .apply {
                loadAd(AdRequest.Builder().build())
            }
    }

    /**
     * Both public send methods forward their arguments unchanged to sendPayAdAnalytics, so
     * temperature and memory ad revenue are reported the same way.
     */
    fun sendTemperatureNativeAnalytics(
        currency: String,
        amount: BigDecimal,
        activity: Activity
    ) {
        sendPayAdAnalytics(currency, amount, activity)
    }

    fun sendMemoryNativeAnalytics(
        currency: String,
        amount: BigDecimal,
        activity: Activity
    ) {
        sendPayAdAnalytics(currency, amount, activity)
    }

    private fun sendPayAdAnalytics(
        currency: String,
        amount: BigDecimal,
        activity: Activity
    ) {
        // The use case runs off the main thread. The coroutine keeps the Activity reference until
        // execute returns.
        viewModelScope.launch(Dispatchers.IO) {
            val response = sendPayAdUseCase.execute(
                activity,
                amount,
                currency
            )
            // The result is handled on the IO dispatcher, not on the main thread.
            handleAnalyticsResponse(response)
        }
    }

    // Results are currently not acted upon.
    private fun handleAnalyticsResponse(response: SendAnalyticsPayAdUseCase.SendPayAdResult) {
        when (response) {
            is SendAnalyticsPayAdUseCase.SendPayAdResult.Success -> {
            }
            is SendAnalyticsPayAdUseCase.SendPayAdResult.Error -> {
            }
        }
    }
}
