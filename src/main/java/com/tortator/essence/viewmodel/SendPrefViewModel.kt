/*
 * Sends a SendPref body with an auth header and exposes the raw ResponseBody reply as LiveData,
 * together with an error flag and a loading flag. Unlike the loaders, refresh takes the payload to
 * send. Otherwise the request follows the same path: the computation scheduler, main-thread
 * callbacks that write LiveData, and disposal in onCleared.
 */
package com.tortator.essence.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tortator.essence.api.ApiService
import com.tortator.essence.model.response.SendPref

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

import okhttp3.ResponseBody

class SendPrefViewModel : ViewModel() {

    private val apiService = ApiService()
    private val disposable = CompositeDisposable()

    val prefLoadError = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    /**
     * Holds the ResponseBody as received; nothing in this class parses it.
     */
    val pref = MutableLiveData<ResponseBody>()

    fun refresh(authHeader: String, sendPref: SendPref) {
        fetchData(authHeader, sendPref)
    }

    private fun fetchData(authHeader: String, sendPref: SendPref) {
        loading.value = true
        disposable.add(
            apiService.sendPref(authHeader, sendPref)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseBody>() {
                    override fun onSuccess(t: ResponseBody) {
                        pref.value = t
                        // Here loading turns false before the error flag is set, so an observer of
                        // loading sees that change first.
                        loading.value = false
                        prefLoadError.value = false
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        loading.value = false
                        prefLoadError.value = true
                    }
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

}
