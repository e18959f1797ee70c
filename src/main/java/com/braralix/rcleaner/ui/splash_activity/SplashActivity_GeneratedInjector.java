/*
 * Declares the method through which Hilt's component injects fields into a SplashActivity
 * instance.
 */
package com.braralix.rcleaner.ui.splash_activity;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
