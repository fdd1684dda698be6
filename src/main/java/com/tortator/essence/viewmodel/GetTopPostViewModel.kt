/*
 * Loads top posts as GroupContent items for the given auth header and exposes them as LiveData,
 * together with a load-error flag and a loading flag. The request runs on an Rx computation thread
 * and its result is observed on the main thread. There the anonymous DisposableSingleObserver
 * writes the LiveData fields.
 */
package com.tortator.essence.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tortator.essence.api.ApiService
import com.tortator.essence.model.response.GroupContent

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class GetTopPostViewModel : ViewModel() {

    private val apiService = ApiService()
    private val disposable = CompositeDisposable()

    val posts = MutableLiveData<List<GroupContent>>()
    val postLoadError = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    fun refresh(authHeader: String) {
        fetchData(authHeader)
    }

    private fun fetchData(authHeader: String) {
        loading.value = true
        disposable.add(
            apiService.getTopPosts(authHeader)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<GroupContent>>() {
                    override fun onSuccess(t: List<GroupContent>) {
                        // On success the list is replaced whole, even when the reply is an empty
                        // list; onError leaves it untouched.
                        posts.value = t
                        postLoadError.value = false
                        loading.value = false
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        postLoadError.value = true
                        loading.value = false
                    }

                })
        )

    }

    override fun onCleared() {
        super.onCleared()
        // clear rather than dispose: it cancels the held requests, but the container itself stays
        // usable.
        disposable.clear()
    }

}
