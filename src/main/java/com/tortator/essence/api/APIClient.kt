package com.tortator.essence.api

import android.os.Handler
import android.os.Looper
import com.tortator.essence.utlis.Const

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * This APIClient is the OKHttp client their define time out of operation
 */
object APIClient {
    private var retrofit: Retrofit? = null
    private var okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .readTimeout(40, TimeUnit.SECONDS)
        .build()

    fun getOkHttpClient(): OkHttpClient {
        return okHttpClient
    }

    fun setOkHttpClient(okHttpClient: OkHttpClient) {
        APIClient.okHttpClient = okHttpClient
    }

    /**
     * Retrofit is built on the first call, using whatever client is set at that moment. A later
     * setOkHttpClient does not reach the cached instance. Each call creates a new service proxy.
     * Callbacks run on the main thread, as Retrofit does by default on a device, also under the host.
     */
    fun client(): APIInterface {
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .baseUrl(Const.BASE)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .build()
        }
        return retrofit!!.create(APIInterface::class.java)
    }


}
