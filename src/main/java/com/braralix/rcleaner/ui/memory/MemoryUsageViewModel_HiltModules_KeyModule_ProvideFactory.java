/*
 * Dagger Factory that exposes MemoryUsageViewModel_HiltModules.KeyModule.provide() as a
 * Factory<String>. create() returns one shared instance, built lazily in InstanceHolder. provide()
 * wraps the module method with Preconditions.checkNotNullFromProvides, which throws if the
 * @Provides method returns null.
 */
package com.braralix.rcleaner.ui.memory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemoryUsageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MemoryUsageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MemoryUsageViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MemoryUsageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MemoryUsageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
