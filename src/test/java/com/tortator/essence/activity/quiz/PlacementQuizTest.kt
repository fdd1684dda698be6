/*
 * Runs the placement quiz that a newly signed-in learner is sent to. answers maps each question's
 * text to its right answer from the backend's assessment table. takeQuiz taps an option on each
 * question screen until a screen other than the quiz appears, and returns the questions asked
 * together with that screen. All right answers must give Expert, with the level, the completion
 * flag and the full score saved; all wrong answers must give Beginner. A third test lets the timer
 * run out and expects the next question to appear.
 */
package com.tortator.essence.activity.quiz

import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.tortator.essence.AppTest
import com.tortator.essence.R
import com.tortator.essence.activity.congrat.CongratsActivity
import com.tortator.essence.activity.login.localUser
import com.tortator.essence.activity.login.newLearner
import com.tortator.essence.activity.login.signInWithGoogle
import com.tortator.essence.activity.preperrence.PreferenceActivity
import com.tortator.essence.backend.Backend
import com.tortator.essence.backend.f
import com.tortator.essence.backend.o
import com.tortator.essence.backend.s
import com.tortator.essence.database.UserViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class PlacementQuizTest : AppTest() {
    /**
     * Read from the backend once, on first use. associate keeps the table's order, which the
     * expert test compares against the order the questions were asked.
     */
    private val answers by lazy { backend { Backend.store.table("assessment").associate { it.o("question").s("question") to it.o("question").s("answer") } } }

    /** Answers each question as [pick] chooses from (question, its answer, the options) and returns the questions met. */
    private fun takeQuiz(email: String, pick: (String, List<Button>) -> Button): Pair<List<String>, Activity> {
        newLearner(email, "Quiz Taker")
        signInWithGoogle(email, "Quiz Taker")
        var screen = next()
        val asked = ArrayList<String>()
        // Each answer leads to a new screen; the loop ends at the first screen that is not the
        // quiz, which is returned.
        while (screen is QuizActivity) {
            // Waits until the question text is non-empty, since the screen fills it after loading.
            val q = waitFor("a question") { screen.text(R.id.question).takeIf { it.isNotEmpty() } }
            val list = screen.findViewById<RecyclerView>(R.id.recycleOptions)
            val options = waitFor("the options") { (0 until list.childCount).map { list.getChildAt(it).findViewById<Button>(R.id.option) }.takeIf { it.isNotEmpty() } }
            asked += q
            // getValue throws if the question shown is not in the assessment table.
            click(pick(answers.getValue(q), options))
            screen = next()
        }
        return asked to screen
    }

    @Test
    fun rightAnswersMakeAnExpertThenPreferences() {
        // Always taps the option whose label equals the right answer.
        val (asked, congrats) = takeQuiz("placement.expert@example.com") { answer, options -> options.first { it.text == answer } }
        // Every question in the table is asked once, in the table's order.
        assertEquals(answers.keys.toList(), asked)
        assertEquals(CongratsActivity::class.java, congrats.javaClass)
        assertEquals("Your level is\nExpert", congrats.text(R.id.levelText))
        waitFor("home button") { congrats.findViewById<View>(R.id.home).isShown }
        val student = backendUser("placement.expert@example.com").o("student")
        assertEquals("Expert", student.s("student_level"))
        assertEquals("true", student.s("quiz_completed"))
        // The screen's own level write, landing late, must not send the quiz's score again.
        UserViewModel(app).updateLevel("Expert", "placement.expert@example.com")
        // Gives the late level write two seconds to land before the score is read.
        settle(2000)
        // The score must still equal the number of questions, e.g. 10.0 for ten questions, after
        // the late write.
        assertEquals(answers.size.toFloat(), backendUser("placement.expert@example.com").o("student").f("scores"))
        assertEquals("true", localUser("placement.expert@example.com").status)
        click(congrats.findViewById(R.id.home))
        assertEquals(PreferenceActivity::class.java, next().javaClass)
    }

    @Test
    fun wrongAnswersMakeABeginner() {
        // Taps the first option that is not the right answer, so every question needs at least two
        // options.
        val (_, congrats) = takeQuiz("placement.beginner@example.com") { answer, options -> options.first { it.text != answer } }
        assertEquals("Your level is\nBeginner", congrats.text(R.id.levelText))
        waitFor("the saved level") { backend { backendUser("placement.beginner@example.com").o("student").s("student_level") } == "Beginner" }
    }

    @Test
    fun whenTheTimeRunsOutTheNextQuestionComes() {
        newLearner("placement.slow@example.com", "Slow Learner")
        signInWithGoogle("placement.slow@example.com", "Slow Learner")
        val first = next()
        waitFor("a question") { first.text(R.id.question).takeIf { it.isNotEmpty() } }
        // Moves the main looper 20 seconds on without an answer; the quiz's timer then brings the
        // next screen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        val second = next()
        // The second key in table order, since the first question went unanswered.
        assertEquals(answers.keys.elementAt(1), waitFor("the second question") { second.text(R.id.question).takeIf { it.isNotEmpty() } })
    }
}
