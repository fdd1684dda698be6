/*
 * Provides a sign-up result as LiveData: init passes a UserSginup to SignUpRepository and keeps
 * the LiveData it returns, which getSignUp then exposes.
 */
package com.tortator.essence.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tortator.essence.model.response.SignUpResponse
import com.tortator.essence.model.retrofit_model.UserSginup
import com.tortator.essence.repository.SignUpRepository

class SignUpViewModel : ViewModel() {

    private var signUpRepository: SignUpRepository? = null
    /**
     * Placeholder until init runs; init swaps in the repository's LiveData instead of feeding this
     * one.
     */
    private var response = MutableLiveData<SignUpResponse>()

    fun init(userSginup: UserSginup) {
        Log.d("Hit", "yes")
        signUpRepository = SignUpRepository.getInstance()
        response = signUpRepository!!.getSignUpResponse(userSginup)
    }

    fun getSignUp(): LiveData<SignUpResponse> {
        return response
    }


}
