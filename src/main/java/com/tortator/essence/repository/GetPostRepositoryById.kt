/*
 * Fetches the content of one post by id and returns it as a list of GroupContent through LiveData.
 * Each getPost call creates its own LiveData to return, while the shared instance from getInstance
 * also copies every successful list into a field kept across calls. Failed or unsuccessful
 * requests only log and leave both untouched.
 */
package com.tortator.essence.repository

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.tortator.essence.api.APIClient
import com.tortator.essence.model.response.GroupContent

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetPostRepositoryById {

    /**
     * Overwritten with the latest successful list from any post id; getPost does not return it.
     */
    private val getPostResponse = MutableLiveData<List<GroupContent>>()

    companion object{
        private var getPostRepository: GetPostRepositoryById? = null
        fun getInstance(): GetPostRepositoryById {
            if (getPostRepository == null) {
                getPostRepository = GetPostRepositoryById()
            }
            return getPostRepository!!
        }
    }
    fun getPost(postId: String,authHeader : String): MutableLiveData<List<GroupContent>> {
        val apii = APIClient.client()
        // Per-call result, so observers of one post id do not receive another id's content.
        val postResponse = MutableLiveData<List<GroupContent>>()
        // A null client throws here; the request is asynchronous, so the returned LiveData stays
        // empty until this post's response arrives.
        apii?.getPostByID(postId,"application/json",authHeader)!!.enqueue(object : Callback<List<GroupContent>> {
            override fun onFailure(call: Call<List<GroupContent>>, t: Throwable) {
                Log.d("fail message single", "::" + t.message)
            }

            override fun onResponse(
                call: Call<List<GroupContent>>,
                response: Response<List<GroupContent>>
            ) {
                // A 2xx reply without a body is ignored like an error.
                if (response.isSuccessful && response.body() != null) {
                    Log.d("url for single:", ":" + call.request().url())
                    Log.d("message for single post:", ":" + response.message())
                    getPostResponse.value = response.body()
                    postResponse.value = response.body()
                    Log.d(" success message ", "success")
                }
            }

        })
        return postResponse
    }
}
