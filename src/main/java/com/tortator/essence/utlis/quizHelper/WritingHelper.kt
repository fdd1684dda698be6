/*
 * Restarts the writing quiz by launching WritingTypeActivity with the same six extras and then
 * finishing the caller, which must be an Activity for the cast to succeed.
 */
package com.tortator.essence.utlis.quizHelper

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.tortator.essence.activity.chapter.quiz.WritingTypeActivity

object WritingHelper {


    public fun restartWriting(
        context: Context,
        type: String,
        id: String,
        quizId: String,
        size: Int,
        courseId: String,
        lessonID: String
    ) {
        val intent = Intent(context, WritingTypeActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("quizId", quizId)
        intent.putExtra("type", type)
        intent.putExtra("size", size)
        intent.putExtra("courseId", courseId)
        intent.putExtra("lessonId", lessonID)
        // Starting before finishing means a non-Activity context still launches the new screen
        // before the cast throws.
        context.startActivity(intent)
        (context as Activity).finish()
    }
}
