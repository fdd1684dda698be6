/*
 * Gets the daily notifications from GetDailyNotificationRepository and hands them to the UI as
 * LiveData. Call init before observing getGetNotification, because init replaces the LiveData it
 * returns.
 */
package com.tortator.essence.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tortator.essence.model.response.CommonNotificationResponse
import com.tortator.essence.repository.GetDailyNotificationRepository

class GetDailyNotificationViewModel: ViewModel() {

    private var getNotificationRepository: GetDailyNotificationRepository? = null
    private var response = MutableLiveData<List<CommonNotificationResponse>>()

    /**
     * Each call installs a new LiveData from the repository. Observers already attached to the old
     * one keep watching it and never receive the new result.
     */
    fun init(authHeader: String){
        Log.d("Hit:","yes")
        getNotificationRepository = GetDailyNotificationRepository.getInstance()
        response = getNotificationRepository!!.getNotification(authHeader)
    }

    fun getGetNotification(): LiveData<List<CommonNotificationResponse>>{
        return response
    }

}
