/*
 * Shows two memory figures from the repository, total and usage, as a selectable list, and marks
 * the selected one high or low against a fixed threshold for each. The constructor loads the
 * figures and selects item 0. The screen then calls startLoading, followed by adLoaded or
 * adLoadFailed. After at least three seconds from the loading start, the selected value is swapped
 * for a lower one from the repository, and AdShow then LowMemoryUsage are emitted.
 * nextPositionToClean reports which item is still above its threshold, and ad payment analytics
 * are sent on the IO dispatcher.
 */
package com.braralix.rcleaner.ui.memory

import android.app.Activity
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braralix.rcleaner.R
import com.braralix.rcleaner.domain.RCleanerRepository
import com.braralix.rcleaner.ui.adapter.OptimizationUiModel
import com.braralix.rcleaner.ui.adapter.OptimizationUiModel.Companion.TOTAL_MEMORY
import com.braralix.rcleaner.ui.adapter.OptimizationUiModel.Companion.USAGE_MEMORY
import com.braralix.rcleaner.ui.extensions.fetchUpdatedListWithSelectedPosition
import com.braralix.rcleaner.ui.extensions.fetchUpdatedListWithUpdatedValueOnPosition
import com.braralix.rcleaner.ui.memory.MemoryUsageUiState.AdShow
import com.braralix.rcleaner.ui.memory.MemoryUsageUiState.Error
import com.braralix.rcleaner.ui.memory.MemoryUsageUiState.HighMemoryUsage
import com.braralix.rcleaner.ui.memory.MemoryUsageUiState.Loading
import com.braralix.rcleaner.ui.memory.MemoryUsageUiState.LowMemoryUsage
import com.braralix.rcleaner.usecase.SendAnalyticsPayAdUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

