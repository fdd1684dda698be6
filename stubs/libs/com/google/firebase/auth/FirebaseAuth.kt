// Stands in for Firebase Auth (com.google.firebase.auth), which no registry here serves:
// a local sign-in service that keeps the signed-in user in memory until signOut.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException

class FirebaseAuth private constructor() {

    var currentUser: FirebaseUser? = null
        private set

    /** Fails, as the service does, when the credential names no user (a wrong phone code). */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val user = credential.user()
            ?: return Tasks.forException(FirebaseException("The verification code is invalid."))
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}

class FirebaseUser internal constructor(val uid: String)

class AuthResult internal constructor(val user: FirebaseUser)

abstract class AuthCredential internal constructor() {
    /** The user this credential signs in, or null when it proves nothing. */
    internal abstract fun user(): FirebaseUser?
}
