package com.braralix.rcleaner

import android.Manifest
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.braralix.rcleaner.app.RCleanerApp
import com.braralix.rcleaner.data.RCleanerRepositoryImpl
import com.braralix.rcleaner.data.helper.CacheHelper
import com.braralix.rcleaner.data.network.ApiSendAnalytics
import com.braralix.rcleaner.ui.main_activity.MainActivity
import com.braralix.rcleaner.usecase.SendAnalyticsPayAdUseCase
import com.braralix.rcleaner.utils.AppPreference
import java.io.File
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

val app: RCleanerApp get() = ApplicationProvider.getApplicationContext()

/** Runs the looper clock on, letting work on background threads (DataStore, network) post back. */
fun settle(duration: Duration = Duration.ZERO) {
    shadowOf(Looper.getMainLooper()).idleFor(duration)
    repeat(15) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The main screen, with notifications allowed, as the splash opens it. */
fun launchMain(): MainActivity {
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
}

@Suppress("UNCHECKED_CAST")
fun <T : Fragment> MainActivity.currentTab(): T =
    supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        .childFragmentManager.primaryNavigationFragment as T

/** Settles the looper until the condition holds, for up to ten seconds of real time. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in 10 s" }
        settle()
    }
}

private var stores = 0

/** The app's repository class over a DataStore of its own, holding the given values. */
fun repositoryWith(ints: Map<String, Int> = emptyMap(), longs: Map<String, Long> = emptyMap()): RCleanerRepositoryImpl {
    val store = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) {
        File(app.filesDir, "test${stores++}.preferences_pb")
    }
    runBlocking {
        store.edit { preferences ->
            ints.forEach { (key, value) -> preferences[intPreferencesKey(key)] = value }
            longs.forEach { (key, value) -> preferences[longPreferencesKey(key)] = value }
        }
    }
    return RCleanerRepositoryImpl(store, CacheHelper(app))
}

fun payAdUseCase() = SendAnalyticsPayAdUseCase(
    Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(ApiSendAnalytics::class.java),
    AppPreference(app)
)

/**
 * WorkManager keeps its instance in statics, which outlive each test's application; dropping it
 * lets the next getInstance initialise it again from the app's configuration, as on a start.
 */
fun resetWorkManager() {
    listOf("sDelegatedInstance", "sDefaultInstance").forEach { name ->
        WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
}
