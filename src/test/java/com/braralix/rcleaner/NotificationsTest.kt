/*
 * Tests the app's notification planning under Robolectric. The planning calls enqueue periodic
 * unique work named protection_push, and the tests read its repeat interval back from WorkManager
 * after settle lets the enqueue finish. runPlannedWork then builds and runs each enqueued worker
 * directly, and the shadow NotificationManager shows what was posted. A third test starts the
 * remote-config job service and waits until it has stored its flags and scheduled job 1005 again.
 * Each test begins with WorkManager's statics cleared, so its instance is built for that test's
 * application.
 */
package com.braralix.rcleaner

import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobScheduler
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import com.braralix.rcleaner.notification.firebase.RemoteConfigSchedulerService
import com.braralix.rcleaner.notification.utils.NotificationPreferences
import com.braralix.rcleaner.ui.splash_activity.SplashActivity
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    /**
     * Runs before every test, so no WorkManager instance tied to an earlier test's application or
     * database is reused.
     */
    @Before
    fun freshWorkManager() = resetWorkManager()

    /**
     * A getter rather than a stored value, so every access shadows the NotificationManager of the
     * current test's application.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * Finished entries are dropped, so work cancelled by an earlier plan call doesn't count; an
     * empty list means nothing is planned, and the !! assumes every live entry is periodic.
     */
    private fun plannedIntervals() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("protection_push").get()
        .filter { !it.state.isFinished }.map { it.periodicityInfo!!.repeatIntervalMillis }

    /**
     * True only when the content PendingIntent's saved intent names SplashActivity explicitly; an
     * intent without a component fails the test through the !!.
     */
    private fun opensSplash(notification: Notification) =
        shadowOf(notification.contentIntent).savedIntent.component!!.className == SplashActivity::class.java.name

    /**
     * Runs a planned request's worker as WorkManager would, built through the app's configuration.
     * WorkManager times its delays by the wall clock, which Robolectric's looper clock can't move.
     */
    private fun runPlannedWork(tag: String): Data {
        val workManager = WorkManagerImpl.getInstance(app)
        // single fails unless exactly one unfinished request carries the tag.
        val info = workManager.getWorkInfosByTag(tag).get().single { !it.state.isFinished }
        var found: WorkSpec? = null
        // The read runs on its own thread, since Room queries aren't allowed on the main thread by
        // default; join waits so found is set before it is used.
        thread { found = workManager.workDatabase.workSpecDao().getWorkSpec(info.id.toString()) }.join()
        val spec = found!!
        val configuration = app.workManagerConfiguration
        val parameters = WorkerParameters(
            info.id, spec.input, info.tags, WorkerParameters.RuntimeExtras(), 0, 0, configuration.executor,
            workManager.workTaskExecutor, configuration.workerFactory,
            WorkProgressUpdater(workManager.workDatabase, workManager.workTaskExecutor),
            WorkForegroundUpdater(workManager.workDatabase, workManager.processor, workManager.workTaskExecutor)
        )
        // The app's worker factory builds the worker, falling back to constructing the class by
        // name; startWork must report success or the test fails.
        val worker = configuration.workerFactory.createWorkerWithDefaultFallback(app, spec.workerClassName, parameters)!!
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get())
        return spec.input
    }

    @Test
    fun plannedNotificationsArePosted() {
        // Initialising is expected to plan exactly one live request repeating every 2 hours, that
        // is 7,200,000 ms.
        app.initNotificationWorker()
        settle()
        assertEquals(listOf(TimeUnit.HOURS.toMillis(2)), plannedIntervals())

        // The protection worker's input carries the title and body, and it must post id 777 on the
        // protection channel.
        val input = runPlannedWork("protection_push_tag")
        assertEquals("RCleaner", input.getString("title"))
        assertEquals("Protection active", input.getString("body"))
        val protection = notifications.getNotification(777)
        assertEquals("push_protection_channel", protection.channelId)
        assertEquals("Protection active", protection.extras.getString(Notification.EXTRA_TEXT))
        assertTrue(opensSplash(protection))

        // The reminder is posted as id 999; its collapsed layout must be one of the three keys,
        // and the expanded layout must be its pair, so an unknown collapsed layout gives null and
        // fails.
        runPlannedWork("default_push_tag")
        val reminder = notifications.getNotification(999)
        assertEquals("push_channel", reminder.channelId)
        val layouts = mapOf(
            R.layout.layout_notification_clean_collapsed to R.layout.layout_notification_clean_expanded,
            R.layout.layout_notification_system_collapsed to R.layout.layout_notification_system_expanded,
            R.layout.layout_notification_temperature_collapsed to R.layout.layout_notification_temperature_expanded,
        )
        assertEquals(layouts[reminder.contentView.layoutId], reminder.bigContentView.layoutId)
        assertTrue(opensSplash(reminder))

        // After a shown time is recorded, the alarm notification must read as closed.
        NotificationPreferences.setLastNotificationShown(app, System.currentTimeMillis())
        assertTrue(NotificationPreferences.getLastAlarmNotificationIsClosed(app))
    }

    @Test
    fun reminderIntervalFollowsThePushTimes() {
        // Cancels the unique work and waits for it, so every call plans from nothing and reads
        // only what this call enqueued.
        fun plan(staticTime: Long, dynamicTime: String): List<Long> {
            WorkManager.getInstance(app).cancelUniqueWork("protection_push").result.get()
            NotificationPreferences.setStaticPushTime(app, staticTime)
            NotificationPreferences.setDynamicPushTime(app, dynamicTime)
            app.notificationPlanningService.planNotification()
            settle()
            return plannedIntervals()
        }
        // With notifications off, even a valid static time plans nothing.
        notifications.setNotificationsEnabled(false)
        assertEquals(emptyList<Long>(), plan(3, "-1"))
        notifications.setNotificationsEnabled(true)

        // A static time of 3 wins and a dynamic "-1" is ignored, giving a 3-hour repeat.
        assertEquals(listOf(TimeUnit.HOURS.toMillis(3)), plan(3, "-1"))
        // With neither time set, the repeat is 15 minutes, WorkManager's shortest periodic
        // interval.
        assertEquals(listOf(TimeUnit.MINUTES.toMillis(15)), plan(-1, ""))
        // A clock time two hours ahead, such as "11:30" when run at 09:30, must give a daily
        // repeat.
        val inTwoHours = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 2) }
        val clock = "%02d:%02d".format(inTwoHours.get(Calendar.HOUR_OF_DAY), inTwoHours.get(Calendar.MINUTE))
        assertEquals(listOf(TimeUnit.DAYS.toMillis(1)), plan(-1, clock))
        val firstRun = WorkManager.getInstance(app).getWorkInfosForUniqueWork("protection_push").get()
            .single { !it.state.isFinished }.initialDelayMillis
        // The clock string drops seconds, so the first run can fall short of two hours: run at
        // 09:30:40, a start at 11:30:00 is 119 min 20 s away.
        assertTrue(firstRun in TimeUnit.MINUTES.toMillis(119)..TimeUnit.MINUTES.toMillis(120))
    }

    @Test
    fun remoteConfigJobReschedulesItselfAndStoresTheValues() {
        // Both flags start false, so the wait below can only end once the job has written true to
        // each.
        NotificationPreferences.setIsEnablePush(app, false)
        NotificationPreferences.setABTestValue(app, false)
        val service = Robolectric.buildService(RemoteConfigSchedulerService::class.java).create().get()
        // Per JobService, true means the job goes on working after onStartJob returns.
        assertTrue(service.onStartJob(null))
        // Settles for up to ten seconds of real time while the background fetch stores its values.
        waitUntil { NotificationPreferences.getIsEnablePush(app) && NotificationPreferences.getABTestValue(app) }
        val job = app.getSystemService(JobScheduler::class.java)!!.getPendingJob(1005)!!
        // The job must be pending again under id 1005, due no sooner than 4 hours, and aimed at
        // the same service.
        assertEquals(TimeUnit.HOURS.toMillis(4), job.minLatencyMillis)
        assertEquals(RemoteConfigSchedulerService::class.java.name, job.service.className)
        // Per JobService, false asks the system not to reschedule a stopped job.
        assertFalse(service.onStopJob(null))
    }
}
