/*
 * Makes this RecyclerView snap to items and reports snap position changes to the given listener,
 * by default while scrolling.
 */
package com.braralix.rcleaner.ui.extensions

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.braralix.rcleaner.ui.adapter.OnSnapPositionChangeListener
import com.braralix.rcleaner.ui.adapter.SnapOnScrollListener

fun RecyclerView.attachSnapHelperWithListener(
    snapHelper: SnapHelper,
    behavior: SnapOnScrollListener.Behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
    onSnapPositionChangeListener: OnSnapPositionChangeListener
) {
    // The helper is attached before the listener is built, and the listener gets the same helper
    // instance.
    snapHelper.attachToRecyclerView(this)
    val snapOnScrollListener = SnapOnScrollListener(snapHelper, behavior, onSnapPositionChangeListener)
    // Each call adds another scroll listener; none is removed here.
    addOnScrollListener(snapOnScrollListener)
}
