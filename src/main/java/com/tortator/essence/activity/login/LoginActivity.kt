/*
 * Signs a user in with a Google account, authenticates that account with Firebase, then asks the
 * app's backend whether the email is already registered. A button click shows the spinner and
 * launches the Google sign-in intent, and onActivityResult saves the account's name, email and
 * photo to "gmailInfo" preferences before handing the account to googleFirebaseAuth. After
 * Firebase succeeds, an email lookup is enqueued through APIClient. A found email triggers a
 * backend login through LoginViewModel, whose result is saved to "userInfo" preferences and to a
 * local User through UserViewModel, then routes to MainActivity or QuizActivity. An unknown email
 * or an unsuccessful response opens SignupActivity.
 */
package com.tortator.essence.activity.login

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.tortator.essence.R
import com.tortator.essence.activity.MainActivity
import com.tortator.essence.activity.quiz.QuizActivity
import com.tortator.essence.api.APIClient
import com.tortator.essence.database.UserViewModel
import com.tortator.essence.model.entity.User
import com.tortator.essence.model.response.FindEmailResponse
import com.tortator.essence.model.response.LoginResponse
import com.tortator.essence.model.retrofit_model.UserLogin
import com.tortator.essence.viewmodel.LoginViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.android.synthetic.main.activity_login.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginActivity : AppCompatActivity() {

    // [START declare_auth]
    private lateinit var auth: FirebaseAuth
    // [END declare_auth]
    lateinit var signInOptions: GoogleSignInOptions
    // [START config_signin]
    // Configure Google Sign In
    lateinit var signInClient: GoogleSignInClient
    // [END config_signin]

    private var loginViewModel: LoginViewModel? = null
    /**
     * Both view models stay null until onCreate fetches them, so the callbacks that dereference
     * them rely on onCreate having run first.
     */
    private var userViewModel: UserViewModel? = null

    /**
     * The request code passed to startActivityForResult and checked in onActivityResult, so only
     * the Google sign-in result is handled there.
     */
    val RC_SIGN_IN : Int = 1

    companion object {

        /**
         * NEW_TASK together with CLEAR_TASK starts login in a fresh task and removes the
         * activities already in it, so Back cannot return to the screen that launched it.
         */
        fun getLaunchIntent(from: Context) = Intent(from, LoginActivity::class.java)
            .apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // ViewModelProvider(this) scopes both view models to this activity, so they survive
        // configuration changes such as rotation.
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)

        // [START initialize_auth]
        // Initialize Firebase Auth
        auth = FirebaseAuth.getInstance()
        // [END initialize_auth]

        initializeUI()
        // Must run before any click, because login() reads the lateinit signInClient that this
        // call assigns.
        setupGoogleLogin()
    }

    private fun initializeUI() {
        google_button.setOnClickListener{
            // The spinner stays visible through the whole chain of asynchronous steps, and the
            // later result branches hide it.
            progress_circular.visibility = View.VISIBLE
            login()
        }
    }

    private fun login() {
        val signInIntent = signInClient.signInIntent
        // The chosen account comes back in onActivityResult under RC_SIGN_IN.
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            // Extracts the Google sign-in result from the returned intent, and getResult below
            // throws ApiException when that sign-in failed or was cancelled.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {

                // Google Sign In was successful, authenticate with Firebase
                val account = task.getResult(ApiException::class.java)
                if (account != null){
                    // Saves the Google profile as soon as the account is known, and the same keys
                    // are written again after a successful backend login.
                    val pref: SharedPreferences = getSharedPreferences("gmailInfo", Context.MODE_PRIVATE)
                    val e: SharedPreferences.Editor = pref.edit()
                    e.putString("name", account.displayName)
                    e.putString("email", account.email)
                    e.putString("pic", account.photoUrl.toString())
                    Log.d("gmail name:", "" + account.displayName)
                    Log.d("gmail email:", "" + account.email)
                    Log.d("gmail pic::", "" + account.photoUrl.toString())
                    e.apply()
                    e.commit()

                    // The account's ID token, requested in setupGoogleLogin, is what Firebase
                    // needs next.
                    googleFirebaseAuth(account)

                }
            } catch (e: ApiException){
                // Any Google sign-in error ends the flow here, with the spinner hidden and a toast
                // shown.
                progress_circular.visibility =  View.GONE
                Toast.makeText(this, "Google sign in failed:(", Toast.LENGTH_LONG).show()
            }

        }

    }

    /**
     * Turns the Google ID token into a Firebase credential (the access token argument is null) and
     * signs in with it asynchronously, and only a successful Firebase sign-in leads on to the
     * backend email check.
     */
    private fun googleFirebaseAuth(acct: GoogleSignInAccount) {
        // [START] Firebase Authentication with Google Account
        // Google Sign In was successful, authenticate with Firebase
        val credential = GoogleAuthProvider.getCredential(acct.idToken, null)
        // The completion listener gets the sign-in task, and its isSuccessful flag chooses between
        // the backend lookup and the failure toast.
        auth.signInWithCredential(credential)
            .addOnCompleteListener {
                if (it.isSuccessful){
                    // I signed in with google account

                    // [START] Make the Request
                    //First we check if the account email is exist or not
                    val apii = APIClient.client()?.getEmail(acct.email!!)

                    // Retrofit runs the request off the main thread and delivers onResponse or
                    // onFailure back on it, so these callbacks can touch views directly.
                    apii!!.enqueue(object : Callback<FindEmailResponse> {
                        override fun onResponse(call: Call<FindEmailResponse>, response: Response<FindEmailResponse>) {

                            Log.d("Url:" , ":" + call.request().url())
                            Log.d("Body:" , "" + response.body())
                            Log.d("Email:" , "" + acct.email)
                            // A non-2xx status is treated like an unknown email and sends the user
                            // to sign up.
                            if (response.isSuccessful) {

                                val body = response.body()

                                // Only the exact message "Email Found" counts as an existing
                                // account, and any other text falls to the sign-up branch.
                                if (body!!.message == "Email Found"){

                                    // The login payload is built only when the account has an
                                    // email, and init hands it to LoginViewModel to start the
                                    // backend login.
                                    val userLoginData : UserLogin? = acct.email?.let { UserLogin(email = it, password1 = "YOUR_PASSWORD") }
                                    if (userLoginData != null) {
                                        loginViewModel!!.init(userLoginData)
                                    }

                                    // Observes the login result tied to this activity's lifecycle,
                                    // and a null value is treated as a failed login.
                                    loginViewModel!!.getLogin().observe(this@LoginActivity, object : Observer<LoginResponse>{
                                        override fun onChanged(response: LoginResponse?) {
                                            if (response == null) {
                                                progress_circular.visibility =  View.GONE
                                                Toast.makeText(this@LoginActivity, "Login failed", Toast.LENGTH_SHORT).show()
                                                return
                                            }
                                            val mUsername: String = acct.email!!.split("@")[0]
                                            // The fields map onto User by position, so their order
                                            // has to follow the User constructor, and the nested
                                            // students data must be present or the !! throws.
                                            val user = User(
                                                mUsername,
                                                response!!.user_info.user_details!!.email,
                                                "YOUR_PASSWORD",
                                                response.user_info.is_student,
                                                response.user_info.is_student,
                                                response.user_info.user_details.phone,
                                                response.user_info.user_details.gender,
                                                response.key,
                                                response.user,
                                                response.user_info.user_details.students!!.quiz_completed,
                                                response.user_info.user_details.fullname,
                                                response.user_info.user_details.students.student_level,
                                                response.user_info.user_details.students.scores,
                                                response.user_info.user_details.students.id,
                                                response.user_info.user_details.students.num_of_courses_enrolled,
                                                response.user_info.user_details.students.num_of_courses_complete,
                                                response.user_info.user_details.students.student_location
                                            )


                                            // Keeps the backend user id, the auth key and the
                                            // derived username in "userInfo" for other screens to
                                            // read.
                                            val pref: SharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE)
                                            val e: SharedPreferences.Editor = pref.edit()
                                            e.putString("id", response.user)
                                            e.putString("key", response.key)
                                            e.putString("username", mUsername)
                                            e.apply()
                                            e.commit()

                                            val pref2: SharedPreferences = getSharedPreferences("gmailInfo", Context.MODE_PRIVATE)
                                            val ee: SharedPreferences.Editor = pref2.edit()
                                            ee.putString("name", acct.displayName)
                                            ee.putString("email", acct.email)
                                            ee.putString("pic", acct.photoUrl.toString())
                                            Log.d("gmail name:", "" + acct.displayName)
                                            Log.d("gmail email:", "" + acct.email)
                                            Log.d("gmail pic::", "" + acct.photoUrl.toString())
                                            ee.apply()
                                            ee.commit()

                                            // Stores the user in the local database through
                                            // UserViewModel.
                                            userViewModel!!.insert(user)

                                            progress_circular.visibility =  View.GONE

                                            Toast.makeText(this@LoginActivity, "Success" , Toast.LENGTH_SHORT).show()


                                            // do on success from login api
                                            if (response.user_info.user_details.students.quiz_completed == "true"){
                                                /**
                                                    * fire launch home page
                                                 */
                                                startActivity(MainActivity.getLaunchIntent(this@LoginActivity))
                                            }else {
                                                /**
                                                    * fire quiz test
                                                 */
                                                startActivity(QuizActivity.getLaunchIntent(this@LoginActivity))
                                            }

                                        }
                                    })

                                }
                                else{
                                    // user does not exist, go to sign up
                                    progress_circular.visibility =  View.GONE

                                    // The backend answered but does not know this email, so the
                                    // user goes to registration.
                                    startActivity(SignupActivity.getLaunchIntent(this@LoginActivity))
                                }

                            } else {
                                progress_circular.visibility =  View.GONE

                                startActivity(SignupActivity.getLaunchIntent(this@LoginActivity))
                            }
                        }
                        // Called when the request could not complete, for example on a network
                        // error, and the throwable's message is shown to the user.
                        override fun onFailure(call: Call<FindEmailResponse>, t: Throwable) {
                            progress_circular.visibility =  View.GONE

                            Toast.makeText(this@LoginActivity, t.message , Toast.LENGTH_SHORT).show()
                            Log.d("Fail Message" , "" + t.message)
                        }
                    })
                    //[END] Make the Request

                }else{
                    // Firebase rejected the Google credential, so the flow stops with the same
                    // toast used for a Google sign-in error.
                    progress_circular.visibility =  View.GONE

                    Toast.makeText(this, "Google sign in failed:(", Toast.LENGTH_LONG).show()
                }
            }

    }

    private fun setupGoogleLogin() {

        // requestIdToken with the web client id is what makes acct.idToken available for the
        // Firebase credential, and requestEmail supplies the email the backend lookup depends on.
        signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .requestProfile()
            .requestScopes(Scope("https://www.googleapis.com/auth/plus.me"))
            .requestScopes(Scope("https://www.googleapis.com/auth/plus.login"))
            .build()

        // The client built from these options supplies the sign-in intent that login() launches.
        signInClient =  GoogleSignIn.getClient(this, signInOptions)


    }
}
