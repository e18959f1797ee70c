/*
 * Two Dagger modules register SplashViewModel with Hilt. BindsModule maps the view model into
 * HiltViewModelMap under its fully qualified class name, and KeyModule puts that same name into
 * the key set. The two strings must remain identical so the key set and the map agree.
 */
package com.braralix.rcleaner.ui.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.braralix.rcleaner.ui.splash.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.braralix.rcleaner.ui.splash.SplashViewModel";
    }
  }
}
