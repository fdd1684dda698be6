/*
 * Loads the comments of one post, identified by post_id, from ApiService and publishes them with
 * commentLoadError and loading flags as LiveData. The request is subscribed on the computation
 * scheduler and observed on the main thread, so the callbacks can set LiveData directly. Each
 * outcome clears loading. onCleared disposes subscriptions still running.
 */
package com.tortator.essence.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tortator.essence.api.ApiService
import com.tortator.essence.model.response.PostComment

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class GetCommentViewModel : ViewModel() {

    private val apiService = ApiService()
    private val disposable = CompositeDisposable()

    val comments = MutableLiveData<List<PostComment>>()
    val commentLoadError = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    fun refresh(post_id : String , authHeader: String) {
        fetchData(post_id, authHeader)
    }

    private fun fetchData(post_id : String ,authHeader: String) {

        // Assigned on the caller's thread, so refresh must run on the main thread.
        loading.value = true

        // post_id reaches ApiService unchanged. Calling refresh again without waiting leaves both
        // requests live, and the last reply to arrive sets comments.
        disposable.add(
            apiService.getComments(post_id, authHeader)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<PostComment>>(){
                    override fun onSuccess(t: List<PostComment>) {
                        comments.value = t
                        commentLoadError.value = false
                        loading.value = false
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        commentLoadError.value = true
                        // On failure, comments keeps its previous value and only the flags change.
                        loading.value = false
                    }

                }))
    }

    override fun onCleared() {
        super.onCleared()
        // clear cancels pending comment requests, and the ViewModel can still refresh afterwards.
        disposable.clear()
    }

}
