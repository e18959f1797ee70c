/*
 * Dagger Factory that assembles a MemoryUsageViewModel from an RCleanerRepository and a
 * SendAnalyticsPayAdUseCase. The constructor and create() only store the two providers. Both are
 * resolved only inside get(), which passes the results to newInstance in the order the view
 * model's constructor expects. newInstance also lets callers build the view model from ready
 * instances.
 */
package com.braralix.rcleaner.ui.memory;

import com.braralix.rcleaner.domain.RCleanerRepository;
import com.braralix.rcleaner.usecase.SendAnalyticsPayAdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoryUsageViewModel_Factory implements Factory<MemoryUsageViewModel> {
  private final Provider<RCleanerRepository> repositoryProvider;

  private final Provider<SendAnalyticsPayAdUseCase> sendPayAdUseCaseProvider;

  public MemoryUsageViewModel_Factory(Provider<RCleanerRepository> repositoryProvider,
      Provider<SendAnalyticsPayAdUseCase> sendPayAdUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sendPayAdUseCaseProvider = sendPayAdUseCaseProvider;
  }

  @Override
  public MemoryUsageViewModel get() {
    // Each provider is called once per get(), repository first, so every view model receives
    // whatever instances the bindings supply at that moment.
    return newInstance(repositoryProvider.get(), sendPayAdUseCaseProvider.get());
  }

  public static MemoryUsageViewModel_Factory create(
      Provider<RCleanerRepository> repositoryProvider,
      Provider<SendAnalyticsPayAdUseCase> sendPayAdUseCaseProvider) {
    return new MemoryUsageViewModel_Factory(repositoryProvider, sendPayAdUseCaseProvider);
  }

  public static MemoryUsageViewModel newInstance(RCleanerRepository repository,
      SendAnalyticsPayAdUseCase sendPayAdUseCase) {
    return new MemoryUsageViewModel(repository, sendPayAdUseCase);
  }
}
