/*
 * Counts down a drag-word question and reports to DragWordActivity. Each tick stores the remaining
 * milliseconds in the activity and refreshes its countdown text. The end marks the timer stopped
 * and shows a time's-up dialog, whose button DragWordFinishClickListener handles by reading this
 * timer's activity and list.
 */
package com.tortator.essence.activity.chapter.quiz

import android.app.Dialog
import android.os.CountDownTimer
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.tortator.essence.R
import com.tortator.essence.model.response.Quizs

class DragWordTimer(dragWordActivity: DragWordActivity, list: List<Quizs?>, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    val activity=dragWordActivity
    val list=list
    override fun onTick(millisUntilFinished: Long) {
        activity.mTimeLeftInMillis = millisUntilFinished
        activity.updateCountDownText()
    }

    override fun onFinish() {
        activity.mTimerRunning = false
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back and outside taps cannot close the dialog, so its button is the only way on.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialouge)
        val text = dialog.findViewById(R.id.text_dialog) as TextView
        text.text = "TIME\u2019S UP!"
        val button = dialog.findViewById(R.id.btn_dialog) as Button
        button.setOnClickListener(DragWordFinishClickListener(this, dialog))
        // A failure to show the dialog is only printed.
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
