/*
 * Builds the singleton Dagger component on demand through ApplicationComponentManager and uses it
 * to inject RCleanerApp's fields. componentManager owns the component, generatedComponent reads it
 * through that manager, and hiltInternalInject casts it to the app's injector.
 */
package com.braralix.rcleaner.app;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * What Hilt would generate for the @HiltAndroidApp RCleanerApp: builds the singleton component
 * that dagger-compiler generates from RCleanerApp_HiltComponents and injects the app in onCreate.
 */
public abstract class Hilt_RCleanerApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier passes the app itself to ApplicationContextModule, so the component's application
   * context is this object.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerRCleanerApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_RCleanerApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection comes before Application.onCreate, so a subclass sees its fields set once its
    // super.onCreate call returns.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag stops a repeat call from injecting twice.
    if (!injected) {
      injected = true;
      ((RCleanerApp_GeneratedInjector) generatedComponent()).injectRCleanerApp(UnsafeCasts.<RCleanerApp>unsafeCast(this));
    }
  }
}
