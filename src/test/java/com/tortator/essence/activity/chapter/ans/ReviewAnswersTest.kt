/*
 * Tests the answer review screen after a quiz. It lists each question and score with the total,
 * adds the total to the account's backend score and zeroes the local quiz score. Its buttons lead
 * to the next chapter, home, or a restart. The test swaps RxJava's computation scheduler for a
 * TestScheduler, so delayed work on it runs only when triggerActions is called.
 */
package com.tortator.essence.activity.chapter.ans

import android.content.Context
import com.tortator.essence.R
import com.tortator.essence.activity.MainActivity
import com.tortator.essence.activity.chapter.ChapterActivity
import com.tortator.essence.activity.chapter.LearnTest
import com.tortator.essence.activity.chapter.quiz.McqTypeActivity
import com.tortator.essence.backend.o
import com.tortator.essence.backend.f
import com.tortator.essence.database.UserViewModel
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ReviewAnswersTest : LearnTest() {
    @Test
    fun reviewShowsTheAnswersAndTotalAndSavesTheScore() {
        signIn()
        // The backend and the local row both start at 42, so a quiz total of 2 should bring the
        // saved score to 44.
        backend { backendUser("karim@example.com").o("student").addProperty("scores", 42f) }
        // Login leaves the account's score in the local user row.
        val users = UserViewModel(app)
        users.updateScore(42f, "karim@example.com")
        val row = users.getUser("karim@example.com").apply { observeForever { } }
        waitFor("the local score") { row.value?.scores == 42f }
        val quiz = quiz(McqTypeActivity::class.java, 15, "MCQ", chapter = 5, size = 1)
        // The first choice is right and worth 2, while "page number" is wrong and worth 0, giving
        // the total of 2.0 checked below.
        for (choice in listOf("the first sentence", "page number")) {
            click(quiz.shown(choice))
            click(quiz.findViewById(R.id.next))
            click(dialogView(R.id.btn_dialog))
        }
        // The account's score is fetched late: it is held until the screen has been open a while.
        val late = TestScheduler().also { s -> RxJavaPlugins.setComputationSchedulerHandler { s } }
        val review = next()
        assertEquals(AnsActivity::class.java, review.javaClass)
        waitFor("the total") { review.text(R.id.total_score) == "2.0" }
        review.shown("Question Number:2")
        review.shown("Scores:0.0")
        settle(1000)
        late.triggerActions()
        // Restores the normal schedulers so later tests are unaffected.
        RxJavaPlugins.reset()
        waitFor("the saved score") { backendUser("karim@example.com").o("student").f("scores") == 44f }
        // Waiting again and re-reading catches a second save, which would move the score past 44.
        settle(1000)
        assertEquals(44f, backendUser("karim@example.com").o("student").f("scores"))
        assertEquals(0f, app.getSharedPreferences("score", Context.MODE_PRIVATE).getFloat("score", 0f))
        click(review.findViewById(R.id.nextQuiz))
        assertEquals(ChapterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        click(review.findViewById(R.id.home))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun restartMarksThePostQuizUnfinished() {
        signIn()
        app.getSharedPreferences("check12", Context.MODE_PRIVATE).edit().putInt("postFinish", 1).commit()
        // Restart should clear the post-quiz flag (1 to 0) and lower the chapter's finish count by
        // one (6 to 5).
        app.getSharedPreferences("finish2", Context.MODE_PRIVATE).edit().putInt("finish", 6).commit()
        val review = launch(AnsActivity::class.java, android.content.Intent(app, AnsActivity::class.java)
            .putExtra("id", "2").putExtra("quizId", "12").putExtra("courseId", "1").putExtra("type", "Post"))
        click(review.findViewById(R.id.restartQuiz))
        assertEquals(0, app.getSharedPreferences("check12", Context.MODE_PRIVATE).getInt("postFinish", 1))
        assertEquals(5, app.getSharedPreferences("finish2", Context.MODE_PRIVATE).getInt("finish", 0))
        assertEquals(ChapterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
