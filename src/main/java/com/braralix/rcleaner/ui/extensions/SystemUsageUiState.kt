/*
 * Builds new lists from a system usage state's items: one marks a single item selected, the other
 * resets a single item's value to 0.
 */
package com.braralix.rcleaner.ui.extensions

import com.braralix.rcleaner.ui.adapter.OptimizationUiModel
import com.braralix.rcleaner.ui.system.SystemUsageUiState

internal fun SystemUsageUiState.fetchUpdatedListWithSelectedPosition(itemPosition: Int): List<OptimizationUiModel> {
    // Flags are cleared first, so with three items and itemPosition 1 only the middle item ends
    // selected.
    val updatedList = this.fetchUnselectedList()
    return updatedList
        .mapIndexed { mapIndex, memoryUiModel -> memoryUiModel.selectItemOnPosition(mapIndex, itemPosition) }
}

internal fun SystemUsageUiState.fetchUpdatedListWithNullifiedValueOnPosition(itemPosition: Int): List<OptimizationUiModel> {
    // Selection flags stay untouched; an itemPosition outside the list yields a new list holding
    // the same items.
    return this.list
        .mapIndexed { mapIndex, memoryUiModel ->
            memoryUiModel.nullifyItemOnPosition(itemPosition = mapIndex, position = itemPosition)
        }
}

internal fun SystemUsageUiState.fetchUnselectedList(): List<OptimizationUiModel> = this.list.map { it.copy(selected = false) }
