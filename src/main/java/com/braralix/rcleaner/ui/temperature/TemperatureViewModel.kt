/*
 * Publishes the device temperature to the temperature screen through a state flow, and sends
 * paid-ad analytics through a use case. On creation it loads the temperature from the repository.
 * lowerTemperature gets a new low value from the repository and shows it as LoweringTemperature.
 * After loweringDuration it shows the same value as Default.
 */
package com.braralix.rcleaner.ui.temperature

import android.app.Activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.braralix.rcleaner.domain.RCleanerRepository
import com.braralix.rcleaner.usecase.SendAnalyticsPayAdUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import java.math.BigDecimal

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TemperatureViewModel @Inject constructor(
    private val repository: RCleanerRepository,
    private val sendPayAdUseCase: SendAnalyticsPayAdUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow<TemperatureUiState>(
        TemperatureUiState.Default(50.0f)
    )
    val uiState: StateFlow<TemperatureUiState> = _uiState.asStateFlow()
    val loweringDuration = 1500L

    init {
        getTemperature()
    }

    private fun getTemperature() {
        viewModelScope.launch {
            // Runs to completion before the read below, so the read sees any refreshed value.
            repository.updateTemperatureIfNeeded()
            val temperature = repository.getTemperature()
            _uiState.value = TemperatureUiState.Default(temperature)
        }
    }

    fun lowerTemperature() {
        viewModelScope.launch {
            val newTemperature = repository.setRandomLowTemperature()
            _uiState.value = TemperatureUiState.LoweringTemperature(newTemperature)
            // Both emissions hold the same value, so after 1500 ms only the state type changes.
            delay(loweringDuration)
            _uiState.value = TemperatureUiState.Default(newTemperature)
        }
    }

    fun sendAnalyticsToApi(
        activity: Activity,
        currency: String,
        amount: BigDecimal
    ) {
        // Uses the IO dispatcher, unlike the other coroutines here.
        viewModelScope.launch(Dispatchers.IO) {
            // The use case takes amount before currency, the reverse of this method's parameter
            // order.
            val response = sendPayAdUseCase.execute(
                activity,
                amount,
                currency
            )
            handleAnalyticsResponse(response)
        }
    }

    private fun handleAnalyticsResponse(response: SendAnalyticsPayAdUseCase.SendPayAdResult) {
        when (response) {
            is SendAnalyticsPayAdUseCase.SendPayAdResult.Success -> {
            }

            is SendAnalyticsPayAdUseCase.SendPayAdResult.Error -> {
            }
        }
    }
}
