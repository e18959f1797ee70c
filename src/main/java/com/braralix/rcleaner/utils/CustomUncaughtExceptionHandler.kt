package com.braralix.rcleaner.utils

import android.util.Log

/**
 * Logs every uncaught exception, then hands it to the handler it wraps.
 */
class CustomUncaughtExceptionHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Log.e("CustomUncaughtException", "Uncaught exception in ${thread.name}", throwable)
        defaultHandler.uncaughtException(thread, throwable)
    }
}
