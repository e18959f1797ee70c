/*
 * Injectable ChildWorkerFactory that returns a new NotificationWorker for each create call,
 * passing the context and WorkManager parameters straight through. It has no dependencies.
 */
package com.braralix.rcleaner.service.notifications

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.braralix.rcleaner.service.notifications.worker.ChildWorkerFactory
import javax.inject.Inject

class SendNotificationWorkerFactory @Inject constructor() : ChildWorkerFactory {
    override fun create(appContext: Context, params: WorkerParameters): CoroutineWorker {
        return NotificationWorker(appContext, params)
    }
}
