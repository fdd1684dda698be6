/*
 * Loads the quiz questions for a given path from ApiService and exposes the list, an error flag
 * and a loading flag as LiveData. refresh passes path and authHeader unchanged to ApiService. The
 * request runs on the computation scheduler and its result comes back on the main thread.
 * onCleared disposes unfinished work.
 */
package com.tortator.essence.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tortator.essence.api.ApiService
import com.tortator.essence.model.response.Quizs

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class GetChapterQuizQuestionViewModel: ViewModel() {

    private val apiService = ApiService()
    private val disposable = CompositeDisposable()

    val chapterQuiz = MutableLiveData<List<Quizs>>()
    val quizLoadError = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    fun refresh(path: String , authHeader: String) {
        fetchData(path, authHeader)
    }

    private fun fetchData(path: String,authHeader: String) {

        // Set before the request starts, on the caller's thread, so refresh must be called from
        // the main thread.
        loading.value = true

        // Every refresh adds its own subscription, so quick repeated calls with different paths
        // can finish out of order, and whichever arrives last fills chapterQuiz.
        disposable.add(
            apiService.getChapterQuizQuestion(path, authHeader)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<Quizs>>(){
                    override fun onSuccess(t: List<Quizs>) {
                        chapterQuiz.value = t
                        quizLoadError.value = false
                        loading.value = false
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        quizLoadError.value = true
                        // Cleared in both callbacks, so loading returns to false whatever the
                        // outcome.
                        loading.value = false
                    }

                }))
    }

    override fun onCleared() {
        super.onCleared()
        // Prevents late callbacks from writing LiveData once the owning screen's ViewModel is
        // cleared.
        disposable.clear()
    }

}
