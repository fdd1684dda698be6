/*
 * Requests a single BigBoss object from ApiService on a background scheduler and publishes it,
 * together with an error flag and a loading flag, through LiveData. refresh triggers the request,
 * and the observer updates bigBoss or bigBossLoadError and then always clears loading. onCleared
 * cancels unfinished requests.
 */
package com.tortator.essence.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tortator.essence.api.ApiService
import com.tortator.essence.model.response.BigBoss

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class GetBigBossViewModel : ViewModel() {

    private val apiService = ApiService()
    private val disposable = CompositeDisposable()

    val bigBoss = MutableLiveData<BigBoss>()
    val bigBossLoadError = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    fun refresh(authHeader: String) {
        fetchData(authHeader)
    }

    private fun fetchData(authHeader: String) {

        // Written synchronously, so refresh must run on the main thread.
        loading.value = true

        // observeOn routes both callbacks to the main thread, which LiveData.value requires.
        // Repeated refresh calls stack subscriptions, and the last to complete sets the final
        // state.
        disposable.add(
            apiService.getBigBoss(authHeader)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<BigBoss>(){
                    override fun onSuccess(t: BigBoss) {
                        bigBoss.value = t
                        bigBossLoadError.value = false
                        loading.value = false
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        bigBossLoadError.value = true
                        // Loading is cleared on failure too, so a spinner bound to it never stays
                        // on after an error.
                        loading.value = false
                    }

                }))
    }

    override fun onCleared() {
        super.onCleared()
        // clear cancels outstanding calls but keeps the container open for later refresh calls.
        disposable.clear()
    }

}
