/*
 * Fetches the list of ChapterQuizResponse items for a path and publishes it through chapterQuiz,
 * along with quizLoadError and loading, all as LiveData. A refresh call sets loading and
 * subscribes on a background scheduler. The observer switches to the main thread and writes either
 * the data or the error flag, and loading goes false in both cases. onCleared disposes leftover
 * subscriptions.
 */
package com.tortator.essence.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tortator.essence.api.ApiService
import com.tortator.essence.model.response.ChapterQuizResponse

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class GetChapterQuizViewModel : ViewModel() {

    private val apiService = ApiService()
    private val disposable = CompositeDisposable()

    val chapterQuiz = MutableLiveData<List<ChapterQuizResponse>>()
    val quizLoadError = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    fun refresh(path: String , authHeader: String) {
        fetchData(path, authHeader)
    }

    private fun fetchData(path: String,authHeader: String) {

        // Assigned directly, so the calling thread must be the main thread.
        loading.value = true

        // The callbacks run on the main thread because of observeOn. Overlapping refresh calls
        // each stay subscribed, and the later result overwrites the earlier.
        disposable.add(
            apiService.getChapterQuiz(path, authHeader)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<ChapterQuizResponse>>(){
                    override fun onSuccess(t: List<ChapterQuizResponse>) {
                        chapterQuiz.value = t
                        quizLoadError.value = false
                        loading.value = false
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        quizLoadError.value = true
                        // After an error, chapterQuiz keeps whatever list it held before.
                        loading.value = false
                    }

                }))
    }

    override fun onCleared() {
        super.onCleared()
        // clear, unlike dispose, lets the container accept new requests afterwards.
        disposable.clear()
    }

}
