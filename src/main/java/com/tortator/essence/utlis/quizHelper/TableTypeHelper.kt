/*
 * Shows a non-cancelable feedback dialog after a table-type quiz answer, and its button click
 * advances a per-set progress counter kept in SharedPreferences. Both the right and wrong paths
 * add one to the stored "drag_count" and compare the result with dragSize to decide whether this
 * answer closes the set. Closing a set increments "finish", sets "tableFinish" to 1, clears the
 * counter and hands off to AnsIntent.ansIntent. Otherwise the counter is bumped and
 * restartTableType relaunches TableTypeActivity for the next table. Nothing is written until the
 * dialog button is pressed.
 */
package com.tortator.essence.utlis.quizHelper

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView

import com.tortator.essence.R
import com.tortator.essence.activity.chapter.quiz.TableTypeActivity

object TableTypeHelper {

    /**
     * Example: with dragSize 3 and a stored drag_count of 2, 2 + 1 equals 3, so the set finishes;
     * with drag_count 1 the counter becomes 2 and the screen restarts.
     */
    public  fun tableTypeRight(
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
        // Android requires window features to be requested before setContentView, so this order
        // must be kept.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside taps cannot close the dialog, so the button handler is the only path
        // that records progress.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialouge_right)
        val textType = dialog.findViewById<TextView>(R.id.text_dialog)
        textType.text = "CORRECT!"
        val yesBtn = dialog.findViewById<Button>(R.id.btn_dialog)
        yesBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dialog.dismiss()
                // Last table of the set: record completion and reset the counter
                if (dragSize == dragCountSharedPreferences.getInt("drag_count", 0) + 1
                ) {
                    val finishEdit = finishSharedPreferences.edit()
                    // A missing "finish" key reads as 0, so the first completed set stores 1.
                    finishEdit.putInt("finish", finishSharedPreferences.getInt("finish", 0) + 1)
                    finishEdit.apply()
                    finishEdit.commit()

                    val dragFinisEdit = dragFinishSharedPreferences.edit()
                    dragFinisEdit.putInt("tableFinish", 1)
                    dragFinisEdit.apply()
                    dragFinisEdit.commit()

                    val editer = dragCountSharedPreferences.edit()
                    // clear removes every key in this preferences file, not only "drag_count", so
                    // the next set counts from 0.
                    editer.clear()
                    editer.apply()
                    editer.commit()
                    // Only id, quizId, courseId and type are passed on; size and lessonId are not.
                    AnsIntent.ansIntent(context, id, quizId, courseId, type)

                } else {
                    val dragEditer = dragCountSharedPreferences.edit()
                    // The counter is read again at click time, so the stored value and not the
                    // value at dialog creation is the one incremented.
                    dragEditer.putInt(
                        "drag_count",
                        dragCountSharedPreferences.getInt("drag_count", 0) + 1
                    )
                    dragEditer.apply()
                    dragEditer.commit()

                    // The same extras are passed back, so the relaunched screen differs only in
                    // the advanced counter.
                    restartTableType(context, type, id, quizId, size, courseId, lessonId)

                }

            }
        })
        dialog.show()

    }

    /**
     * Mirrors tableTypeRight step for step, so a wrong answer still counts toward the set's
     * progress and completion; only the layout and message text differ.
     */
    public fun tableTypeWrong(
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
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialouge)
        val textType = dialog.findViewById<TextView>(R.id.text_dialog)
        textType.text = "Wrong ans"
        val yesBtn = dialog.findViewById<Button>(R.id.btn_dialog)
        yesBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dialog.dismiss()
                // Same completion test as the correct-answer path: the set ends when this answer
                // brings the count up to dragSize.
                if (dragSize == dragCountSharedPreferences.getInt("drag_count", 0) + 1) {
                    val finishEdit = finishSharedPreferences.edit()
                    finishEdit.putInt("finish", finishSharedPreferences.getInt("finish", 0) + 1)
                    finishEdit.apply()
                    finishEdit.commit()

                    val dragFinisEdit = dragFinishSharedPreferences.edit()
                    dragFinisEdit.putInt("tableFinish", 1)
                    dragFinisEdit.apply()
                    dragFinisEdit.commit()

                    val editer = dragCountSharedPreferences.edit()
                    editer.clear()
                    editer.apply()
                    editer.commit()
                    AnsIntent.ansIntent(context, id, quizId, courseId, type)

                } else {
                    val dragEditer = dragCountSharedPreferences.edit()
                    dragEditer.putInt(
                        "drag_count",
                        dragCountSharedPreferences.getInt("drag_count", 0) + 1
                    )
                    dragEditer.apply()
                    dragEditer.commit()
                    restartTableType(context, type, id, quizId, size, courseId, lessonId)

                }

            }
        })
        dialog.show()

    }


    /**
     * Replaces the current screen with TableTypeActivity carrying the same extras. context must
     * be an Activity; any other Context throws ClassCastException after the new activity has
     * already been started.
     */
    public fun restartTableType(
        context: Context,
        type: String,
        id: String,
        quizId: String,
        size: Int,
        courseId: String,
        lessonID: String
    ) {
        val intent = Intent(context, TableTypeActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("quizId", quizId)
        intent.putExtra("type", type)
        intent.putExtra("size", size)
        intent.putExtra("courseId", courseId)
        // The lessonID parameter is stored under the key "lessonId".
        intent.putExtra("lessonId", lessonID)
        // The new activity is started before the current one is finished, so the cast below runs
        // only after the launch.
        context.startActivity(intent)
        (context as Activity).finish()
    }


}
