/*
 * Builds TemperatureViewModel instances for dependency injection. get() takes a repository and a
 * pay-ad analytics use case from their providers and passes them to newInstance, which invokes the
 * constructor. Each get() queries the providers again and constructs a separate view model. create
 * only wraps the constructor.
 */
package com.braralix.rcleaner.ui.temperature;

import com.braralix.rcleaner.domain.RCleanerRepository;
import com.braralix.rcleaner.usecase.SendAnalyticsPayAdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemperatureViewModel_Factory implements Factory<TemperatureViewModel> {
  private final Provider<RCleanerRepository> repositoryProvider;

  private final Provider<SendAnalyticsPayAdUseCase> sendPayAdUseCaseProvider;

  public TemperatureViewModel_Factory(Provider<RCleanerRepository> repositoryProvider,
      Provider<SendAnalyticsPayAdUseCase> sendPayAdUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sendPayAdUseCaseProvider = sendPayAdUseCaseProvider;
  }

  @Override
  public TemperatureViewModel get() {
    // The arguments are resolved in the same order as the constructor parameters: repository, then
    // use case.
    return newInstance(repositoryProvider.get(), sendPayAdUseCaseProvider.get());
  }

  public static TemperatureViewModel_Factory create(
      Provider<RCleanerRepository> repositoryProvider,
      Provider<SendAnalyticsPayAdUseCase> sendPayAdUseCaseProvider) {
    return new TemperatureViewModel_Factory(repositoryProvider, sendPayAdUseCaseProvider);
  }

  /**
   * Builds the view model directly from already-resolved dependencies, without going through the
   * providers.
   */
  public static TemperatureViewModel newInstance(RCleanerRepository repository,
      SendAnalyticsPayAdUseCase sendPayAdUseCase) {
    return new TemperatureViewModel(repository, sendPayAdUseCase);
  }
}
