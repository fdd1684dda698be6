// Stands in for ShowMoreTextView, which no registry here serves: a TextView that shows only the first
// lines of a longer text, ending in the "more" label, and the whole text with the "less" label after a tap.
package com.skyhope.showmoretextview

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView

class ShowMoreTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {

    private var showingLine = Int.MAX_VALUE
    private var moreText = ""
    private var lessText = ""
    private var moreColor = Color.BLUE
    private var lessColor = Color.BLUE

    /** The text the caller set; what is on screen may be its shortened form. */
    private var full: CharSequence = ""
    private var shown: String? = null
    private var expanded = false
    private var dirty = true

    init {
        setOnClickListener {
            expanded = !expanded
            render()
        }
    }

    fun setShowingLine(lines: Int) = change { showingLine = lines }

    fun addShowMoreText(text: String) = change { moreText = text }

    fun addShowLessText(text: String) = change { lessText = text }

    fun setShowMoreColor(color: Int) = change { moreColor = color }

    fun setShowLessTextColor(color: Int) = change { lessColor = color }

    private fun change(setting: () -> Unit) {
        setting()
        dirty = true
        requestLayout()
    }

    /** A text set from outside (not the one render put there) starts again collapsed. */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (text.toString() != shown) {
            full = text
            expanded = false
            dirty = true
        }
        if (dirty || changed) {
            dirty = false
            post { render() }
        }
    }

    private fun render() {
        val width = width - compoundPaddingLeft - compoundPaddingRight
        if (width <= 0) return
        val lines = StaticLayout.Builder.obtain(full, 0, full.length, paint, width).build()
        val out = SpannableStringBuilder()
        when {
            lines.lineCount <= showingLine -> out.append(full)
            expanded -> out.append(full).append(" ").append(lessText, ForegroundColorSpan(lessColor), 0)
            else -> {
                val end = maxOf(0, lines.getLineEnd(showingLine - 1) - moreText.length - 4)
                out.append(full.subSequence(0, end)).append("... ").append(moreText, ForegroundColorSpan(moreColor), 0)
            }
        }
        shown = out.toString()
        if (text.toString() != shown) text = out
    }
}
