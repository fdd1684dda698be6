/*
 * Exposes RecentPost items from the GetPostByUserRepository singleton as read-only LiveData under
 * the name getStory. init has to come first, because it replaces the LiveData that the getter
 * returns.
 */
package com.tortator.essence.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tortator.essence.model.response.RecentPost
import com.tortator.essence.repository.GetPostByUserRepository

class GetPostByUserViewModel : ViewModel(){
    private var getPostByUserRepository: GetPostByUserRepository? = null
    private var response = MutableLiveData<List<RecentPost>>()

    fun init(authHeader: String) {
        Log.d("Hit:", "yes")
        getPostByUserRepository = GetPostByUserRepository.getInstance()
        response = getPostByUserRepository!!.getPost(authHeader)

    }

    /**
     * The getter reads the field each time, so it returns whatever instance the latest init set.
     */
    val getStory: LiveData<List<RecentPost>>
        get() = this.response
}
