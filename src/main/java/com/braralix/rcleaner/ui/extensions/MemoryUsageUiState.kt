/*
 * Builds new lists from a memory usage state's items without changing the state: one marks a
 * single item selected, the other replaces a single item's value.
 */
package com.braralix.rcleaner.ui.extensions

import com.braralix.rcleaner.ui.adapter.OptimizationUiModel
import com.braralix.rcleaner.ui.memory.MemoryUsageUiState

internal fun MemoryUsageUiState.fetchUpdatedListWithSelectedPosition(position: Int): List<OptimizationUiModel> {
    // Clearing every flag first leaves at most one item selected; a position outside the list
    // leaves none selected.
    val updatedList = this.fetchUnselectedList()
    return updatedList
        .mapIndexed { mapIndex, memoryUiModel -> memoryUiModel.selectItemOnPosition(mapIndex, position) }
}

internal fun MemoryUsageUiState.fetchUpdatedListWithUpdatedValueOnPosition(updatedValue: Int, position: Int): List<OptimizationUiModel> {
    // Selection flags stay as they are; only the item whose index equals position gets
    // updatedValue.
    return this.list
        .mapIndexed { mapIndex, memoryUiModel ->
            memoryUiModel
                .updateItemValueOnPosition(
                    value = updatedValue,
                    itemPosition = mapIndex,
                    position = position
                )
        }
}

internal fun MemoryUsageUiState.fetchUnselectedList(): List<OptimizationUiModel> = this.list.map { it.copy(selected = false) }
