/*
 * Dagger factory for the preferences DataStore. get passes an application Context from its
 * provider to providePreferencesDataStore on the held PreferencesModule instance. Each call
 * reaches the module again, so keeping one DataStore depends on the component's scoping. That
 * matters because DataStore allows only one active instance per file.
 */
package com.braralix.rcleaner.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvidePreferencesDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final PreferencesModule module;

  private final Provider<Context> appContextProvider;

  public PreferencesModule_ProvidePreferencesDataStoreFactory(PreferencesModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // The Context comes from the provider at call time, not at construction.
    return providePreferencesDataStore(module, appContextProvider.get());
  }

  public static PreferencesModule_ProvidePreferencesDataStoreFactory create(
      PreferencesModule module, Provider<Context> appContextProvider) {
    return new PreferencesModule_ProvidePreferencesDataStoreFactory(module, appContextProvider);
  }

  public static DataStore<Preferences> providePreferencesDataStore(PreferencesModule instance,
      Context appContext) {
    // A null DataStore from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesDataStore(appContext));
  }
}
