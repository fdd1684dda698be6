package com.tortator.essence.activity.chapter

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.tortator.essence.AppTest
import com.tortator.essence.R
import com.tortator.essence.backend.Backend
import com.tortator.essence.backend.s

/** Steps shared by the course, chapter and quiz job tests. */
abstract class LearnTest : AppTest() {
    /** The view on screen showing exactly [text], once it is laid out. */
    fun Activity.shown(text: String): TextView = waitFor("\"$text\" on screen") { find(window.decorView, text) }

    private fun find(v: View, text: String): TextView? = when {
        v is TextView && v.text.toString() == text && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    fun dialogText(): String = (dialogView(R.id.text_dialog) as TextView).text.toString()

    /** Opens quiz [quizId] of seeded chapter [chapter] with the extras ChapterActivity gives it. */
    fun <A : Activity> quiz(cls: Class<A>, quizId: Int, type: String, chapter: Int = 1, size: Int = 6): A =
        launch(cls, Intent(app, cls).putExtra("quizId", "$quizId").putExtra("id", "$chapter").putExtra("type", type)
            .putExtra("size", size).putExtra("courseId", "1").putExtra("lessonId", "1"))

    /** What the backend stored for the signed-in seeded user (karim, id 2) on quiz [quizId]. */
    fun answers(quizId: Int): List<JsonObject> =
        backend { Backend.store.table("answers").filter { it.s("quiz") == "$quizId" && it.s("user") == "2" }.map { it.deepCopy() } }
}
