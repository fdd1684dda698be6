/*
 * Requests one page of GroupContent posts through ApiService and publishes it, with error and
 * loading flags, as LiveData. refresh must be called on the main thread. The work is subscribed on
 * the computation scheduler and its results are observed on the main thread. Each request is added
 * to a CompositeDisposable that onCleared clears.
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

class GetPostViewModel : ViewModel() {
    private val courseService = ApiService()
    private val disposable = CompositeDisposable()
    /**
     * Holds only the most recently received page. Results are not appended across pages.
     */
    val posts = MutableLiveData<List<GroupContent>>()
    val postLoadError = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()


    /**
     * Each call issues its own request. With two calls in flight, the one finishing last sets
     * posts.
     */
    fun refresh(page: Int, authHeader: String) {
        fetchData(page, authHeader)
    }

    /**
     * page goes to getPosts unchanged.
     */
    private fun fetchData(page: Int, authHeader: String) {
        loading.value = true
        disposable.add(
                courseService.getPosts(page, authHeader)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableSingleObserver<List<GroupContent>>(){
                            override fun onSuccess(t: List<GroupContent>) {
                                posts.value = t
                                // Cleared on success so that a previous failure no longer shows.
                                postLoadError.value = false
                                loading.value = false
                            }

                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                                // posts keeps its last successful page when a request fails.
                                postLoadError.value = true
                                loading.value = false
                            }

                        })
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
