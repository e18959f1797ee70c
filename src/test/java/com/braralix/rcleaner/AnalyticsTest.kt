/*
 * Tests the app's analytics requests under Robolectric against a local HTTP server. The app is
 * pointed at that server through a system property, then screens are launched. Each test checks
 * two things: the requests the server recorded and the values left in AppPreference. The property
 * is set in @Before and cleared in @After, where the server is also stopped. The last test runs
 * its own server, so it can script failing and partial replies.
 */
package com.braralix.rcleaner

import com.braralix.rcleaner.di.NetworkModule
import com.braralix.rcleaner.notification.utils.NotificationPreferences
import com.braralix.rcleaner.ui.memory.MemoryUsageFragment
import com.braralix.rcleaner.ui.splash_activity.SplashActivity
import com.braralix.rcleaner.utils.AppPreference
import com.google.android.gms.ads.AdValue
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.AnalyticsServer

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    private val server = AnalyticsServer(0)
    private val preference = AppPreference(app)

    @Before
    fun pointTheAppAtTheServer() {
        // Must be in place before any activity is built, since requests go to whatever address the
        // property holds at that moment.
        System.setProperty(NetworkModule.LOCAL_SERVER_PROPERTY, "http://127.0.0.1:${server.port}")
    }

    @After
    fun stopServer() {
        System.clearProperty(NetworkModule.LOCAL_SERVER_PROPERTY)
        server.stop()
    }

    private fun launchSplash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun firstStartSendsTheInstallEventOnce() {
        val splash = launchSplash()
        // The flag is set only after a successful reply, as the last test shows, so once it reads
        // true the install request has already been recorded.
        waitUntil { preference.getIsInstallAnalyticsSent() == true }
        // single() also fails if more or fewer than one event arrived, which catches a duplicate
        // install send.
        val install = server.events.single()
        assertTrue(install, install.startsWith("127.0.0.1 {\"type\":\"install\",\"app_token\":\"YOUR_APP_ID\""))
        assertEquals("127.0.0.1", preference.getUserIp())
        assertEquals("click-1", preference.getTrackClickId())
        assertEquals(1, preference.getInternalUserId())
        // The advertising id needs Google Play services, which this host lacks: none is stored.
        assertNull(preference.getExternalUserId())

        // A second send with the flag already set must add no request: after a second of settling
        // the count is still one.
        splash.splashViewModel.sendIfFirstInstall(splash)
        settle(Duration.ofSeconds(1))
        assertEquals(1, server.events.size)
    }

    @Test
    fun interstitialDismissalAndNativePaidValuePostPayAdEvents() {
        preference.setUserIp("127.0.0.1")
        preference.setInternalUserId(7)
        val main = launchMain()
        main.requireViewById<android.view.View>(R.id.start_button).performClick()
        settle(Duration.ofSeconds(4))
        waitUntil { server.events.isNotEmpty() }
        val dismissed = server.events.single()
        assertTrue(dismissed, dismissed.startsWith("127.0.0.1 {\"type\":\"pay_ad\""))
        // A dismissal carries no revenue, so the amount is 0 and the currency empty; the device
        // field follows the Robolectric SDK level.
        assertTrue(dismissed, dismissed.contains("\"device\":\"Android API v35\",\"app_version\":\"1.38\",\"internal_userId\":\"7\",\"amount\":0,\"currency\":\"\""))

        val nativeAd = main.currentTab<MemoryUsageFragment>().nativeAdViewModel.memoryUsageNativeAd.value!!
        // The value is given in millionths: 1_500_000 becomes the amount 1.5 that the second event
        // must end with.
        nativeAd.onPaidEventListener.onPaidEvent(AdValue("USD", 1_500_000))
        waitUntil { server.events.size == 2 }
        assertTrue(server.events[1], server.events[1].endsWith("\"amount\":1.5,\"currency\":\"USD\"}"))
    }

    @Test
    fun splashCopiesRemoteConfigIntoNotificationPreferences() {
        // Each preference is first set to something other than the Remote Config default, so the
        // wait below passes only after the splash has copied the values in.
        NotificationPreferences.setIsEnablePush(app, false)
        NotificationPreferences.setABTestValue(app, false)
        NotificationPreferences.setStaticPushTime(app, 7)
        NotificationPreferences.setDynamicPushTime(app, "08:30")
        launchSplash()
        // No Remote Config server answers here, so the defaults of FirebaseModule arrive.
        waitUntil {
            NotificationPreferences.getIsEnablePush(app) && NotificationPreferences.getABTestValue(app) &&
                NotificationPreferences.getPushStaticTime(app) == 2L && NotificationPreferences.getPushDynamicTime(app) == "-1"
        }
    }

    @Test
    fun failedLookupsAndRejectedEventsLeaveTheFlagUnset() {
        // trace and events are read by the handler on every request, so reassigning them between
        // sends changes the next reply without restarting the server.
        var trace = "h=local\n"
        var events = 500 to ""
        val fake = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                val (status, body) = if (exchange.requestURI.path.endsWith("/trace")) 200 to trace else events
                val bytes = body.toByteArray()
                // A length of -1 tells HttpServer there is no body, which the empty 500 reply
                // needs; any other reply sends its exact byte count.
                exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        System.setProperty(NetworkModule.LOCAL_SERVER_PROPERTY, "http://127.0.0.1:${fake.address.port}")
        val splash = launchSplash()
        fun send() {
            splash.splashViewModel.sendIfFirstInstall(splash)
            settle(Duration.ofSeconds(1))
        }
        try {
            settle(Duration.ofSeconds(1))
            assertNull("no ip line", preference.getUserIp())

            trace = "h=local\nip=127.0.0.1\n"
            send()
            assertEquals("127.0.0.1", preference.getUserIp())
            // The IP is stored from the lookup, but the install request got HTTP 500, so the flag
            // stays false.
            assertFalse("HTTP 500", preference.getIsInstallAnalyticsSent()!!)

            events = 200 to "{\"success\":false}"
            send()
            assertFalse("success false", preference.getIsInstallAnalyticsSent()!!)

            // success true alone is enough to set the flag; with no payload, the click id becomes
            // an empty string and the internal id 0.
            events = 200 to "{\"success\":true}"
            send()
            assertTrue("no payload", preference.getIsInstallAnalyticsSent()!!)
            assertEquals("", preference.getTrackClickId())
            assertEquals(0, preference.getInternalUserId())

            // After the flag is reset, one more send is allowed. Its payload holds only
            // internal_userId, so the id 3 is stored and the click id stays empty.
            preference.setIsInstallAnalyticsSent(false)
            events = 200 to "{\"success\":true,\"payload\":{\"internal_userId\":3}}"
            send()
            assertEquals("no click id", "", preference.getTrackClickId())
            assertEquals(3, preference.getInternalUserId())
        } finally {
            fake.stop(0)
        }
    }
}
