/*
 * Dagger factory that supplies ApiSendAnalytics. Each get call pulls a Retrofit from the injected
 * provider and passes it to the object module's provideApi.
 */
package com.braralix.rcleaner.di;

import com.braralix.rcleaner.data.network.ApiSendAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiFactory implements Factory<ApiSendAnalytics> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiSendAnalytics get() {
    // The provider's scope decides whether repeated calls share one Retrofit.
    return provideApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideApiFactory(retrofitProvider);
  }

  public static ApiSendAnalytics provideApi(Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideApi(retrofit));
  }
}
