/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves usably here (see README,
 * "Stand-ins"). Plain and offline: every request is filled with a placeholder ad.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
  public void onAdLoaded(InterstitialAd interstitialAd) {
  }

  public void onAdFailedToLoad(LoadAdError loadAdError) {
  }
}
