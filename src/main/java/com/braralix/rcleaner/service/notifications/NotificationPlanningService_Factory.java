/*
 * Dagger Factory that builds a NotificationPlanningService from a Context provider. Each call to
 * get() asks the provider for a Context and passes it to newInstance, which constructs a new
 * service every time. newInstance can also be called directly with a Context already in hand.
 */
package com.braralix.rcleaner.service.notifications;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPlanningService_Factory implements Factory<NotificationPlanningService> {
  private final Provider<Context> contextProvider;

  public NotificationPlanningService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationPlanningService get() {
    return newInstance(contextProvider.get());
  }

  public static NotificationPlanningService_Factory create(Provider<Context> contextProvider) {
    return new NotificationPlanningService_Factory(contextProvider);
  }

  public static NotificationPlanningService newInstance(Context context) {
    return new NotificationPlanningService(context);
  }
}
