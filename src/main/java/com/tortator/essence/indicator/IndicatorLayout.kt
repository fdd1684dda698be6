/*
 * Draws a page indicator as plain child views. setIndicatorCount clears the row and builds new
 * dots, then marks the first one. selectCurrentPosition only restyles the dots that exist, so it
 * shows nothing until a count has been set.
 */
package com.tortator.essence.indicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

/**
 * A row of dots, one per page; the current page's dot is selected and drawn opaque.
 */
class IndicatorLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setIndicatorCount(count: Int) {
        removeAllViews()
        // 8 dp converted to pixels. At density 2.0 each dot is 16 px, with 8 px of margin on each
        // side, which leaves 16 px between neighbours.
        val size = (8 * resources.displayMetrics.density).toInt()
        for (i in 0 until count) {
            val dot = View(context)
            dot.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.DKGRAY)
            }
            val params = LayoutParams(size, size)
            params.setMargins(size / 2, 0, size / 2, 0)
            addView(dot, params)
        }
        // With a count of 0 there are no children, and this call changes nothing.
        selectCurrentPosition(0)
    }

    fun selectCurrentPosition(position: Int) {
        for (i in 0 until childCount) {
            val dot = getChildAt(i)
            // A position outside 0 until childCount leaves every dot faded at 0.3.
            dot.isSelected = i == position
            dot.alpha = if (i == position) 1f else 0.3f
        }
    }
}
