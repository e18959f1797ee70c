/*
 * Sets the FirebaseRemoteConfig field on a SplashActivity. injectMembers reads a value from the
 * stored provider and hands it to the static injectRemoteConfig, which writes the field directly.
 * create is a static shortcut to the constructor.
 */
package com.braralix.rcleaner.ui.splash_activity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public SplashActivity_MembersInjector(Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new SplashActivity_MembersInjector(remoteConfigProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The provider is queried again on every injectMembers call. Whether each call gets the same
    // FirebaseRemoteConfig depends on how that provider is bound.
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  public static void injectRemoteConfig(SplashActivity instance,
      FirebaseRemoteConfig remoteConfig) {
    // The field is assigned directly, so remoteConfig must not be private. It stays null until
    // injection has run.
    instance.remoteConfig = remoteConfig;
  }
}
