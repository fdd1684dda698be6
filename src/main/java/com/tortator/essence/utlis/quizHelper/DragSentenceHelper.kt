/*
 * Shows a feedback dialog after a drag-sentence answer and, when its button is tapped, moves the
 * quiz forward. Progress is kept in SharedPreferences: "drag_count" holds how many questions of
 * the set were answered before the current one, and dragSize is the length of the set. If the
 * current answer is the last one, the handler adds to "finish", sets "dragSentenceFinish", wipes
 * the count and calls AnsIntent.ansIntent. Otherwise it adds to the count and relaunches
 * DragSentenceActivity through restartDragSentence. The right and wrong paths differ only in
 * layout, message and the score step.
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
import com.tortator.essence.activity.chapter.quiz.DragSentenceActivity
import com.tortator.essence.utlis.SharedPrefHelper

object DragSentenceHelper {

    // DragSentence
    fun dragSentenceRight(
        context: Context,
        dragSize: Int,
        scorePreferences: SharedPreferences,
        score: Float,
        questionId: String,
        dragCountSharedPreferences: SharedPreferences,
        dragFinishSharedPreferences: SharedPreferences,
        finishSharedPreferences: SharedPreferences,
        id: String,
        size: Int,
        quizId: String,

        courseId: String,
        lessonId: String,
        type: String
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back and outside taps cannot close the dialog, so the button listener is the only way
        // forward.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialouge_right)
        dialog.findViewById<TextView>(R.id.text_dialog).text = "CORRECT!"
        val button = dialog.findViewById<Button>(R.id.btn_dialog)
        button.setOnClickListener {
            dialog.dismiss()

            // score, added once per question even when Previous brings it back
            SharedPrefHelper.addScoreOnce(scorePreferences, questionId, score)

            // Last-question test: with dragSize 3, the stored count goes 0, 1, 2 over three
            // answers. Only the third tap sees 2 + 1 == 3 and takes the finish branch. A dragSize
            // below 1 never matches, so every answer then takes the restart branch.
            if (dragSize == dragCountSharedPreferences.getInt("drag_count", 0) + 1) { // intent
                val finishEdit = finishSharedPreferences.edit()
                // Adds one to the running "finish" total instead of setting it, so repeated
                // completions add up.
                finishEdit.putInt("finish", finishSharedPreferences.getInt("finish",0) + 1)
                finishEdit.apply()
                finishEdit.commit()

                val dragFinishEdit = dragFinishSharedPreferences.edit()
                dragFinishEdit.putInt("dragSentenceFinish", 1)
                dragFinishEdit.apply()
                dragFinishEdit.commit()

                val dragCountEdit = dragCountSharedPreferences.edit()
                // clear() drops every key in this preferences file, not only "drag_count", so the
                // next attempt at the set starts again from 0.
                dragCountEdit.clear()
                dragCountEdit.apply()
                dragCountEdit.commit()

                AnsIntent.ansIntent(context, id, quizId, courseId, type)
            } else {
                val dragCountEdit = dragCountSharedPreferences.edit()
                dragCountEdit.putInt(
                    "drag_count",
                    dragCountSharedPreferences.getInt("drag_count", 0) + 1
                )
                dragCountEdit.apply()
                dragCountEdit.commit()

                // The extras passed on are the same as before, so the position of the next
                // question is carried only by the incremented count.
                restartDragSentence(context, type, id, quizId, size, courseId, lessonId)
            }
        }

        dialog.show()
    }

    /**
     * Wrong-answer version of dragSentenceRight: it adds no score, shows fullStory as the expected
     * text, and handles the count and finish flags in the same way.
     */
    fun dragSentenceWrong(
        context: Context,
        dragSize: Int,
        scorePreferences: SharedPreferences,
        score: Float,
        dragCountSharedPreferences: SharedPreferences,
        dragFinishSharedPreferences: SharedPreferences,
        finishSharedPreferences: SharedPreferences,
        id: String,
        size: Int,
        quizId: String,

        courseId: String,
        lessonId: String,
        type: String,
        fullStory: String
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialouge)
        dialog.findViewById<TextView>(R.id.text_dialog).text = "CORRECT! is: \n $fullStory"
        val button = dialog.findViewById<Button>(R.id.btn_dialog)
        button.setOnClickListener {
            dialog.dismiss()

            if (dragSize == dragCountSharedPreferences.getInt("drag_count", 0) + 1) { // intent
                val finishEdit = finishSharedPreferences.edit()
                finishEdit.putInt("finish", finishSharedPreferences.getInt("finish",0) + 1)
                finishEdit.apply()
                finishEdit.commit()

                val dragFinishEdit = dragFinishSharedPreferences.edit()
                dragFinishEdit.putInt("dragSentenceFinish", 1)
                dragFinishEdit.apply()
                dragFinishEdit.commit()

                val dragCountEdit = dragCountSharedPreferences.edit()
                dragCountEdit.clear()
                dragCountEdit.apply()
                dragCountEdit.commit()
                AnsIntent.ansIntent(context, id, quizId, courseId, type)
            } else {
                val dragCountEdit = dragCountSharedPreferences.edit()
                dragCountEdit.putInt(
                    "drag_count",
                    dragCountSharedPreferences.getInt("drag_count", 0) + 1
                )
                dragCountEdit.apply()
                dragCountEdit.commit()
                restartDragSentence(context, type, id, quizId, size, courseId, lessonId)
            }

        }

        dialog.show()
    }

    /**
     * Replaces the current screen with a fresh DragSentenceActivity that carries the same
     * identifiers. context must be an Activity, because the cast after startActivity throws
     * ClassCastException for any other Context.
     */
    fun restartDragSentence(
        context: Context,
        type: String,
        id: String,
        quizId: String,
        size: Int,
        courseId: String,
        lessonID: String
    ) {
        val intent = Intent(context, DragSentenceActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("quizId", quizId)
        intent.putExtra("type", type)
        intent.putExtra("size", size)
        intent.putExtra("courseId", courseId)
        intent.putExtra("lessonId", lessonID)
        context.startActivity(intent)
        (context as Activity).finish()
    }
}
