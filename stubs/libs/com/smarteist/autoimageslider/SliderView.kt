// Stands in for autoimageslider's SliderView and SliderAnimations, which no registry here serves:
// shows one of the adapter's pages at a time; a swipe or the auto cycle moves to the next one.
package com.smarteist.autoimageslider

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType

enum class SliderAnimations { SIMPLETRANSFORMATION }

class SliderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var current = 0

    private val cycle = object : Runnable {
        override fun run() {
            showPage(current + 1)
            postDelayed(this, CYCLE_MS)
        }
    }

    private val swipe = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Any fling turns the page, judged only by the sign of its horizontal speed, even a
            // mostly vertical one; the library's slider instead changes pages when it is dragged
            // sideways.
            showPage(if (velocityX < 0) current + 1 else current - 1)
            return true
        }
    })

    fun setSliderAdapter(adapter: SliderViewAdapter<*>) {
        removeAllViews()
        for (position in 0 until adapter.getCount()) addView(page(adapter, position))
        showPage(0)
    }

    /** Pages change without animation here, so the indicator and transform choices change nothing. */
    fun setIndicatorAnimation(animation: IndicatorAnimationType) {}

    fun setSliderTransformAnimation(animation: SliderAnimations) {}

    fun startAutoCycle() {
        removeCallbacks(cycle)
        postDelayed(cycle, CYCLE_MS)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent) = swipe.onTouchEvent(event)

    override fun onDetachedFromWindow() {
        removeCallbacks(cycle)
        super.onDetachedFromWindow()
    }

    private fun <VH : SliderViewAdapter.ViewHolder> page(adapter: SliderViewAdapter<VH>, position: Int): View {
        val holder = adapter.onCreateViewHolder(this)
        adapter.onBindViewHolder(holder, position)
        return holder.itemView
    }

    private fun showPage(position: Int) {
        if (childCount == 0) return
        current = (position % childCount + childCount) % childCount
        for (i in 0 until childCount) getChildAt(i).visibility = if (i == current) VISIBLE else GONE
    }

    private companion object {
        const val CYCLE_MS = 4000L
    }
}
