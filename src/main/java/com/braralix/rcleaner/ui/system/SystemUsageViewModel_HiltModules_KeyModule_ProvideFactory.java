/*
 * Supplies the SystemUsageViewModel key string to injection through one shared, stateless factory
 * instance.
 */
package com.braralix.rcleaner.ui.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemUsageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SystemUsageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder class delays creating the singleton until create() is first called.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module ever returns null.
    return Preconditions.checkNotNullFromProvides(SystemUsageViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SystemUsageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SystemUsageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
