package com.braralix.rcleaner.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.braralix.rcleaner.ui.extensions.convertDipToPx

/**
 * Puts topOffsetDp above the first item, so it sits at the snap offset, and bottomOffsetDp below
 * the last one, so it can be scrolled up to that offset too.
 */
class OffsetItemDecoration(
    private val topOffsetDp: Int,
    private val bottomOffsetDp: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            outRect.top = parent.context.convertDipToPx(topOffsetDp.toFloat()).toInt()
        }
        if (position == state.itemCount - 1) {
            outRect.bottom = parent.context.convertDipToPx(bottomOffsetDp.toFloat()).toInt()
        }
    }
}
