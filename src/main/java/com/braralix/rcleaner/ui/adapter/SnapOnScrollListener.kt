/*
 * Reports when the item chosen by a SnapHelper changes. Both scroll callbacks lead to
 * notifySnapPositionChange, gated by behavior so it runs on every scroll step or only when
 * scrolling settles. snapPosition keeps the last reported item, so repeated callbacks on the same
 * item stay silent.
 */
package com.braralix.rcleaner.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Tells the listener when the snapped position changes, while scrolling or once the scroll is
 * idle. The previous position is -1 before the first snap.
 */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private val behavior: Behavior = Behavior.NOTIFY_ON_SCROLL,
    private val onSnapPositionChangeListener: OnSnapPositionChangeListener
) : RecyclerView.OnScrollListener() {

    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    /**
     * Starting at NO_POSITION makes the first snap view found always count as a change.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            notifySnapPositionChange(recyclerView)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifySnapPositionChange(recyclerView)
        }
    }

    private fun notifySnapPositionChange(recyclerView: RecyclerView) {
        // With no layout manager or no snap view, as on an empty list, nothing is reported and
        // snapPosition is left unchanged.
        val layoutManager = recyclerView.layoutManager ?: return
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        if (position != snapPosition) {
            // Example: scrolling from item 2 to item 3 calls onSnapPositionChange(3, 2).
            val previousPosition = snapPosition
            snapPosition = position
            onSnapPositionChangeListener.onSnapPositionChange(position, previousPosition)
        }
    }
}
