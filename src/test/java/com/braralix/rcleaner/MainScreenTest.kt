/*
 * Checks MainActivity's tab switching, its touch-blocking toggle and what it schedules. Two things
 * are expected: a JobScheduler job with id 1005 for RemoteConfigSchedulerService, and WorkManager
 * work under the unique name protection_push. WorkManager is reset before each test so that
 * planned work from one test does not count in the next.
 */
package com.braralix.rcleaner

import android.Manifest
import android.app.job.JobScheduler
import android.content.pm.PackageManager
import android.view.WindowManager
import androidx.work.WorkManager
import com.braralix.rcleaner.notification.firebase.RemoteConfigSchedulerService
import com.braralix.rcleaner.ui.main_activity.MainActivity
import com.braralix.rcleaner.ui.memory.MemoryUsageFragment
import com.braralix.rcleaner.ui.system.SystemUsageFragment
import com.braralix.rcleaner.ui.temperature.TemperatureFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Before
    fun freshWorkManager() = resetWorkManager()

    private fun plannedReminders() =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork("protection_push").get().size

    @Test
    fun mainScreenNavigatesBlocksTouchesAndPlansNotifications() {
        val main = launchMain()
        assertTrue(main.currentTab<androidx.fragment.app.Fragment>() is MemoryUsageFragment)
        val navigation = main.requireViewById<BottomNavigationView>(R.id.bottom_navigation)
        navigation.selectedItemId = R.id.systemUsageFragment
        settle()
        assertTrue(main.currentTab<androidx.fragment.app.Fragment>() is SystemUsageFragment)
        navigation.selectedItemId = R.id.temperatureFragment
        settle()
        assertTrue(main.currentTab<androidx.fragment.app.Fragment>() is TemperatureFragment)

        main.viewModel.makeScreenNotClickable()
        settle()
        // makeScreenNotClickable sets FLAG_NOT_TOUCHABLE on the window and makeScreenClickable
        // clears it; each needs a settle before the window shows the change.
        assertTrue(main.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0)
        main.viewModel.makeScreenClickable()
        settle()
        assertEquals(0, main.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

        val job = app.getSystemService(JobScheduler::class.java)!!.getPendingJob(1005)!!
        assertEquals(RemoteConfigSchedulerService::class.java.name, job.service.className)
        assertEquals(1, plannedReminders())
    }

    @Test
    fun notificationsArePlannedOnceThePermissionIsGranted() {
        // With this plain build POST_NOTIFICATIONS is not granted, so the activity asks for it and
        // plans no reminder yet.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        assertEquals(0, plannedReminders())
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())

        // The permission is granted on the application before the result is delivered, so a check
        // made after the callback also passes.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        settle()
        assertEquals(1, plannedReminders())
    }
}
