/*
 * Fetches the notification list and exposes it through LiveData held by a lazily created shared
 * instance. getNotification enqueues a fresh request on each call yet returns the same LiveData
 * every time, so all callers observe one stream that only changes when a request succeeds with a
 * body.
 */
package com.tortator.essence.repository

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.tortator.essence.api.APIClient
import com.tortator.essence.model.response.NotificationResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetNotificationRepository {
    /**
     * Keeps the last successful list across calls; failures do not clear it.
     */
    private val notificationResponse = MutableLiveData<List<NotificationResponse>>()

    companion object{
        private var getNotificationRepository: GetNotificationRepository? = null
        fun getInstance(): GetNotificationRepository {
            if (getNotificationRepository == null) {
                getNotificationRepository = GetNotificationRepository()
            }
            return getNotificationRepository!!
        }
    }
    fun getNotification(authHeader : String): MutableLiveData<List<NotificationResponse>> {
        val apii = APIClient.client()
        // A null APIClient.client() makes the !! throw NullPointerException rather than skip the
        // call.
        apii?.getNotification("application/json",authHeader)!!.enqueue(object : Callback<List<NotificationResponse>> {
            override fun onFailure(
                call: Call<List<NotificationResponse>>,
                t: Throwable
            ) {
                Log.d("fail message", "::" + t.message)
            }
            override fun onResponse(
                call: Call<List<NotificationResponse>>,
                response: Response<List<NotificationResponse>>
            ) {
                // Non-2xx codes and missing bodies fall through without touching the LiveData.
                if (response.isSuccessful && response.body() != null) {

                    Log.d("url for quiz:", ":" + call.request().url())
                    Log.d("message for signup:", ":" + response.message())
                    notificationResponse.value = response.body()
                    Log.d(" success message ", "success")
                }
            }
        })
        return notificationResponse
    }
}
