/*
 * Draws the steps entirely in onDraw from two enum values. Each setter calls invalidate so the new
 * state is drawn. The height wanted is 32 dp, and the width is whatever the parent allows.
 */
package com.tortator.essence.utlis.progressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A row of numbered steps, 1 to maxStateNumber, joined by a line; steps up to the current one are
 * filled.
 */
class StateProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /**
     * A step's number is its ordinal plus one, so a bar has one to ten steps.
     */
    enum class StateNumber { ONE, TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE, TEN }

    private var maxStateNumber = StateNumber.TEN

    /**
     * Callers use both `currentStateNumber = x` and `setCurrentStateNumber(x)`, hence the
     * renamed JVM setter.
     */
    var currentStateNumber: StateNumber = StateNumber.ONE
        @JvmName("assignCurrentStateNumber") set(value) {
            field = value
            invalidate()
        }

    private val doneColor = Color.rgb(0x3F, 0x51, 0xB5)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    fun setMaxStateNumber(stateNumber: StateNumber) {
        maxStateNumber = stateNumber
        invalidate()
    }

    fun setCurrentStateNumber(stateNumber: StateNumber) {
        // Assigning through the property setter also triggers the redraw.
        currentStateNumber = stateNumber
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // resolveSize uses 32 dp unless the parent fixes or caps the height. The width takes the
        // size the parent offers.
        val wanted = (32 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(wanted, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val count = maxStateNumber.ordinal + 1
        val current = currentStateNumber.ordinal + 1
        // For a width of 600 and 5 steps, step is 120, so the centres fall at 60, 180, ... 540.
        // With a height of 64, the radius is min(32, 40) = 32.
        val step = width.toFloat() / count
        val radius = minOf(height / 2f, step / 3f)
        val cy = height / 2f
        paint.strokeWidth = radius / 4
        paint.textSize = radius
        for (i in 1..count) {
            val cx = step * (i - 0.5f)
            val done = i <= current
            paint.color = if (i < current) doneColor else Color.LTGRAY
            // The line is drawn before the circles, so the circle at each end covers its tips. The
            // last step has no line after it.
            if (i < count) canvas.drawLine(cx, cy, cx + step, cy, paint)
            paint.color = if (done) doneColor else Color.LTGRAY
            canvas.drawCircle(cx, cy, radius, paint)
            paint.color = if (done) Color.WHITE else Color.DKGRAY
            // The text size equals the radius, and the baseline is moved down by a third of the
            // radius to bring the digit near the circle's centre.
            canvas.drawText(i.toString(), cx, cy + radius / 3, paint)
        }
    }
}
