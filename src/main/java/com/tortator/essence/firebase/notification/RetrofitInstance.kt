/*
 * Builds one shared Retrofit instance on first use, on an OkHttp client with explicit timeouts,
 * and returns NotificationAPI implementations backed by it.
 */
package com.tortator.essence.firebase.notification

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitInstance {
    /**
     * Connections and writes time out after 30 seconds, and reads after 40.
     */
    var okHttpClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(40, TimeUnit.SECONDS)
            .build()

    private var retrofit: Retrofit? = null

    fun notificationClient(): NotificationAPI {
        if (retrofit == null) {
            // The base URL is the essence.fcm system property when that is set, otherwise the
            // public FCM host; Gson turns PushNotification bodies into JSON.
            retrofit = Retrofit.Builder().baseUrl(System.getProperty("essence.fcm", "https://fcm.googleapis.com"))
                    .addConverterFactory(GsonConverterFactory.create()).client(okHttpClient).build()
        }
        return retrofit!!.create(NotificationAPI::class.java)
    }


}
