/*
 * Dagger Factory that assembles a SplashViewModel from six dependencies: RCleanerRepository,
 * AppPreference, SendInstallAnalyticsUseCase, SendGoogleInstallAnalyticsEventUseCase,
 * GetMyIPUseCase and SendAnalyticsPayAdUseCase. The constructor and create() only keep the
 * providers. get() pulls one instance from each and forwards them to newInstance, in the same
 * order as the SplashViewModel constructor.
 */
package com.braralix.rcleaner.ui.splash;

import com.braralix.rcleaner.domain.RCleanerRepository;
import com.braralix.rcleaner.usecase.GetMyIPUseCase;
import com.braralix.rcleaner.usecase.SendAnalyticsPayAdUseCase;
import com.braralix.rcleaner.usecase.SendGoogleInstallAnalyticsEventUseCase;
import com.braralix.rcleaner.usecase.SendInstallAnalyticsUseCase;
import com.braralix.rcleaner.utils.AppPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<RCleanerRepository> repositoryProvider;

  private final Provider<AppPreference> preferenceProvider;

  private final Provider<SendInstallAnalyticsUseCase> sendInstallEventUseCaseProvider;

  private final Provider<SendGoogleInstallAnalyticsEventUseCase> sendGoogleInstallAnalyticsEventUseCaseProvider;

  private final Provider<GetMyIPUseCase> getMyIpUseCaseProvider;

  private final Provider<SendAnalyticsPayAdUseCase> sendPayAdUseCaseProvider;

  /**
   * Resolves no dependency here; creating the factory does not touch any provider, so any cost of
   * building a dependency is paid only inside get().
   */
  public SplashViewModel_Factory(Provider<RCleanerRepository> repositoryProvider,
      Provider<AppPreference> preferenceProvider,
      Provider<SendInstallAnalyticsUseCase> sendInstallEventUseCaseProvider,
      Provider<SendGoogleInstallAnalyticsEventUseCase> sendGoogleInstallAnalyticsEventUseCaseProvider,
      Provider<GetMyIPUseCase> getMyIpUseCaseProvider,
      Provider<SendAnalyticsPayAdUseCase> sendPayAdUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferenceProvider = preferenceProvider;
    this.sendInstallEventUseCaseProvider = sendInstallEventUseCaseProvider;
    this.sendGoogleInstallAnalyticsEventUseCaseProvider = sendGoogleInstallAnalyticsEventUseCaseProvider;
    this.getMyIpUseCaseProvider = getMyIpUseCaseProvider;
    this.sendPayAdUseCaseProvider = sendPayAdUseCaseProvider;
  }

  @Override
  public SplashViewModel get() {
    // Each of the six providers is called once per get(), left to right, and a new view model is
    // built every time. The six parameter types all differ, so a mistake in ordering fails to
    // compile rather than silently swapping values.
    return newInstance(repositoryProvider.get(), preferenceProvider.get(), sendInstallEventUseCaseProvider.get(), sendGoogleInstallAnalyticsEventUseCaseProvider.get(), getMyIpUseCaseProvider.get(), sendPayAdUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; like it, it stores the providers without
   * resolving them.
   */
  public static SplashViewModel_Factory create(Provider<RCleanerRepository> repositoryProvider,
      Provider<AppPreference> preferenceProvider,
      Provider<SendInstallAnalyticsUseCase> sendInstallEventUseCaseProvider,
      Provider<SendGoogleInstallAnalyticsEventUseCase> sendGoogleInstallAnalyticsEventUseCaseProvider,
      Provider<GetMyIPUseCase> getMyIpUseCaseProvider,
      Provider<SendAnalyticsPayAdUseCase> sendPayAdUseCaseProvider) {
    return new SplashViewModel_Factory(repositoryProvider, preferenceProvider, sendInstallEventUseCaseProvider, sendGoogleInstallAnalyticsEventUseCaseProvider, getMyIpUseCaseProvider, sendPayAdUseCaseProvider);
  }

  /**
   * Builds the view model straight from dependencies already resolved, skipping the providers.
   * get() goes through this method, so the constructor call exists in one place only.
   */
  public static SplashViewModel newInstance(RCleanerRepository repository,
      AppPreference preference, SendInstallAnalyticsUseCase sendInstallEventUseCase,
      SendGoogleInstallAnalyticsEventUseCase sendGoogleInstallAnalyticsEventUseCase,
      GetMyIPUseCase getMyIpUseCase, SendAnalyticsPayAdUseCase sendPayAdUseCase) {
    return new SplashViewModel(repository, preference, sendInstallEventUseCase, sendGoogleInstallAnalyticsEventUseCase, getMyIpUseCase, sendPayAdUseCase);
  }
}
