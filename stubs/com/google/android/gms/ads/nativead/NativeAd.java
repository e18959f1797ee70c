/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves usably here (see README,
 * "Stand-ins"). Plain and offline: every request is filled with a placeholder ad.
 */
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.OnPaidEventListener;

/**
 * A placeholder native ad. Its paid-event listener is kept, and called only by whoever reports a
 * paid value through it.
 */
public class NativeAd {
  private final String adUnitId;
  private OnPaidEventListener onPaidEventListener;

  public NativeAd(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public String getHeadline() {
    return "Placeholder ad";
  }

  public String getAdvertiser() {
    return adUnitId;
  }

  public String getBody() {
    return "Stand-in native ad, no network";
  }

  public String getCallToAction() {
    return "Open";
  }

  public void setOnPaidEventListener(OnPaidEventListener listener) {
    this.onPaidEventListener = listener;
  }

  public OnPaidEventListener getOnPaidEventListener() {
    return onPaidEventListener;
  }

  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd nativeAd);
  }
}
