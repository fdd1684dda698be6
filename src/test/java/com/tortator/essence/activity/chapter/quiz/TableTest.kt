/*
 * Tests the table quiz of chapter 2, where a bank of four words is dragged into cells of a Noun
 * column and a Verb column. openTable opens the quiz and waits for the first heading, and fill
 * drops the bank's words in order into the given cells. The tests cover right and wrong grading,
 * restarting from the answer screen, and a repeated right answer after going back being scored
 * once.
 */
package com.tortator.essence.activity.chapter.quiz

import android.app.Activity
import android.widget.TextView
import com.tortator.essence.R
import com.tortator.essence.backend.Backend
import com.tortator.essence.backend.arr
import org.junit.Assert.assertEquals
import org.junit.Test

class TableTest : QuizTest() {
    /**
     * Marks the word-drop and sentence-matching quizzes done so the chapter opens on the table. It
     * returns only after the first heading reads Noun.
     */
    private fun openTable(): Activity {
        signIn()
        val quiz = openChapter("2", "dragIsFinish7" to "dragWordFinish", "dragIsFinish8" to "sentence_MatchingFinish")
        assertEquals(TableTypeActivity::class.java, quiz.javaClass)
        waitFor("the table") { quiz.text(R.id.col1) == "Noun" }
        return quiz
    }

    /** Drags the word bank (speak, teacher, live, city) into the cells with the given ids, in that order. */
    private fun fill(quiz: Activity, vararg cells: Int) = cells.forEachIndexed { i, cell ->
        drag(quiz.findViewById(listOf(R.id.wordButton1, R.id.wordButton2, R.id.wordButton3, R.id.wordButton4)[i]), quiz.findViewById(cell))
    }

    @Test
    fun wordsSortedIntoTheirColumnsAreGradedRightAndRestartReopensTheTable() {
        // The fill below puts speak into Verb cell 2, teacher into Noun cell 1, live into Verb
        // cell 6 and city into Noun cell 5, which places every word in its right column.
        val quiz = openTable()
        // Column 1 (Noun) is sentence1, 5, …; column 2 (Verb) is sentence2, 6, …
        fill(quiz, R.id.sentence2, R.id.sentence1, R.id.sentence6, R.id.sentence5)
        click(quiz.findViewById(R.id.next))
        assertEquals("CORRECT!", (dialogView(R.id.text_dialog) as TextView).text)
        click(dialogView(R.id.btn_dialog))
        val answers = next()
        val a = storedAnswer("karim@example.com", 10)
        // Each column is stored as its heading, a colon, and its words in row order joined by
        // commas. teacher (cell 1) comes before city (cell 5). Four right words score 2.
        assertEquals("Noun:teacher,city\nVerb:speak,live", a.get("student_answer").asString)
        assertEquals(2f, a.get("current_score").asFloat)
        // Restart passes through one screen before the table opens again, so the first next()
        // after the click is discarded.
        click(answers.findViewById(R.id.restartQuiz))
        next()
        assertEquals(TableTypeActivity::class.java, next().javaClass)
    }

    @Test
    fun aWordInAnotherColumnMakesTheAnswerWrong() {
        val quiz = openTable()
        // speak, teacher and city land in Noun cells 1, 5 and 9, and live in Verb cell 2. Because
        // speak is in the wrong column, the answer is graded wrong and scores 0.
        fill(quiz, R.id.sentence1, R.id.sentence5, R.id.sentence2, R.id.sentence9)
        click(quiz.findViewById(R.id.next))
        assertEquals("Wrong ans", (dialogView(R.id.text_dialog) as TextView).text)
        val a = storedAnswer("karim@example.com", 10)
        assertEquals(listOf(false, 0f), listOf(a.get("correct_status").asBoolean, a.get("current_score").asFloat))
    }

    @Test
    fun aQuestionAnsweredRightAgainAfterPreviousCountsOnce() {
        // Appends a copy of the quiz's first question under id 30, so a second question follows
        // the first one.
        backend { Backend.store.get("quizzes", "9").arr("questions").let { it.add(it[0].deepCopy().asJsonObject.apply { addProperty("id", 30) }) } }
        var quiz = openTable()
        for (round in 1..2) {
            fill(quiz, R.id.sentence2, R.id.sentence1, R.id.sentence6, R.id.sentence5)
            click(quiz.findViewById(R.id.next))
            click(dialogView(R.id.btn_dialog))
            quiz = next()
            // Only after round 1, previous on the answer screen returns to the quiz, and the same
            // right answer is given again in round 2.
            if (round == 1) {
                click(quiz.findViewById(R.id.previous))
                quiz = next()
            }
            waitFor("the table") { quiz.text(R.id.col1) == "Noun" }
        }
        // The running score is kept in the score preferences under the score key. Counting the
        // repeated question once keeps it at 2 rather than 4.
        assertEquals(2f, app.getSharedPreferences("score", 0).getFloat("score", 0f))
    }
}
