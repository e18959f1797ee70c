/*
 * Injects RemoteConfigSchedulerService from a service-scoped component. componentManager creates
 * that manager lazily with double-checked locking, generatedComponent reads through it, and inject
 * casts the component to the service's injector. onCreate injects before calling
 * BaseSchedulerService.onCreate, so code the base class runs there already sees injected fields.
 */
package com.braralix.rcleaner.notification.firebase;

import com.braralix.rcleaner.notification.firebaseremote.BaseSchedulerService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * What Hilt would generate for the @AndroidEntryPoint RemoteConfigSchedulerService: injects it in
 * onCreate, before the job runs.
 */
public abstract class Hilt_RemoteConfigSchedulerService extends BaseSchedulerService implements GeneratedComponentManagerHolder {
  /**
   * volatile lets the unlocked first check in componentManager see a fully built manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Injects once; later calls do nothing.
    if (!injected) {
      injected = true;
      ((RemoteConfigSchedulerService_GeneratedInjector) generatedComponent()).injectRemoteConfigSchedulerService(UnsafeCasts.<RemoteConfigSchedulerService>unsafeCast(this));
    }
  }
}
