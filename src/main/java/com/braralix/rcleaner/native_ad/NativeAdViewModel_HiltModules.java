/*
 * Registers NativeAdViewModel with Hilt's ViewModel multibindings: BindsModule puts the instance
 * into a map under its fully qualified class name, and KeyModule adds that same name to the
 * matching key set.
 */
package com.braralix.rcleaner.native_ad;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NativeAdViewModel_HiltModules {
  private NativeAdViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.braralix.rcleaner.native_ad.NativeAdViewModel")
    public abstract ViewModel binds(NativeAdViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must match the StringKey on binds, character for character, so the key set and
      // the map agree.
      return "com.braralix.rcleaner.native_ad.NativeAdViewModel";
    }
  }
}
