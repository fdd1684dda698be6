package com.tortator.essence.repository

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.tortator.essence.api.APIClient
import com.tortator.essence.model.response.LoginResponse
import com.tortator.essence.model.retrofit_model.UserLogin

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginRepository {
    companion object{
        private var loginRepository: LoginRepository? = null
        fun getInstance(): LoginRepository {
            if (loginRepository == null) {
                loginRepository = LoginRepository()
            }
            return loginRepository!!
        }
    }
    fun loginResponse(userLogin: UserLogin): MutableLiveData<LoginResponse>{
        // Each login gets its own LiveData, so it never hands an earlier account's result to a new observer.
        val loginResponse = MutableLiveData<LoginResponse>()
        val apii= APIClient.client()
        // With a null client no request is made and the LiveData stays empty.
        apii?.login(userLogin)?.enqueue(object : Callback<LoginResponse>{
            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                Log.d("Fail url", "aa:" + t.message)
                loginResponse.value = null
            }

            override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                // Failed logins (non-2xx) and network failures post null, so observers can report them.
                if (response.isSuccessful && response.body() != null) {
                    Log.d("Login Url", ":" + call.request().url())
                    loginResponse.value = response.body()
                    Log.d(" success message ", "success")
                } else loginResponse.value = null
            }
        })
        return loginResponse
    }
}
