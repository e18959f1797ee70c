/*
 * Reads whether the policy was accepted from the repository as soon as the view model is created,
 * and publishes the answer as a read-only state flow. acceptRules saves the acceptance and
 * switches the state.
 */
package com.braralix.rcleaner.ui.policy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braralix.rcleaner.domain.RCleanerRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PolicyViewModel @Inject constructor(
    private val repository: RCleanerRepository
) : ViewModel() {

    /**
     * Observers see NotAccepted until the repository answers, so the first value they get may be
     * replaced.
     */
    private val _uiState = MutableStateFlow<PolicyUiState>(PolicyUiState.NotAccepted)
    val uiState: StateFlow<PolicyUiState> = _uiState.asStateFlow()

    init {
        getAcceptance()
    }

    private fun getAcceptance() {
        viewModelScope.launch {
            val accepted = repository.getPolicyAcceptance()
            if (accepted)
                _uiState.update { PolicyUiState.Accepted }
            else
                _uiState.update { PolicyUiState.NotAccepted }
        }
    }

    fun acceptRules() {
        viewModelScope.launch {
            repository.updatePolicyAcceptance()
        }
        // This is set at once, outside the coroutine, so the UI switches without waiting for the
        // repository write to finish.
        _uiState.update { PolicyUiState.Accepted }
    }

}
