/*
 * Drives a system-usage screen built from four figures held by the repository. On creation it
 * refreshes those figures, builds a four-row list and selects row 0, which sets HighSystemUsage or
 * LowSystemUsage with a percentage. The UI is expected to call startLoading and then adLoaded or
 * adLoadFailed. Either path waits so the loading phase lasts about three seconds, then zeroes the
 * selected figure in the repository and in the list, emits AdShow, yields, and settles on
 * LowSystemUsage. All screen state lives in one StateFlow, and loadingStartTime and adArrivalTime
 * are shared between startLoading and adLoaded.
 */
package com.braralix.rcleaner.ui.system

import android.app.Activity
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.braralix.rcleaner.R
import com.braralix.rcleaner.domain.RCleanerRepository
import com.braralix.rcleaner.ui.adapter.OptimizationUiModel
import com.braralix.rcleaner.ui.adapter.OptimizationUiModel.Companion.CACHE_MEMORY
import com.braralix.rcleaner.ui.adapter.OptimizationUiModel.Companion.RESIDUAL_FILES
import com.braralix.rcleaner.ui.adapter.OptimizationUiModel.Companion.SYSTEM_GARBAGE
import com.braralix.rcleaner.ui.adapter.OptimizationUiModel.Companion.TEMPORARY_FILES
import com.braralix.rcleaner.ui.extensions.fetchUpdatedListWithNullifiedValueOnPosition
import com.braralix.rcleaner.ui.extensions.fetchUpdatedListWithSelectedPosition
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

/**
 * Hilt builds this ViewModel with the repository that owns the four figures and the use case that
 * sends ad revenue analytics.
 */
