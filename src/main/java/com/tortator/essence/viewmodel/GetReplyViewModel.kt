/*
 * Loads the replies to one comment and exposes them as LiveData for the UI, with error and loading
 * flags. refresh forwards the comment id and auth header to ApiService.getReplyComments. The
 * result is observed on the main thread, where the three fields are written. The
 * CompositeDisposable collects each request so that onCleared can dispose all of them.
 */
package com.tortator.essence.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tortator.essence.api.ApiService
import com.tortator.essence.model.response.CommentReply
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class GetReplyViewModel : ViewModel() {
    private val courseService = ApiService()
    private val disposable = CompositeDisposable()
    /**
     * Holds the replies from the latest successful request. A failure keeps the previous list.
     */
    val comments = MutableLiveData<List<CommentReply>>()
    val commentLoadError = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()


    /**
     * Call this from the main thread. A second call does not cancel the first, so the later
     * finisher sets comments.
     */
    fun refresh(commentID: String, authHeader: String) {
        fetchData(commentID, authHeader)
    }

    /**
     * commentID is forwarded to getReplyComments unchanged.
     */
    private fun fetchData( commentID: String, authHeader: String) {
        loading.value = true
        disposable.add(
                courseService.getReplyComments(commentID, authHeader)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableSingleObserver<List<CommentReply>>(){
                            override fun onSuccess(value: List<CommentReply>) {
                                comments.value = value
                                // Reset on success so that an error from an earlier attempt is
                                // cleared.
                                commentLoadError.value = false
                                loading.value = false
                            }

                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                                commentLoadError.value = true
                                // loading is turned off whether the request succeeds or fails.
                                loading.value = false
                            }

                        })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes outstanding requests so that their callbacks no longer write to these fields.
        disposable.clear()
    }
}
