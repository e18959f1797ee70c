/*
 * Wraps an Int write to a preferences key in a suspend lambda that runs later.
 */
package com.braralix.rcleaner.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

private fun setRandomHighUsageMemory(
    key: Preferences.Key<Int>,
    newValue: Int
): suspend (MutablePreferences) -> Unit {
    // Overwrites any value already stored under key.
    return { preferences: MutablePreferences
        ->
        preferences[key] = newValue
    }
}
