/*
 * Shows the result dialog after a fill-in-the-blank answer and moves the quiz forward. Both dialog
 * methods share one flow. When the button is pressed, they read a per-quiz counter from
 * SharedPreferences and then take one of two paths. If the quiz is over, they set a finish flag,
 * clear the counter, raise a finish total and hand off to AnsIntent. Otherwise, they store the
 * incremented counter and call restartBlank to relaunch BlankTypeActivity. Right and wrong answers
 * advance the same way; only the layout and text differ.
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
import com.tortator.essence.activity.chapter.quiz.BlankTypeActivity

object BlankTypeQuizHelper {

    /**
     * The dialog cannot be dismissed by back or an outside tap, so the quiz advances only through
     * its button. The counter is taken as the zero-based index of the blank just answered. For
     * example, with blankSize 3 and a stored count of 2, 2+1 equals 3, so the quiz ends.
     */
    fun blankRightDialog(context: Context, blankSize: Int, countSharedPreferences: SharedPreferences, chkSharedPreferences: SharedPreferences, finishSharedPreferences: SharedPreferences, id: String, size: Int, quizId: String, courseId:String, lessonId: String, type: String) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialouge_right)
        dialog.findViewById<TextView>(R.id.text_dialog).text = "CORRECT!"
        dialog.findViewById<Button>(R.id.btn_dialog).setOnClickListener {
            dialog.dismiss()
            // Last blank answered: mark finished and reset the counter, otherwise advance to the next blank
            if (blankSize == countSharedPreferences.getInt("chapter_count", 0) + 1) {
                val chk = chkSharedPreferences.edit()
                chk.putInt("blankFinish", 1)
                chk.apply()
                chk.commit()
                val countSp = countSharedPreferences.edit()
                // Clearing removes every key in this preferences file, so the next read of
                // chapter_count falls back to its default of 0.
                countSp.clear()
                countSp.apply()
                countSp.commit()

                val finish = finishSharedPreferences.edit()
                // The finish total grows by one for each completed quiz and is never reset here.
                finish.putInt("finish", finishSharedPreferences.getInt("finish", 0)+1)
                finish.apply()
                finish.commit()

                // Only id, quizId, courseId and type are passed on; size and lessonId are not.
                AnsIntent.ansIntent(context, id, quizId, courseId, type)
            } else {
                val sp = countSharedPreferences.edit()
                sp.putInt("chapter_count", countSharedPreferences.getInt("chapter_count", 0) + 1)
                sp.apply()
                sp.commit()
                // The relaunch carries the same extras as before, so the stored counter is the
                // only value here that changes between launches.
                restartBlank(context, type, id, quizId,size,courseId,lessonId)
            }
        }
        dialog.show()



    }
    /**
     * Follows the same counting and hand-off as blankRightDialog, so a wrong answer still
     * advances. correct_sentence is only displayed.
     */
    fun blankWrongDialog(context: Context, blankSize: Int, countSharedPreferences: SharedPreferences, chkSharedPreferences: SharedPreferences, finishSharedPreferences: SharedPreferences, id: String, size: Int, quizId: String, courseId:String, lessonId: String, type: String, correct_sentence: String) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialouge)
        dialog.findViewById<TextView>(R.id.text_dialog).text = "CORRECT! is: \n $correct_sentence"
        dialog.findViewById<Button>(R.id.btn_dialog).setOnClickListener {
            dialog.dismiss()
            // Last blank answered: mark finished and reset the counter, otherwise advance to the next blank
            if (blankSize == countSharedPreferences.getInt("chapter_count", 0) + 1) {
                val chk = chkSharedPreferences.edit()
                chk.putInt("blankFinish", 1)
                chk.apply()
                chk.commit()
                val countSp = countSharedPreferences.edit()
                countSp.clear()
                countSp.apply()
                countSp.commit()

                val finish = finishSharedPreferences.edit()
                finish.putInt("finish", finishSharedPreferences.getInt("finish", 0)+1)
                finish.apply()
                finish.commit()

                AnsIntent.ansIntent(context, id, quizId, courseId, type)
            } else {
                val sp = countSharedPreferences.edit()
                sp.putInt("chapter_count", countSharedPreferences.getInt("chapter_count", 0) + 1)
                sp.apply()
                sp.commit()
                restartBlank(context, type, id, quizId,size,courseId,lessonId)
            }
        }
        dialog.show()
    }


    /**
     * Starts a new BlankTypeActivity and finishes the current one, so the screens do not stack up.
     * The cast throws if context is not an Activity.
     */
    fun restartBlank(context: Context, type: String, id: String, quizId: String, quizSize: Int, courseId: String, lessonID: String) {
        val intent = Intent(context, BlankTypeActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("quizId", quizId)
        intent.putExtra("type", type)
        intent.putExtra("size", quizSize)
        intent.putExtra("courseId", courseId)
        intent.putExtra("lessonId", lessonID)
        context.startActivity(intent)
        (context as Activity).finish()

    }

}
