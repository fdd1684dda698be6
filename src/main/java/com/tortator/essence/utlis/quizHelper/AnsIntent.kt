/*
 * Opens AnsActivity with the string extras id, quizId, courseId and type. It then finishes the
 * calling screen, so the context passed in must be an Activity.
 */
package com.tortator.essence.utlis.quizHelper

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.tortator.essence.activity.chapter.ans.AnsActivity

object AnsIntent {
    fun ansIntent(context: Context, id: String, quizId: String, courseId: String, type: String) {
        val intent = Intent(context, AnsActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("quizId", quizId)
        intent.putExtra("courseId", courseId)
        intent.putExtra("type", type)
        context.startActivity(intent)
        (context as Activity).finish()
    }
}
