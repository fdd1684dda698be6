/*
 * Sends sign-up requests through the shared API client and hands the result back as LiveData. The
 * request runs asynchronously through enqueue, so the LiveData returned is still empty when the
 * caller gets it. Retrofit on Android runs these callbacks on the main thread, which the setting
 * of value requires.
 */
package com.tortator.essence.repository

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.tortator.essence.api.APIClient
import com.tortator.essence.model.response.SignUpResponse
import com.tortator.essence.model.retrofit_model.UserSginup

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SignUpRepository {
    companion object {
        private var signUpRepository: SignUpRepository? = null
        /**
         * Builds the instance on the first call and returns that same object afterwards. It holds
         * no state between requests.
         */
        fun getInstance(): SignUpRepository {
            if (signUpRepository == null) {
                signUpRepository = SignUpRepository()
            }
            return signUpRepository!!
        }
    }

    /**
     * Every request gets its own LiveData, which receives only a successful registration; a failed
     * one leaves it empty.
     */
    fun getSignUpResponse(userSginup: UserSginup): MutableLiveData<SignUpResponse> {
        val signUpResponse = MutableLiveData<SignUpResponse>()
        APIClient.client().register(userSginup).enqueue(object : Callback<SignUpResponse> {
            override fun onFailure(call: Call<SignUpResponse>, t: Throwable) {
                // A failure is only logged. The LiveData never receives a value, so observers are
                // not called at all.
                Log.d("Fail url", "aa:" + t.message)
            }

            override fun onResponse(call: Call<SignUpResponse>, response: Response<SignUpResponse>) {
                // A non-2xx reply, or one with an empty body, also leaves the LiveData unset.
                if (response.isSuccessful && response.body() != null) {
                    signUpResponse.value = response.body()
                }
            }
        })
        return signUpResponse
    }
}
