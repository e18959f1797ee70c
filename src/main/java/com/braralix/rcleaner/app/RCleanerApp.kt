package com.braralix.rcleaner.app

import androidx.appcompat.app.AppCompatDelegate
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.braralix.rcleaner.service.notifications.NotificationPlanningService
import com.braralix.rcleaner.utils.CustomUncaughtExceptionHandler
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.HiltAndroidApp
import io.branch.referral.Branch
import javax.inject.Inject

@HiltAndroidApp
class RCleanerApp : Hilt_RCleanerApp(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var notificationPlanningService: NotificationPlanningService


    override fun onCreate() {
        // FirebaseInitProvider does this before onCreate on a device, where this call only returns
        // that app; a host that starts providers later (Robolectric) needs it before injection.
        FirebaseApp.initializeApp(this)
        // Hilt fills the injected fields inside super.onCreate(), so nothing below may read them
        // before this call.
        super.onCreate()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // The handler set next wraps the existing default; when none exists, the default becomes
        // null instead.
        Branch.getAutoInstance(this)
        //to handle all thrown exceptions
        Thread.setDefaultUncaughtExceptionHandler(
                Thread.getDefaultUncaughtExceptionHandler()?.let { CustomUncaughtExceptionHandler(it) })

    }

    /**
     * Lets WorkManager build workers through Hilt.
     */
    override val workManagerConfiguration: Configuration get() =
        Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build()

    fun initNotificationWorker() {
        notificationPlanningService.planNotification()
    }
}
