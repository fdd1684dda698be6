/*
 * Turns a long press into a plain-text drag, using the view's tag for the clip label and item and
 * TableTypeActivity's shadow.
 */
package com.tortator.essence.activity.chapter.quiz

import android.content.ClipData
import android.content.ClipDescription
import android.os.Build
import android.view.View

object TableWordButton3LongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        // The label's cast requires a CharSequence tag and throws otherwise.
        val item = ClipData.Item(v.tag as? CharSequence)
        val dragData = ClipData(
            (v.tag as CharSequence), arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN), item
        )

        // Instantiate the drag shadow builder.
        val myShadow: View.DragShadowBuilder = TableTypeActivity.MyDragShadowBuilder(v)

        // Start the drag.
        return if (Build.VERSION.SDK_INT >= 24) {
            // startDragAndDrop exists from API 24. The long click counts as handled only when the
            // drag starts.
            v.startDragAndDrop(
                dragData,
                myShadow,
                null, 0
            )
        } else {
            return v.startDrag(
                dragData,
                myShadow,
                null, 0
            )
        }
    }


}
