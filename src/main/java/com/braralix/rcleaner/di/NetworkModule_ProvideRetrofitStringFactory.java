/*
 * Dagger factory that produces a Retrofit by passing an OkHttpClient from its provider to
 * NetworkModule.INSTANCE.provideRetrofitString. Each get repeats that call, so whether a single
 * Retrofit is shared is decided by the component's scoping, not by this class.
 */
package com.braralix.rcleaner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitStringFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitStringFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched fresh from the provider on each call.
    return provideRetrofitString(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitStringFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitStringFactory(okHttpClientProvider);
  }

  public static Retrofit provideRetrofitString(OkHttpClient okHttpClient) {
    // Rejects a null Retrofit from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitString(okHttpClient));
  }
}
