/*
 * Holds what one optimization row displays: a parameter key, its value, two drawable resource ids
 * and whether the row is selected.
 */
package com.braralix.rcleaner.ui.adapter

data class OptimizationUiModel(
    val parameter: String,
    val value: Int,
    val smallIconDrawableResourceId: Int,
    val imageDrawableResourceId: Int,
    val selected: Boolean = false
) {
    /**
     * The view holder matches the row's parameter against these keys, and any other string gives
     * empty text.
     */
    companion object {
        const val TEMPORARY_FILES = "Temporary files"
        const val USAGE_MEMORY = "Usage memory"
        const val RESIDUAL_FILES = "Residual files"
        const val TOTAL_MEMORY = "Total memory"
        const val SYSTEM_GARBAGE = "System garbage"
        const val CACHE_MEMORY = "Cache memory"
    }
}
