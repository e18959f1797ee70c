/*
 * Returns a suspend lambda that stamps a Long preferences key with epoch milliseconds.
 */
package com.braralix.rcleaner.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

private fun updateTemperatureLastLoweredTimeStamp(
    key: Preferences.Key<Long>
): suspend (MutablePreferences) -> Unit {
    // The clock is read each time the lambda runs, not when it is built.
    return { preferences: MutablePreferences
        ->
        preferences[key] = System.currentTimeMillis()
    }
}
