/*
 * Creates GetMyIPUseCase objects. On each get() it pulls an ApiNetwork from its provider and
 * passes it to the constructor through newInstance, so every call gives a new use case.
 */
package com.braralix.rcleaner.usecase;

import com.braralix.rcleaner.data.network.ApiNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMyIPUseCase_Factory implements Factory<GetMyIPUseCase> {
  private final Provider<ApiNetwork> apiNetworkProvider;

  public GetMyIPUseCase_Factory(Provider<ApiNetwork> apiNetworkProvider) {
    this.apiNetworkProvider = apiNetworkProvider;
  }

  @Override
  public GetMyIPUseCase get() {
    return newInstance(apiNetworkProvider.get());
  }

  public static GetMyIPUseCase_Factory create(Provider<ApiNetwork> apiNetworkProvider) {
    return new GetMyIPUseCase_Factory(apiNetworkProvider);
  }

  /**
   * The direct construction path, for callers that already have an ApiNetwork.
   */
  public static GetMyIPUseCase newInstance(ApiNetwork apiNetwork) {
    return new GetMyIPUseCase(apiNetwork);
  }
}
