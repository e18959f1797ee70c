/*
 * Two Dagger modules register PolicyViewModel with Hilt. BindsModule maps it into HiltViewModelMap
 * under its fully qualified class name, and KeyModule adds the same name to the key set. The
 * strings must stay equal, or the map entry and the key will not correspond.
 */
package com.braralix.rcleaner.ui.policy;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PolicyViewModel_HiltModules {
  private PolicyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.braralix.rcleaner.ui.policy.PolicyViewModel")
    public abstract ViewModel binds(PolicyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.braralix.rcleaner.ui.policy.PolicyViewModel";
    }
  }
}
