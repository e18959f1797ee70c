/*
 * Gives every memory screen state one shared base, so each state carries the current list of
 * optimization items and a selected position, and Error adds a message.
 */
package com.braralix.rcleaner.ui.memory

import com.braralix.rcleaner.ui.adapter.OptimizationUiModel

sealed class MemoryUsageUiState(
    open val list: List<OptimizationUiModel>,
    val selectedElementPosition: Int
) {
    /**
     * Only this state has defaults, an empty list and position 0, so it alone can be built with no
     * arguments.
     */
    class HighMemoryUsage(
        list: List<OptimizationUiModel> = emptyList(),
        selectedElementPosition: Int = 0
    ) : MemoryUsageUiState(list, selectedElementPosition)

    class Loading(
        list: List<OptimizationUiModel>,
        selectedElementPosition: Int
    ) : MemoryUsageUiState(list, selectedElementPosition)

    class LowMemoryUsage(
        list: List<OptimizationUiModel>,
        selectedElementPosition: Int
    ) : MemoryUsageUiState(list, selectedElementPosition)

    class AdShow(
        list: List<OptimizationUiModel>,
        selectedElementPosition: Int
    ) : MemoryUsageUiState(list, selectedElementPosition)

    class Error(
        val message: String,
        list: List<OptimizationUiModel>,
        selectedElementPosition: Int
    ) : MemoryUsageUiState(list, selectedElementPosition)
}
