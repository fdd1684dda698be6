// Stands in for EasyFlipView, which no registry here serves: of its two child views the first is the
// back face and the second the front face; the front shows first and flipTheView shows the other one.
package com.wajahatkarim3.easyflipview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class EasyFlipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var frontShown = true

    override fun onFinishInflate() {
        super.onFinishInflate()
        showFace()
    }

    fun flipTheView() {
        frontShown = !frontShown
        showFace()
    }

    private fun showFace() {
        getChildAt(0)?.visibility = if (frontShown) GONE else VISIBLE
        getChildAt(1)?.visibility = if (frontShown) VISIBLE else GONE
    }
}
