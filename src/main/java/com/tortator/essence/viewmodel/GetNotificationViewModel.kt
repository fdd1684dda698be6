/*
 * Passes a notification list from the GetNotificationRepository singleton to the UI as read-only
 * LiveData. init must run before getNotification is observed, because init replaces the LiveData
 * instance that the getter returns.
 */
package com.tortator.essence.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tortator.essence.model.response.NotificationResponse
import com.tortator.essence.repository.GetNotificationRepository

class GetNotificationViewModel : ViewModel(){
    /**
     * Stays null until init runs.
     */
    private var getNotificationRepository: GetNotificationRepository? = null
    private var response = MutableLiveData<List<NotificationResponse>>()

    fun init(authHeader: String) {
        Log.d("Hit:", "yes")
        getNotificationRepository = GetNotificationRepository.getInstance()
        // Swaps the field for the repository's LiveData, so any observer attached to the earlier
        // instance will see no data.
        response = getNotificationRepository!!.getNotification(authHeader)

    }

    val getNotification: LiveData<List<NotificationResponse>>
        get() = this.response
}
