/*
 * Tests the fill-in-the-blank quiz. Two typed words complete the sentence, which is graded, shown
 * in a dialog and stored in the backend with its score. fill signs in, opens quiz 5, waits for the
 * sentence, types both words and taps next.
 */
package com.tortator.essence.activity.chapter.quiz

import android.widget.EditText
import com.tortator.essence.R
import com.tortator.essence.activity.chapter.LearnTest
import com.tortator.essence.activity.chapter.ans.AnsActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class BlankTest : LearnTest() {
    private fun stored(sentence: String) = waitFor("the answer") { answers(5).firstOrNull()?.takeIf { it.get("student_answer").asString == sentence } }

    private fun fill(vararg words: String): BlankTypeActivity {
        signIn()
        val quiz = quiz(BlankTypeActivity::class.java, 5, "Blank")
        quiz.shown("My name _____ Karim and I _____ from Dhaka.")
        quiz.findViewById<EditText>(R.id.text1).setText(words[0])
        quiz.findViewById<EditText>(R.id.text2).setText(words[1])
        click(quiz.findViewById(R.id.next))
        return quiz
    }

    @Test
    fun typedWordsCompletingTheSentenceScore() {
        // The spaces around the words must not count against them: the stored sentence has single
        // spaces and scores 2.
        fill(" is", "am ")
        assertEquals("CORRECT!", dialogText())
        click(dialogView(R.id.btn_dialog))
        assertEquals(AnsActivity::class.java, next().javaClass)
        assertEquals(2f, stored("My name is Karim and I am from Dhaka.").get("current_score").asFloat)
    }

    @Test
    fun aWrongWordShowsTheCorrectSentenceAndScoresNothing() {
        fill("is", "are")
        // With "are" in the second blank, the dialog shows the right sentence, and the stored
        // answer keeps the typed word and scores 0.
        assertEquals("CORRECT! is: \n My name is Karim and I am from Dhaka.", dialogText())
        assertEquals(0f, stored("My name is Karim and I are from Dhaka.").get("current_score").asFloat)
    }
}
