package com.braralix.rcleaner

import androidx.test.core.app.ApplicationProvider
import com.braralix.rcleaner.app.RCleanerApp
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun appStartInjectsItsFields() {
        val app = ApplicationProvider.getApplicationContext<RCleanerApp>()
        assertNotNull(app.workerFactory)
        assertNotNull(app.remoteConfig)
        assertNotNull(app.notificationPlanningService)
    }
}
