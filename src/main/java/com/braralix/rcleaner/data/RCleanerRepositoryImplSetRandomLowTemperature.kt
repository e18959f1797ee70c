/*
 * Wraps a Float write to a preferences key in a suspend lambda that runs later.
 */
package com.braralix.rcleaner.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

private fun setRandomLowTemperature(
    key: Preferences.Key<Float>,
    newValue: Float
): suspend (MutablePreferences) -> Unit {
    // Overwrites any value already stored under key.
    return { preferences: MutablePreferences
        ->
        preferences[key] = newValue
    }
}
