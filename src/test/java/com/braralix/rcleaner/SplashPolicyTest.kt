/*
 * Drives SplashActivity under Robolectric, moving the looper clock with settle to get past the
 * splash wait. Policy acceptance persists across launches within a test, so later launches see
 * what an earlier one accepted. The screen shown is read from the navigation host's primary
 * fragment, and started activities are read from the shadow activity.
 */
package com.braralix.rcleaner

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import com.braralix.rcleaner.ui.main_activity.MainActivity
import com.braralix.rcleaner.ui.policy.PolicyFragment
import com.braralix.rcleaner.ui.splash_activity.SplashActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SplashPolicyTest {
    /**
     * setup runs the activity up to resumed; settle then runs the callbacks posted to the main
     * looper, such as the ad load.
     */
    private fun launchSplash(): SplashActivity =
        Robolectric.buildActivity(SplashActivity::class.java).setup().get().also { settle() }

    /**
     * The nav host's primary navigation fragment is its current destination, or null if there is
     * none.
     */
    private fun SplashActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.splash_fragment_container)!!
            .childFragmentManager.primaryNavigationFragment

    /**
     * Robolectric removes the intent it returns, so a second call for the same launch returns
     * false.
     */
    private fun SplashActivity.startedMain() =
        shadowOf(this).nextStartedActivity?.component?.className == MainActivity::class.java.name

    /**
     * performClick toggles the box, so the box must be unticked beforehand; one second of looper
     * time lets the acceptance be stored and the next screen open.
     */
    private fun acceptPolicy(splash: SplashActivity) {
        splash.requireViewById<CheckBox>(R.id.agree_check_box).performClick()
        splash.requireViewById<View>(R.id.continue_button).performClick()
        settle(Duration.ofSeconds(1))
    }

    @Test
    fun firstStartShowsThePolicyAndContinueOpensTheMainScreen() {
        val splash = launchSplash()
        assertTrue(splash.splashViewModel.adSuccessfullyLoaded)
        // The policy screen must not be showing after 8 seconds, but must be by 9, so the splash
        // wait falls between the two.
        settle(Duration.ofSeconds(8))
        assertFalse(splash.screen() is PolicyFragment)
        settle(Duration.ofSeconds(1))
        assertTrue(splash.screen() is PolicyFragment)

        val box = splash.requireViewById<CheckBox>(R.id.agree_check_box)
        val continueButton = splash.requireViewById<View>(R.id.continue_button)
        // Continue stays disabled until the box is ticked and is disabled again when it is
        // unticked.
        assertFalse(continueButton.isEnabled)
        box.performClick()
        assertTrue(continueButton.isEnabled)
        box.performClick()
        assertFalse(continueButton.isEnabled)

        // The box was left unticked above, so the single click inside acceptPolicy ticks it.
        acceptPolicy(splash)
        // The acceptance must be stored as well as acted on; runBlocking is needed because
        // getAcceptance suspends.
        assertTrue(runBlocking { splash.splashViewModel.getAcceptance() })
        assertTrue(splash.startedMain())
        assertTrue(splash.isFinishing)
    }

    @Test
    fun acceptedStartsGoStraightToTheMainScreen() {
        // This launch exists only to accept the policy, so the launches after it start already
        // accepted.
        val first = launchSplash()
        settle(Duration.ofSeconds(9))
        acceptPolicy(first)

        val withAd = launchSplash()
        settle(Duration.ofSeconds(9))
        assertFalse(withAd.screen() is PolicyFragment)
        assertTrue(withAd.startedMain())
        assertTrue(withAd.isFinishing)

        val withoutAd = launchSplash()
        // Clearing the flag after launch checks that the path without an ad also reaches the main
        // screen.
        withoutAd.splashViewModel.adSuccessfullyLoaded = false
        settle(Duration.ofSeconds(9))
        assertTrue(withoutAd.startedMain())
        assertTrue(withoutAd.isFinishing)
    }

    @Test
    fun policyLinkOpensABrowserOrSaysThereIsNone() {
        val splash = launchSplash()
        settle(Duration.ofSeconds(9))
        val link = splash.requireViewById<View>(R.id.policy_text_view)
        // With no activity able to view the link, a toast appears and nothing is started.
        link.performClick()
        assertEquals("No browser found to open the link.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(splash).nextStartedActivity)

        val view = Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy"))
        // Registers an activity for exactly this intent, so the next click resolves and starts a
        // view intent with the same URI.
        shadowOf(splash.packageManager).addResolveInfoForIntent(view, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "org.browser"; name = "Browser" }
        })
        link.performClick()
        assertEquals(view.data, shadowOf(splash).nextStartedActivity.data)
    }
}
