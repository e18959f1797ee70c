/*
 * Creates SendInstallAnalyticsUseCase objects for injection. get() resolves an ApiSendAnalytics
 * and an AppPreference from the stored providers and hands them to newInstance, which invokes the
 * constructor. Every get() asks the providers again and produces a new use case. create is a
 * static shortcut to this factory's constructor.
 */
package com.braralix.rcleaner.usecase;

import com.braralix.rcleaner.data.network.ApiSendAnalytics;
import com.braralix.rcleaner.utils.AppPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendInstallAnalyticsUseCase_Factory implements Factory<SendInstallAnalyticsUseCase> {
  private final Provider<ApiSendAnalytics> sendAnalyticsProvider;

  private final Provider<AppPreference> preferenceProvider;

  public SendInstallAnalyticsUseCase_Factory(Provider<ApiSendAnalytics> sendAnalyticsProvider,
      Provider<AppPreference> preferenceProvider) {
    this.sendAnalyticsProvider = sendAnalyticsProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public SendInstallAnalyticsUseCase get() {
    // The analytics client is resolved before the preferences, mirroring the constructor's
    // argument order.
    return newInstance(sendAnalyticsProvider.get(), preferenceProvider.get());
  }

  public static SendInstallAnalyticsUseCase_Factory create(
      Provider<ApiSendAnalytics> sendAnalyticsProvider,
      Provider<AppPreference> preferenceProvider) {
    return new SendInstallAnalyticsUseCase_Factory(sendAnalyticsProvider, preferenceProvider);
  }

  /**
   * Constructs the use case from dependencies the caller has already resolved, without using the
   * providers.
   */
  public static SendInstallAnalyticsUseCase newInstance(ApiSendAnalytics sendAnalytics,
      AppPreference preference) {
    return new SendInstallAnalyticsUseCase(sendAnalytics, preference);
  }
}
