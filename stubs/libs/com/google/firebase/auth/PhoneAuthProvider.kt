// Stands in for Firebase Auth's phone sign-in (PhoneAuthProvider, PhoneAuthOptions, PhoneAuthCredential):
// verification "sends" a random six-digit code, kept here, and only that code signs in.
package com.google.firebase.auth

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.firebase.FirebaseException
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.random.Random

object PhoneAuthProvider {

    /** The code of the last verification, as the SMS would carry it; tests read it. */
    @JvmStatic
    var lastSentCode: String? = null
        private set

    /** Verification id to (phone number, code). */
    private val sent = HashMap<String, Pair<String, String>>()

    /** Sends the code, then calls onCodeSent on the main thread unless the bound activity is gone. */
    @JvmStatic
    fun verifyPhoneNumber(options: PhoneAuthOptions) {
        val verificationId = UUID.randomUUID().toString()
        val code = "%06d".format(Random.nextInt(1_000_000))
        sent[verificationId] = options.phoneNumber to code
        lastSentCode = code
        Handler(Looper.getMainLooper()).post {
            if (options.activity?.isDestroyed != true) {
                options.callbacks.onCodeSent(verificationId, ForceResendingToken())
            }
        }
    }

    @JvmStatic
    fun getCredential(verificationId: String, smsCode: String) = PhoneAuthCredential(verificationId, smsCode)

    internal fun userFor(verificationId: String, smsCode: String?): FirebaseUser? {
        val (phone, code) = sent[verificationId] ?: return null
        return if (smsCode == code) FirebaseUser(phone) else null
    }

    abstract class OnVerificationStateChangedCallbacks {
        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
        abstract fun onVerificationFailed(e: FirebaseException)
    }

    class ForceResendingToken internal constructor()
}

class PhoneAuthCredential internal constructor(private val verificationId: String, val smsCode: String?) :
    AuthCredential() {
    override fun user() = PhoneAuthProvider.userFor(verificationId, smsCode)
}

class PhoneAuthOptions private constructor(
    internal val phoneNumber: String,
    internal val activity: Activity?,
    internal val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks
) {
    class Builder internal constructor() {
        private var phoneNumber = ""
        private var activity: Activity? = null
        private var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = null

        fun setPhoneNumber(phoneNumber: String) = apply { this.phoneNumber = phoneNumber }

        /** Nothing reads the SMS automatically here, so there is no wait for the timeout to end. */
        fun setTimeout(timeout: Long, unit: TimeUnit) = this

        fun setActivity(activity: Activity) = apply { this.activity = activity }

        fun setCallbacks(callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks) =
            apply { this.callbacks = callbacks }

        fun build() = PhoneAuthOptions(phoneNumber, activity, callbacks!!)
    }

    companion object {
        @JvmStatic
        fun newBuilder(auth: FirebaseAuth) = Builder()
    }
}
