/*
 * Runs the splash screen's startup work: it reads the stored policy acceptance, starts or restarts
 * a Branch session from the activity's intent, and reports a one-time install event and paid-ad
 * revenue. The install path is gated by a stored flag. The device IP is fetched, saved and passed
 * to the install use case, and only a success result sets the flag, so later launches skip the
 * report. The advertising ID is read off the main thread and stored as the external user ID when
 * one is returned.
 */
package com.braralix.rcleaner.ui.splash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braralix.rcleaner.domain.RCleanerRepository
import com.braralix.rcleaner.usecase.GetMyIPUseCase
import com.braralix.rcleaner.usecase.SendAnalyticsPayAdUseCase
import com.braralix.rcleaner.usecase.SendGoogleInstallAnalyticsEventUseCase
import com.braralix.rcleaner.usecase.SendInstallAnalyticsUseCase
import com.braralix.rcleaner.utils.AppPreference
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import dagger.hilt.android.lifecycle.HiltViewModel
import io.branch.referral.Branch
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val repository: RCleanerRepository,
    private val preference: AppPreference,
    private val sendInstallEventUseCase: SendInstallAnalyticsUseCase,
    private val sendGoogleInstallAnalyticsEventUseCase: SendGoogleInstallAnalyticsEventUseCase,
    private val getMyIpUseCase: GetMyIPUseCase,
    private val sendPayAdUseCase: SendAnalyticsPayAdUseCase

) : ViewModel() {
    /**
     * Suspends until the repository answers, so callers must be in a coroutine.
     */
    suspend fun getAcceptance(): Boolean {
        return repository.getPolicyAcceptance()
    }

    fun startBranch(activity: AppCompatActivity) {
        viewModelScope.launch() {
            Branch.sessionBuilder(activity).withData(activity.intent.data).init()
        }
    }

    /**
     * No method here reads or writes it. As ViewModel state, it outlives configuration changes for
     * whoever sets it.
     */
    var adSuccessfullyLoaded: Boolean = false


    fun reinitBranch(intent: Intent?, activity: AppCompatActivity) {
        viewModelScope.launch() {
            // Only a present extra with value true triggers reInit. A null intent, a missing extra
            // or a false value leaves the current session alone.
            if (intent != null && intent.hasExtra("branch_force_new_session") && intent.getBooleanExtra("branch_force_new_session", false)) {
                Branch.sessionBuilder(activity).withCallback { referringParams, error ->
                    if (error != null) {
                        Log.e("BranchSDK_Tester", error.message)
                    } else if (referringParams != null) {
                        Log.i("BranchSDK_Tester", referringParams.toString())
                    }
                }.reInit()
            }
        }
    }

    // Основний метод для перевірки і відправки подій
    fun sendIfFirstInstall(activity: Activity) {
        GlobalScope.launch {
            Log.i("TAG", "sendIfFirstInstall: ${preference.getIsInstallAnalyticsSent()}")
            // Only a stored true returns early. Any other value lets the whole report run again on
            // this launch.
            if (preference.getIsInstallAnalyticsSent() == true) return@launch

            withContext(Dispatchers.Main) {
                val ipResult = getMyIpUseCase()
                handleIpResult(ipResult, activity)
                // This runs after handleIpResult whatever its outcome. When the IP lookup or
                // install send fails, the flag stays unset, so the next launch repeats both the
                // install report and this event.
                sendGoogleInstallAnalyticsEventUseCase()
            }
        }
    }

    // Обробка результату отримання IP
    private suspend fun handleIpResult(result: GetMyIPUseCase.GetIPResult, activity: Activity
    ) {
        when (result) {
            is GetMyIPUseCase.GetIPResult.Success -> {
                // The IP is saved before the install send, so it stays stored even when that send
                // fails.
                preference.setUserIp(result.ip)
                val installResult = sendInstallEventUseCase(result.ip, activity, SendInstallAnalyticsUseCase.ANALYTICS_EVENT_INSTALL)
                // Обробка результату відправки аналітики інсталяції
                when (installResult) {
                    is SendInstallAnalyticsUseCase.SendInstallResult.Success -> {
                        // This is the only place the flag becomes true, which stops
                        // sendIfFirstInstall on later launches.
                        preference.setIsInstallAnalyticsSent(true)
                    }
                    is SendInstallAnalyticsUseCase.SendInstallResult.Error -> {
                        // Можна логувати або сповістити користувача у разі потреби
                    }
                }
            }
            is GetMyIPUseCase.GetIPResult.Error -> {
                // Можна додати метрику помилки або фолбек, якщо потрібно
            }
        }
    }


    fun sendAnalyticsToApi(
        activity: Activity,
        currency: String,
        amount: BigDecimal
    ) {
        Log.i("MY_LOG", "sendAnalyticsData: splash $currency and $amount")
        viewModelScope.launch(Dispatchers.IO) {
            // The send runs on the IO dispatcher. Neither result changes any state here.
            val result = sendPayAdUseCase.execute(activity, amount, currency)
            handleAnalyticsResponse(result)
        }
    }

    private fun handleAnalyticsResponse(response: SendAnalyticsPayAdUseCase.SendPayAdResult
    ) {
        when (response) {
            is SendAnalyticsPayAdUseCase.SendPayAdResult.Success -> {
                // Подія успішно надіслана
            }
            is SendAnalyticsPayAdUseCase.SendPayAdResult.Error -> {
                // Помилка при відправці — можна залогувати або показати повідомлення
            }
        }
    }

    fun getAdId(context: Context) {
        // Below API level O nothing is read, and any previously stored ID stays as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Use Coroutine
            viewModelScope.launch() {
                val adId = withContext(Dispatchers.IO) {
                    try {
                        // Any exception yields null, and a null ID is never stored.
                        AdvertisingIdClient.getAdvertisingIdInfo(context).id
                    } catch (e: Exception) {
                        null
                    }
                }
                adId?.let {
                    preference.setExternalUserId(it) // зберігаємо adId
                }
            }

    }}
}
