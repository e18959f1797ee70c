/*
 * WorkManager job that asks NotificationHandler to build a reminder notification from the job's
 * input data, passing true as the extra argument, and then reports success.
 */
package com.braralix.rcleaner.service.notifications

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationProtectionWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {
    override suspend fun doWork(): Result {
        NotificationHandler.createReminderNotification(
            applicationContext,
            inputData,
            true
        )
        // Success is returned whatever the handler did, as long as the call did not throw.
        return withContext(Dispatchers.IO) {
            Result.success()
        }
    }
}
