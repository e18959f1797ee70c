/*
 * Snap helper for vertical RecyclerView lists. It settles the child whose decorated top is nearest
 * a snap line drawn offsetDip pixels-converted below the top padding. findSnapView and
 * calculateDistanceToFinalSnap both measure against that line. Fling travel is estimated with a
 * decelerating Scroller, and createScroller's scroller animates the target onto the line. The
 * context and Scroller exist only while attached. The orientation helper is cached by the first
 * findSnapView call.
 */
package com.braralix.rcleaner.ui.adapter

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.recyclerview.widget.RecyclerView.SmoothScroller
import com.braralix.rcleaner.ui.extensions.convertDipToPx
import kotlin.math.abs

class FirstItemSnapHelper(
    private val offsetDip: Int,
) : LinearSnapHelper() {
    /**
     * Set by helper() on the first findSnapView call. Until then, calculateScrollDistance returns
     * zero distances.
     */
    private var helper: OrientationHelper? = null
    /**
     * Used only to project fling travel. While it is null, both projected distances are 0.
     */
    private var scroller: Scroller? = null
    /**
     * Needed to turn offsetDip into pixels. While detached, getOffsetPx is null and every caller
     * treats the offset as zero.
     */
    private var context: Context? = null
    /**
     * Half the padded span below the snap line, computed on a fling that finds it 0 and then kept.
     * For example, endAfterPadding 1000 and a line at 24 give 488.
     */
    private var maxScrollDistance: Int = 0

    private fun getOffsetPx(): Float? {
        return context?.convertDipToPx(offsetDip)
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        if (recyclerView != null) {
            // Context and scroller are set before super, so they already exist when the base class
            // starts using this helper on attach.
            this.context = recyclerView.context
            this.scroller = Scroller(context, DecelerateInterpolator())
        } else {
            this.scroller = null
            this.context = null
        }
        super.attachToRecyclerView(recyclerView)
    }

    override fun findSnapView(layoutManager: LayoutManager?): View? {
        // Once cached, the helper is reused whatever layout manager is passed later.
        val helper = helper(layoutManager)
        return findFirstView(layoutManager, helper)
    }

    private fun findFirstView(
        layoutManager: LayoutManager?,
        helper: OrientationHelper,
    ): View? {
        layoutManager ?: return null
        val childCount = layoutManager.childCount
        if (childCount == 0) {
            return null
        }
        var closestView: View? = null
        var closestDistance = Integer.MAX_VALUE
        // The snap line is the top padding plus the offset, with the offset truncated to whole
        // pixels.
        var start = helper.startAfterPadding
        getOffsetPx()?.let { start += it.toInt() }
        // Scans every attached child, and the strict comparison keeps the earlier child on ties.
        // For example, with the line at 24 and children starting at -40 and 60, the distances 64
        // and 36 pick the second child.
        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)
            val childStart = helper.getDecoratedStart(child)
            val distance = abs(childStart - start)
            if (distance < closestDistance) {
                closestDistance = distance
                closestView = child
            }
        }
        return closestView
    }

    private fun helper(layoutManager: LayoutManager?): OrientationHelper {
        if (helper == null) {
            helper = OrientationHelper.createVerticalHelper(layoutManager)
        }
        return helper!!
    }

    override fun createScroller(layoutManager: LayoutManager): SmoothScroller? {
        // Layout managers that cannot report a scroll direction get the base class scroller.
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return super.createScroller(layoutManager)
        }
        return object : LinearSmoothScroller(context) {
            override fun onTargetFound(
                targetView: View,
                state: RecyclerView.State,
                action: Action,
            ) {
                // The move is measured to the snap line rather than by LinearSmoothScroller's own
                // alignment, so the target lands at the offset.
                val snapDistances = calculateDistanceToFinalSnap(layoutManager, targetView)
                val dx = snapDistances[0]
                val dy = snapDistances[1]
                // Duration depends only on the vertical distance and is clamped to 1..1000 ms, so
                // even a zero distance gets a 1 ms update.
                val time = calculateTimeForDeceleration(abs(dy))
                action.update(
                    dx, dy,
                    time.coerceAtMost(MAX_SCROLL_ON_FLING_DURATION_MS).coerceAtLeast(1),
                    mDecelerateInterpolator
                )
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // At 480 dpi this gives about 0.21 ms per pixel.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
            }
        }
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: LayoutManager,
        targetView: View,
    ): IntArray {
        val out = IntArray(2)
        // Uses a fresh vertical helper for the passed layout manager. The x distance stays 0, so
        // only vertical snaps are produced.
        val helper = OrientationHelper.createVerticalHelper(layoutManager)
        out[1] = distanceToStart(targetView, helper)
        return out
    }

    private fun distanceToStart(
        targetView: View,
        helper: OrientationHelper,
    ): Int {
        // The result is positive when the view starts below the line. For example, a view at 100
        // with the line at 24 needs a 76 px scroll.
        return helper.getDecoratedStart(targetView) - run {
            val start = helper.startAfterPadding
            return@run if (getOffsetPx() != null) start + getOffsetPx()!!
                .toInt() else start
        }
    }

    override fun calculateScrollDistance(
        velocityX: Int,
        velocityY: Int,
    ): IntArray {
        val outDist = IntArray(2)
        // Returns {0, 0} until findSnapView has cached the helper.
        val helper = helper ?: return outDist

        var start = helper.startAfterPadding
        getOffsetPx()?.let { start += it.toInt() }

        // 0 means the span has not been computed yet, so a span that halves to 0 is recomputed on
        // every fling.
        if (maxScrollDistance == 0) {
            val end = helper.endAfterPadding
            maxScrollDistance = (end - start) / 2
        }

        scroller?.fling(0, 0, velocityX, velocityY, -maxScrollDistance, maxScrollDistance, 0, 0)
        outDist[0] = scroller?.finalX ?: 0
        outDist[1] = scroller?.finalY ?: 0
        return outDist
    }

    companion object {
        private const val MILLISECONDS_PER_INCH: Float = 100F
        private const val MAX_SCROLL_ON_FLING_DURATION_MS: Int = 1000
    }
}
