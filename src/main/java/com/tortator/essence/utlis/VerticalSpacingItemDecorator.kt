/*
 * RecyclerView asks getItemOffsets for each row during layout. Only the bottom is set, so rows get
 * no extra space on their other sides, and the last row gets the gap too.
 */
package com.tortator.essence.utlis

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves verticalSpaceHeight pixels below every row.
 */
class VerticalSpacingItemDecorator(private val verticalSpaceHeight: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = verticalSpaceHeight
    }
}
