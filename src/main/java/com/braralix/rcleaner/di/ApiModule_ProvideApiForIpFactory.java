/*
 * Dagger factory that supplies ApiNetwork. It works like the analytics factory, but calls
 * provideApiForIp on the same ApiModule object with a Retrofit taken from its provider.
 */
package com.braralix.rcleaner.di;

import com.braralix.rcleaner.data.network.ApiNetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiForIpFactory implements Factory<ApiNetwork> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideApiForIpFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiNetwork get() {
    // The Retrofit is fetched on every get, so the provider's scope decides whether it is shared.
    return provideApiForIp(retrofitProvider.get());
  }

  public static ApiModule_ProvideApiForIpFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideApiForIpFactory(retrofitProvider);
  }

  public static ApiNetwork provideApiForIp(Retrofit retrofit) {
    // The module result is null-checked, so a null ApiNetwork fails at injection rather than at
    // first use.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideApiForIp(retrofit));
  }
}
