/*
 * Checks the sentence-ordering quiz of chapter 1. The five earlier quizzes are marked finished
 * through their preference file and key pairs, so the chapter opens on DragSentenceActivity. The
 * test drags the three shown sentences into the three slots in story order, then checks the result
 * dialog and the answer the backend stores.
 */
package com.tortator.essence.activity.chapter.quiz

import android.view.View
import android.widget.TextView
import com.tortator.essence.R
import com.tortator.essence.activity.chapter.ans.AnsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class SentenceDropTest : QuizTest() {
    @Test
    fun sentencesDroppedInStoryOrderAreGradedRightAndSubmitted() {
        signIn()
        val quiz = openChapter("1", "check1" to "mcqFinish", "check2" to "audioFinish", "check3" to "vedioFinish",
            "check4" to "blankFinish", "check5" to "blankFinish")
        assertEquals(DragSentenceActivity::class.java, quiz.javaClass)
        // The first button getting text is the sign that the sentences have loaded. The same
        // lookup returns the three buttons that are dragged below.
        val buttons = waitFor("the sentences") { listOf(R.id.sentenceButton1, R.id.sentenceButton2, R.id.sentenceButton3)
            .map { quiz.findViewById<TextView>(it) }.takeIf { b -> b[0].text.isNotEmpty() } }
        // This question has only three sentences, so the fourth slot and the fourth button must
        // both stay hidden.
        assertFalse(quiz.findViewById<View>(R.id.sentence4).isShown || quiz.findViewById<View>(R.id.sentenceButton4).isShown)
        // "I am Rina.", "Hello.", "Nice to meet you." go into the slots as "Hello." "I am Rina." "Nice to meet you."
        drag(buttons[1], quiz.findViewById(R.id.sentence1))
        drag(buttons[0], quiz.findViewById(R.id.sentence2))
        drag(buttons[2], quiz.findViewById(R.id.sentence3))
        // Only the first slot is read back here. The full order is confirmed by the CORRECT dialog
        // and the stored score.
        assertEquals("Hello.", quiz.text(R.id.sentence1))
        click(quiz.findViewById(R.id.next))
        assertEquals("CORRECT!", (dialogView(R.id.text_dialog) as TextView).text)
        click(dialogView(R.id.btn_dialog))
        assertEquals(AnsActivity::class.java, next().javaClass)
        val a = storedAnswer("karim@example.com", 7)
        // A fully right order is stored as correct with a score of 3.
        assertEquals(true to 3f, a.get("correct_status").asBoolean to a.get("current_score").asFloat)
    }
}
