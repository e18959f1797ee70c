/*
 * A Dagger map key that tags each ChildWorkerFactory binding with its worker class.
 */
package com.braralix.rcleaner.di.workers

import androidx.work.ListenableWorker
import dagger.MapKey
import kotlin.reflect.KClass

@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class WorkerKey(val value: KClass<out ListenableWorker>)
