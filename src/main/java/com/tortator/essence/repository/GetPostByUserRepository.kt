/*
 * Loads RecentPost items with the caller's auth header and publishes them through one LiveData
 * owned by a lazily created shared instance. Repeated getPost calls return that same LiveData,
 * which updates only when a request succeeds with a body.
 */
package com.tortator.essence.repository

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.tortator.essence.api.APIClient
import com.tortator.essence.model.response.RecentPost

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetPostByUserRepository {
    /**
     * Shared by every getPost call; it holds no value before the first successful reply.
     */
    private val getStoryResponse = MutableLiveData<List<RecentPost>>()

    companion object{
        private var getCommentRepository: GetPostByUserRepository? = null
        fun getInstance(): GetPostByUserRepository {
            if (getCommentRepository == null) {
                getCommentRepository = GetPostByUserRepository()
            }
            return getCommentRepository!!
        }
    }
    fun getPost(authHeader : String): MutableLiveData<List<RecentPost>> {
        val apii = APIClient.client()
        // The !! throws when client() returns null, so no callback runs.
        apii?.getPostByUser("application/json", authHeader)!!.enqueue(object : Callback<List<RecentPost>> {
            override fun onFailure(call: Call<List<RecentPost>>, t: Throwable) {
                Log.d("fail message", "::" + t.message)
            }

            override fun onResponse(call: Call<List<RecentPost>>, response: Response<List<RecentPost>>) {
             if (response.isSuccessful && response.body() != null) {
                    Log.d("url for getComment:", ":" + call.request().url())
                    Log.d("get comment:", ":" + response.message())
                    // firstOrNull logs null for an empty list instead of throwing.
                    Log.d("get comment:", ":" + response.body()!!.firstOrNull()?.id)
                    getStoryResponse.value = response.body()
                    Log.d(" success message ", "success")
                }
                }
        })
        return getStoryResponse
    }

}
