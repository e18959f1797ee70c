/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves usably here (see README,
 * "Stand-ins"). Plain and offline: every request is filled with a placeholder ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Each loadAd delivers a new placeholder native ad to the listener, on the main thread.
 */
public final class AdLoader {
  private final String adUnitId;
  private final NativeAd.OnNativeAdLoadedListener listener;

  private AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener listener) {
    this.adUnitId = adUnitId;
    this.listener = listener;
  }

  public void loadAd(AdRequest adRequest) {
    new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoaded(new NativeAd(adUnitId)));
  }

  public static final class Builder {
    private final String adUnitId;
    private NativeAd.OnNativeAdLoadedListener listener;

    public Builder(Context context, String adUnitId) {
      this.adUnitId = adUnitId;
    }

    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
      this.listener = listener;
      return this;
    }

    public AdLoader build() {
      return new AdLoader(adUnitId, listener);
    }
  }
}
