/*
 * Exposes a login result from LoginRepository as LiveData: init asks the repository for the
 * response to a UserLogin and keeps it, and getLogin hands it out.
 */
package com.tortator.essence.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tortator.essence.model.response.LoginResponse
import com.tortator.essence.model.retrofit_model.UserLogin
import com.tortator.essence.repository.LoginRepository

class LoginViewModel : ViewModel() {

    private var loginRepository: LoginRepository? = null
    private var response = MutableLiveData<LoginResponse>()

    fun init(userLogin: UserLogin) {

        Log.d("Hit:", "yes")
        loginRepository = LoginRepository.getInstance()
        response = loginRepository!!.loginResponse(userLogin)
    }

    /**
     * Call after init; before it, this returns an empty placeholder that this class never fills.
     */
    fun getLogin(): LiveData<LoginResponse> {
        return response
    }
}
