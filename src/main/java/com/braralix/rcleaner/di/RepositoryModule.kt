/*
 * Binds the domain RCleanerRepository to RCleanerRepositoryImpl as a singleton. It wires in the
 * DataStore from PreferencesModule and the CacheHelper from HelperModule, so every consumer shares
 * one repository.
 */
package com.braralix.rcleaner.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.braralix.rcleaner.data.RCleanerRepositoryImpl
import com.braralix.rcleaner.data.helper.CacheHelper
import com.braralix.rcleaner.domain.RCleanerRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RepositoryModule {
    @Provides
    @Singleton
    fun provideRCleanerRepository(
        dataStore: DataStore<Preferences>,
        cacheHelper: CacheHelper,
    ): RCleanerRepository {
        return RCleanerRepositoryImpl(dataStore, cacheHelper)
    }
}
