/*
 * Dagger Factory that builds a PolicyViewModel from an RCleanerRepository provider. Storing the
 * provider resolves nothing. get() fetches a repository on each call and hands it to newInstance,
 * which constructs a new view model each time.
 */
package com.braralix.rcleaner.ui.policy;

import com.braralix.rcleaner.domain.RCleanerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PolicyViewModel_Factory implements Factory<PolicyViewModel> {
  private final Provider<RCleanerRepository> repositoryProvider;

  public PolicyViewModel_Factory(Provider<RCleanerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PolicyViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static PolicyViewModel_Factory create(Provider<RCleanerRepository> repositoryProvider) {
    return new PolicyViewModel_Factory(repositoryProvider);
  }

  public static PolicyViewModel newInstance(RCleanerRepository repository) {
    return new PolicyViewModel(repository);
  }
}
