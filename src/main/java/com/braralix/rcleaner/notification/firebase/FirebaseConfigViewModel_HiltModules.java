/*
 * Registers FirebaseConfigViewModel with Hilt's ViewModel lookup. BindsModule puts the instance
 * into a map under the class's fully qualified name, and KeyModule adds that same name to the key
 * set. Both modules use the identical string, so changing one means changing the other.
 */
package com.braralix.rcleaner.notification.firebase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FirebaseConfigViewModel_HiltModules {
  /**
   * The private constructor allows no instances, because the class only groups the two modules.
   */
  private FirebaseConfigViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.braralix.rcleaner.notification.firebase.FirebaseConfigViewModel")
    public abstract ViewModel binds(FirebaseConfigViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.braralix.rcleaner.notification.firebase.FirebaseConfigViewModel";
    }
  }
}
