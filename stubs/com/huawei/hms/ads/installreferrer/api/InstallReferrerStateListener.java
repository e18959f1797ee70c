/*
 * Stand-in for the one Huawei install-referrer type that Branch's classes name and a JVM must load
 * (see README, "Stand-ins"); no registry serves the Huawei SDK here. Its client class is left out,
 * so Branch sees no Huawei store and never calls this.
 */
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
  void onInstallReferrerSetupFinished(int responseCode);

  void onInstallReferrerServiceDisconnected();
}