@HiltViewModel
class MemoryUsageViewModel @Inject constructor(
    private val repository: RCleanerRepository,
    private val sendPayAdUseCase: SendAnalyticsPayAdUseCase,
) : ViewModel() {

    /**
     * Until populateList finishes, the state is a default HighMemoryUsage, so any selectItem call
     * before then indexes that default list.
     */
    private val _uiState = MutableStateFlow<MemoryUsageUiState>(HighMemoryUsage())
    val uiState: StateFlow<MemoryUsageUiState> = _uiState.asStateFlow()

    private val defaultLoadingTime = 3_000L
    /**
     * Both timestamps start at construction time, so if adLoaded runs without an earlier
     * startLoading, the offset is measured from when the ViewModel was created.
     */
    private var loadingStartTime: Long = System.currentTimeMillis()
    private var adArrivalTime: Long = System.currentTimeMillis()

    init {
        populateList()
    }

    fun selectItem(position: Int) {
        handleMemoryUsageForItemOnPosition(position)
    }

    private fun populateList() {
        viewModelScope.launch {
            try {
                repository.updateMemoryUsageValuesIfNeeded()

                val totalMemory = repository.getTotalMemory()
                val usageMemory = repository.getUsageMemory()

                val list = listOf(
                    OptimizationUiModel(
                        parameter = TOTAL_MEMORY,
                        value = totalMemory,
                        smallIconDrawableResourceId = R.drawable.mini_icon_total_memory,
                        imageDrawableResourceId = R.drawable.rocket,
                    ),
                    OptimizationUiModel(
                        parameter = USAGE_MEMORY,
                        value = usageMemory,
                        smallIconDrawableResourceId = R.drawable.mini_icon_usage_memory,
                        imageDrawableResourceId = R.drawable.bin_fishing_rod,
                    ),
                )
                // Position 0 is written first so that selectItem(0) can read the new list from the
                // state. That call then re-sorts the state into High or Low based on item 0's
                // value, so a total of 80 ends as LowMemoryUsage.
                _uiState.update { HighMemoryUsage(list, 0) }
                selectItem(0)
            } catch (e: Exception) {
                // A failed load keeps whatever list and position the state already had, and a null
                // exception message becomes an empty string.
                _uiState.update { Error(e.message ?: "", it.list, it.selectedElementPosition) }
            }
        }
    }

    private fun handleMemoryUsageForItemOnPosition(position: Int) {
        val currentUiState = _uiState.value

        // A position outside the list throws here, and nothing in this method catches it. A
        // parameter matching neither branch leaves the state unchanged.
        val currentItem = currentUiState.list[position]
        when (currentItem.parameter) {
            TOTAL_MEMORY -> {
                // The bound is inclusive, so a total of 100 counts as low and 101 as high.
                if (currentItem.value <= 100) {
                    _uiState.value = LowMemoryUsage(
                        list = currentUiState.fetchUpdatedListWithSelectedPosition(position),
                        selectedElementPosition = position,
                    )
                } else {
                    _uiState.value = HighMemoryUsage(
                        list = currentUiState.fetchUpdatedListWithSelectedPosition(position),
                        selectedElementPosition = position,
                    )
                }
            }
            USAGE_MEMORY -> {
                // Usage has a separate bound of 10, so 10 is low and 11 is high.
                if (currentItem.value <= 10) {
                    _uiState.value = LowMemoryUsage(
                        list = currentUiState.fetchUpdatedListWithSelectedPosition(position),
                        selectedElementPosition = position,
                    )
                } else {
                    _uiState.value = HighMemoryUsage(
                        list = currentUiState.fetchUpdatedListWithSelectedPosition(position),
                        selectedElementPosition = position,
                    )
                }
            }
        }
    }

    fun startLoading() {
        loadingStartTime = System.currentTimeMillis()
        // The list and selected position are carried into Loading because the later ad callbacks
        // read selectedElementPosition back from this state.
        _uiState.update { Loading(it.list, it.selectedElementPosition) }
    }

    fun adLoadFailed() {
        viewModelScope.launch {
            // The wait is a fixed three seconds, with no adjustment for time already spent
            // loading.
            delay(defaultLoadingTime)
            lowerParameterValueOnPosition(_uiState.value.selectedElementPosition)
        }
    }

    fun adLoaded() {
        viewModelScope.launch {
            adArrivalTime = System.currentTimeMillis()
            // If loading started at 0 ms and the ad arrived at 1200 ms, the offset is 1800 ms and
            // the coroutine waits that long. If the ad arrived at 3500 ms, the offset is -500 and
            // there is no wait, so loading lasts at least three seconds.
            val timeOffset = calculateLoadingTimeOffset()
            if (timeOffset > 0) delay(timeOffset)
            lowerParameterValueOnPosition(_uiState.value.selectedElementPosition)
        }
    }

    private fun calculateLoadingTimeOffset(): Long {
        val timePassedBetweenLoadingStartAndLoaded = adArrivalTime - loadingStartTime
        return defaultLoadingTime - timePassedBetweenLoadingStartAndLoaded
    }

    private suspend fun lowerParameterValueOnPosition(position: Int) {
        try {
            // The position is read from the state after the delay, so it targets whatever item is
            // selected at that moment.
            val currentItem = _uiState.value.list[position]
            when (currentItem.parameter) {
                TOTAL_MEMORY -> cleanTotalMemory(position)
                USAGE_MEMORY -> cleanUsageMemory(position)
            }
            // AdShow and LowMemoryUsage carry the same list and position that the clean step just
            // wrote. A StateFlow keeps only its latest value, so yielding lets collectors see
            // AdShow before LowMemoryUsage replaces it.
            _uiState.update { AdShow(it.list, it.selectedElementPosition) }
            yield()
            _uiState.update { LowMemoryUsage(it.list, it.selectedElementPosition) }
        } catch (e: Exception) {
            // This catches failures from the repository calls and from indexing the list; the
            // state then becomes Error with the current list kept.
            e.printStackTrace()
            _uiState.update { Error(e.message ?: "", it.list, it.selectedElementPosition) }
        }
    }

    private suspend fun cleanTotalMemory(position: Int) {
        val currentUiState = _uiState.value
        // The state was read before this suspending call, so the list written below is built from
        // that earlier snapshot, with only the value at position replaced.
        val lowerMemoryUsage = repository.setRandomLowTotalMemory()

        _uiState.value = LowMemoryUsage(
            list = currentUiState.fetchUpdatedListWithUpdatedValueOnPosition(
                updatedValue = lowerMemoryUsage,
                position = position,
            ),
            selectedElementPosition = position,
        )
    }

    private suspend fun cleanUsageMemory(position: Int) {
        val currentUiState = _uiState.value
        // Works like cleanTotalMemory, but takes the new value from the usage setter in the
        // repository.
        val lowerUsageMemory = repository.setRandomLowUsageMemory()

        _uiState.value = LowMemoryUsage(
            list = currentUiState.fetchUpdatedListWithUpdatedValueOnPosition(
                updatedValue = lowerUsageMemory,
                position = position,
            ),
            selectedElementPosition = position,
        )
    }

    /**
     * Returns the index of the first item still above its threshold, using the same bounds as
     * selection. With a total of 80 and usage of 40 it returns 1. It returns -1 when no item is
     * above its bound.
     */
    fun nextPositionToClean(): Int {
        _uiState.value.list.forEachIndexed { index, item ->
            val isTotalMemory = item.parameter == TOTAL_MEMORY
            val isUsageMemory = item.parameter == USAGE_MEMORY

            val shouldClean = when {
                isTotalMemory -> item.value > 100
                isUsageMemory -> item.value > 10
                else -> false
            }

            if (shouldClean) {
                return index
            }
        }
        return -1
    }

    fun sendAnalyticsToApi(activity: Activity, currency: String, amount: BigDecimal) {
        Log.i("MY_LOG", "sendAnalyticsData: memory $currency and $amount")
        // The use case runs on the IO dispatcher, and its result is passed to
        // handleAnalyticsResponse from that same coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            val result = sendPayAdUseCase.execute(activity, amount, currency)
            handleAnalyticsResponse(result)
        }
    }

    private fun handleAnalyticsResponse(response: SendAnalyticsPayAdUseCase.SendPayAdResult) {
        when (response) {
            is SendAnalyticsPayAdUseCase.SendPayAdResult.Success -> {
            }
            is SendAnalyticsPayAdUseCase.SendPayAdResult.Error -> {
            }
        }
    }
}
