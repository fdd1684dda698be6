/*
 * Fetches a single Subscribed result for the given auth header and publishes it as LiveData for an
 * observing screen, together with an error flag and a loading flag. refresh hands off to
 * fetchData, which subscribes on the computation scheduler and delivers the result on the Android
 * main thread. Main-thread delivery is what lets onSuccess and onError assign value rather than
 * post it.
 */
package com.tortator.essence.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tortator.essence.api.ApiService
import com.tortator.essence.model.response.Subscribed

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class GetSubscriptionViewModel : ViewModel() {

    private val apiService = ApiService()
    private val disposable = CompositeDisposable()

    val subscribed = MutableLiveData<Subscribed>()
    val subscribedLoadError = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    fun refresh(authHeader: String) {
        fetchData(authHeader)
    }

    private fun fetchData(authHeader: String) {
        loading.value = true
        // Each call adds another subscription, so if refresh runs twice before the first reply,
        // both stay live and whichever finishes last sets subscribed.
        disposable.add(
            apiService.getSubscription(authHeader)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Subscribed>() {
                    override fun onSuccess(t: Subscribed) {
                        subscribed.value = t
                        subscribedLoadError.value = false
                        loading.value = false
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        subscribedLoadError.value = true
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
