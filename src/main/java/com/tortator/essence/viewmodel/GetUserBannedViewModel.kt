/*
 * Asks the API whether the user behind an auth header is banned, and publishes the IsBanned
 * result, an error flag and a loading flag as LiveData. refresh is the only public entry point.
 * The request it starts reports once, on the main thread, and stays in the CompositeDisposable
 * until onCleared.
 */
package com.tortator.essence.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tortator.essence.api.ApiService
import com.tortator.essence.model.response.IsBanned

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class GetUserBannedViewModel : ViewModel() {

    private val apiService = ApiService()
    private val disposable = CompositeDisposable()

    /**
     * Null until the first successful reply; a failed request sets only isBannedLoadError and
     * keeps any earlier value here.
     */
    val isBanned = MutableLiveData<IsBanned>()
    val isBannedLoadError = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    fun refresh(authHeader: String) {
        fetchData(authHeader)
    }

    private fun fetchData(authHeader: String) {
        // Set synchronously on the caller's thread, so refresh must be called from the main
        // thread.
        loading.value = true
        disposable.add(
            apiService.getUserBanned(authHeader)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<IsBanned>() {
                    override fun onSuccess(t: IsBanned) {
                        isBanned.value = t
                        isBannedLoadError.value = false
                        loading.value = false
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        isBannedLoadError.value = true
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
