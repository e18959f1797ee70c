package com.braralix.rcleaner.ui.extensions

import com.braralix.rcleaner.ui.adapter.OptimizationUiModel
import com.braralix.rcleaner.ui.system.SystemUsageUiState

/**
 * Same single-selection rule as the memory state: every flag is cleared, then at most one is set.
 */
internal fun SystemUsageUiState.fetchUpdatedListWithSelectedPosition(position: Int): List<OptimizationUiModel> {
    val updatedList = this.fetchUnselectedList()
    return updatedList
        .mapIndexed { mapIndex, memoryUiModel -> memoryUiModel.selectItemOnPosition(mapIndex, position) }
}

/**
 * Zeroes only the value at position and leaves selection flags untouched.
 */
internal fun SystemUsageUiState.fetchUpdatedListWithNullifiedValueOnPosition(position: Int): List<OptimizationUiModel> {
    return this.list
        .mapIndexed { mapIndex, memoryUiModel ->
            memoryUiModel.nullifyItemOnPosition(itemPosition = mapIndex, position = position)
        }
}

internal fun SystemUsageUiState.fetchUnselectedList(): List<OptimizationUiModel> = this.list.map { it.copy(isSelected = false) }
