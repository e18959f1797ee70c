/*
 * Declares the method through which Hilt injects fields into a SystemUsageFragment.
 */
package com.braralix.rcleaner.ui.system;

public interface SystemUsageFragment_GeneratedInjector {
  void injectSystemUsageFragment(SystemUsageFragment systemUsageFragment);
}
