/*
 * Two states: the rules are either not yet accepted or accepted.
 */
package com.braralix.rcleaner.ui.policy

sealed class PolicyUiState() {

    object NotAccepted : PolicyUiState()

    object Accepted : PolicyUiState()
}
