package com.tortator.essence.activity.chapter.quiz

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.view.DragEvent
import android.view.View
import com.tortator.essence.AppTest
import com.tortator.essence.backend.Backend
import com.tortator.essence.activity.chapter.ChapterActivity
import org.robolectric.shadows.DragEventBuilder

/** What the drag quiz tests share: reaching a quiz through its chapter, and dragging with a long press. */
abstract class QuizTest : AppTest() {
    /** Opens chapter [id] of course 1 with the quizzes before it marked done ("file" to "key"); gives the quiz screen it routes to. */
    fun openChapter(id: String, vararg done: Pair<String, String>): Activity {
        for ((file, key) in done) app.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putInt(key, 1).commit()
        app.getSharedPreferences("finish$id", Context.MODE_PRIVATE).edit().putInt("finish", done.size).commit()
        launch(ChapterActivity::class.java, Intent(app, ChapterActivity::class.java).putExtra("id", id).putExtra("courseId", "1"))
        return next()
    }

    /** Long-presses [from] and drops what it carries (its tag, as its long press puts in the clip) on [to]. */
    fun drag(from: View, to: View) {
        from.performLongClick()
        val text = from.tag as CharSequence
        to.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(from)
            .setClipData(ClipData(text, arrayOf("text/plain"), ClipData.Item(text))).build())
    }

    /** The answer the backend stored for [email] to question [questionId]. */
    fun storedAnswer(email: String, questionId: Int) = waitFor("the stored answer") {
        backend { Backend.store.table("answers").lastOrNull { it.get("user").asString == backendUser(email).get("id").asString && it.get("question_id").asInt == questionId } }
    }
}
