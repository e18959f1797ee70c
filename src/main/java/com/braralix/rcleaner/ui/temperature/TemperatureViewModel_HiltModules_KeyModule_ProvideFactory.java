/*
 * Exposes the TemperatureViewModel key string as an injectable value through a single lazily
 * created factory instance.
 */
package com.braralix.rcleaner.ui.temperature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TemperatureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TemperatureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so every caller of create() shares the one instance in
    // InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the module's provide method returned null, checkNotNullFromProvides would throw a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(TemperatureViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TemperatureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TemperatureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
