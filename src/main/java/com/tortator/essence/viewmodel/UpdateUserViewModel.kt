/*
 * Fetches a user-update response from the shared UserUpdateRepository and exposes it as read-only
 * LiveData.
 */
package com.tortator.essence.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tortator.essence.model.response.UpdateResponse
import com.tortator.essence.model.retrofit_model.UserUpdate
import com.tortator.essence.repository.UserUpdateRepository

class UpdateUserViewModel: ViewModel() {
    private var updateRepository: UserUpdateRepository? = null

    private var response = MutableLiveData<UpdateResponse>()

    fun init(userUpdate: UserUpdate, id: String, authHeader: String) {
        Log.d("Hit", "yes")
        updateRepository = UserUpdateRepository.getInstance()
        // The response field is replaced rather than updated, so getUpdate must be called after
        // init; observers taken earlier keep the old, empty LiveData.
        response = updateRepository!!.getUpdateUpResponse(userUpdate, id, authHeader)
    }

    fun getUpdate(): LiveData<UpdateResponse> {
        return response
    }
}
