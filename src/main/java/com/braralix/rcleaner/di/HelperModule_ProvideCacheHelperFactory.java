/*
 * Dagger factory that builds a CacheHelper. It calls provideCacheHelper on the HelperModule
 * instance it keeps, passing a Context taken from its provider. Unlike the object-module
 * factories, it needs that module instance supplied at construction.
 */
package com.braralix.rcleaner.di;

import android.content.Context;

import com.braralix.rcleaner.data.helper.CacheHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ProvideCacheHelperFactory implements Factory<CacheHelper> {
  private final HelperModule module;

  private final Provider<Context> contextProvider;

  public HelperModule_ProvideCacheHelperFactory(HelperModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheHelper get() {
    // The Context is requested on every get, so each call builds through the module again.
    return provideCacheHelper(module, contextProvider.get());
  }

  public static HelperModule_ProvideCacheHelperFactory create(HelperModule module,
      Provider<Context> contextProvider) {
    return new HelperModule_ProvideCacheHelperFactory(module, contextProvider);
  }

  public static CacheHelper provideCacheHelper(HelperModule instance, Context context) {
    // A null CacheHelper from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheHelper(context));
  }
}
