/*
 * Drives the Google sign-in path and checks where each kind of account ends up. A known learner
 * who finished the placement quiz reaches home, has a Firebase user and gets a local row that
 * matches the backend. A learner who skipped the quiz is sent to it, and an unknown email is sent
 * to sign-up. The last test skips the screens and calls the login repository directly, expecting
 * its live data to emit null when the login is refused.
 */
package com.tortator.essence.activity.login

import com.tortator.essence.AppTest
import com.tortator.essence.activity.MainActivity
import com.tortator.essence.activity.quiz.QuizActivity
import com.google.firebase.auth.FirebaseAuth
import com.tortator.essence.model.retrofit_model.UserLogin
import com.tortator.essence.repository.LoginRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class GoogleSignInTest : AppTest() {
    @Test
    fun aKnownEmailLogsInAndGoesHome() {
        // quizDone = true marks the learner as placed, which is what lets the sign-in go straight
        // to home instead of the quiz.
        newLearner("placed@example.com", "Mitu Das", quizDone = true)
        signInWithGoogle("placed@example.com", "Mitu Das")
        assertEquals("Success", waitFor("the login") { toast() })
        assertEquals(MainActivity::class.java, next().javaClass)
        assertNotNull(FirebaseAuth.getInstance().currentUser)
        val row = localUser("placed@example.com")
        assertEquals("true", row.status)
        // The key kept locally must equal the key the backend holds for this user.
        assertEquals(backendUser("placed@example.com").get("key").asString, row.key)
        assertEquals("Intermediate", row.level)
    }

    @Test
    fun aLearnerWhoSkippedThePlacementQuizGoesToIt() {
        newLearner("quiz.skipper@example.com", "Tania Sultana")
        signInWithGoogle("quiz.skipper@example.com", "Tania Sultana")
        assertEquals(QuizActivity::class.java, next().javaClass)
    }

    @Test
    fun anUnknownEmailGoesToSignUp() {
        signInWithGoogle("new.learner@example.com")
        assertEquals(SignupActivity::class.java, next().javaClass)
    }

    @Test
    fun aRefusedLoginIsReportedAsNull() {
        val login = LoginRepository.getInstance().loginResponse(UserLogin(email = "nobody@example.com", password1 = "secret"))
        var answered = false
        // observeForever needs no lifecycle owner. The flag becomes true only when the emitted
        // value is null, so a non-null user never ends the wait.
        login.observeForever { answered = it == null }
        waitFor("the refused login") { answered }
    }
}
