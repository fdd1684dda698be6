/*
 * Handles the button of the time's-up dialog in the drag-word quiz. It closes the dialog, then
 * compares the stored drag_count, the zero-based index of the current question, with the number of
 * drag questions. On the last question it adds one to the shared finish counter and hands off to
 * AnsIntent. On any other question it advances the count and restarts through DragWordHelper.
 */
package com.tortator.essence.activity.chapter.quiz

import android.app.Dialog
import android.view.View

import com.tortator.essence.utlis.quizHelper.AnsIntent
import com.tortator.essence.utlis.quizHelper.DragWordHelper

class DragWordFinishClickListener(timer: DragWordTimer, dialog2: Dialog): View.OnClickListener {

    private val timer = timer
    private val dialog = dialog2

    override fun onClick(view: View) {
        dialog.dismiss()

        // This is the last question when the first quiz's drag question count equals drag_count +
        // 1, e.g. 4 questions and drag_count 3. A null count never matches, so it takes the else
        // branch. list must hold at least one element.
        if (timer.list[0]?.question_word_drop?.questions?.size == timer.activity.dragCountSharedPreferences.getInt("drag_count", 0) + 1) {

              val editor = timer.activity.finishSharedPreferences.edit()
            editor.putInt("finish", timer.activity.finishSharedPreferences.getInt("finish", 0) + 1)
            editor.apply()
            editor.commit()

            val editor2 = timer.activity.dragFinishSharedPreferences.edit()
            editor2.putInt("dragWordFinish", 1)
            editor2.apply()
            editor2.commit()

            // Clearing drag_count makes a later attempt start at question 0.
            val editor4 = timer.activity.dragCountSharedPreferences.edit()
            editor4.clear()
            editor4.apply()
            editor4.commit()

            AnsIntent.ansIntent(timer.activity,timer.activity.id,timer.activity.quizId,
                timer.activity.courseId,timer.activity.type)

        } else {

            val editor = timer.activity.dragCountSharedPreferences.edit()
            editor.putInt("drag_count", timer.activity.dragCountSharedPreferences.getInt("drag_count", 0) + 1)
            editor.apply()
            editor.commit()

            DragWordHelper.restartDragWord(timer.activity, timer.activity.type,
                timer.activity.id, timer.activity.quizId,
                timer.activity.size, timer.activity.courseId, timer.activity.lessonId)

        }
    }

}
