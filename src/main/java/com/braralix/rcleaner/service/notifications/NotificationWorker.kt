/*
 * WorkManager job that builds a reminder notification from its input data through
 * NotificationHandler and then reports success. Unlike NotificationProtectionWorker, it omits the
 * third argument.
 */
package com.braralix.rcleaner.service.notifications

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(
    context, workerParameters
) {
    override suspend fun doWork(): Result {
        NotificationHandler.createReminderNotification(applicationContext, inputData)
        return withContext(Dispatchers.IO) {
            Result.success()
        }
    }
}
