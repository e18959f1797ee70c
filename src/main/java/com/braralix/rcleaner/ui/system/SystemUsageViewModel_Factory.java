/*
 * Builds SystemUsageViewModel instances for dependency injection. get() resolves the repository
 * and the pay-ad analytics use case from their providers and passes both to newInstance, which
 * calls the view model's constructor. The providers are asked afresh on each get(), so every call
 * yields a new view model. create is a static shortcut to the constructor.
 */
package com.braralix.rcleaner.ui.system;

import com.braralix.rcleaner.domain.RCleanerRepository;
import com.braralix.rcleaner.usecase.SendAnalyticsPayAdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemUsageViewModel_Factory implements Factory<SystemUsageViewModel> {
  private final Provider<RCleanerRepository> repositoryProvider;

  private final Provider<SendAnalyticsPayAdUseCase> sendPayAdUseCaseProvider;

  public SystemUsageViewModel_Factory(Provider<RCleanerRepository> repositoryProvider,
      Provider<SendAnalyticsPayAdUseCase> sendPayAdUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sendPayAdUseCaseProvider = sendPayAdUseCaseProvider;
  }

  @Override
  public SystemUsageViewModel get() {
    // The providers are read in constructor-argument order: repository first, then the use case.
    return newInstance(repositoryProvider.get(), sendPayAdUseCaseProvider.get());
  }

  public static SystemUsageViewModel_Factory create(
      Provider<RCleanerRepository> repositoryProvider,
      Provider<SendAnalyticsPayAdUseCase> sendPayAdUseCaseProvider) {
    return new SystemUsageViewModel_Factory(repositoryProvider, sendPayAdUseCaseProvider);
  }

  /**
   * A static path that skips the providers, for callers that already hold both dependencies.
   */
  public static SystemUsageViewModel newInstance(RCleanerRepository repository,
      SendAnalyticsPayAdUseCase sendPayAdUseCase) {
    return new SystemUsageViewModel(repository, sendPayAdUseCase);
  }
}
