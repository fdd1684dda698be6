/*
 * Checks the writing quiz, reached with the first three chapter-2 quizzes marked done. The typed
 * free text is stored word for word as the answer, marked not correct with a score of 0.
 */
package com.tortator.essence.activity.chapter.quiz

import android.widget.EditText
import com.tortator.essence.R
import com.tortator.essence.activity.chapter.ans.AnsActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class WritingTest : QuizTest() {
    @Test
    fun freeTextIsSubmittedUngraded() {
        signIn()
        val quiz = openChapter("2", "dragIsFinish7" to "dragWordFinish", "dragIsFinish8" to "sentence_MatchingFinish", "dragIsFinish9" to "tableFinish")
        assertEquals(WritingTypeActivity::class.java, quiz.javaClass)
        waitFor("the question") { quiz.text(R.id.question) == "Write three sentences about yourself." }
        quiz.findViewById<EditText>(R.id.ans).setText("I am Karim. I live in Dhaka. I work at a bank.")
        // No dialog is closed here, because next() is read as the answer screen right after the
        // click.
        click(quiz.findViewById(R.id.next))
        assertEquals(AnsActivity::class.java, next().javaClass)
        val a = storedAnswer("karim@example.com", 11)
        assertEquals("I am Karim. I live in Dhaka. I work at a bank.", a.get("student_answer").asString)
        assertEquals(false to 0f, a.get("correct_status").asBoolean to a.get("current_score").asFloat)
    }
}
