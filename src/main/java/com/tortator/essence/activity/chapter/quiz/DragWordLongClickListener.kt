package com.tortator.essence.activity.chapter.quiz

import android.content.ClipData
import android.content.ClipDescription
import android.os.Build
import android.view.View

 /**
  * One shared stateless instance serves every word view; each view's tag must be a non-null
  * CharSequence, or the label cast throws.
  */
 object DragWordLongClickListener: View.OnLongClickListener {
    /**
     * Returns whether the drag started: API 24 and later use startDragAndDrop, older releases the
     * replaced startDrag.
     */
    override fun onLongClick(v: View): Boolean {
        // Create a new ClipData.
        // This is done in two steps to provide clarity. The convenience method
        // ClipData.newPlainText() can create a plain text ClipData in one step.

        // Create a new ClipData.Item from the View object's tag.
        val item = ClipData.Item(v.tag as? CharSequence)

        // Create a new ClipData using the tag as a label, the plain text MIME type, and
        // the already-created item. This will create a new ClipDescription object within the
        // ClipData, and set its MIME type entry to "text/plain"
        val dragData = ClipData(
            v.tag as CharSequence,
            arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN),
            item)

        //  Instantiates the drag shadow builder.
        val myShadow = DragWordActivity.MyDragShadowBuilder(v)
        // Starts the drag
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) v.startDragAndDrop(
            dragData,  // the data to be dragged
            myShadow,  // the drag shadow builder
            null,      // no need to use local data
            0          // flags (not currently used, set to 0)
        ) else {
            // Starts the drag

            v.startDrag(
                dragData,  // the data to be dragged
                myShadow,  // the drag shadow builder
                null,      // no need to use local data
                0          // flags (not currently used, set to 0)
            )
        }
    }

}
