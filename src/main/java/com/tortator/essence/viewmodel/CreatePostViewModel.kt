/*
 * Sends a new post through CreatePostRepository and hands the UI its reply as LiveData. Call init
 * before observing getCreate, because init replaces the LiveData that getCreate returns.
 */
package com.tortator.essence.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tortator.essence.model.retrofit_model.CreatePostModel
import com.tortator.essence.repository.CreatePostRepository

import okhttp3.ResponseBody

class CreatePostViewModel: ViewModel() {

    private var createPostRepository: CreatePostRepository? = null
    private var response = MutableLiveData<ResponseBody>()

    /**
     * Each call swaps in a fresh LiveData from the repository, so an observer attached to an
     * earlier getCreate result sees nothing from later calls.
     */
    fun init(createPostModel: CreatePostModel,authHeader: String){
        Log.d("Hit","yes")
        createPostRepository = CreatePostRepository.getInstance()
        response = createPostRepository!!.createPost(createPostModel,authHeader)
    }

    fun getCreate(): LiveData<ResponseBody>{
        return response
    }

}
