/*
 * Dagger Factory that supplies the ViewModel key string from KeyModule.provide and checks that it
 * is not null. Every create call returns one shared instance.
 */
package com.braralix.rcleaner.notification.firebase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseConfigViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FirebaseConfigViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FirebaseConfigViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on the first create call, which gives a lazy, thread-safe
   * singleton without locking.
   */
  private static final class InstanceHolder {
    private static final FirebaseConfigViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FirebaseConfigViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
