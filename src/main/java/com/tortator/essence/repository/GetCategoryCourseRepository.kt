/*
 * Loads the courses of one category from the server and publishes them through LiveData. The
 * shared instance from getInstance owns a single LiveData, and every getCourses call returns that
 * same object, so an observer keeps seeing the previous category's list until the new response
 * replaces it.
 */
package com.tortator.essence.repository

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.tortator.essence.api.APIClient
import com.tortator.essence.model.response.GetCourseResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetCategoryCourseRepository {
    /**
     * Written only on a 2xx reply with a body; failed requests log and leave the last list
     * untouched.
     */
    private val getPostResponse = MutableLiveData<List<GetCourseResponse>>()

    companion object{
        private var getCourseRepository: GetCategoryCourseRepository? = null
        fun getInstance(): GetCategoryCourseRepository {
            if (getCourseRepository == null) {
                getCourseRepository = GetCategoryCourseRepository()
            }
            return getCourseRepository!!
        }
    }
    fun getCourses(authHeader : String,category: String): MutableLiveData<List<GetCourseResponse>> {
        val apii = APIClient.client()
        // If client() returns null the !! throws NullPointerException before anything is enqueued.
        apii?.getCourseByCategory("application/json", authHeader, category)!!.enqueue(object : Callback<List<GetCourseResponse>> {
            override fun onFailure(call: Call<List<GetCourseResponse>>, t: Throwable) {
                Log.d("fail message", "::" + t.message)
            }

            override fun onResponse(call: Call<List<GetCourseResponse>>, response: Response<List<GetCourseResponse>>) {
                if (response.isSuccessful && response.body() != null) {
                    Log.d("url for getComment:", ":" + call.request().url())
                    Log.d("get comment:", ":" + response.message())
                    getPostResponse.value = response.body()
                    Log.d(" success message ", "success")
                }
                }
        })
        return getPostResponse
    }
}
