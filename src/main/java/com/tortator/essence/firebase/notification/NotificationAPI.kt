/*
 * Retrofit definition of a single JSON POST to fcm/send that sends a PushNotification and returns
 * the raw response body without parsing it.
 */
package com.tortator.essence.firebase.notification

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface NotificationAPI{
    @POST("fcm/send")
    @JvmSuppressWildcards
    @Headers(
            "Authorization: key=YOUR_FCM_SERVER_KEY",
            "Content-Type:application/json"
    )
    fun postNotification(
            @Body notification: PushNotification
    ): Call<ResponseBody>
}
