/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves usably here (see README,
 * "Stand-ins"). Plain and offline: every request is filled with a placeholder ad.
 */
package com.google.android.gms.ads;

/**
 * A paid value: valueMicros millionths of currencyCode.
 */
public final class AdValue {
  private final String currencyCode;
  private final long valueMicros;

  public AdValue(String currencyCode, long valueMicros) {
    this.currencyCode = currencyCode;
    this.valueMicros = valueMicros;
  }

  public String getCurrencyCode() {
    return currencyCode;
  }

  public long getValueMicros() {
    return valueMicros;
  }
}
