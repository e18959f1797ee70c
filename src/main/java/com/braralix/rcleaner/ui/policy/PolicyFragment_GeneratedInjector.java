/*
 * Declares the injection entry point for PolicyFragment, implemented by a Dagger component.
 */
package com.braralix.rcleaner.ui.policy;

public interface PolicyFragment_GeneratedInjector {
  void injectPolicyFragment(PolicyFragment policyFragment);
}
