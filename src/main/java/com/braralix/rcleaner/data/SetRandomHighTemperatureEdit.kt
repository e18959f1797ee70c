/*
 * Returns a suspend lambda for a DataStore edit that stores the Float newValue under a Float key
 * unchanged, the one non-Int setter among these files.
 */
package com.braralix.rcleaner.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal fun setRandomHighTemperatureEdit(
    key: Preferences.Key<Float>,
    newValue: Float
): suspend (MutablePreferences) -> Unit = {
    it[key] = newValue
}
