/*
 * Checks that the language choice changes the app's locale. On a start with no Firebase user, the
 * splash dialog's Bangla button leads to login in bn, and the OTP prompt appears in Bangla.
 * Choosing English from the home drawer restarts home in en, and the same prompt appears in
 * English. otp opens the OTP screen for a fixed number so its prompt text can be compared in each
 * language.
 */
package com.tortator.essence.activity.splash

import android.content.Intent
import android.os.Looper
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.tortator.essence.AppTest
import com.tortator.essence.R
import com.tortator.essence.activity.MainActivity
import com.tortator.essence.activity.login.LoginActivity
import com.tortator.essence.activity.login.newLearner
import com.tortator.essence.activity.otp.OtpActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class LanguageTest : AppTest() {
    private fun otp() = launch(OtpActivity::class.java, Intent(app, OtpActivity::class.java).putExtra("phone", "+8801712345678"))

    @Test
    fun banglaChosenAtStartThenEnglishFromTheDrawer() {
        newLearner("language@example.com", "Lamia Haque", quizDone = true)
        // Stores the learner as signed in with status true, then signs out of Firebase, so the
        // splash ends at the login screen.
        signIn("language@example.com", status = "true")
        FirebaseAuth.getInstance().signOut()
        launch(SplashActivity::class.java)
        // Moves the main looper two seconds on so the splash shows its language dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        click(dialogView(R.id.bangla))
        val login = next()
        assertEquals(LoginActivity::class.java, login.javaClass)
        assertEquals("bn", login.resources.configuration.locales[0].language)
        // The prompt comes from the chosen locale's resources, with the number placed inside it.
        assertEquals("৬ অঙ্কের যে কোডটি আমরা পাঠিয়েছি তা লিখুন: +8801712345678।", otp().text(R.id.textView3))

        // Signed in again so that home can open and its drawer can be used.
        signIn("language@example.com", status = "true")
        val home = launch(MainActivity::class.java)
        // Choosing English restarts home, which is picked up as the next started screen.
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.english, 0)
        val again = next()
        assertEquals(MainActivity::class.java, again.javaClass)
        assertEquals("en", again.resources.configuration.locales[0].language)
        assertEquals("Enter the 6-digit code we sent to +8801712345678.", otp().text(R.id.textView3))
    }
}
