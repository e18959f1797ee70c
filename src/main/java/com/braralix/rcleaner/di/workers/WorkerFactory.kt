/*
 * Acts as WorkManager's worker factory. It matches the requested class name against the multibound
 * map of worker classes, and the matching ChildWorkerFactory provider builds the worker with the
 * given context and parameters.
 */
package com.braralix.rcleaner.di.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.braralix.rcleaner.service.notifications.worker.ChildWorkerFactory
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class WorkerFactory @Inject constructor(private val workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<ChildWorkerFactory>>) :
    androidx.work.WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker {
        // An entry matches when its key is the named class or a subclass of it. If several keys
        // match, the first one in map order wins. Class.forName throws for a name that cannot be
        // loaded.
        return (workerFactories.entries.find { (key, _) ->
            Class.forName(workerClassName).isAssignableFrom(key)
        }?.value ?: throw IllegalArgumentException("Unknown worker class name: $workerClassName"))
            .get()
            .create(appContext, workerParameters)
    }
}
