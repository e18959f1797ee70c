/*
 * Dagger MembersInjector that fills MainActivity's remoteConfig field. injectMembers takes a
 * FirebaseRemoteConfig from the provider on each call and delegates to the static
 * injectRemoteConfig. That method assigns the field directly, so the field must stay non-private
 * for this class to reach it.
 */
package com.braralix.rcleaner.ui.main_activity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public MainActivity_MembersInjector(Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new MainActivity_MembersInjector(remoteConfigProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  public static void injectRemoteConfig(MainActivity instance, FirebaseRemoteConfig remoteConfig) {
    // A plain field write with no null check, so whatever the provider returned is stored as is.
    instance.remoteConfig = remoteConfig;
  }
}
