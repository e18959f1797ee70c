/*
 * Models the system-usage screen as a sealed set of states. Every state carries the same three
 * values: the optimization items, a percentage and a selected position. A consumer can read those
 * values whatever state it receives. Error also carries a message.
 */
package com.braralix.rcleaner.ui.system

import com.braralix.rcleaner.ui.adapter.OptimizationUiModel

sealed class SystemUsageUiState(
    val list: List<OptimizationUiModel>,
    val percentage: Int,
    val selectedElementPosition: Int = 0
) {
    class Loading(
        list: List<OptimizationUiModel>,
        percentage: Int,
        selectedElementPosition: Int
    ) : SystemUsageUiState(list, percentage, selectedElementPosition)

    class AdShow(
        list: List<OptimizationUiModel>,
        percentage: Int,
        selectedElementPosition: Int
    ) : SystemUsageUiState(list, percentage, selectedElementPosition)

    /**
     * Only this state has constructor defaults. Built with no arguments, it holds an empty list,
     * 60 percent and position 0.
     */
    class HighSystemUsage(
        list: List<OptimizationUiModel> = emptyList(),
        percentage: Int = 60,
        selectedElementPosition: Int = 0
    ) : SystemUsageUiState(list, percentage, selectedElementPosition)

    class LowSystemUsage(
        list: List<OptimizationUiModel>,
        percentage: Int,
        selectedElementPosition: Int
    ) : SystemUsageUiState(list, percentage, selectedElementPosition)

    class Error(
        val message: String, list: List<OptimizationUiModel>,
        percentage: Int,
        selectedElementPosition: Int
    ) :
        SystemUsageUiState(list, percentage, selectedElementPosition)
}
