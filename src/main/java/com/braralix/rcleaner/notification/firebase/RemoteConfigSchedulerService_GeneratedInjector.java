/*
 * Declares the call that injects fields into a RemoteConfigSchedulerService.
 */
package com.braralix.rcleaner.notification.firebase;

public interface RemoteConfigSchedulerService_GeneratedInjector {
  void injectRemoteConfigSchedulerService(RemoteConfigSchedulerService remoteConfigSchedulerService);
}
