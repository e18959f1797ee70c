/*
 * Contract for building one worker from a context and WorkManager parameters. The implementations
 * shown narrow the return type to CoroutineWorker.
 */
package com.braralix.rcleaner.service.notifications.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface ChildWorkerFactory {
    fun create(appContext: Context, params: WorkerParameters): ListenableWorker
}
