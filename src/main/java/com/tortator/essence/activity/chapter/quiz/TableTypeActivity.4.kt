package com.tortator.essence.activity.chapter.quiz

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tortator.essence.R

class TableTypeActivity : AppCompatActivity() {

    // Wires word buttons 1 to 22: each copies its label into its tag and gets
    // a click and a long-click handler.
    private fun drugInit() {
        // This must run after the layout holding wordButton1 to wordButton22 is set on the
        // activity. If any id is missing, findViewById yields null and this assignment throws.
        // Seeding the tag here makes tag and label match before any touch, so readers of the tag
        // never see a stale value.
        findViewById<TextView>(R.id.wordButton1).tag = findViewById<TextView>(R.id.wordButton1).text

        // The hard cast holds because this listener is only attached to the view fetched as a
        // TextView on the line above. The handler keeps the rule that each button's tag equals its
        // current label.
        findViewById<TextView>(R.id.wordButton1).setOnClickListener { b: View ->
            (b as TextView).apply {
                // The qualifier is needed because inside apply the TextView is the innermost
                // receiver. Without it, findViewById would resolve to the TextView's own lookup
                // instead of the activity's. Both lookups reach the same view that was clicked, so
                // the text is reassigned to itself. After a long click has emptied the label,
                // clicking leaves it empty and does not bring the word back.
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton1).text
                // The tag is given the CharSequence read back from the view, not a String. Code
                // that reads the tag should compare its contents rather than rely on its exact
                // type.
                tag = text
            }
        }
        // Unlike the click handler, this uses a safe cast, so a non-TextView would be skipped
        // rather than throwing. The listener is attached only to the view found as a TextView, so
        // both casts see the same view.
        findViewById<TextView>(R.id.wordButton1).setOnLongClickListener { b: View ->
            (b as? TextView)?.apply {
                // Clearing the text and then copying it into the tag keeps tag and label equal, so
                // code that reads the tag sees the slot as empty too.
                text = ""
                tag = text
            }
            // Returning true consumes the long press, so releasing the finger does not also fire
            // the click listener on the same button.
            true
        }

        // Buttons 2 to 22 repeat button 1's wiring with only the id changed. A change to one
        // block's behaviour has to be copied to all 22, or buttons will disagree on what the tag
        // holds.
        findViewById<TextView>(R.id.wordButton2).tag = findViewById<TextView>(R.id.wordButton2).text

