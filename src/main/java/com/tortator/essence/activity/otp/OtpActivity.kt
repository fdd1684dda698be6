/*
 * Runs the phone-number step of sign-up. It sends an SMS code to the number in the "phone" extra,
 * collects the code from six single-character fields, and signs in with Firebase when Verify is
 * pressed. The callback object stores the verification id that the Verify handler needs, and it
 * can fill the fields itself when the SMS code is retrieved. After sign-in, a new account is built
 * from the name, email and picture kept in the "gmailInfo" preferences, plus a random password,
 * and sent through SignUpViewModel. When the response carries a key, the user is saved to
 * preferences and the local database and BasicInfoActivity opens; every other outcome restores the
 * Verify button and shows a toast.
 */
package com.tortator.essence.activity.otp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.tortator.essence.R
import com.tortator.essence.activity.basicinfo.BasicInfoActivity
import com.tortator.essence.database.UserViewModel
import com.tortator.essence.model.entity.User
import com.tortator.essence.model.response.SignUpResponse
import com.tortator.essence.model.retrofit_model.UserSginup
import com.tortator.essence.viewmodel.SignUpViewModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseException
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

/**
 * Silences deprecation warnings for every member of the class.
 */
@Suppress("DEPRECATION")
class OtpActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before verifyPhoneNumber runs; because it is lateinit, reading it
     * before then throws.
     */
    private lateinit var auth: FirebaseAuth
    /**
     * Written only by onCodeSent and read only by the Verify click handler, so it is the link
     * between sending the SMS and checking the typed code.
     */
    var verificationId : String = ""
    /**
     * Both view models are filled in onCreate, so the `!!` uses inside the click handler rely on
     * onCreate having run first.
     */
    var signUpViewModel : SignUpViewModel? = null
    var userViewModel : UserViewModel? = null

    /**
     * Every callback hides progress_circularVerify1, the spinner for the sending step; it is a
     * different view from progress_circularVerify, which belongs to the Verify button.
     */
    private val mCallBack = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

        override fun onCodeSent(id: String, token: PhoneAuthProvider.ForceResendingToken) {
            super.onCodeSent(id, token)
            // This id is required to build the credential on Verify. Until it arrives, the Verify
            // path asks the user to wait and puts the button back.
            verificationId = id
            findViewById<ProgressBar>(R.id.progress_circularVerify1).visibility=View.GONE
        }

        // Fills the six code inputs when the SMS code is available
        override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
            // smsCode is null when Firebase verifies the number instantly without reading an SMS,
            // and then the fields stay empty. The credential is not used to sign in here: the user
            // still presses Verify, which reads the fields from the screen.
            val code = phoneAuthCredential.smsCode
            findViewById<ProgressBar>(R.id.progress_circularVerify1).visibility=View.GONE
            if(code != null){
                // Each character goes into its own field by index, e.g. "482913" puts "4" in
                // input_code1 and "3" in input_code6. Each setText also fires that field's
                // TextWatcher, which moves focus along the chain.
                findViewById<EditText>(R.id.input_code1).setText(code.toString()[0].toString())
                findViewById<EditText>(R.id.input_code2).setText(code.toString()[1].toString())
                findViewById<EditText>(R.id.input_code3).setText(code.toString()[2].toString())
                findViewById<EditText>(R.id.input_code4).setText(code.toString()[3].toString())
                findViewById<EditText>(R.id.input_code5).setText(code.toString()[4].toString())
                findViewById<EditText>(R.id.input_code6).setText(code.toString()[5].toString())
            }
        }

        // Shows the Firebase error text as it is. The Verify button is not touched here, so it
        // stays usable.
        override fun onVerificationFailed(e: FirebaseException) {
            findViewById<ProgressBar>(R.id.progress_circularVerify1).visibility=View.GONE
            Toast.makeText(this@OtpActivity, e.message, Toast.LENGTH_LONG).show()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otp)
        setOTPInputs()


        // The phone extra is required: the `!!` on the next line throws if the starting Intent did
        // not supply it.
        val phone = intent.getStringExtra("phone")
        Log.d("ddd : phone", "phone" + phone!!)

        auth = FirebaseAuth.getInstance()

        // 60 seconds is how long Firebase waits to auto-retrieve the SMS. setActivity ties the
        // callbacks to this activity's lifecycle.
        val options = PhoneAuthOptions.newBuilder(auth)
            .setPhoneNumber(phone)       // Phone number to verify
            .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
            .setActivity(this)                 // Activity (for callback binding)
            .setCallbacks(mCallBack)           // OnVerificationStateChangedCallbacks
            .build()
        // Returns at once; every result arrives later through mCallBack.
        PhoneAuthProvider.verifyPhoneNumber(options)

        // ViewModelProvider scopes both view models to this activity, so the same instances are
        // returned after a configuration change.
        signUpViewModel = ViewModelProvider(this).get(SignUpViewModel::class.java)
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)

        val phoneNum = findViewById<TextView>(R.id.textView3)
        // The label is the two string resources with the raw phone number placed between them.
        phoneNum.text = getString(R.string.otp_phone1)+phone+getString(R.string.otp_phone2)

        // The button is hidden while a check runs so it cannot be pressed twice. Each branch below
        // that finishes shows it again and hides the spinner.
        findViewById<Button>(R.id.verify).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<ProgressBar>(R.id.progress_circularVerify).visibility=View.VISIBLE
                findViewById<Button>(R.id.verify).visibility=View.GONE

                //Logic to make sure I have every field
                val input1 = findViewById<EditText>(R.id.input_code1).text
                // Each nested check runs only when the fields before it are filled. Any empty
                // field skips everything and falls through to the generic toast at the end of the
                // handler.
                if(input1.isNotEmpty()) {
                    val input2 = findViewById<EditText>(R.id.input_code2).text
                    if(input2.isNotEmpty()) {
                        val input3 = findViewById<EditText>(R.id.input_code3).text
                        if(input3.isNotEmpty()) {
                            val input4 = findViewById<EditText>(R.id.input_code4).text
                            if(input4.isNotEmpty()) {
                                val input5 = findViewById<EditText>(R.id.input_code5).text
                                if(input5.isNotEmpty()) {
                                    val input6 = findViewById<EditText>(R.id.input_code6).text
                                    if(input6.isNotEmpty()){
                                        // Joins the fields in order, e.g. "1","2","3","4","5","6"
                                        // gives "123456".
                                        val data = findViewById<EditText>(R.id.input_code1).text.toString()+findViewById<EditText>(R.id.input_code2).text.toString()+
                                                findViewById<EditText>(R.id.input_code3).text.toString()+findViewById<EditText>(R.id.input_code4).text.toString()+
                                                findViewById<EditText>(R.id.input_code5).text.toString()+findViewById<EditText>(R.id.input_code6).text.toString()

                                        //Imp code to verify now
                                        if (verificationId.isNotBlank()) {
                                            // The typed code and the id from onCodeSent form the
                                            // credential. A wrong code is only detected by
                                            // signInWithCredential, which lands in the else branch
                                            // that asks for a valid code.
                                            val credential = PhoneAuthProvider.getCredential(
                                                verificationId,
                                                data
                                            )
                                            // The listener runs once the sign-in task finishes,
                                            // whether it succeeded or failed.
                                            FirebaseAuth.getInstance().signInWithCredential(credential)
                                                .addOnCompleteListener(OnCompleteListener<AuthResult> { task ->
                                                    if (task.isSuccessful) {
                                                        Toast.makeText(
                                                            this@OtpActivity,
                                                            "Successful",
                                                            Toast.LENGTH_SHORT
                                                        ).show()

                                                        // Missing keys give "" for name and email and a
                                                        // fixed storage URL for the picture, so the `!!`
                                                        // below hold unless a null was stored.
                                                        val preferences =
                                                            getSharedPreferences("gmailInfo", Context.MODE_PRIVATE)
                                                        val name = preferences.getString("name", "")
                                                        val email = preferences.getString("email", "")
                                                        val pic = preferences.getString("pic", "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/file%2Fdownload.png?alt=media&token=YOUR_TOKEN")
                                                        val phoneData = phone

                                                        val password=generatePassword()
                                                        // The same generated password fills two parameters
                                                        // and is also kept in the local User row built
                                                        // below.
                                                        val newUser=UserSginup(email!!,password,password,true,false,phoneData,"not set",name!!,pic!!,"not set")

                                                        Log.d("ddd name",""+name)
                                                        Log.d("ddd email",""+email)

                                                        // The request is handed to the view model before its
                                                        // result is observed. The observer is bound to this
                                                        // activity's lifecycle, so it stops receiving
                                                        // updates once the activity is destroyed.
                                                        signUpViewModel!!.init(newUser)

                                                        signUpViewModel!!.getSignUp().observe(this@OtpActivity, Observer<SignUpResponse> {

                                                            // A non-empty key is the only success test; a null
                                                            // or empty key takes the else branch.
                                                            if (!it.key.isNullOrEmpty()) {

                                                                val user_Email = email!!.split("@")
                                                                val user_name = user_Email[0]
                                                                // Combines the request values with the response. The
                                                                // `!!` on user_info, user_details and students mean
                                                                // that a response with a key but no student details
                                                                // throws here.
                                                                var dataUSer = User(
                                                                    user_name,
                                                                    email!!,
                                                                    password!!,
                                                                    it.user_info!!.is_student,
                                                                    it.user_info!!.is_teacher,
                                                                    phone,
                                                                    "not set",
                                                                    it.key!!,
                                                                    it.user,
                                                                    it.user_info!!.user_details!!.students!!.quiz_completed,
                                                                    name!!,
                                                                    it.user_info!!.user_details!!.students!!.student_level,
                                                                    it.user_info!!.user_details!!.students!!.scores,
                                                                    it.user_info!!.user_details!!.students!!.id,
                                                                    it.user_info!!.user_details!!.students!!.num_of_courses_enrolled,
                                                                    it.user_info!!.user_details!!.students!!.num_of_courses_complete,
                                                                    it.user_info!!.user_details!!.students!!.student_location,
                                                                )
                                                                val preferences =
                                                                    getSharedPreferences(
                                                                        "userInfo",
                                                                        Context.MODE_PRIVATE
                                                                    )
                                                                val pref = preferences.edit()
                                                                // Stores the response's user id, key and the derived
                                                                // username under "userInfo".
                                                                pref.putString("id", it.user)
                                                                pref.putString("key", it.key)
                                                                pref.putString(
                                                                    "username",
                                                                    user_Email[0]
                                                                )
                                                                pref.apply()
                                                                pref.commit()
                                                                // Writes the new user into the local database
                                                                // through UserViewModel.
                                                                userViewModel!!.insert(dataUSer)
                                                                Log.d("ddd", it.user!!)
                                                                Log.d(
                                                                    "ddd",
                                                                    ""+it.user_info!!.is_student
                                                                )
                                                                Log.d(
                                                                    "ddd",
                                                                    ""+it.user_info!!.is_teacher
                                                                )


                                                                // Restored before leaving, because startActivity
                                                                // does not finish this activity and pressing back
                                                                // returns to this screen.
                                                                findViewById<ProgressBar>(R.id.progress_circularVerify).visibility =
                                                                    View.GONE
                                                                findViewById<Button>(R.id.verify).visibility =
                                                                    View.VISIBLE

                                                                //Go to basic info activity
                                                                startActivity(
                                                                    Intent(
                                                                        this@OtpActivity,
                                                                        BasicInfoActivity::class.java
                                                                    )
                                                                )
                                                            } else {
                                                                // Sign-in worked but the sign-up response had no
                                                                // key, so the user can press Verify again.
                                                                findViewById<ProgressBar>(R.id.progress_circularVerify).visibility =
                                                                    View.GONE
                                                                findViewById<Button>(R.id.verify).visibility =
                                                                    View.VISIBLE
                                                                Toast.makeText(
                                                                    this@OtpActivity,
                                                                    "Sign up did not complete, please try again",
                                                                    Toast.LENGTH_SHORT
                                                                ).show()
                                                            }

                                                        })

                                                    } else {
                                                        // Reached when Firebase rejects the credential, for
                                                        // example because the code is wrong.
                                                        findViewById<ProgressBar>(R.id.progress_circularVerify).visibility=View.GONE
                                                        findViewById<Button>(R.id.verify).visibility=View.VISIBLE
                                                        // Sign in failed, display a message and update the UI
                                                        Toast.makeText(
                                                            this@OtpActivity,
                                                            "Please enter a valid code",
                                                            Toast.LENGTH_SHORT
                                                        ).show()
                                                    }
                                                })
                                        } else {
                                            // No verification id yet means onCodeSent has not
                                            // fired, so there is nothing to check the code
                                            // against.
                                            findViewById<ProgressBar>(R.id.progress_circularVerify).visibility=View.GONE
                                            findViewById<Button>(R.id.verify).visibility=View.VISIBLE
                                            Toast.makeText(
                                                this@OtpActivity,
                                                "Please wait for the code to be sent",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                        // Leaves the handler so that the generic toast below shows
                                        // only for incomplete input.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when at least one of the six fields is empty.
                Toast.makeText(
                    this@OtpActivity,
                    "Please enter a valid code",
                    Toast.LENGTH_SHORT
                ).show()
                findViewById<ProgressBar>(R.id.progress_circularVerify).visibility=View.GONE
                findViewById<Button>(R.id.verify).visibility=View.VISIBLE
            }
        })
    }

    /**
     * Uses SecureRandom as the source, so the value cannot be predicted from earlier calls.
     */
    private fun generatePassword(): String {
        val bytes = ByteArray(24)
        SecureRandom().nextBytes(bytes)
        // "%02x" formats each byte as two lowercase hex digits and treats negative bytes as
        // unsigned, e.g. -1 gives "ff" and 10 gives "0a", so 24 bytes give 48 characters.
        return bytes.joinToString("") { "%02x".format(it) }
    }

    /**
     * Called from onCreate right after setContentView, because it needs the inflated fields. Focus
     * only moves forward; deleting a character never moves it back.
     */
    fun setOTPInputs(){
        findViewById<EditText>(R.id.input_code1).addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                val str = charSequence.toString()
                // The trim means a space typed alone does not advance focus.
                if( str.trim().isNotEmpty()){
                    findViewById<EditText>(R.id.input_code2).requestFocus()
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })

        findViewById<EditText>(R.id.input_code2).addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                val str = charSequence.toString()
                if( str.trim().isNotEmpty()){
                    // Same rule as the first watcher, shifted one field along.
                    findViewById<EditText>(R.id.input_code3).requestFocus()
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })

        findViewById<EditText>(R.id.input_code3).addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                val str = charSequence.toString()
                if( str.trim().isNotEmpty()){
                    findViewById<EditText>(R.id.input_code4).requestFocus()
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })

        findViewById<EditText>(R.id.input_code4).addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                val str = charSequence.toString()
                if( str.trim().isNotEmpty()){
                    // Typing into field 4 hands focus to field 5.
                    findViewById<EditText>(R.id.input_code5).requestFocus()
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })

        findViewById<EditText>(R.id.input_code5).addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                val str = charSequence.toString()
                if( str.trim().isNotEmpty()){
                    // The chain ends here: input_code6 has no watcher, so focus stays on the last
                    // field after it is filled.
                    findViewById<EditText>(R.id.input_code6).requestFocus()
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })
    }

}
