/*
 * Shows a non-cancelable feedback dialog after a multiple-choice answer. A right answer gets the
 * right-answer layout with "CORRECT!". A wrong one gets the other layout with the expected answer
 * added to the text. Tapping the button dismisses the dialog and moves on through
 * AnsIntent.ansIntent only when isFinish is true. Otherwise the calling screen stays where it is.
 * No state is kept here.
 */
package com.tortator.essence.utlis.quizHelper

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.tortator.essence.R

object McqTypeQuizHelper {

    fun mcqRightDialog(
        context: Context,
        type: String,
        id: String,
        quizId: String,
        courseId: String,
        isFinish: Boolean,
    ) {
        val dialog2s = Dialog(context)
        dialog2s.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog2s.setCancelable(false)
        dialog2s.setContentView(R.layout.custom_dialouge_right)
        val btnok: Button = dialog2s.findViewById(R.id.btn_dialog)
        val text: TextView = dialog2s.findViewById(R.id.text_dialog)
        text.text = "CORRECT!"
        btnok.setOnClickListener {
            dialog2s.dismiss()
            // With isFinish false, dismissing is the only effect, and the caller stays responsible
            // for showing the next question.
            if (isFinish) {
                AnsIntent.ansIntent(context, id, quizId, courseId, type)
            }
        }
        dialog2s.show()
    }

    fun mcqWrongDialog(
        context: Context,
        type: String,
        id: String,
        quizId: String,
        ans: String,
        courseId: String,
        isFinish: Boolean,
    ) {
        val dialog3s = Dialog(context)
        dialog3s.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog3s.setCancelable(false)
        dialog3s.setContentView(R.layout.custom_dialouge)
        val btnok: Button = dialog3s.findViewById(R.id.btn_dialog)
        val text: TextView = dialog3s.findViewById(R.id.text_dialog)
        // ans is appended with no space, so an answer of "B" shows "CORRECT! is:B".
        text.text = "CORRECT! is:" + ans
        btnok.setOnClickListener {
            dialog3s.dismiss()
            if (isFinish) {
                AnsIntent.ansIntent(context, id, quizId,courseId, type)
            }
        }
        dialog3s.show()
    }
}