@HiltViewModel
class SystemUsageViewModel @Inject constructor(
    private val repository: RCleanerRepository,
    private val sendPayAdUseCase: SendAnalyticsPayAdUseCase
) : ViewModel() {

    /**
     * Every method reads the current value and replaces it with another state subclass, carrying
     * list, percentage and selectedElementPosition forward so a later step still knows which row
     * is involved.
     */
    private val _uiState = MutableStateFlow<SystemUsageUiState>(SystemUsageUiState.HighSystemUsage())
    val uiState: StateFlow<SystemUsageUiState> = _uiState.asStateFlow()

    // Варианта загрузки
    private val defaultLoadingTime = 3_000L // 3 sec
    /**
     * Both timestamps start at construction time. If adLoaded runs without startLoading, the
     * offset is measured from ViewModel creation: an ad 5000 ms later gives 3000 - 5000 = -2000,
     * so there is no wait.
     */
    private var loadingStartTime: Long = System.currentTimeMillis()
    private var adArrivalTime: Long = System.currentTimeMillis()

    /**
     * Divisor for the percentage: a value of 50 gives 50 * 100 / 200 = 25.
     */
    private val maxMemory = 200

    init {
        // Runs once per ViewModel instance, so the figures are loaded only when the screen's
        // ViewModel is first created.
        populateList()
    }

    private fun populateList() {
        viewModelScope.launch {
            try {
                // The refresh must finish before the four getters run so they read updated
                // figures. An exception from any of these calls goes to the catch below and
                // becomes an Error state.
                repository.updateSystemUsageValuesIfNeeded()

                val cacheMemoryValue = repository.getCacheMemory()
                val temporaryFilesValue = repository.getTemporaryFiles()
                val systemGarbageValue = repository.getSystemGarbage()
                val residualFilesValue = repository.getResidualFiles()

                // The order fixes the row positions: 0 cache, 1 temporary, 2 garbage, 3 residual.
                // selectItem(0) and nextPositionToClean return or take these indices.
                val list = listOf(
                    OptimizationUiModel(
                        parameter = CACHE_MEMORY,
                        value = cacheMemoryValue,
                        smallIconDrawableResourceId = R.drawable.mini_icon_cache_memory,
                        imageDrawableResourceId = R.drawable.letters
                    ),
                    OptimizationUiModel(
                        parameter = TEMPORARY_FILES,
                        value = temporaryFilesValue,
                        smallIconDrawableResourceId = R.drawable.mini_icon_temporary_files,
                        imageDrawableResourceId = R.drawable.files
                    ),
                    OptimizationUiModel(
                        parameter = SYSTEM_GARBAGE,
                        value = systemGarbageValue,
                        smallIconDrawableResourceId = R.drawable.mini_icon_system_garbage,
                        imageDrawableResourceId = R.drawable.bin
                    ),
                    OptimizationUiModel(
                        parameter = RESIDUAL_FILES,
                        value = residualFilesValue,
                        smallIconDrawableResourceId = R.drawable.mini_icon_residual_files,
                        imageDrawableResourceId = R.drawable.media
                    ),
                )

                // Percentage is carried over only for the moment; selectItem(0) recomputes it
                // straight after from row 0's value.
                _uiState.update { currentState ->
                    SystemUsageUiState.HighSystemUsage(
                        list = list,
                        percentage = currentState.percentage
                    )
                }

                // selectItem reads the current state value, so it must run after the update above
                // has installed the new list.
                selectItem(0)
            } catch (e: Exception) {
                // The previous list, percentage and selection stay visible beside the error, and a
                // null message becomes an empty string.
                _uiState.update { currentState ->
                    SystemUsageUiState.Error(
                        message = e.message ?: "",
                        list = currentState.list,
                        percentage = currentState.percentage,
                        selectedElementPosition = currentState.selectedElementPosition,
                    )
                }
            }
        }
    }

    /**
     * Select new item and update UI
     */
    fun selectItem(position: Int) {
        handleSystemUsageForItemOnPosition(position)
    }

    /**
     * Method cares for changing state of screen in case of clicking different items
     * For low system usage shows that state and for high system usage shows that state
     */
    private fun handleSystemUsageForItemOnPosition(position: Int) {
        // position must be a valid index into the current list; any other index makes the list
        // access throw.
        val currentState = _uiState.value

        val modelClicked = currentState.list[position]
        // A negative value matches neither branch, so the state is left as it was.
        if (modelClicked.value > 0) {
            val percentage = calculatePercentageForValue(modelClicked.value)
            // Example: a value of 120 gives 120 * 100 / 200 = 60 percent, and the chosen row is
            // marked selected in the list.
            _uiState.value = SystemUsageUiState.HighSystemUsage(
                list = currentState.fetchUpdatedListWithSelectedPosition(
                    itemPosition = position,
                ),
                percentage = percentage,
                selectedElementPosition = position
            )
        } else if (modelClicked.value == 0) {
            _uiState.value = SystemUsageUiState.LowSystemUsage(
                list = currentState.fetchUpdatedListWithSelectedPosition(
                    itemPosition = position,
                ),
                percentage = 0,
                selectedElementPosition = position
            )
        }
    }

    private fun calculatePercentageForValue(value: Int): Int {
        // Integer division truncates and nothing caps the result: 3 gives 300 / 200 = 1, and 300
        // gives 150.
        return value * 100 / maxMemory
    }

    /**
     * In the ui state must be set the value to loading
     */
    fun startLoading() {
        // Сохраняем время запуска загрузки
        loadingStartTime = System.currentTimeMillis()

        // Only the state type changes; list and selection are kept so the later cleaning step
        // knows which row to zero.
        _uiState.update { currentState ->
            SystemUsageUiState.Loading(
                list = currentState.list,
                percentage = currentState.percentage,
                selectedElementPosition = currentState.selectedElementPosition,
            )
        }
    }

    /**
     * Method that runs all necessary commands about behaviour
     * when ad load failed
     */
    fun adLoadFailed() {
        viewModelScope.launch {
            // On failure the full 3000 ms is counted from this call, not from startLoading.
            delay(defaultLoadingTime)

            val currentState = _uiState.value
            // The selection is read after the delay, so a selectItem made during the wait changes
            // which row is cleaned.
            val selectedElementPosition = currentState.selectedElementPosition

            selectedElementPosition.lowerParameterValueOnPosition()
        }
    }

    /**
     * Method that runs all necessary commands
     * when ad was loaded
     */
    fun adLoaded() {
        viewModelScope.launch {
            // Сохраняем время прихода появления рекламы
            adArrivalTime = System.currentTimeMillis()

            // Обрабатываем минимальное время загрузки
            val timeToWait = calculateLoadingTimeOffset()

            // Zero or less means the ad took three seconds or more after loading began, so
            // cleaning starts at once.
            if (timeToWait > 0) {
                delay(timeToWait)
            }

            val currentState = _uiState.value
            val selectedElementPosition = currentState.selectedElementPosition

            selectedElementPosition.lowerParameterValueOnPosition()
        }
    }

    /**
     * Позволяет точно рассчитать сколько нужно подождать для загрузки
     */
    private fun calculateLoadingTimeOffset(): Long {
        // Example: loading starts at t and the ad arrives at t + 1200. The offset is 1200, so 3000
        // - 1200 = 1800 ms is left to wait and the whole phase lasts 3000 ms.
        val adArrivalOffset = (adArrivalTime - loadingStartTime)

        return defaultLoadingTime - adArrivalOffset
    }

    /**
     * Method to lower parametr value of itemSystem Usage on specified position
     */
    private suspend fun Int.lowerParameterValueOnPosition() {
        try {
            // The receiver Int is the row index to clean.
            val position = this

            val currentState = _uiState.value
            // Changing value of provided item
            when (currentState.list[position].parameter) {
                TEMPORARY_FILES -> cleanTemporaryFiles(position)
                RESIDUAL_FILES -> cleanResidualFiles(position)
                SYSTEM_GARBAGE -> cleanSystemGarbage(position)
                CACHE_MEMORY -> cleanCacheMemory(position)
            }

            // A StateFlow keeps only its latest value, so yielding after AdShow lets collectors
            // see it before LowSystemUsage replaces it.
            _uiState.update { currentState ->
                SystemUsageUiState.AdShow(
                    list = currentState.list,
                    percentage = currentState.percentage,
                    selectedElementPosition = currentState.selectedElementPosition
                )
            }
            yield()

            // The final state keeps the list produced by the clean step, with the selected row's
            // value already zeroed.
            _uiState.update { currentState ->
                SystemUsageUiState.LowSystemUsage(
                    list = currentState.list,
                    percentage = currentState.percentage,
                    selectedElementPosition = currentState.selectedElementPosition
                )
            }
        } catch (e: Exception) {
            // Exceptions from the repository calls or from a bad index end here and turn the state
            // into Error with the previous data kept.
            _uiState.update { currentState ->
                SystemUsageUiState.Error(
                    message = e.message ?: "",
                    list = currentState.list,
                    percentage = currentState.percentage,
                    selectedElementPosition = currentState.selectedElementPosition
                )
            }
        }
    }

    /**
     * Returns position of next element that'll be cleaned
     */
    fun nextPositionToClean(): Int {
        // Returns the index of the first row with a positive value: values 0, 40, 0, 10 give 1. If
        // no row is positive, or the list is empty, it returns -1.
        var index = 0

        for (systemModel in _uiState.value.list) {
            if (systemModel.value > 0) {
                return index
            }
            index++
        }

        return -1
    }

    private suspend fun cleanCacheMemory(position: Int) {
        // The repository is zeroed first. If this throws, the state is left untouched and the
        // caller's catch sets Error.
        repository.nullifyCacheMemory()

        // The selection moves to the cleaned row and the percentage is forced to 0, since that
        // row's value is now zero.
        _uiState.update { currentState ->
            SystemUsageUiState.LowSystemUsage(
                list = currentState.fetchUpdatedListWithNullifiedValueOnPosition(
                    itemPosition = position
                ),
                percentage = 0, // Because low usage, there is nulled garbage
                selectedElementPosition = position
            )
        }
    }

    /**
     * Same steps as cleanCacheMemory, applied to the temporary files figure and its row.
     */
    private suspend fun cleanTemporaryFiles(position: Int) {
        repository.nullifyTemporaryFiles()

        _uiState.update { currentState ->
            SystemUsageUiState.LowSystemUsage(
                list = currentState.fetchUpdatedListWithNullifiedValueOnPosition(
                    itemPosition = position
                ),
                percentage = 0, // Because low usage, there is nulled garbage
                selectedElementPosition = position
            )
        }
    }

    /**
     * Same steps as cleanCacheMemory, applied to the system garbage figure and its row.
     */
    private suspend fun cleanSystemGarbage(position: Int) {
        repository.nullifySystemGarbage()

        _uiState.update { currentState ->
            SystemUsageUiState.LowSystemUsage(
                list = currentState.fetchUpdatedListWithNullifiedValueOnPosition(
                    itemPosition = position
                ),
                percentage = 0, // Because low usage, there is nulled garbage
                selectedElementPosition = position
            )
        }
    }

    /**
     * Same steps as cleanCacheMemory, applied to the residual files figure and its row.
     */
    private suspend fun cleanResidualFiles(position: Int) {
        repository.nullifyResidualFiles()

        _uiState.update { currentState ->
            SystemUsageUiState.LowSystemUsage(
                list = currentState.fetchUpdatedListWithNullifiedValueOnPosition(
                    itemPosition = position
                ),
                percentage = 0, // Because low usage, there is nulled garbage
                selectedElementPosition = position,
            )
        }
    }

    /**
     * Отправляем данные по аналитике рекламы
     */
    fun sendAnalyticsToApi(activity: Activity, currency: String, amount: BigDecimal) {
        // The log line runs on the caller's thread before any network work starts.
        Log.i("MY_LOG", "sendAnalyticsData:sys_usage $currency and $amount")
        // The use case runs on the IO dispatcher inside viewModelScope, so it is cancelled when
        // the ViewModel is cleared.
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
