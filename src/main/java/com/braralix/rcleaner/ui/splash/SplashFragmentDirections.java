/*
 * Navigation helper for the splash screen: it wraps the splash-to-policy action ID in an
 * ActionOnlyNavDirections, which carries no arguments.
 */
package com.braralix.rcleaner.ui.splash;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.braralix.rcleaner.R;

public class SplashFragmentDirections {
  private SplashFragmentDirections() {
  }

  public static NavDirections actionSplashFragmentToPolicyFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_policyFragment);
  }
}
