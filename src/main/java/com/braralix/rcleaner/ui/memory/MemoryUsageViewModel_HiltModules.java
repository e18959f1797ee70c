/*
 * Two Dagger modules register MemoryUsageViewModel with Hilt. BindsModule maps the view model into
 * HiltViewModelMap under its fully qualified class name, and KeyModule contributes that same name
 * to the key set. Both strings must match exactly for the map entry and the key to line up.
 */
package com.braralix.rcleaner.ui.memory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MemoryUsageViewModel_HiltModules {
  private MemoryUsageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.braralix.rcleaner.ui.memory.MemoryUsageViewModel")
    public abstract ViewModel binds(MemoryUsageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.braralix.rcleaner.ui.memory.MemoryUsageViewModel";
    }
  }
}
