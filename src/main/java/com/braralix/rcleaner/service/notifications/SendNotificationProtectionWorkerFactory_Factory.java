/*
 * Dagger Factory for SendNotificationProtectionWorkerFactory, which takes no dependencies.
 * create() always hands back one shared factory instance, while get() and newInstance() construct
 * a new SendNotificationProtectionWorkerFactory on every call.
 */
package com.braralix.rcleaner.service.notifications;

import dagger.internal.Factory;

public final class SendNotificationProtectionWorkerFactory_Factory implements Factory<SendNotificationProtectionWorkerFactory> {
  @Override
  public SendNotificationProtectionWorkerFactory get() {
    return newInstance();
  }

  public static SendNotificationProtectionWorkerFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SendNotificationProtectionWorkerFactory newInstance() {
    return new SendNotificationProtectionWorkerFactory();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE once, on the first call to create(), with thread-safe
   * class initialization.
   */
  private static final class InstanceHolder {
    private static final SendNotificationProtectionWorkerFactory_Factory INSTANCE = new SendNotificationProtectionWorkerFactory_Factory();
  }
}
