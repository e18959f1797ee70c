/*
 * The two states MainActivity applies to its window's touch handling.
 */
package com.braralix.rcleaner.ui.main_activity

sealed class MainActivityUiState {
    object Clickable : MainActivityUiState()

    object NotClickable : MainActivityUiState()

}
