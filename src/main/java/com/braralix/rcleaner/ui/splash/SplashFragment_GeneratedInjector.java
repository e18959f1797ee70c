/*
 * Declares the injection entry point for SplashFragment, implemented by a Dagger component.
 */
package com.braralix.rcleaner.ui.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
