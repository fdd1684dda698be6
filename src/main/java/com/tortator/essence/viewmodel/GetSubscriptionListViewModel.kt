/*
 * Loads the subscription list for an auth header and exposes it to the UI through three LiveData
 * fields: the list, an error flag and a loading flag. refresh starts a request through ApiService.
 * The request is subscribed on the computation scheduler and its result is delivered on the main
 * thread, so each callback can assign LiveData values directly. Every request is held in a
 * CompositeDisposable until onCleared disposes it.
 */
package com.tortator.essence.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tortator.essence.api.ApiService
import com.tortator.essence.model.response.Subscription

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class GetSubscriptionListViewModel : ViewModel() {

    private val apiService = ApiService()
    private val disposable = CompositeDisposable()

    val subscriptions = MutableLiveData<List<Subscription>>()
    /**
     * Set to false on success and true on failure; a failure leaves subscriptions holding the last
     * list that loaded.
     */
    val subscriptionsLoadError = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    fun refresh(authHeader: String) {
        fetchData(authHeader)
    }

    private fun fetchData(authHeader: String) {
        // Set before subscribing, so observers see true until onSuccess or onError resets it.
        loading.value = true
        disposable.add(
            apiService.getSubscriptions(authHeader)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<Subscription>>() {
                    override fun onSuccess(t: List<Subscription>) {
                        subscriptions.value = t
                        subscriptionsLoadError.value = false
                        loading.value = false
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        subscriptionsLoadError.value = true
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
