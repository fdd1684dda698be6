/*
 * Retrieves the ChapterResponse list for a path from ApiService and exposes it through chapter,
 * quizLoadError and loading LiveData. refresh forwards the path and auth header, marks loading,
 * and subscribes on the computation scheduler. Results come back on the main thread, where the
 * observer stores the list or sets quizLoadError and then resets loading. onCleared cancels
 * pending work.
 */
package com.tortator.essence.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tortator.essence.api.ApiService
import com.tortator.essence.model.response.ChapterResponse

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class GetChapterViewModel : ViewModel() {

    private val apiService = ApiService()
    private val disposable = CompositeDisposable()

    val chapter = MutableLiveData<List<ChapterResponse>>()
    /**
     * Reports failures of the chapter request, not of a quiz request.
     */
    val quizLoadError = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    fun refresh(path: String , authHeader: String) {
        fetchData(path, authHeader)
    }

    private fun fetchData(path: String,authHeader: String) {

        // Set synchronously, so refresh belongs on the main thread.
        loading.value = true

        // Each refresh adds another subscription, so if two are in flight, the one finishing last
        // decides chapter.
        disposable.add(
            apiService.getChapter(path, authHeader)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<ChapterResponse>>(){
                    override fun onSuccess(t: List<ChapterResponse>) {
                        chapter.value = t
                        quizLoadError.value = false
                        loading.value = false
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        quizLoadError.value = true
                        // A failed reload leaves the previous chapter list in place.
                        loading.value = false
                    }

                }))
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels in-flight requests so their callbacks cannot touch LiveData afterwards.
        disposable.clear()
    }

}
