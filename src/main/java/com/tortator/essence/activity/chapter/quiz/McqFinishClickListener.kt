/*
 * Handles the button of the time's-up dialog for MCQ-type questions. After closing the dialog it
 * compares the stored chapter_count, the zero-based current index, with the question lists of the
 * first quiz. On the last question it marks the quiz finished and hands off to AnsIntent.
 * Otherwise it advances the count and has the activity redraw from the same list.
 */
package com.tortator.essence.activity.chapter.quiz

import android.app.Dialog
import android.view.View

import com.tortator.essence.utlis.quizHelper.AnsIntent

class McqFinishClickListener(timer: McqTypeTimer, dialog2: Dialog) : View.OnClickListener {

    private val dialog = dialog2
    private val timer = timer

    override fun onClick(view: View) {
        dialog.dismiss()

        // Any of the four lists can mark the end. With question_blank of size 4 and chapter_count
        // 3, 4 == 3 + 1 holds even when question_mcq is null. countSharedPreferences must be set,
        // or !! throws.
        if (timer.list[0]?.question_mcq?.questions?.size == timer.activity.countSharedPreferences!!.getInt("chapter_count", 0) + 1 ||

            timer.list[0]?.question_blank?.questions?.size == timer.activity.countSharedPreferences!!.getInt(
                "chapter_count",
                0
            ) + 1 ||

            timer.list[0]?.question_audio?.questions?.size == timer.activity.countSharedPreferences!!.getInt(
                "chapter_count",
                0
            ) + 1 ||

            timer.list[0]?.question_vedio?.questions?.size == timer.activity.countSharedPreferences!!.getInt(
                "chapter_count",
                0
            ) + 1
        ) {

            // Writes 1 under the key the timer was built with, clears the counter so a new attempt
            // starts at 0, and adds one to finish.
            val editor = timer.activity.chkSharedPreferences!!.edit()
            editor.putInt(timer.finish, 1)
            editor.apply()
            editor.commit()

            val editor2 = timer.activity.countSharedPreferences!!.edit()
            editor2.clear()
            editor2.apply()
            editor2.commit()

            val editor4 = timer.activity.finishSharedPreferences!!.edit()
            editor4.putInt(
                "finish",
                timer.activity.finishSharedPreferences!!.getInt("finish", 0) + 1
            )
            editor4.apply()
            editor4.commit()

            AnsIntent.ansIntent(
                timer.activity, timer.activity.id, timer.activity.quizId,
                timer.activity.courseId, timer.activity.type
            )

        } else {

            val editor = timer.activity.countSharedPreferences!!.edit()
            editor.putInt(
                "chapter_count",
                timer.activity.countSharedPreferences!!.getInt("chapter_count", 0) + 1
            )
            editor.apply()
            editor.commit()

            // apply() updates the in-memory preferences at once, so this read already returns the
            // new index, e.g. 2 after moving on from 1.
            timer.activity.count = (
                timer.activity.countSharedPreferences!!.getInt("chapter_count", 0)
            )

            timer.activity.fetchData(timer.list)

        }
    }
}
