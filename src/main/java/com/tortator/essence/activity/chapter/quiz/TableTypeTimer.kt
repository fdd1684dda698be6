/*
 * Runs a table-type question's time limit, copying the remaining milliseconds into the activity on
 * each tick and showing a non-cancelable time's-up dialog at the end. The dialog button reads the
 * question counter from dragCountSharedPreferences. On the last question it bumps the finish
 * count, sets the tableFinish flag, clears the counter and calls AnsIntent. Otherwise it advances
 * the counter and calls TableTypeHelper.restartTableType.
 */
package com.tortator.essence.activity.chapter.quiz

import android.app.Dialog
import android.os.CountDownTimer
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.tortator.essence.R
import com.tortator.essence.model.response.Quizs
import com.tortator.essence.utlis.quizHelper.AnsIntent
import com.tortator.essence.utlis.quizHelper.TableTypeHelper

/**
 * list must hold a Quizs or null at index 0; an empty list makes the click handler throw.
 */
class TableTypeTimer(
    private val activity: TableTypeActivity,
    private val list: List<*>,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // The time left is stored on the activity before its text is refreshed, so the display
        // always shows the latest value.
        activity.mTimeLeftInMillis = millisUntilFinished
        activity.updateCountDownText()
    }

    override fun onFinish() {
        activity.mTimerRunning = false
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialouge)
        val text = dialog.findViewById(R.id.text_dialog) as TextView
        text.text = "TIME’S UP!"

        val button =
            dialog.findViewById(R.id.btn_dialog) as Button
        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dialog.dismiss()

                // Finish the quiz after the last question, otherwise move on to the next one
                val quizs = list[0] as Quizs?
                val questions = quizs?.question_table?.questions
                // Example: with 5 questions and drag_count 4, 4 + 1 = 5 takes the finish branch;
                // with drag_count 2, the else branch stores 3. A null Quizs, table or question
                // list always falls to the else branch.
                if (questions != null && questions.size == activity.dragCountSharedPreferences.getInt(
                        "drag_count", 0
                    ) + 1
                ) {
                    var editor = activity.finishSharedPreferences.edit()
                    editor.putInt(
                        "finish", activity.finishSharedPreferences.getInt(
                            "finish", 0
                        ) + 1
                    )
                    // commit() writes synchronously, so each value is stored before the next
                    // editor or hand-off runs.
                    editor.apply()
                    editor.commit()
                    editor = activity.dragFinishSharedPreferences.edit()
                    editor.putInt("tableFinish", 1)
                    editor.apply()
                    editor.commit()
                    // Clearing the counter makes it read as the default 0 on the next run.
                    editor = activity.dragCountSharedPreferences.edit()
                    editor.clear()
                    editor.apply()
                    editor.commit()
                    AnsIntent.ansIntent(
                        activity,
                        activity.id,
                        activity.quizId,
                        activity.courseId,
                        activity.type
                    )
                } else {
                    val editor = activity.dragCountSharedPreferences.edit()
                    editor.putInt(
                        "drag_count", activity.dragCountSharedPreferences.getInt(
                            "drag_count", 0
                        ) + 1
                    )
                    editor.apply()
                    editor.commit()
                    TableTypeHelper.restartTableType(
                        activity, activity.type, activity.id, activity.quizId,
                        activity.size, activity.courseId, activity.lessonId
                    )
                }
            }
        })
        // show() can throw if the activity's window is gone; the error is only printed.
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
