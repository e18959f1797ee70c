/*
 * Exercises the three cleaning tabs through MainActivity and through their view models directly.
 * Screen tests press a tab's start button, advance the looper clock with settle, then check three
 * things: the UI state, the text on screen, and whether the window accepts touches. One test
 * drives the ad callbacks by hand to follow the AdShow and Error states. The rest build view
 * models over repositories seeded with chosen values, to probe the thresholds that pick the high
 * or low state and the next position to clean.
 */
package com.braralix.rcleaner

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braralix.rcleaner.domain.RCleanerRepository
import com.braralix.rcleaner.ui.memory.MemoryUsageFragment
import com.braralix.rcleaner.ui.memory.MemoryUsageUiState
import com.braralix.rcleaner.ui.memory.MemoryUsageViewModel
import com.braralix.rcleaner.ui.system.SystemUsageFragment
import com.braralix.rcleaner.ui.system.SystemUsageUiState
import com.braralix.rcleaner.ui.system.SystemUsageViewModel
import com.braralix.rcleaner.ui.temperature.TemperatureFragment
import com.braralix.rcleaner.ui.temperature.TemperatureUiState
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.IOException
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.sqrt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CleaningScreensTest {
    /**
     * While cleaning runs, the window carries FLAG_NOT_TOUCHABLE; the flag being clear means the
     * screen takes input.
     */
    private fun touchable(activity: Activity) =
        activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0

    /**
     * The ring's colour is read from its GradientDrawable background: red before cleaning, blue
     * after.
     */
    private fun ringColor(activity: Activity) =
        (activity.requireViewById<View>(R.id.ring).background as GradientDrawable).color!!.defaultColor

    private fun text(activity: Activity, id: Int) = activity.requireViewById<TextView>(id).text.toString()

    private fun visible(activity: Activity, id: Int) = activity.requireViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun memoryStartLowersTheSelectedValueAndKeepsIt() {
        val main = launchMain()
        val memory = main.currentTab<MemoryUsageFragment>()
        val total = memory.viewModel.uiState.value.list[0]
        assertEquals("Total memory", total.parameter)
        assertTrue(total.value in 500..1499)
        assertEquals("${total.value} MB", text(main, R.id.memory_usage))
        assertEquals(main.getColor(R.color.red), ringColor(main))

        main.requireViewById<View>(R.id.start_button).performClick()
        // Two seconds in, the screen is still loading with touches blocked; the next 1.1 s carries
        // it past the 3 s mark.
        settle(Duration.ofSeconds(2))
        // The interstitial arrived at once, so loading still lasts the full 3 s.
        assertTrue(memory.viewModel.uiState.value is MemoryUsageUiState.Loading)
        assertTrue(visible(main, R.id.progress_bar))
        assertFalse(touchable(main))

        settle(Duration.ofMillis(1100))
        val lowered = memory.viewModel.uiState.value
        assertTrue(lowered is MemoryUsageUiState.LowMemoryUsage)
        assertTrue(lowered.list[0].value in 50..99)
        assertTrue(touchable(main))
        assertEquals(main.getColor(R.color.blue), ringColor(main))
        assertFalse(visible(main, R.id.start_button))

        // Next moves the selection to position 1, and tapping row 0 of the list moves it back to
        // 0.
        main.requireViewById<View>(R.id.next_button).performClick()
        settle(Duration.ofSeconds(2))
        assertEquals(1, memory.viewModel.uiState.value.selectedElementPosition)
        assertEquals("Usage memory", text(main, R.id.parameter_name))

        main.requireViewById<RecyclerView>(R.id.optimizations).findViewHolderForAdapterPosition(0)!!
            .itemView.requireViewById<View>(R.id.item_container).performClick()
        settle(Duration.ofSeconds(2))
        assertEquals(0, memory.viewModel.uiState.value.selectedElementPosition)

        // A second launch shows the lowered total instead of a new starting value, so the cleaned
        // value is kept between launches.
        val again = launchMain().currentTab<MemoryUsageFragment>()
        assertEquals(lowered.list[0].value, again.viewModel.uiState.value.list[0].value)
    }

    @Test
    fun systemStartZeroesTheSelectedValue() {
        val main = launchMain()
        main.requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.systemUsageFragment
        settle()
        val system = main.currentTab<SystemUsageFragment>()
        val state = system.viewModel.uiState.value
        assertEquals(listOf("Cache memory", "Temporary files", "System garbage", "Residual files"), state.list.map { it.parameter })
        // The percentage is the selected value out of 200 with integer division, for example 150 *
        // 100 / 200 = 75%.
        assertEquals("${state.list[0].value * 100 / 200}%", text(main, R.id.percentage))

        main.requireViewById<View>(R.id.start_button).performClick()
        settle()
        assertFalse(touchable(main))
        // Cleaning the system tab sets the selected value to 0, so the screen reads 0% and the
        // next button appears.
        settle(Duration.ofSeconds(3))
        val cleaned = system.viewModel.uiState.value
        assertTrue(cleaned is SystemUsageUiState.LowSystemUsage)
        assertEquals(0, cleaned.list[0].value)
        assertEquals("0%", text(main, R.id.percentage))
        assertTrue(touchable(main))
        assertTrue(visible(main, R.id.next_button))
    }

    @Test
    fun temperatureStartLowersTheGauge() {
        val main = launchMain()
        main.requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.temperatureFragment
        settle()
        val temperature = main.currentTab<TemperatureFragment>()
        // The starting temperature lies in 40..50, and starting the cleaning drops it into 10..21
        // and swaps in the low-temperature background.
        assertTrue(temperature.viewModel.uiState.value.temperature in 40f..50f)
        assertTrue(visible(main, R.id.start_button))

        main.requireViewById<View>(R.id.start_button).performClick()
        settle(Duration.ofMillis(1600))
        val lowered = temperature.viewModel.uiState.value
        assertTrue(lowered is TemperatureUiState.Default && lowered.temperature in 10f..21f)
        assertFalse(visible(main, R.id.start_button))
        assertEquals(R.drawable.thermometer_low_temperature_background,
            shadowOf(main.requireViewById<View>(R.id.thermometer_background_view).background).createdFromResId)

        // "30" stands straight above the dial's centre and "0" where the arc and needle start, at
        // 150 degrees: r * cos 150 across and r * (1 + sin 150) down from "30".
        val gauge = main.requireViewById<View>(R.id.temperature_progress)
        // Drawing onto a bitmap canvas lets the shadow canvas record each drawText call with its
        // position; the calls are then looked up by their text.
        val canvas = Canvas(Bitmap.createBitmap(gauge.width, gauge.height, Bitmap.Config.ARGB_8888))
        gauge.draw(canvas)
        val labels = shadowOf(canvas).let { c -> (0 until c.textHistoryCount).map { c.getDrawnTextEvent(it) } }.associateBy { it.text }
        val zero = labels.getValue("0")
        val thirty = labels.getValue("30")
        // Worked slope: dy = r(1 + 0.5) = 1.5r and dx = r(-0.866), so dy/dx = 1.5 / -0.866 =
        // -1.732 = -√3 whatever the radius.
        assertEquals(-sqrt(3.0), ((zero.y - thirty.y) / (zero.x - thirty.x)).toDouble(), 0.01)
    }

    @Test
    fun cleaningHandsOnAdShowAndFailures() {
        val memory = MemoryUsageViewModel(repositoryWith(), payAdUseCase())
        val system = SystemUsageViewModel(repositoryWith(), payAdUseCase())
        // Delegation keeps every default repository method except the one that throws, so the
        // failure shows up only in the cleaning step.
        val failing = MemoryUsageViewModel(object : RCleanerRepository by repositoryWith() {
            override suspend fun setRandomLowTotalMemory(): Int = throw IOException("disk full")
        }, payAdUseCase())
        settle()
        // Collectors resumed through the looper, not in place, still see each AdShow.
        val seen = mutableListOf<Any>()
        // AdShow lasts only between loading and the result, so every emitted state is recorded
        // instead of reading the final value.
        val collectors = CoroutineScope(Dispatchers.Main).launch {
            launch { memory.uiState.collect { seen += it } }
            launch { system.uiState.collect { seen += it } }
        }
        settle()
        // memory and failing take the ad-failure path and system the ad-loaded path; memory and
        // system must each still pass through AdShow.
        listOf(memory, failing).forEach { it.startLoading(); it.adLoadFailed() }
        system.startLoading()
        system.adLoaded()
        settle(Duration.ofSeconds(4))
        collectors.cancel()
        assertTrue(seen.any { it is MemoryUsageUiState.AdShow })
        assertTrue(seen.any { it is SystemUsageUiState.AdShow })
        // The repository's exception message is carried into the Error state unchanged.
        assertEquals("disk full", (failing.uiState.value as MemoryUsageUiState.Error).message)
    }

    @Test
    fun memoryThresholdsDecideHighLowAndNext() {
        // Total 100 with usage 10 sits exactly at the limit: both items count as low, so there is
        // nothing left to clean and the result is -1.
        val atLimit = MemoryUsageViewModel(repositoryWith(mapOf("TOTAL_MEMORY" to 100, "USAGE_MEMORY" to 10)), payAdUseCase())
        settle()
        assertTrue(atLimit.uiState.value is MemoryUsageUiState.LowMemoryUsage)
        atLimit.selectItem(1)
        assertTrue(atLimit.uiState.value is MemoryUsageUiState.LowMemoryUsage)
        assertEquals(-1, atLimit.nextPositionToClean())

        // Usage 11 is one above the limit, so item 1 turns high and becomes the next position to
        // clean.
        val above = MemoryUsageViewModel(repositoryWith(mapOf("TOTAL_MEMORY" to 100, "USAGE_MEMORY" to 11)), payAdUseCase())
        settle()
        above.selectItem(1)
        assertTrue(above.uiState.value is MemoryUsageUiState.HighMemoryUsage)
        assertEquals(1, above.nextPositionToClean())
    }

    @Test
    fun systemPercentageAndZeroThreshold() {
        // Only SYSTEM_GARBAGE is non-zero, so the selected item 0 shows as low while
        // nextPositionToClean still finds 2. Selecting it gives 51 * 100 / 200 = 25%.
        val values = mapOf("CACHE_MEMORY" to 0, "TEMPORARY_FILES" to 0, "SYSTEM_GARBAGE" to 51, "RESIDUAL_FILES" to 0)
        val system = SystemUsageViewModel(repositoryWith(values), payAdUseCase())
        settle()
        assertTrue(system.uiState.value is SystemUsageUiState.LowSystemUsage)
        assertEquals(2, system.nextPositionToClean())
        system.selectItem(2)
        assertTrue(system.uiState.value is SystemUsageUiState.HighSystemUsage)
        assertEquals(25, system.uiState.value.percentage)

        // With every value at zero nothing is left to clean, so the answer is -1.
        val clean = SystemUsageViewModel(repositoryWith(values + ("SYSTEM_GARBAGE" to 0)), payAdUseCase())
        settle()
        assertEquals(-1, clean.nextPositionToClean())
    }
}
