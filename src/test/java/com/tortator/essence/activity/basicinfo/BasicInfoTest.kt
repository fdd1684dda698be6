/*
 * Tests the basic-information step for a newly registered learner. Choosing a gender and typing an
 * institute saves both to the backend and the gender to the local user, then opens the screen
 * before the placement quiz. That screen's start button opens the quiz. newLearner and loggedIn
 * create and sign in the account first, so the screen has a user to update.
 */
package com.tortator.essence.activity.basicinfo

import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.tortator.essence.AppTest
import com.tortator.essence.R
import com.tortator.essence.activity.before_assignment.BeforeAssignmentActivity
import com.tortator.essence.activity.login.localUser
import com.tortator.essence.activity.login.loggedIn
import com.tortator.essence.activity.login.newLearner
import com.tortator.essence.activity.quiz.QuizActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class BasicInfoTest : AppTest() {
    @Test
    fun genderAndInstituteAreSavedThenThePlacementQuizIsNext() {
        newLearner("basic.info@example.com", "Farhan Kabir")
        loggedIn("basic.info@example.com", "Farhan Kabir")
        val info = launch(BasicInfoActivity::class.java)
        val gender = info.findViewById<AutoCompleteTextView>(R.id.gender)
        // Passing false sets the text without filtering the dropdown, so the first adapter item is
        // chosen as if picked from the list.
        gender.setText(gender.adapter.getItem(0).toString(), false)
        info.findViewById<TextInputEditText>(R.id.instituteName).setText("Notre Dame College")
        click(info.findViewById(R.id.start))
        val before = next()
        assertEquals(BeforeAssignmentActivity::class.java, before.javaClass)
        val stored = backendUser("basic.info@example.com")
        assertEquals("Male", stored.get("gender").asString)
        assertEquals("Notre Dame College", stored.get("institution").asString)
        assertEquals("Male", localUser("basic.info@example.com").gender)
        // Back on this screen, a second tap starts the next screen once more, and only once.
        click(info.findViewById(R.id.start))
        settle(2000)
        // Draining every remaining started intent and requiring exactly one proves the second tap
        // started the screen once and no more.
        assertEquals(listOf(BeforeAssignmentActivity::class.java.name), generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList())
        click(before.findViewById(R.id.startQuiz))
        assertEquals(QuizActivity::class.java, next().javaClass)
    }
}
