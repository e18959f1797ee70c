/*
 * Dagger factory that builds RCleanerRepository from a preferences DataStore and a CacheHelper.
 * The two come from separate providers, and the held RepositoryModule combines them. In get, Java
 * evaluates arguments left to right, so the DataStore is resolved before the CacheHelper. Each
 * call builds again through the module, and whether the repository or its inputs are shared
 * depends on the providers' and component's scoping.
 */
package com.braralix.rcleaner.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.braralix.rcleaner.data.helper.CacheHelper;
import com.braralix.rcleaner.domain.RCleanerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRCleanerRepositoryFactory implements Factory<RCleanerRepository> {
  private final RepositoryModule module;

  /**
   * Supplies the DataStore that provideRCleanerRepository receives as its first input.
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  /**
   * Supplies the CacheHelper that provideRCleanerRepository receives as its second input.
   */
  private final Provider<CacheHelper> cacheHelperProvider;

  public RepositoryModule_ProvideRCleanerRepositoryFactory(RepositoryModule module,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<CacheHelper> cacheHelperProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.cacheHelperProvider = cacheHelperProvider;
  }

  @Override
  public RCleanerRepository get() {
    // Both providers are queried on every get, so any unscoped dependency is rebuilt for each
    // repository.
    return provideRCleanerRepository(module, dataStoreProvider.get(), cacheHelperProvider.get());
  }

  public static RepositoryModule_ProvideRCleanerRepositoryFactory create(
      RepositoryModule module, Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<CacheHelper> cacheHelperProvider) {
    return new RepositoryModule_ProvideRCleanerRepositoryFactory(module, dataStoreProvider, cacheHelperProvider);
  }

  public static RCleanerRepository provideRCleanerRepository(RepositoryModule instance,
      DataStore<Preferences> dataStore, CacheHelper cacheHelper) {
    // A null repository from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRCleanerRepository(dataStore, cacheHelper));
  }
}
