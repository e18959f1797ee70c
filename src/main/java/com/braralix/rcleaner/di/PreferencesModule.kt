/*
 * Creates the app's single preferences DataStore, backed by a file named USER_PREFERENCES. On
 * first use it is seeded from the SharedPreferences file of the same name. Its scope runs on the
 * IO dispatcher with a SupervisorJob, so one failed child does not cancel the scope.
 */
package com.braralix.rcleaner.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * This name serves as both the SharedPreferences source to migrate and the DataStore file name, so
 * renaming it changes both.
 */
private const val USER_PREFERENCES = "user_preferences"

@Module
class PreferencesModule {

    /**
     * DataStore allows only one active instance per file, so this must stay a singleton.
     */
    @Singleton
    @Provides
    fun providePreferencesDataStore(
        @ApplicationContext appContext: Context
    ): DataStore<Preferences> = PreferenceDataStoreFactory.create(
        corruptionHandler = ReplaceFileCorruptionHandler {
            // An unreadable file is replaced with empty preferences instead of failing reads, and
            // every stored value is lost.
            emptyPreferences()
        },
        migrations = listOf(SharedPreferencesMigration(appContext, USER_PREFERENCES)),
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    ) {
        appContext.preferencesDataStoreFile(USER_PREFERENCES)
    }
}
