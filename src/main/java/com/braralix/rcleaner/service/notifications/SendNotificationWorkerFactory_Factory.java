/*
 * Dagger Factory for SendNotificationWorkerFactory, which has no dependencies. create() returns
 * one shared, lazily built factory, while get() and newInstance() construct a new
 * SendNotificationWorkerFactory on every call.
 */
package com.braralix.rcleaner.service.notifications;

import dagger.internal.Factory;

public final class SendNotificationWorkerFactory_Factory implements Factory<SendNotificationWorkerFactory> {
  @Override
  public SendNotificationWorkerFactory get() {
    return newInstance();
  }

  public static SendNotificationWorkerFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SendNotificationWorkerFactory newInstance() {
    return new SendNotificationWorkerFactory();
  }

  private static final class InstanceHolder {
    private static final SendNotificationWorkerFactory_Factory INSTANCE = new SendNotificationWorkerFactory_Factory();
  }
}
