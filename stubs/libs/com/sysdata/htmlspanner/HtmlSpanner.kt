// Stands in for HtmlSpanner, which no registry here serves: it hands the HTML on to android.text.Html.
package com.sysdata.htmlspanner

import android.text.Html
import android.text.Spannable
import android.text.SpannableString

/**
 * The colours and text size the callers pass are those of the view the text goes into, which already
 * draws with them, so they add no spans here.
 */
class HtmlSpanner(textColor: Int, textSize: Float) {

    fun setBackgroundColor(color: Int) {}

    fun fromHtml(html: String?): Spannable = SpannableString(Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY))

    companion object {
        const val BLANK_WIDTH = 0
    }
}
