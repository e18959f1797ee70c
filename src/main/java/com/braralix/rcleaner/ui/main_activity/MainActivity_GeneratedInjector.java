/*
 * Declares the injection entry point for MainActivity, implemented by a Dagger component.
 */
package com.braralix.rcleaner.ui.main_activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
