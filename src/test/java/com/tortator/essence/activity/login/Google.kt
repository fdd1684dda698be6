package com.tortator.essence.activity.login

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.tortator.essence.AppTest
import com.tortator.essence.R
import com.tortator.essence.backend.Backend
import com.tortator.essence.backend.obj
import com.tortator.essence.database.UserViewModel
import com.tortator.essence.model.entity.User
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/** The result Google's sign-in screen hands back for [email], built with play-services-auth's own account parser. */
fun googleResult(email: String, name: String): Intent {
    val account = GoogleSignInAccount.zab(JSONObject().put("id", email).put("tokenId", "token-$email").put("email", email)
        .put("displayName", name).put("photoUrl", "https://example.com/$name.png").put("expirationTime", "4102444800")
        .put("obfuscatedIdentifier", email).put("grantedScopes", JSONArray()).toString())
    return Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
}

/** Taps "Sign in with Google" on the login screen and answers the sign-in screen with the account [email]. */
fun AppTest.signInWithGoogle(email: String, name: String = "Sami Islam"): LoginActivity {
    val login = launch(LoginActivity::class.java)
    click((login.findViewById<ViewGroup>(R.id.google_button)).getChildAt(0))
    val started = shadowOf(login).nextStartedActivityForResult
    shadowOf(app).nextStartedActivity
    shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, googleResult(email, name))
    return login
}

/** The row the local user store holds for [email], once it has one. */
fun AppTest.localUser(email: String): User {
    val row = UserViewModel(app).getUser(email)
    row.observeForever { }
    return waitFor("the local user $email") { row.value }
}

/** Logs [email] in with Google and leaves the screen login opened unstarted. */
fun AppTest.loggedIn(email: String, name: String) {
    signInWithGoogle(email, name)
    waitFor("the screen after login") { shadowOf(app).nextStartedActivity }
}

/** Registers [email] with the backend as a learner who has taken the placement quiz ([quizDone]) or not yet. */
fun AppTest.newLearner(email: String, name: String, quizDone: Boolean = false) {
    val student = obj("quiz_completed" to quizDone.toString(), "student_level" to if (quizDone) "Intermediate" else "not set")
    backend { Backend.store.newUser(Backend.store.add("users", obj("email" to email, "fullname" to name, "student" to student))) }
}
