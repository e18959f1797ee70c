/*
 * Stand-in for the Vungle SDK's privacy settings, which no registry serves here (see README,
 * "Stand-ins"). It keeps the consent given.
 */
package com.vungle.ads;

public final class VunglePrivacySettings {
  private static boolean gdprConsent;
  private static String gdprMessageVersion;
  private static boolean ccpaConsent;

  private VunglePrivacySettings() {
  }

  public static void setGDPRStatus(boolean optIn, String messageVersion) {
    gdprConsent = optIn;
    gdprMessageVersion = messageVersion;
  }

  public static void setCCPAStatus(boolean optIn) {
    ccpaConsent = optIn;
  }
}
