/*
 * Covers the word-drop quiz, which is the first chapter-2 quiz and opens when no earlier quiz is
 * marked done. One test drops the two bank words into the two blanked sentences, then checks the
 * dialog and a stored score of 2. The other lets the timer run out and checks that the quiz opens
 * the answer screen and sets its finish flag.
 */
package com.tortator.essence.activity.chapter.quiz

import android.content.Context
import android.os.Looper
import android.widget.TextView
import com.tortator.essence.R
import com.tortator.essence.activity.chapter.ans.AnsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class WordDropTest : QuizTest() {
    @Test
    fun wordsDroppedIntoTheSentencesAreGradedRightAndSubmitted() {
        signIn()
        val quiz = openChapter("2")
        assertEquals(DragWordActivity::class.java, quiz.javaClass)
        // Waits for the first word button to get its text, and keeps that button to drop into the
        // second sentence.
        val words = waitFor("the words") { quiz.findViewById<TextView>(R.id.word_button1).takeIf { it.text.isNotEmpty() } }
        assertEquals("I _____ a student.", quiz.text(R.id.word1))
        // Button 2 fills the first sentence's blank. The second sentence's text afterwards shows
        // that a dropped word replaces the blank.
        drag(quiz.findViewById(R.id.word_button2), quiz.findViewById(R.id.word1))
        drag(words, quiz.findViewById(R.id.word2))
        assertEquals("She is my friend.", quiz.text(R.id.word2))
        click(quiz.findViewById(R.id.next))
        assertEquals("CORRECT!", (dialogView(R.id.text_dialog) as TextView).text)
        click(dialogView(R.id.btn_dialog))
        assertEquals(AnsActivity::class.java, next().javaClass)
        val a = storedAnswer("karim@example.com", 8)
        assertEquals(listOf(true, 2f), listOf(a.get("correct_status").asBoolean, a.get("current_score").asFloat))
    }

    @Test
    fun timeRunningOutEndsTheQuizUnanswered() {
        signIn()
        val quiz = openChapter("2")
        waitFor("the words") { quiz.findViewById<TextView>(R.id.word_button1).text.isNotEmpty() }
        // 61 seconds of looper time fires the quiz's countdown without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("TIME\u2019S UP!", (dialogView(R.id.text_dialog) as TextView).text)
        click(dialogView(R.id.btn_dialog))
        assertEquals(AnsActivity::class.java, next().javaClass)
        // This is the file and key pair that other tests pass to openChapter to start past this
        // quiz.
        assertEquals(1, app.getSharedPreferences("dragIsFinish7", Context.MODE_PRIVATE).getInt("dragWordFinish", 0))
    }
}
