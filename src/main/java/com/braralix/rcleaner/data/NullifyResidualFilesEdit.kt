/*
 * Returns a suspend lambda for a DataStore edit that writes zero under the given Int key,
 * replacing any stored value.
 */
package com.braralix.rcleaner.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal fun nullifyResidualFilesEdit(key: Preferences.Key<Int>): suspend (MutablePreferences) -> Unit = {
    it[key] = 0
}
