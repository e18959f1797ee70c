/*
 * Declares a one-method callback through which an RCleanerApp instance receives its dependencies.
 */
package com.braralix.rcleaner.app;

public interface RCleanerApp_GeneratedInjector {
  void injectRCleanerApp(RCleanerApp rCleanerApp);
}
