/*
 * Checks the Application's start-up: its injected fields are set, and WorkManager uses the
 * injected worker factory. It also checks that the crash handler installed in onCreate wraps the
 * default handler that was present.
 */
package com.braralix.rcleaner

import com.braralix.rcleaner.utils.CustomUncaughtExceptionHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun appStartInjectsItsFieldsAndWrapsTheCrashHandler() {
        assertNotNull(app.remoteConfig)
        assertNotNull(app.notificationPlanningService)
        assertSame(app.workerFactory, app.workManagerConfiguration.workerFactory)

        // Android always has a default handler, this JVM none: give it one and start the app again.
        val seen = mutableListOf<Throwable>()
        // The lambda records each crash, so the test can confirm the wrapper passes it on.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> seen += e }
        app.onCreate()
        val installed = Thread.getDefaultUncaughtExceptionHandler()
        // Cleared at once so that later code in this JVM does not report into the list.
        Thread.setDefaultUncaughtExceptionHandler(null)
        assertTrue(installed is CustomUncaughtExceptionHandler)
        val crash = IllegalStateException("crash")
        installed!!.uncaughtException(Thread.currentThread(), crash)
        assertEquals(listOf(crash), seen)
    }
}
