/*
 * Returns a suspend lambda for a DataStore edit that stores newValue under key unchanged; the
 * caller picks the value, and nothing here checks its range.
 */
package com.braralix.rcleaner.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal fun setRandomHighTemporaryFilesEdit(
    key: Preferences.Key<Int>,
    newValue: Int
): suspend (MutablePreferences) -> Unit = {
    it[key] = newValue
}
