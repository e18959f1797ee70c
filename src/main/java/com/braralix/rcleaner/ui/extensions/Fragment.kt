/*
 * Feeds every StateFlow value to a callback only while the fragment's view is at least STARTED,
 * restarting collection with the latest value after each stop.
 */
package com.braralix.rcleaner.ui.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal fun <T> Fragment.collectState(state: StateFlow<T>, callback: (T) -> Unit) {
    // viewLifecycleOwner throws unless the view exists, so call this from onViewCreated or later.
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            state.collect { callback.invoke(it) }
        }
    }
}
