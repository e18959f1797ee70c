package com.braralix.rcleaner.service.notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.braralix.rcleaner.R
import com.braralix.rcleaner.notification.utils.NotificationPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * This class serves to schedule the work that generates notifications.
 */
class NotificationPlanningService @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Nothing is scheduled while notifications are off. The protection request is not unique work,
     * so each call adds another one.
     */
    fun planNotification() {
        val isNotificationEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()

        if (isNotificationEnabled) {
            planPeriodicPush()
            planProtectionActivePush()
        }
    }

    /**
     * Enqueues the periodic push as unique work.
     * If work with the same unique name is already scheduled, it is kept unchanged.
     */
    private fun planPeriodicPush() {
        // The unique name is shared through KEEP, so a changed preferred time has no effect until
        // the existing work is cancelled.
        WorkManager
            .getInstance(context)
            .enqueueUniquePeriodicWork(
                PERIODIC_PUSH,
                ExistingPeriodicWorkPolicy.KEEP,
                getPeriodicPush()
            )
    }

    /**
     * Creates a worker for the preferred message time.
     * If there is no set time, default time is set to every 15 minutes from creating request.
     * If set time doesn't contain minutes (I.E: 08) it defaults to 8:00.
     * A set time is the first run, repeated daily after it.
     * Otherwise worker initial delay is set to 15 minutes, time it takes until it can be executed the first time after being enqueued.
     * Backoff policy to make sure it's retried after at least 15 min has passed for every 15 min after failure.
     */
    private fun getPeriodicPush(): PeriodicWorkRequest {
        // toIntExact throws ArithmeticException if the stored value exceeds the Int range. A value
        // of -1 means no static hour interval is set.
        val staticTime = Math.toIntExact(NotificationPreferences.getPushStaticTime(context))
        val clockTime = NotificationPreferences.getPushDynamicTime(context)

        val delayTime: Long
        var initialDelay = 15L

        if (staticTime == -1) {
            if (!clockTime.isNullOrEmpty()) {
                // For example, "08:30" gives hours 8 and minutes 30. Non-numeric parts throw
                // NumberFormatException.
                val timeParts = clockTime.split(":")
                val hours = timeParts[0].toInt()
                val minutes = if (timeParts.size > 1) timeParts[1].toInt() else 0

                // Seconds and milliseconds keep their current values, so the target is within a
                // minute of hh:mm.
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.HOUR_OF_DAY, hours)
                calendar.set(Calendar.MINUTE, minutes)

                // Example: at 10:00 with "08:30", today's target is past, so tomorrow's 08:30 is
                // used, giving 1350 minutes.
                if (calendar.timeInMillis <= System.currentTimeMillis()) {
                    calendar.add(Calendar.DAY_OF_YEAR, 1)
                }

                // toMinutes truncates. The result is the delay before the first run, which then
                // repeats daily.
                initialDelay =
                    TimeUnit.MILLISECONDS.toMinutes(calendar.timeInMillis - System.currentTimeMillis())
                delayTime = TimeUnit.DAYS.toMinutes(1)
            } else {
//                value is to set period on worker, which cannot be less than 15 minutes in length
                delayTime = TimeUnit.MINUTES.toMinutes(15)
            }
        } else {
            // Static time counts hours; for example, 3 gives a 180-minute interval.
            delayTime = TimeUnit.HOURS.toMinutes(staticTime.toLong())
        }

        // WorkManager raises intervals under 15 minutes to 15. Linear backoff adds 900000 ms (15
        // minutes) per retry.
        return PeriodicWorkRequestBuilder<NotificationWorker>(
            delayTime, TimeUnit.MINUTES
        )
            .setInitialDelay(initialDelay, TimeUnit.MINUTES)
            .addTag(DEFAULT_NOTIFICATIONS_TAG)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                900000L, TimeUnit.MILLISECONDS
            )
            .build()
    }

    private fun planProtectionActivePush() {
        WorkManager.getInstance(context).enqueue(
            getProtectionActivePush()
        )
    }

    private fun getProtectionActivePush(): OneTimeWorkRequest {
        val requestInputData: Data = Data.Builder()
            .putString(REQUEST_PARAMETER_TITLE, context.getString(R.string.app_name))
            .putString(REQUEST_PARAMETER_BODY, context.getString(R.string.protection_active))
            .build()

        // Runs once, one minute after being enqueued, carrying the app name and protection text
        // under the keys NotificationHandler reads.
        return OneTimeWorkRequestBuilder<NotificationProtectionWorker>()
            .setInitialDelay(1, TimeUnit.MINUTES)
            .setInputData(requestInputData)
            .addTag(PROTECTION_NOTIFICATIONS_TAG)
            .build()
    }

    companion object {
        // Unique name of the periodic reminder work; installed apps already hold it under this value.
        private const val PERIODIC_PUSH = "protection_push"
        private const val DEFAULT_NOTIFICATIONS_TAG = "default_push_tag"
        private const val PROTECTION_NOTIFICATIONS_TAG = "protection_push_tag"
        const val REQUEST_PARAMETER_TITLE = "title"
        const val REQUEST_PARAMETER_BODY = "body"
    }
}
