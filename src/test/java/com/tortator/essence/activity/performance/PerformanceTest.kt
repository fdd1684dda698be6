package com.tortator.essence.activity.performance

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tortator.essence.AppTest
import com.tortator.essence.R
import com.tortator.essence.activity.chapter.ans.AnsReview
import com.tortator.essence.api.APIClient
import com.tortator.essence.backend.Backend
import com.tortator.essence.backend.now
import com.tortator.essence.backend.obj
import org.junit.Assert.assertEquals
import org.junit.Test

/** Stores, as the quiz screens would have, [email]'s answer to question [question] of quiz [quiz] scoring [score]. */
fun AppTest.answered(email: String, quiz: Int, question: Int, score: Float) = backend {
    Backend.store.add("answers", obj("user" to backendUser(email).get("id").asInt, "quiz" to quiz, "question_id" to question,
        "current_score" to score, "question_score" to score, "correct_status" to (score > 0), "student_answer" to "a",
        "correct_answer" to "a", "question_title" to "Question $question", "created" to now(), "is_resubmit" to false))
}

/** Forgets every answer of [email]'s, so the figures count only the answers a test stores. */
fun AppTest.clearAnswers(email: String) = backend {
    Backend.store.table("answers").removeAll { it.get("user").asString == backendUser(email).get("id").asString }
}

/** The view tree below [v], depth first. */
fun views(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

class PerformanceTest : AppTest() {
    private fun Activity.shown(text: String) = waitFor(text) { views(window.decorView).firstOrNull { it is TextView && it.text.toString() == text && it.isShown } }

    /**
     * Taps the row holding [text], opening the list nested in it. Every row binding fetches its
     * nested list anew and replaces it closed, so the tap waits until no fetch is running.
     */
    private fun Activity.open(text: String) {
        shown(text)
        waitFor("the replies") { APIClient.getOkHttpClient().dispatcher().runningCallsCount() == 0 }
        var v = shown(text)
        while (v.id != R.id.tittleLayout) v = v.parent as View
        click(v)
    }

    @Test
    fun courseOpensToLessonChapterAndQuizFiguresAndTheQuizToItsReview() {
        signIn("rina@example.com")
        clearAnswers("rina@example.com")
        answered("rina@example.com", 17, 19, 2f)
        val screen = launch(PerformanceActivity::class.java)
        screen.shown("Percentage:50.00%")
        screen.open("Grammar Basics")
        screen.open("Parts of Speech")
        screen.open("Nouns and Verbs")
        screen.shown("Noun or Verb")
        click(views(screen.window.decorView).first { it.id == R.id.result && it.isShown })
        val review = next()
        assertEquals(AnsReview::class.java, review.javaClass)
        waitFor("the total") { review.text(R.id.total_score) == "2.0" }
    }
}
