/*
 * Covers the sentence-matching quiz of chapter 2, reached once the word-drop quiz is marked done
 * through its preference entry. One test drags each ending beside its beginning, then checks the
 * dialog and the stored answer, which joins each row into one line. The other lets the countdown
 * run out. It checks that the quiz still moves to the answer screen and sets its own finish flag.
 */
package com.tortator.essence.activity.chapter.quiz

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.tortator.essence.R
import com.tortator.essence.activity.chapter.ans.AnsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class SentenceMatchingTest : QuizTest() {
    @Test
    fun endingsDroppedBesideTheirBeginningsAreGradedRightAndSubmitted() {
        signIn()
        val quiz = openChapter("2", "dragIsFinish7" to "dragWordFinish")
        assertEquals(TableSentenceMatchActivity::class.java, quiz.javaClass)
        waitFor("the rows") { quiz.text(R.id.word1) == "My name" }
        // Only three rows are used, so the fourth ending button stays hidden.
        assertFalse(quiz.findViewById<View>(R.id.sentenceButton4).isShown)
        // Endings "in Dhaka.", "at a bank.", "is Karim." beside "My name", "I live", "I work"
        drag(quiz.findViewById(R.id.sentenceButton3), quiz.findViewById(R.id.sentence1))
        // Button 3 was dropped beside row 1. Now button 1 goes beside row 2 and button 2 beside
        // row 3, which yields the three lines the stored answer is checked against.
        drag(quiz.findViewById(R.id.sentenceButton1), quiz.findViewById(R.id.sentence2))
        drag(quiz.findViewById(R.id.sentenceButton2), quiz.findViewById(R.id.sentence3))
        click(quiz.findViewById(R.id.next))
        assertEquals("CORRECT!", (dialogView(R.id.text_dialog) as TextView).text)
        click(dialogView(R.id.btn_dialog))
        assertEquals(AnsActivity::class.java, next().javaClass)
        val a = storedAnswer("karim@example.com", 9)
        // Rows are joined by newlines, and each line is the row's beginning, a space, and the
        // ending dropped beside it.
        assertEquals("My name is Karim.\nI live in Dhaka.\nI work at a bank.", a.get("student_answer").asString)
        assertEquals(listOf(true, 3f), listOf(a.get("correct_status").asBoolean, a.get("current_score").asFloat))
    }

    @Test
    fun timeRunningOutMovesOnUnanswered() {
        signIn()
        val quiz = openChapter("2", "dragIsFinish7" to "dragWordFinish")
        waitFor("the rows") { quiz.text(R.id.word1) == "My name" }
        // Advancing the main looper by 61 seconds fires the quiz's countdown without real waiting.
        // The expected dialog text uses a typographic apostrophe.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("TIME\u2019S UP!", (dialogView(R.id.text_dialog) as TextView).text)
        click(dialogView(R.id.btn_dialog))
        assertEquals(AnsActivity::class.java, next().javaClass)
        // Timing out still sets the finish flag to 1. This is the same file and key pair that
        // later tests pass to openChapter to skip this quiz.
        assertEquals(1, app.getSharedPreferences("dragIsFinish8", Context.MODE_PRIVATE).getInt("sentence_MatchingFinish", 0))
    }
}
