/*
 * Takes a phone number with its country calling code and opens OtpActivity with the combined
 * number. The picker's plus-prefixed code is cached in countryCode, read once after auto-detection
 * and refreshed by the change listener, and the button joins it to the typed digits.
 */
package com.tortator.essence.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.tortator.essence.R
import com.tortator.essence.activity.otp.OtpActivity
import com.google.android.material.textfield.TextInputEditText
import com.hbb20.CountryCodePicker

class SignupActivity : AppCompatActivity() {

    companion object {
        /**
         * Clearing the task leaves this screen alone in the back stack, so back exits instead of
         * returning to the caller.
         */
        fun getLaunchIntent(from: Context) = Intent(from, SignupActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    private var countryCode: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signup)

        findViewById<CountryCodePicker>(R.id.ccp).setAutoDetectedCountry(true)
        countryCode = findViewById<CountryCodePicker>(R.id.ccp).selectedCountryCodeWithPlus
        findViewById<CountryCodePicker>(R.id.ccp).setOnCountryChangeListener {
            countryCode = findViewById<CountryCodePicker>(R.id.ccp).selectedCountryCodeWithPlus
        }
        findViewById<Button>(R.id.signUpButton).setOnClickListener {
            Log.d("verificationsId:", "$countryCode${findViewById<TextInputEditText>(R.id.phoneText)!!.text}")
            val intent = Intent(this, OtpActivity::class.java)
            // Code and text are joined with no separator: "+44" and "7700900123" give
            // "+447700900123".
            intent.putExtra("phone", "$countryCode${findViewById<TextInputEditText>(R.id.phoneText)!!.text}")
            startActivity(intent)
        }
    }
}
