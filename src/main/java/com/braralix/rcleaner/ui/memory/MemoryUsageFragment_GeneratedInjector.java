/*
 * Declares the injection entry point for MemoryUsageFragment, implemented by a Dagger component.
 */
package com.braralix.rcleaner.ui.memory;

public interface MemoryUsageFragment_GeneratedInjector {
  void injectMemoryUsageFragment(MemoryUsageFragment memoryUsageFragment);
}
