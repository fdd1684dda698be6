/*
 * Posts new content to the server through APIClient and hands the outcome back as LiveData.
 * Callers take the lazily created shared instance from getInstance and call createPost with the
 * post model and an auth header. Unlike the repositories that hold one LiveData field, nothing is
 * kept between calls, so two posts sent close together report separately.
 */
package com.tortator.essence.repository

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.tortator.essence.api.APIClient
import com.tortator.essence.model.retrofit_model.CreatePostModel

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each createPost call returns its own LiveData: the response body once the post is created, or
 * null when the request fails.
 */
class CreatePostRepository {
    companion object{
        /**
         * Created on the first getInstance call and reused after that.
         */
        private var createPostRepository: CreatePostRepository? = null
        fun getInstance(): CreatePostRepository {
            if (createPostRepository == null) {
                createPostRepository = CreatePostRepository()
            }
            return createPostRepository!!
        }
    }

    fun createPost(createPostModel: CreatePostModel,authHeader : String): MutableLiveData<ResponseBody> {
        val postResponse = MutableLiveData<ResponseBody>()
        // If client() returns null, the ?. chain skips the request and the LiveData never receives
        // a value, not even null.
        val apii = APIClient.client()
        apii?.createPost("application/json",
            authHeader,createPostModel)?.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(
                call: Call<ResponseBody>,
                t: Throwable
            ) {
                Log.d("fail message", "::" + t.message)
                postResponse.value = null
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // A 2xx reply with no body still posts null.
                if (response.isSuccessful && response.body() != null) {
                    Log.d("url for signup:", ":" + call.request().url())
                    Log.d("message for signup:", ":" + response.message())
                    postResponse.value = response.body()
                    Log.d(" success message ", "success")
                } else postResponse.value = null
            }

        })
        return postResponse
    }

}
