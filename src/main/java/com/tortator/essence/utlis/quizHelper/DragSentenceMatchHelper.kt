/*
 * Runs the same answer-feedback flow as DragSentenceHelper, but for sentence-matching sets shown
 * by TableSentenceMatchActivity. Each tap on the dialog button either finishes the set or
 * relaunches the activity, depending on whether "drag_count" + 1 equals dragSize. Finishing adds
 * one to "finish", sets "sentence_MatchingFinish" to 1, clears the count store and calls
 * AnsIntent.ansIntent. Neither path writes a score.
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
import com.tortator.essence.activity.chapter.quiz.TableSentenceMatchActivity

object DragSentenceMatchHelper {
    /**
     * Correct-answer handler; it takes no score or question id, so a correct match changes only
     * progress.
     */
    fun dragSentenceMatchRight(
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
        dialog.findViewById<TextView>(R.id.text_dialog).text = "CORRECT!"
        val button = dialog.findViewById<Button>(R.id.btn_dialog)
        button.setOnClickListener {
           dialog.dismiss()


            // With dragSize 2, the first tap reads count 0; since 0 + 1 != 2, it stores 1 and
            // restarts. The second tap reads 1; since 1 + 1 == 2, it finishes.
            if (dragSize == dragCountSharedPreferences.getInt("drag_count", 0) + 1) { // intent
                val finishEdit = finishSharedPreferences.edit()
                finishEdit.putInt("finish", finishSharedPreferences.getInt("finish", 0) + 1)
                finishEdit.apply()
                finishEdit.commit()

                val dragFinishEdit = dragFinishSharedPreferences.edit()
                // The completion flag uses its own key in dragFinishSharedPreferences, so it can
                // sit beside the drag-sentence flag if both are given the same store.
                dragFinishEdit.putInt("sentence_MatchingFinish", 1)
                dragFinishEdit.apply()
                dragFinishEdit.commit()

                val dragCountEdit = dragCountSharedPreferences.edit()
                // Wipes the whole count store, which resets the count to 0 for the next attempt at
                // this set.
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

                restartDragSentenceMatch(context, type, id, quizId, size, courseId, lessonId)
            }
        }
        dialog.show()
    }

    /**
     * Wrong-answer handler with the same progress logic as dragSentenceMatchRight; only the layout
     * and the message differ.
     */
    fun dragSentenceMatchWrong(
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
        complete_sentences: ArrayList<String>
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialouge)
        val textView = dialog.findViewById<TextView>(R.id.text_dialog)
        // Each expected sentence goes on its own line; an empty list leaves only the heading.
        textView.text = "CORRECT! Is:\n" + complete_sentences.joinToString("\n")

        val button = dialog.findViewById<Button>(R.id.btn_dialog)
        button.setOnClickListener {
            dialog.dismiss()

            // A wrong match still counts toward dragSize, so the set ends after dragSize answers
            // whether they are right or wrong.
            if (dragSize == dragCountSharedPreferences.getInt("drag_count", 0) + 1) { // intent
                val finishEdit = finishSharedPreferences.edit()
                finishEdit.putInt("finish", finishSharedPreferences.getInt("finish", 0) + 1)
                finishEdit.apply()
                finishEdit.commit()

                val dragFinishEdit = dragFinishSharedPreferences.edit()
                dragFinishEdit.putInt("sentence_MatchingFinish", 1)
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

                restartDragSentenceMatch(context, type, id, quizId, size, courseId, lessonId)
            }

        }

        dialog.show()
    }

    /**
     * Starts a fresh TableSentenceMatchActivity with the same six extras and finishes the current
     * one; the cast requires context to be an Activity.
     */
    fun restartDragSentenceMatch(
        context: Context,
        type: String,
        id: String,
        quizId: String,
        size: Int,
        courseId: String,
        lessonID: String
    ) {
        val intent = Intent(context, TableSentenceMatchActivity::class.java)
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
