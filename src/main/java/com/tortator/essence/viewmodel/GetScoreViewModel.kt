/*
 * Fetches a single Score object for the given auth header and exposes it as LiveData, with error
 * and loading flags. refresh sets loading and subscribes to ApiService.getScore on the computation
 * scheduler. The result is observed on the main thread, where the fields are set. onCleared
 * disposes any request still pending.
 */
package com.tortator.essence.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tortator.essence.api.ApiService
import com.tortator.essence.model.retrofit_model.Score
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class GetScoreViewModel : ViewModel() {
    private val courseService = ApiService()
    private val disposable = CompositeDisposable()
    /**
     * Holds one Score rather than a list. It keeps its last value when a request fails.
     */
    val score = MutableLiveData<Score>()
    val scoreLoadError = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()


    /**
     * Must run on the main thread, because fetchData calls setValue on loading.
     */
    fun refresh(authHeader: String) {
        fetchData(authHeader)
    }

    private fun fetchData( authHeader: String) {
        loading.value = true
        disposable.add(
                courseService.getScore(authHeader)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableSingleObserver<Score>(){
                            override fun onSuccess(t: Score) {
                                score.value = t
                                // Cleared on success so that an earlier failure stops showing.
                                scoreLoadError.value = false
                                loading.value = false
                            }

                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                                // On failure only the flags change; score is left as it was.
                                scoreLoadError.value = true
                                loading.value = false
                            }

                        })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Prevents pending callbacks from running after the ViewModel is cleared.
        disposable.clear()
    }
}
