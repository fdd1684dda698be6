/*
 * Counts down an MCQ-type question for McqTypeActivity. Each tick stores the remaining
 * milliseconds and refreshes the activity's countdown text. The end marks the timer stopped and
 * opens a time's-up dialog whose button goes to McqFinishClickListener, which reads back this
 * timer's activity, list and finish key.
 */
package com.tortator.essence.activity.chapter.quiz

import android.app.Dialog
import android.os.CountDownTimer
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.tortator.essence.R
import com.tortator.essence.model.response.Quizs

class McqTypeTimer(mcqTypeActivity: McqTypeActivity, list: List<Quizs>, finishId:String,millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    val activity=mcqTypeActivity
    val list=list
    /**
     * Preference key that McqFinishClickListener sets to 1 in chkSharedPreferences when the last
     * question times out.
     */
    val finish=finishId

    override fun onTick(millisUntilFinished: Long) {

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
        text.text = "TIME\u2019S UP!"
        val button = dialog.findViewById(R.id.btn_dialog) as Button
        button.setOnClickListener(McqFinishClickListener(this, dialog))
        // If the dialog cannot be shown, the exception is only printed.
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
