/*
 * Runs the splash screen. On create it fetches remote config, colours the status bar, sets
 * ad-network privacy flags, initialises the mobile ads SDK and starts loading one interstitial ad,
 * then asks the view model for first-install analytics and the ad id. The loaded ad is held in
 * mInterstitialAd, and once it exists a full-screen callback is attached. Dismissing the ad
 * reports the paid amount and currency captured while it was shown, then opens MainActivity. A
 * failed show opens MainActivity only after the view model reports acceptance. showAd has an ad to
 * show only after loading finishes; before that it just logs.
 */
package com.braralix.rcleaner.ui.splash_activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.braralix.rcleaner.R
import com.braralix.rcleaner.notification.firebase.FirebaseConfigViewModel
import com.braralix.rcleaner.ui.extensions.toNormalFormat
import com.braralix.rcleaner.ui.main_activity.MainActivity
import com.braralix.rcleaner.ui.splash.SplashViewModel
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.vungle.ads.VunglePrivacySettings
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    /**
     * Null until a load succeeds, and reset to null when the ad is dismissed or fails to show, so
     * each loaded ad can be presented only once.
     */
    private var mInterstitialAd: InterstitialAd? = null
    private var TAG = "MainActivity"

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    val splashViewModel: SplashViewModel by viewModels()
    val configViewModel: FirebaseConfigViewModel by viewModels()
    /**
     * Ad revenue in whole currency units and its currency code, written by the paid-event listener
     * and read when the ad is dismissed. Before any paid event they stay at zero and the empty
     * string.
     */
    private val amount = MutableStateFlow(BigDecimal(0))
    private val currency = MutableStateFlow("")

    override fun onStart() {
        super.onStart()
        // Runs on every start, so startBranch is called again each time the activity returns to
        // the foreground.
        splashViewModel.startBranch(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so later getIntent calls see it before the view model
        // reinitialises with it.
        setIntent(intent)
        splashViewModel.reinitBranch(intent, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        configViewModel.fetchConfig()
        setupSystemStatusBar()

        initAds()
        syncAnalytics()
        splashViewModel.getAdId(context = this@SplashActivity)

    }

    private fun initAds() {
        VunglePrivacySettings.setGDPRStatus(true, "1.0.0")
        VunglePrivacySettings.setCCPAStatus(true)

        MBridgeSDKFactory.getMBridgeSDK().apply {
            setConsentStatus(this@SplashActivity, 1)
            setDoNotTrackStatus(false)
        }

        // Any exception from SDK setup or from starting the load is printed and swallowed, leaving
        // mInterstitialAd null.
        try {
            MobileAds.initialize(this@SplashActivity)

            val testDeviceIds = listOf("1EEBD16730DAEA656863B6235FC7FED9")
            val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
            MobileAds.setRequestConfiguration(configuration)

            initAd()
            // Loading is asynchronous, so mInterstitialAd is normally still null here and this
            // call attaches nothing; onAdLoaded calls it again once an ad exists.
            initAdCallback()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initAd() {
        // The request waits up to 9000 ms for the network.
        val adRequest = AdRequest.Builder().setHttpTimeoutMillis(9000).build()
        InterstitialAd.load(
            this,
            "ca-app-pub-0000000000000000/0000000000",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(TAG, adError.toString())
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d(TAG, "Ad was loaded.")
                    mInterstitialAd = interstitialAd
                    // Records the success on the view model, then attaches the full-screen
                    // callback, which needs a non-null mInterstitialAd.
                    splashViewModel.adSuccessfullyLoaded = true
                    initAdCallback()
                }
            }
        )
    }

    private fun initAdCallback() {
        mInterstitialAd?.let {
            it.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Clears the ad first so a later showAd call only logs, then reports revenue
                    // before leaving the splash screen.
                    mInterstitialAd = null
                    splashViewModel.sendAnalyticsToApi(
                        this@SplashActivity,
                        currency.value,
                        amount.value
                    )
                    startMainActivity()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    mInterstitialAd = null
                    // Unlike dismissal, this path sends no analytics, and navigation depends on
                    // the acceptance check.
                    startMainActivityIfPoliciesAccepted()
                }

                override fun onAdShowedFullScreenContent() {
                    // Each paid event overwrites amount and currency. For example, valueMicros
                    // 1500000 divided by 1E6 gives 1.5, which toNormalFormat turns into the stored
                    // BigDecimal.
                    mInterstitialAd?.setOnPaidEventListener { adValue: AdValue ->
                        amount.value = (adValue.valueMicros / 1E6).toNormalFormat()
                        this@SplashActivity.currency.value = adValue.currencyCode

                        Log.d("MY_LOG", "currency ${adValue.currencyCode}")
                        Log.d("MY_LOG", "amount ${adValue.valueMicros / 1E6}")
                    }
                }

                override fun onAdClicked() {
                }

                override fun onAdImpression() {
                }
            }
        }
    }

    private fun startMainActivityIfPoliciesAccepted() {
        // The check runs in lifecycleScope, which is cancelled if the activity is destroyed. When
        // getAcceptance returns false, nothing navigates and the splash screen stays open.
        lifecycleScope.launch {
            if (splashViewModel.getAcceptance()) {
                startMainActivity()
            }
        }
    }

    fun startMainActivity() {
        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
        // finish removes the splash screen so Back from MainActivity does not return to it.
        finish()
    }

    private fun setupSystemStatusBar() {
        window.statusBarColor = resources.getColor(R.color.light_blue)
    }

    private fun syncAnalytics() {
        splashViewModel.sendIfFirstInstall(this)
    }

    fun showAd() {
        // Shows the ad only when one is loaded; otherwise it just logs.
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(this@SplashActivity)
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
        }
    }
}
