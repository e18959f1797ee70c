/*
 * Registers TemperatureViewModel with Hilt's view-model lookup. BindsModule adds the instance to a
 * string-keyed ViewModel map. KeyModule contributes the matching key to a key set.
 */
package com.braralix.rcleaner.ui.temperature;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TemperatureViewModel_HiltModules {
  private TemperatureViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey below must stay equal to the string KeyModule.provide returns. Both are the
     * fully qualified class name, so update both together on a rename or package move.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.braralix.rcleaner.ui.temperature.TemperatureViewModel")
    public abstract ViewModel binds(TemperatureViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.braralix.rcleaner.ui.temperature.TemperatureViewModel";
    }
  }
}
