/*
 * Stand-in for the Mintegral SDK's entry point, which no registry serves here (see README,
 * "Stand-ins").
 */
package com.mbridge.msdk.out;

import com.mbridge.msdk.MBridgeSDK;

public final class MBridgeSDKFactory {
  private static final MBridgeSDK SDK = new MBridgeSDK();

  private MBridgeSDKFactory() {
  }

  public static MBridgeSDK getMBridgeSDK() {
    return SDK;
  }
}
