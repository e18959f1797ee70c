/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves usably here (see README,
 * "Stand-ins"). Plain and offline: every request is filled with a placeholder ad.
 */
package com.google.android.gms.ads;

public interface OnPaidEventListener {
  void onPaidEvent(AdValue adValue);
}
