/*
 * Declares the method through which Hilt injects fields into a TemperatureFragment.
 */
package com.braralix.rcleaner.ui.temperature;

public interface TemperatureFragment_GeneratedInjector {
  void injectTemperatureFragment(TemperatureFragment temperatureFragment);
}
