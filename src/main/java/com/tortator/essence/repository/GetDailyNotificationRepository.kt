/*
 * Requests the common notification list and delivers it via LiveData. One instance, created on the
 * first getInstance call, keeps one LiveData that each getNotification call refills and returns,
 * so repeated calls share observers and earlier data. Errors and unsuccessful replies only log,
 * leaving whatever was posted before.
 */
package com.tortator.essence.repository

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.tortator.essence.api.APIClient
import com.tortator.essence.model.response.CommonNotificationResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetDailyNotificationRepository {
    /**
     * Stays empty until the first successful response; after that it holds the latest list
     * received.
     */
    private val notificationResponse = MutableLiveData<List<CommonNotificationResponse>>()

    companion object{
        private var getNotificationRepository: GetDailyNotificationRepository? = null
        fun getInstance(): GetDailyNotificationRepository {
            if (getNotificationRepository == null) {
                getNotificationRepository = GetDailyNotificationRepository()
            }
            return getNotificationRepository!!
        }
    }
    fun getNotification(authHeader : String): MutableLiveData<List<CommonNotificationResponse>> {
        val apii = APIClient.client()
        // The JSON content type and the caller's auth header go with every request; a null client
        // makes the !! throw.
        apii?.getCommonNotification("application/json",authHeader)!!.enqueue(object : Callback<List<CommonNotificationResponse>> {
            override fun onFailure(
                call: Call<List<CommonNotificationResponse>>,
                t: Throwable
            ) {
                Log.d("fail message", "::" + t.message)
            }
            override fun onResponse(
                call: Call<List<CommonNotificationResponse>>,
                response: Response<List<CommonNotificationResponse>>
            ) {
                if (response.isSuccessful && response.body() != null) {

                    Log.d("url for quiz:", ":" + call.request().url())
                    Log.d("message for signup:", ":" + response.message())
                    // Assigning value needs the main thread, where Retrofit's Android callbacks
                    // run by default.
                    notificationResponse.value = response.body()
                    Log.d(" success message ", "success")
                }
            }
        })
        return notificationResponse
    }
}
