// Stands in for Firebase Auth's GoogleAuthProvider: a Google credential always signs in.
package com.google.firebase.auth

object GoogleAuthProvider {

    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = object : AuthCredential() {
        override fun user() = FirebaseUser("google:" + (idToken ?: accessToken))
    }
}
