/*
 * Smooth scroller for a LinearLayoutManager that brings the target item's top to a fixed offset
 * below the list's start. startSmoothScroll is the entry point.
 */
package com.braralix.rcleaner.ui.adapter

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.braralix.rcleaner.ui.extensions.convertDipToPx

class OffsetSmoothScroller(
    context: Context,
    offsetDp: Float,
    private val linearLayoutManager: LinearLayoutManager,
) : LinearSmoothScroller(context) {
    private val offsetPx = context.convertDipToPx(offsetDp)

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    fun startSmoothScroll() {
        // Any exception from starting the scroll is printed and swallowed, so callers get no
        // failure signal.
        try {
            linearLayoutManager.startSmoothScroll(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int,
    ): Int {
        // viewEnd, boxEnd and the snap preference are ignored. For example, boxStart 0, viewStart
        // 300 and a 32 px offset give -268.
        return boxStart - viewStart + offsetPx.toInt()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        return super.computeScrollVectorForPosition(targetPosition)
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // 100 ms per inch
        return 100F / displayMetrics.densityDpi
    }
}
