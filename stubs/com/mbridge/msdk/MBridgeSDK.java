/*
 * Stand-in for the Mintegral SDK, which no registry serves here (see README, "Stand-ins"). It
 * keeps the consent given.
 */
package com.mbridge.msdk;

import android.content.Context;

public final class MBridgeSDK {
  private int consentStatus;
  private boolean doNotTrack;

  public void setConsentStatus(Context context, int status) {
    consentStatus = status;
  }

  public void setDoNotTrackStatus(boolean doNotTrack) {
    this.doNotTrack = doNotTrack;
  }
}
