/*
 * Returns a suspend lambda that sets a Boolean preferences key to true; it never writes false.
 */
package com.braralix.rcleaner.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

private fun updatePolicyAcceptance(
    key: Preferences.Key<Boolean>
): suspend (MutablePreferences) -> Unit {
    return { preferences: MutablePreferences
        ->
        preferences[key] = true
    }
}
