/*
 * Writes the current epoch milliseconds into whichever Long key is passed; its name does not limit
 * which key that is.
 */
package com.braralix.rcleaner.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

private fun MutablePreferences.updateUsageMemoryLastLoweredTimeStamp(key: Preferences.Key<Long>) {
    this[key] = System.currentTimeMillis()
}
