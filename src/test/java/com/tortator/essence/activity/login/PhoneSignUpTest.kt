/*
 * Signs a new learner up by phone: Google sign-in, then the sign-up form, then the OTP screen,
 * entering the code the phone provider last sent. The test then checks what the backend and the
 * local row hold, and that a later Google sign-in for the same email now routes to the quiz. A
 * second test opens the OTP screen directly and checks that an empty code and a wrong code are
 * both refused, leaving no Firebase user and no backend user for that number.
 */
package com.tortator.essence.activity.login

import android.widget.Button
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthProvider
import com.hbb20.CountryCodePicker
import com.tortator.essence.AppTest
import com.tortator.essence.R
import com.tortator.essence.activity.basicinfo.BasicInfoActivity
import com.tortator.essence.activity.otp.OtpActivity
import com.tortator.essence.activity.quiz.QuizActivity
import com.tortator.essence.backend.Backend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class PhoneSignUpTest : AppTest() {
    /**
     * The six one-digit boxes, in the order the digits of a code fill them.
     */
    private val codeInputs = listOf(R.id.input_code1, R.id.input_code2, R.id.input_code3, R.id.input_code4, R.id.input_code5, R.id.input_code6)

    private fun OtpActivity.enter(code: String) {
        // Digit i goes into box i, so the code needs at least six characters; a shorter one makes
        // substring throw. Verify is tapped only after every box is filled.
        codeInputs.forEachIndexed { i, id -> findViewById<EditText>(id).setText(code.substring(i, i + 1)) }
        click(findViewById<Button>(R.id.verify))
    }

    @Test
    fun aNewLearnerSignsUpWithTheSentCodeAndThenLogsIn() {
        signInWithGoogle("phone.signup@example.com", "Sami Islam")
        val signup = next()
        signup.findViewById<TextInputEditText>(R.id.phoneText).setText("1712345678")
        // The expected number is the picker's code with its plus sign, followed by the typed
        // digits; with a picked code of +880 this gives +8801712345678.
        val phone = signup.findViewById<CountryCodePicker>(R.id.ccp).selectedCountryCodeWithPlus + "1712345678"
        click(signup.findViewById(R.id.signUpButton))
        val otp = next() as OtpActivity
        assertEquals("Enter the 6-digit code we sent to $phone.", otp.text(R.id.textView3))
        // The code is read only once the screen holds a verification id, so it is the code sent
        // for this screen's own request.
        otp.enter(waitFor("the sent code") { PhoneAuthProvider.lastSentCode.takeIf { otp.verificationId.isNotEmpty() } })
        assertEquals(BasicInfoActivity::class.java, next().javaClass)
        val stored = backendUser("phone.signup@example.com")
        assertEquals(phone, stored.get("phone").asString)
        assertEquals("Sami Islam", stored.get("fullname").asString)
        assertEquals(stored.get("key").asString, localUser("phone.signup@example.com").key)

        // Signing out and back in shows the account is now known: it lands on the quiz rather than
        // on sign-up, with a Success toast.
        FirebaseAuth.getInstance().signOut()
        signInWithGoogle("phone.signup@example.com", "Sami Islam")
        assertEquals(QuizActivity::class.java, next().javaClass)
        assertEquals("Success", toast())
    }

    @Test
    fun anEmptyOrWrongCodeIsRefused() {
        val otp = launch(OtpActivity::class.java, android.content.Intent(app, OtpActivity::class.java).putExtra("phone", "+8801712345678"))
        val sent = waitFor("the sent code") { PhoneAuthProvider.lastSentCode.takeIf { otp.verificationId.isNotEmpty() } }
        click(otp.findViewById(R.id.verify))
        assertEquals("Please enter a valid code", toast())
        // Makes a different six-digit code from the sent one by adding one modulo a million and
        // zero-padding it. For example, 004217 becomes 004218 and 999999 becomes 000000.
        otp.enter("%06d".format((sent.toInt() + 1) % 1_000_000))
        // Two toasts in all: one for the empty code and one for this wrong code.
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals("Please enter a valid code", toast())
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
        assertEquals(null, backend { Backend.store.table("users").firstOrNull { it.get("phone")?.asString == "+8801712345678" } })
    }
}
