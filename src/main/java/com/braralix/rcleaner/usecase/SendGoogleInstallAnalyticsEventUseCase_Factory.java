/*
 * Creates SendGoogleInstallAnalyticsEventUseCase objects for injection. get() takes a Context and
 * an AppPreference from their providers and passes them through newInstance to the constructor.
 * Because the providers are queried on every get(), each call returns a separately constructed use
 * case. create only wraps the constructor.
 */
package com.braralix.rcleaner.usecase;

import android.content.Context;

import com.braralix.rcleaner.utils.AppPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendGoogleInstallAnalyticsEventUseCase_Factory implements Factory<SendGoogleInstallAnalyticsEventUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<AppPreference> preferenceProvider;

  public SendGoogleInstallAnalyticsEventUseCase_Factory(Provider<Context> contextProvider,
      Provider<AppPreference> preferenceProvider) {
    this.contextProvider = contextProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public SendGoogleInstallAnalyticsEventUseCase get() {
    // The Context comes first and the preference second, in line with the constructor's
    // parameters.
    return newInstance(contextProvider.get(), preferenceProvider.get());
  }

  public static SendGoogleInstallAnalyticsEventUseCase_Factory create(
      Provider<Context> contextProvider, Provider<AppPreference> preferenceProvider) {
    return new SendGoogleInstallAnalyticsEventUseCase_Factory(contextProvider, preferenceProvider);
  }

  /**
   * Builds the use case directly when a Context and an AppPreference are already in hand.
   */
  public static SendGoogleInstallAnalyticsEventUseCase newInstance(Context context,
      AppPreference preference) {
    return new SendGoogleInstallAnalyticsEventUseCase(context, preference);
  }
}
