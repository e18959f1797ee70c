/*
 * Registers each worker's ChildWorkerFactory into the map that WorkerFactory receives, keyed by
 * worker class. A new worker needs a binding here with its own WorkerKey, or WorkerFactory throws
 * for its class name.
 */
package com.braralix.rcleaner.di.workers

import com.braralix.rcleaner.service.notifications.NotificationProtectionWorker
import com.braralix.rcleaner.service.notifications.NotificationWorker
import com.braralix.rcleaner.service.notifications.SendNotificationProtectionWorkerFactory
import com.braralix.rcleaner.service.notifications.SendNotificationWorkerFactory
import com.braralix.rcleaner.service.notifications.worker.ChildWorkerFactory
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class WorkerModule {

    /**
     * The key must be the class that WorkManager is asked to run, since WorkerFactory matches it
     * by that class name.
     */
    @WorkerKey(NotificationWorker::class)
    @Binds
    @IntoMap
    abstract fun bindSendNotificationWorker(worker: SendNotificationWorkerFactory): ChildWorkerFactory

    @WorkerKey(NotificationProtectionWorker::class)
    @Binds
    @IntoMap
    abstract fun bindSendProtectionNotificationWorker(worker: SendNotificationProtectionWorkerFactory): ChildWorkerFactory
}
