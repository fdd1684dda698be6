/*
 * Runs the launch screen. It loads the stored locale, subscribes to the "english" messaging topic,
 * and saves the messaging token. It then looks up the local user by the email stored in the
 * "gmailInfo" preferences and chooses the next screen. Every route except the no-user case is
 * posted to one Handler with a 2000 ms delay, and onDestroy clears that Handler. In the no-user
 * case and in the signed-out case, a language dialog must be answered before navigation.
 */
package com.tortator.essence.activity.splash

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.tortator.essence.R
import com.tortator.essence.activity.intro.IntroActivity
import com.tortator.essence.activity.login.LoginActivity
import com.tortator.essence.activity.MainActivity
import com.tortator.essence.activity.quiz.QuizActivity
import com.tortator.essence.database.UserViewModel
import com.tortator.essence.model.entity.User
import com.tortator.essence.utlis.Locally
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging

class  SplashActivity : AppCompatActivity() {

    private lateinit var userViewModel: UserViewModel
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread here. Sharing one instance lets onDestroy cancel every delayed route in a
     * single call.
     */
    private val handler = Handler()

    override fun onDestroy() {
        // A null token removes all pending callbacks, so a 2-second post cannot start an activity
        // or show a dialog after this activity is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        Locally.loadLocally(this)

        // The subscription result is only logged. Routing below never waits for it, and it never
        // changes the chosen route.
        Firebase.messaging.subscribeToTopic("english")
            .addOnCompleteListener { task ->
                var msg = getString(R.string.msg_subscribed)
                if (!task.isSuccessful) {
                    msg = getString(R.string.msg_subscribe_failed)
                }

                Log.d("Message", msg)

            }

        // The token arrives asynchronously and may come before or after routing. On failure it is
        // logged and nothing is stored; on success it is saved under "deviceId" in the "userInfo"
        // preferences.
        Firebase.messaging.token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("Message", "Fetching FCM registration token failed", task.exception)
                return@OnCompleteListener
            }
            val token = task.result

            val msg = getString(R.string.msg_token_fmt, token)
            Log.d("Message", msg)

            val sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putString("deviceId", token)
            editor.apply()
            editor.commit()
        })



        // This preference file supplies the "email" key used for the user lookup below.
        val sharedPreferences = getSharedPreferences("gmailInfo", Context.MODE_PRIVATE)

        // Logs every extra the activity was launched with; it has no effect on routing.
        intent.extras?.let {
            for (key in it.keySet()) {
                Log.d("Message", "Key: $key Value: ${intent.extras?.get(key)}")
            }
        }


        // Initialize UserViewModel
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        val firebaseAuth = FirebaseAuth.getInstance()
        // The signed-in user is read once here. The observer uses this snapshot, so a sign-in
        // change during the 2-second wait is not seen.
        val firebaseUser = firebaseAuth.currentUser

        // The result is observed with this activity as lifecycle owner. Each call to onChanged
        // runs the routing below, with null meaning no matching user was found.
        userViewModel.getUser(sharedPreferences.getString("email", "")!!)
            .observe(this, object : Observer<User?> {
                override fun onChanged(user: User?) {
                    if (user != null) {
                        Log.d(
                            "Log log log:",
                            "message" + user.id + ":" + user.fullName + ":" + user.gender + ":" + user.is_teacher + ":" + user.status
                        )
                        // The status is compared as text. Any value other than exactly "true"
                        // sends the user to QuizActivity.
                        if (user.status == "true") {

                            if (firebaseUser != null) {
                                Log.d("aaaaaaaaaaaa", "aaaaaaaaaaa")
                                // A local user with status "true" and a Firebase sign-in goes
                                // straight to MainActivity after 2000 ms.
                                handler.postDelayed({
                                    val intent =
                                        Intent(this@SplashActivity, MainActivity::class.java)
                                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                                    startActivity(intent)
                                    finish()
                                }, 2000)

                            } else {
                                // A local user with status "true" but no Firebase sign-in must
                                // pick a language first. For example, after 2000 ms the dialog
                                // appears, tapping the English option stores "en", and
                                // LoginActivity opens.
                                handler.postDelayed({
                                    val dialog1 = Dialog(this@SplashActivity)
                                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                    // The dialog cannot be cancelled, so back or an outside tap
                                    // cannot skip the language choice.
                                    dialog1.setCancelable(false)
                                    dialog1.setContentView(R.layout.custom_dialouge_language)
                                    dialog1.findViewById<TextView>(R.id.bangla).setOnClickListener {
                                        // The chosen language code is stored before the next
                                        // activity starts.
                                        Locally.setLocally("bn", this@SplashActivity)
                                        dialog1.dismiss()
                                        val intent = Intent(
                                            this@SplashActivity,
                                            LoginActivity::class.java
                                        )
                                        startActivity(intent)
                                        finish()
                                    }
                                    dialog1.findViewById<TextView>(R.id.english)
                                        .setOnClickListener {
                                            Locally.setLocally("en", this@SplashActivity)
                                            dialog1.dismiss()
                                            val intent = Intent(
                                                this@SplashActivity,
                                                LoginActivity::class.java
                                            )
                                            startActivity(intent)
                                            finish()
                                        }
                                    dialog1.show()
                                }, 2000)
                            }


                        } else {
                            // A user whose status is not "true" goes to QuizActivity after 2000
                            // ms, whatever the sign-in state.
                            handler.postDelayed({
                                val intent = Intent(this@SplashActivity, QuizActivity::class.java)
                                startActivity(intent)
                                finish()
                            }, 2000)
                        }


                    } else {
                        // When no local user is found, the language dialog appears at once with no
                        // delay, and either choice leads to IntroActivity.
                        try {
                            val dialog1 = Dialog(this@SplashActivity)
                            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog1.setCancelable(false)
                            dialog1.setContentView(R.layout.custom_dialouge_language)
                            dialog1.findViewById<TextView>(R.id.bangla).setOnClickListener {
                                Locally.setLocally("bn", this@SplashActivity)
                                dialog1.dismiss()
                                val intent = Intent(this@SplashActivity, IntroActivity::class.java)
                                startActivity(intent)
                                finish()
                            }
                            dialog1.findViewById<TextView>(R.id.english).setOnClickListener {
                                Locally.setLocally("en", this@SplashActivity)
                                dialog1.dismiss()
                                val intent = Intent(this@SplashActivity, IntroActivity::class.java)
                                startActivity(intent)
                                finish()
                            }
                            dialog1.show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }
}
