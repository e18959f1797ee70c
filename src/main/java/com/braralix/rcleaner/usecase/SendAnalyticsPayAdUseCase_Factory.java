/*
 * Creates SendAnalyticsPayAdUseCase objects for injection. get() obtains an ApiSendAnalytics and
 * an AppPreference from their providers and forwards them to newInstance, which calls the
 * constructor. Each get() consults both providers again and builds a new use case. create is a
 * static wrapper around the constructor.
 */
package com.braralix.rcleaner.usecase;

import com.braralix.rcleaner.data.network.ApiSendAnalytics;
import com.braralix.rcleaner.utils.AppPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendAnalyticsPayAdUseCase_Factory implements Factory<SendAnalyticsPayAdUseCase> {
  private final Provider<ApiSendAnalytics> apiSendAnalyticsProvider;

  private final Provider<AppPreference> prefsProvider;

  public SendAnalyticsPayAdUseCase_Factory(
      Provider<ApiSendAnalytics> apiSendAnalyticsProvider, Provider<AppPreference> prefsProvider) {
    this.apiSendAnalyticsProvider = apiSendAnalyticsProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public SendAnalyticsPayAdUseCase get() {
    // The API client is fetched before the preferences, matching the constructor's parameter
    // order.
    return newInstance(apiSendAnalyticsProvider.get(), prefsProvider.get());
  }

  public static SendAnalyticsPayAdUseCase_Factory create(
      Provider<ApiSendAnalytics> apiSendAnalyticsProvider, Provider<AppPreference> prefsProvider) {
    return new SendAnalyticsPayAdUseCase_Factory(apiSendAnalyticsProvider, prefsProvider);
  }

  /**
   * Constructs the use case straight from the two dependencies, bypassing the providers.
   */
  public static SendAnalyticsPayAdUseCase newInstance(ApiSendAnalytics apiSendAnalytics,
      AppPreference prefs) {
    return new SendAnalyticsPayAdUseCase(apiSendAnalytics, prefs);
  }
}
