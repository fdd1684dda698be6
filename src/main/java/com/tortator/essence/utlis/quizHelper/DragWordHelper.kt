/*
 * Shows a non-cancelable result dialog after a drag-word round and, when its button is tapped,
 * moves the quiz forward using counters kept in SharedPreferences. Both dialog methods run the
 * same button logic. The stored "drag_count" holds how many rounds are done. If this tap ends the
 * last round, the logic adds one to "finish", sets "dragWordFinish" to 1, clears the counter and
 * hands off to AnsIntent.ansIntent. Otherwise it adds one to the counter, and restartDragWord
 * opens DragWordActivity again with the same extras and finishes the current screen.
 */
package com.tortator.essence.utlis.quizHelper

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.tortator.essence.R
import com.tortator.essence.activity.chapter.quiz.DragWordActivity

object DragWordHelper {

    /**
     * Shown for a correct round. The tap counts as the last round when dragSize equals the stored
     * count plus one. For example, with dragSize 3 and a stored count of 2, 2 + 1 = 3, so the quiz
     * finishes. With a stored count of 0, the value 1 is stored and the activity restarts.
     */
    fun dragWordRight(
        context: Context,
        dragSize: Int,
        dragCountSharedPreferences: SharedPreferences,
        dragFinishSharedPreferences: SharedPreferences,
        finishSharedPreferences: SharedPreferences,
        id: String,
        size: Int,
        quizId: String,
        courseId: String,
        lessonId: String,
        type: String,
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialouge_right)
        val btn: Button = dialog.findViewById(R.id.btn_dialog)
        val textView: TextView = dialog.findViewById(R.id.text_dialog)
        textView.text = "CORRECT!"

        btn.setOnClickListener {
            dialog.dismiss()

            // Last round: record the finished quiz and reset the round counter
            if (dragSize == dragCountSharedPreferences.getInt("drag_count", 0) + 1) {
                // "finish" is a running total: it is read, starts at 0 when the key is absent, and
                // is written back one higher.
                val editor2 = finishSharedPreferences.edit()
                editor2.putInt(
                    "finish", (finishSharedPreferences.getInt("finish", 0) + 1))
                editor2.apply()
                editor2.commit()

                val editor1 = dragFinishSharedPreferences.edit()
                editor1.putInt("dragWordFinish", 1)
                editor1.apply()
                editor1.commit()

                // clear() removes every key in this preferences file, so the next quiz reads
                // "drag_count" as 0 again.
                val editor = dragCountSharedPreferences.edit()
                editor.clear()
                editor.apply()
                editor.commit()
                // Uses the same SharedPreferences instances the counts were just written to, so
                // the hand-off runs after the updates.
                AnsIntent.ansIntent(context, id, quizId, courseId, type)
            } else {
                // A missing key reads as 0, so the first tap that is not the last stores 1.
                val editor = dragCountSharedPreferences.edit()
                editor.putInt(
                    "drag_count", (dragCountSharedPreferences.getInt("drag_count", 0) + 1))
                editor.apply()
                editor.commit()
                // The new activity instance reads the counter just stored to know which round it
                // is on.
                restartDragWord(context, type, id, quizId, size, courseId, lessonId)
            }
        }
        dialog.show()
    }

    /**
     * Shown for a wrong round. A wrong answer still uses up the round: the button runs the same
     * counting, finishing and restart logic as dragWordRight.
     */
    fun dragWordWrong(
        context: Context,
        dragSize: Int,
        dragCountSharedPreferences: SharedPreferences,
        dragFinishSharedPreferences: SharedPreferences,
        finishSharedPreferences: SharedPreferences,
        id: String,
        size: Int,
        quizId: String,
        courseId: String,
        lessonId: String,
        type: String,
        complete_sentences: java.util.ArrayList<String>,
    ) {

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialouge)
        val btn: Button = dialog.findViewById(R.id.btn_dialog)
        val textView: TextView = dialog.findViewById(R.id.text_dialog)
        // Lists each expected sentence on its own line. An empty list leaves only the header text.
        textView.text =
            "CORRECT! Is:\n" + complete_sentences.joinToString("\n")

        btn.setOnClickListener {
            dialog.dismiss()
            if (dragSize == dragCountSharedPreferences.getInt("drag_count",
                    0) + 1
            ) {
                val editor2 = finishSharedPreferences.edit()
                editor2.putInt(
                    "finish", (finishSharedPreferences.getInt("finish", 0) + 1))
                editor2.apply()
                editor2.commit()

                val editor1 = dragFinishSharedPreferences.edit()
                editor1.putInt("dragWordFinish", 1)
                editor1.apply()
                editor1.commit()

                val editor = dragCountSharedPreferences.edit()
                editor.clear()
                editor.apply()
                editor.commit()
                AnsIntent.ansIntent(context, id, quizId,courseId, type)
            } else {
                val editor = dragCountSharedPreferences.edit()
                editor.putInt(
                    "drag_count", (dragCountSharedPreferences.getInt("drag_count", 0) + 1))
                editor.apply()
                editor.commit()
                restartDragWord(context, type, id, quizId, size, courseId, lessonId)
            }
        }
        dialog.show()
    }

    /**
     * context must be an Activity. Otherwise the cast after startActivity throws, after the new
     * activity has already been asked to start. lessonID is passed under the extra key "lessonId",
     * matching the key the two dialog methods rely on.
     */
    fun restartDragWord(context: Context, type: String, id: String, quizId: String, size: Int, courseId: String, lessonID: String) {
        val intent2 = Intent(context, DragWordActivity::class.java)
        intent2.putExtra("id", id)
        intent2.putExtra("quizId", quizId)
        intent2.putExtra("type", type)
        intent2.putExtra("size", size)
        intent2.putExtra("courseId", courseId)
        intent2.putExtra("lessonId", lessonID)
        context.startActivity(intent2)
        (context as Activity).finish()
    }
}
