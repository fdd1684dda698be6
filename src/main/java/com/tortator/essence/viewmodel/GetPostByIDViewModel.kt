/*
 * Obtains the posts for one post id from the GetPostRepositoryById singleton and exposes them as
 * read-only LiveData. Observe getPost only after init, since init replaces the instance that the
 * getter returns.
 */
package com.tortator.essence.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tortator.essence.model.response.GroupContent
import com.tortator.essence.repository.GetPostRepositoryById

class GetPostByIDViewModel : ViewModel(){
    private var getPostRepository: GetPostRepositoryById? = null
    private var response = MutableLiveData<List<GroupContent>>()

    fun init(postId: String, authHeader: String) {
        Log.d("Hit:", "yes")
        getPostRepository = GetPostRepositoryById.getInstance()
        // postId and authHeader go to the repository exactly as given.
        response = getPostRepository!!.getPost(postId, authHeader)

    }

    val getPost: LiveData<List<GroupContent>>
        get() = this.response
}
