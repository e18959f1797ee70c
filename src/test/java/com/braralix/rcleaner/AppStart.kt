/*
 * Prints what each screen shows instead of asserting anything. launchSplash lets the splash run
 * its full wait, and openMain follows the intent the splash started into MainActivity. texts walks
 * the view tree to collect the visible text. The first run ticks the policy checkbox and presses
 * Continue; the second launch goes on to the main screen without those steps.
 */
package com.braralix.rcleaner

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.braralix.rcleaner.ui.main_activity.MainActivity
import com.braralix.rcleaner.ui.splash_activity.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's start under Robolectric, its host here: the Application and the launcher activity
 * from the manifest, the 9 s splash on the looper clock, then what each screen shows. It is run
 * by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        println("== first start")
        val splash = launchSplash()
        splash.requireViewById<CheckBox>(R.id.agree_check_box).performClick()
        println("checked the box; Continue enabled: ${splash.requireViewById<View>(R.id.continue_button).isEnabled}")
        splash.requireViewById<View>(R.id.continue_button).performClick()
        idle(Duration.ofSeconds(1))
        openMain(splash)

        println("== second start, policy accepted")
        openMain(launchSplash())
    }

    private fun launchSplash(): Activity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show("splash", splash)
        // Runs the looper clock through the splash's full 9 s, so anything it posts for later has
        // fired before its state is printed.
        idle(Duration.ofSeconds(9))
        println("interstitial loaded at splash: ${splash.splashViewModel.adSuccessfullyLoaded}")
        // A splash that has already finished itself has no further screen to print.
        if (!splash.isFinishing) show("after 9 s", splash)
        return splash
    }

    private fun openMain(splash: Activity) {
        idle(Duration.ofSeconds(1))
        // Reading nextStartedActivity removes it from the shadow's queue. When the splash started
        // nothing, the run prints that and goes no further.
        val next: Intent = shadowOf(splash).nextStartedActivity ?: return println("nothing started")
        println("splash finished: ${splash.isFinishing}; started ${next.component?.shortClassName}")
        // The splash's own intent is passed on, so MainActivity sees whatever extras it carried.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle(Duration.ofSeconds(1))
        val menu = main.requireViewById<BottomNavigationView>(R.id.bottom_navigation).menu
        println("bottom navigation: " + (0 until menu.size()).map { menu.getItem(it).title })
        show("main screen", main)
    }

    /** Runs the looper clock on, letting work on background threads (DataStore, network) post back. */
    private fun idle(duration: Duration) {
        // idleFor runs only tasks due on the looper clock. The ten short real sleeps give
        // background threads time to post results, and the idle after each sleep runs them.
        shadowOf(Looper.getMainLooper()).idleFor(duration)
        repeat(10) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun show(screen: String, activity: Activity) =
        println("[$screen] " + texts(activity.window.decorView).joinToString(" | "))

    private fun texts(view: View): List<String> = when {
        // A hidden view is dropped together with all its children, so only text a user could see
        // is printed.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
