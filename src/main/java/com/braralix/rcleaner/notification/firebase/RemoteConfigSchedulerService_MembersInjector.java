/*
 * Fills the remoteConfig field of a RemoteConfigSchedulerService. injectMembers takes a value from
 * the provider on each call and hands it to injectRemoteConfig. injectRemoteConfig assigns the
 * field directly, so the field has to stay non-private.
 */
package com.braralix.rcleaner.notification.firebase;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteConfigSchedulerService_MembersInjector implements MembersInjector<RemoteConfigSchedulerService> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public RemoteConfigSchedulerService_MembersInjector(
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<RemoteConfigSchedulerService> create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new RemoteConfigSchedulerService_MembersInjector(remoteConfigProvider);
  }

  @Override
  public void injectMembers(RemoteConfigSchedulerService instance) {
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  public static void injectRemoteConfig(RemoteConfigSchedulerService instance,
      FirebaseRemoteConfig remoteConfig) {
    // remoteConfig is null until this assignment runs, so injection has to happen before the
    // service's task uses it.
    instance.remoteConfig = remoteConfig;
  }
}
