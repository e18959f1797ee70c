/*
 * Labels a temperature value as either lowering or settled.
 */
package com.braralix.rcleaner.ui.temperature

sealed class TemperatureUiState(val temperature: Float) {
    class LoweringTemperature(temperature: Float) : TemperatureUiState(temperature)
    class Default(temperature: Float) : TemperatureUiState(temperature)
}
