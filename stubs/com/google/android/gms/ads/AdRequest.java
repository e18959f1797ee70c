/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves usably here (see README,
 * "Stand-ins"). Plain and offline: every request is filled with a placeholder ad.
 */
package com.google.android.gms.ads;

public final class AdRequest {
  private final int httpTimeoutMillis;

  private AdRequest(int httpTimeoutMillis) {
    this.httpTimeoutMillis = httpTimeoutMillis;
  }

  public static final class Builder {
    private int httpTimeoutMillis = 60000;

    public Builder setHttpTimeoutMillis(int httpTimeoutMillis) {
      this.httpTimeoutMillis = httpTimeoutMillis;
      return this;
    }

    public AdRequest build() {
      return new AdRequest(httpTimeoutMillis);
    }
  }
}
