/*
 * Supplies one app-wide CacheHelper, built with the application context so that it is not tied to
 * any single screen.
 */
package com.braralix.rcleaner.di

import android.content.Context
import com.braralix.rcleaner.data.helper.CacheHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class HelperModule {
    @Provides
    @Singleton
    fun provideCacheHelper(@ApplicationContext context: Context): CacheHelper {
        return CacheHelper(context)
    }
}
