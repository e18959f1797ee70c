/*
 * Builds FirebaseConfigViewModel instances for Dagger. Each get call pulls a fresh remote config
 * and context from the two providers and passes them to newInstance. The create method only wraps
 * the providers and resolves nothing.
 */
package com.braralix.rcleaner.notification.firebase;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseConfigViewModel_Factory implements Factory<FirebaseConfigViewModel> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<Context> contextProvider;

  public FirebaseConfigViewModel_Factory(Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<Context> contextProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseConfigViewModel get() {
    // The providers are resolved here on every call rather than in the constructor, so the factory
    // can exist before its dependencies are ready.
    return newInstance(remoteConfigProvider.get(), contextProvider.get());
  }

  public static FirebaseConfigViewModel_Factory create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<Context> contextProvider) {
    return new FirebaseConfigViewModel_Factory(remoteConfigProvider, contextProvider);
  }

  public static FirebaseConfigViewModel newInstance(FirebaseRemoteConfig remoteConfig,
      Context context) {
    return new FirebaseConfigViewModel(remoteConfig, context);
  }
}
