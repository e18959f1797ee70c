/*
 * Fills three fields of an RCleanerApp from providers held since construction. injectMembers pulls
 * one value from each provider and passes it to a matching static method, in this order: remote
 * config, worker factory, notification planning service. The static methods assign the fields
 * directly, so those fields cannot be private in RCleanerApp.
 */
package com.braralix.rcleaner.app;

import androidx.hilt.work.HiltWorkerFactory;

import com.braralix.rcleaner.service.notifications.NotificationPlanningService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RCleanerApp_MembersInjector implements MembersInjector<RCleanerApp> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<NotificationPlanningService> notificationPlanningServiceProvider;

  public RCleanerApp_MembersInjector(Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<NotificationPlanningService> notificationPlanningServiceProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.workerFactoryProvider = workerFactoryProvider;
    this.notificationPlanningServiceProvider = notificationPlanningServiceProvider;
  }

  /**
   * Static factory equivalent to the constructor that returns the interface type.
   */
  public static MembersInjector<RCleanerApp> create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<NotificationPlanningService> notificationPlanningServiceProvider) {
    return new RCleanerApp_MembersInjector(remoteConfigProvider, workerFactoryProvider, notificationPlanningServiceProvider);
  }

  @Override
  public void injectMembers(RCleanerApp instance) {
    // Each provider is asked for a value only here, at injection time, not when the injector is
    // created.
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectNotificationPlanningService(instance, notificationPlanningServiceProvider.get());
  }

  /**
   * Each static setter can also be called on its own to set one field without touching the other
   * two.
   */
  public static void injectRemoteConfig(RCleanerApp instance,
      FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectWorkerFactory(RCleanerApp instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectNotificationPlanningService(RCleanerApp instance,
      NotificationPlanningService notificationPlanningService) {
    instance.notificationPlanningService = notificationPlanningService;
  }
}