        findViewById<TextView>(R.id.wordButton2).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton2).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton2).setOnLongClickListener { b: View ->
            (b as? TextView)?.apply {
                text = ""
                tag = text
            }
            true
        }

        findViewById<TextView>(R.id.wordButton3).tag = findViewById<TextView>(R.id.wordButton3).text

        findViewById<TextView>(R.id.wordButton3).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton3).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton3).setOnLongClickListener { b: View ->
            (b as? TextView)?.apply {
                text = ""
                tag = text
            }
            true
        }

        findViewById<TextView>(R.id.wordButton4).tag = findViewById<TextView>(R.id.wordButton4).text

        findViewById<TextView>(R.id.wordButton4).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton4).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton4).setOnLongClickListener { b: View ->
            (b as? TextView)?.apply {
                text = ""
                tag = text
            }
            true
        }

        findViewById<TextView>(R.id.wordButton5).tag = findViewById<TextView>(R.id.wordButton5).text

        findViewById<TextView>(R.id.wordButton5).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton5).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton5).setOnLongClickListener { b: View ->
            (b as? TextView)?.apply {
                text = ""
                tag = text
            }
            true
        }

        findViewById<TextView>(R.id.wordButton6).tag = findViewById<TextView>(R.id.wordButton6).text

        findViewById<TextView>(R.id.wordButton6).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton6).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton6).setOnLongClickListener { b: View ->
            (b as? TextView)?.apply {
                text = ""
                tag = text
            }
            true
        }

        findViewById<TextView>(R.id.wordButton7).tag = findViewById<TextView>(R.id.wordButton7).text

        findViewById<TextView>(R.id.wordButton7).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton7).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton7).setOnLongClickListener { b: View ->
            (b as? TextView)?.apply {
                text = ""
                tag = text
            }
            true
        }

        findViewById<TextView>(R.id.wordButton8).tag = findViewById<TextView>(R.id.wordButton8).text

        findViewById<TextView>(R.id.wordButton8).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton8).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton8).setOnLongClickListener { b: View ->
            (b as? TextView)?.apply {
                text = ""
                tag = text
            }
            true
        }

        findViewById<TextView>(R.id.wordButton9).tag = findViewById<TextView>(R.id.wordButton9).text

        findViewById<TextView>(R.id.wordButton9).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton9).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton9).setOnLongClickListener { b: View ->
            (b as? TextView)?.apply {
                text = ""
                tag = text
            }
            true
        }

        findViewById<TextView>(R.id.wordButton10).tag = findViewById<TextView>(R.id.wordButton10).text

        findViewById<TextView>(R.id.wordButton10).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton10).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton10).setOnLongClickListener { b: View ->
            (b as? TextView)?.apply {
                text = ""
                tag = text
            }
            true
        }

        findViewById<TextView>(R.id.wordButton11).tag = findViewById<TextView>(R.id.wordButton11).text

        findViewById<TextView>(R.id.wordButton11).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton11).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton11).setOnLongClickListener { b: View ->
            (b as? TextView)?.apply {
                text = ""
                tag = text
            }
            true
        }

        findViewById<TextView>(R.id.wordButton12).tag = findViewById<TextView>(R.id.wordButton12).text

        findViewById<TextView>(R.id.wordButton12).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton12).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton12).setOnLongClickListener { b: View ->
            (b as? TextView)?.apply {
                text = ""
                tag = text
            }
            true
        }

        findViewById<TextView>(R.id.wordButton13).tag = findViewById<TextView>(R.id.wordButton13).text

        findViewById<TextView>(R.id.wordButton13).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton13).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton13).setOnLongClickListener { b: View ->
            (b as? TextView)?.apply {
                text = ""
                tag = text
            }
            true
        }

        findViewById<TextView>(R.id.wordButton14).tag = findViewById<TextView>(R.id.wordButton14).text

        findViewById<TextView>(R.id.wordButton14).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton14).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton14).setOnLongClickListener { b: View ->
            (b as? TextView)?.apply {
                text = ""
                tag = text
            }
            true
        }

        findViewById<TextView>(R.id.wordButton15).tag = findViewById<TextView>(R.id.wordButton15).text

        findViewById<TextView>(R.id.wordButton15).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton15).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton15).setOnLongClickListener { b: View ->
            (b as? TextView)?.apply {
                text = ""
                tag = text
            }
            true
        }

        findViewById<TextView>(R.id.wordButton16).tag = findViewById<TextView>(R.id.wordButton16).text

        findViewById<TextView>(R.id.wordButton16).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton16).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton16).setOnLongClickListener { b: View ->
            (b as? TextView)?.apply {
                text = ""
                tag = text
            }
            true
        }

        findViewById<TextView>(R.id.wordButton17).tag = findViewById<TextView>(R.id.wordButton17).text

        findViewById<TextView>(R.id.wordButton17).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton17).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton17).setOnLongClickListener { b: View ->
            (b as? TextView)?.apply {
                text = ""
                tag = text
            }
            true
        }

        findViewById<TextView>(R.id.wordButton18).tag = findViewById<TextView>(R.id.wordButton18).text

        findViewById<TextView>(R.id.wordButton18).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton18).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton18).setOnLongClickListener { b: View ->
            (b as? TextView)?.apply {
                text = ""
                tag = text
            }
            true
        }

        findViewById<TextView>(R.id.wordButton19).tag = findViewById<TextView>(R.id.wordButton19).text

        findViewById<TextView>(R.id.wordButton19).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton19).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton19).setOnLongClickListener { b: View ->
            (b as? TextView)?.apply {
                text = ""
                tag = text
            }
            true
        }

        findViewById<TextView>(R.id.wordButton20).tag = findViewById<TextView>(R.id.wordButton20).text

        findViewById<TextView>(R.id.wordButton20).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton20).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton20).setOnLongClickListener { b: View ->
            (b as? TextView)?.apply {
                text = ""
                tag = text
            }
            true
        }

        findViewById<TextView>(R.id.wordButton21).tag = findViewById<TextView>(R.id.wordButton21).text

        findViewById<TextView>(R.id.wordButton21).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton21).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton21).setOnLongClickListener { b: View ->
            (b as? TextView)?.apply {
                text = ""
                tag = text
            }
            true
        }

        findViewById<TextView>(R.id.wordButton22).tag = findViewById<TextView>(R.id.wordButton22).text

        findViewById<TextView>(R.id.wordButton22).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton22).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton22).setOnLongClickListener { b: View ->
            (b as? TextView)?.apply {
                text = ""
                tag = text
            }
            true
        }


    }

}
