/*
 * Checks where the splash screen sends each kind of start. With nothing stored, it asks for the
 * language and then shows the intro in English. With a stored user whose status is true, it starts
 * home. With status false, it resumes the placement quiz.
 */
package com.tortator.essence.activity.splash

import android.widget.TextView
import com.tortator.essence.AppTest
import com.tortator.essence.R
import com.tortator.essence.activity.MainActivity
import com.tortator.essence.activity.intro.IntroActivity
import com.tortator.essence.activity.login.LoginActivity
import com.tortator.essence.activity.login.newLearner
import com.tortator.essence.activity.quiz.QuizActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun firstRunAsksTheLanguageThenShowsTheIntro() {
        // No user is stored, so the splash asks for the language first.
        launch(SplashActivity::class.java)
        click(dialogView(R.id.english))
        val intro = next()
        assertEquals(IntroActivity::class.java, intro.javaClass)
        assertEquals("en", intro.resources.configuration.locales[0].language)
    }

    @Test
    fun routesByTheStoredUser() {
        signIn(status = "true")
        launch(SplashActivity::class.java)
        // Only the intent the splash starts is checked here, not the home screen itself.
        assertEquals(MainActivity::class.java.name, waitFor("home") { org.robolectric.Shadows.shadowOf(app).nextStartedActivity }.component!!.className)
    }

    @Test
    fun anUnfinishedPlacementQuizIsResumed() {
        newLearner("unplaced@example.com", "Rafi Ahmed")
        // Status false marks the placement quiz as unfinished, so the splash opens the quiz
        // instead of home.
        signIn("unplaced@example.com", status = "false")
        launch(SplashActivity::class.java)
        assertEquals(QuizActivity::class.java, next().javaClass)
    }
}
