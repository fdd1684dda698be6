/*
 * Sends a profile update with the caller's auth header through the shared API client and returns
 * LiveData for the reply. The call runs asynchronously through enqueue, and both callbacks write
 * to the LiveData, so observers are always notified once the request ends.
 */
package com.tortator.essence.repository

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.tortator.essence.api.APIClient
import com.tortator.essence.model.response.UpdateResponse
import com.tortator.essence.model.retrofit_model.UserUpdate

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserUpdateRepository {
    companion object {
        private var userUpdateRepository: UserUpdateRepository? = null
        /**
         * Creates the instance on the first call and returns the same object afterwards. It holds
         * no per-request state.
         */
        fun getInstance(): UserUpdateRepository {
            if (userUpdateRepository == null) {
                userUpdateRepository = UserUpdateRepository()
            }
            return userUpdateRepository!!
        }
    }

    /**
     * Every request gets its own LiveData, which receives the response body, or null when the
     * update failed: callers then show a message and stay.
     */
    fun getUpdateUpResponse(userUpdate: UserUpdate, id: String, authHeader: String): MutableLiveData<UpdateResponse> {
        val updateResponse = MutableLiveData<UpdateResponse>()
        APIClient.client().updateUser("application/json", authHeader, userUpdate, id)
            .enqueue(object : Callback<UpdateResponse> {
                override fun onFailure(call: Call<UpdateResponse>, t: Throwable) {
                    Log.d("Fail url", "aa:" + t.message)
                    // Posting null, rather than nothing, is what lets observers react to a network
                    // failure.
                    updateResponse.value = null
                }

                override fun onResponse(call: Call<UpdateResponse>, response: Response<UpdateResponse>) {
                    // body() is null for non-2xx replies, so HTTP errors reach observers as null
                    // just like network failures do.
                    updateResponse.value = response.body()
                }
            })
        return updateResponse
    }
}
