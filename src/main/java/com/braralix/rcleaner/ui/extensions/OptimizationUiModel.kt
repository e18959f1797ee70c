/*
 * Per-item helpers for mapIndexed loops: each returns a copy with one field changed when the
 * item's index equals the target position, and the same instance otherwise.
 */
package com.braralix.rcleaner.ui.extensions

import com.braralix.rcleaner.ui.adapter.OptimizationUiModel

internal fun OptimizationUiModel.selectItemOnPosition(itemPosition: Int, position: Int): OptimizationUiModel =
    if (itemPosition == position) copy(selected = true) else this

internal fun OptimizationUiModel.nullifyItemOnPosition(itemPosition: Int, position: Int): OptimizationUiModel =
    if (itemPosition == position) copy(value = 0) else this

internal fun OptimizationUiModel.updateItemValueOnPosition(value: Int, itemPosition: Int, position: Int): OptimizationUiModel =
    if (itemPosition == position) copy(value = value) else this
