/*
 * Tests the multiple-choice quiz screen. A chosen answer is graded in a dialog, and previous
 * returns to the earlier question. The answers are stored in order, each with its right-or-wrong
 * status and score. A second test runs the listening, video and blank quiz types through the same
 * screen and checks each stored answer and score.
 */
package com.tortator.essence.activity.chapter.quiz

import android.view.View
import com.tortator.essence.R
import com.tortator.essence.activity.chapter.LearnTest
import com.tortator.essence.activity.chapter.ans.AnsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class McqTest : LearnTest() {
    @Test
    fun answersAreGradedShownAndSubmittedWithPreviousAndSkip() {
        signIn()
        val quiz = quiz(McqTypeActivity::class.java, 1, "MCQ")
        click(quiz.shown("Good morning"))
        // The timer reads one minute or just under, since a few seconds may pass before it is
        // read.
        assertTrue(quiz.text(R.id.timerText).matches(Regex("Time:0(1:00|0:5\\d)")))
        click(quiz.findViewById(R.id.next))
        assertEquals("CORRECT!", dialogText())
        click(dialogView(R.id.btn_dialog))
        quiz.shown("What do you say when you leave at night?")
        // Going back shows the first question with its instruction visible; next then returns to
        // the second question.
        click(quiz.findViewById(R.id.previous))
        quiz.shown("Which greeting fits 8 a.m.?")
        assertEquals(View.VISIBLE, quiz.findViewById<View>(R.id.instraction).visibility)
        click(quiz.findViewById(R.id.next))
        click(quiz.shown("Hello"))
        click(quiz.findViewById(R.id.next))
        assertEquals("CORRECT! is:Good night", dialogText())
        click(dialogView(R.id.btn_dialog))
        assertEquals(AnsActivity::class.java, next().javaClass)
        val stored = waitFor("both answers") { answers(1).takeIf { it.size == 2 } }
        // Expected in answer order: the first right for 2, the second wrong for 0.
        assertEquals(listOf(true to 2f, false to 0f), stored.map { it.get("correct_status").asBoolean to it.get("current_score").asFloat })
        assertEquals("Hello", stored[1].get("student_answer").asString)
    }

    @Test
    fun listeningVideoAndBlankQuizzesAnswerOnTheSameScreen() {
        signIn()
        // Quizzes 2, 3 and 4 are Listening, Video and Blank, all answered on McqTypeActivity.
        for ((quizId, type, choice) in listOf(Triple(2, "Listening", "Hello, how are you?"), Triple(3, "Video", "They wave"), Triple(4, "Blank", "meet"))) {
            val quiz = quiz(McqTypeActivity::class.java, quizId, type)
            click(quiz.shown(choice))
            click(quiz.findViewById(R.id.next))
            click(dialogView(R.id.btn_dialog))
            assertEquals(choice, waitFor("the $type answer") { answers(quizId).firstOrNull() }.get("student_answer").asString)
        }
        // The three stored scores are expected to be 2, 0 and 1, in quiz order.
        assertEquals(listOf(2f, 0f, 1f), (2..4).map { answers(it)[0].get("current_score").asFloat })
    }
}
