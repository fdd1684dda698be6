/*
 * Fetches the user's details for a given auth header and exposes the GetUserDetails object as
 * LiveData for the UI, together with error and loading flags. fetchData builds the Rx Single
 * chain: work is subscribed on the computation scheduler and results are observed on the main
 * thread. The resulting disposable is stored so that onCleared can cancel it.
 */
package com.tortator.essence.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tortator.essence.api.ApiService
import com.tortator.essence.model.response.GetUserDetails

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class GetUserDetailsViewModel : ViewModel() {

    private val apiService = ApiService()
    private val disposable = CompositeDisposable()

    val getUserDetails = MutableLiveData<GetUserDetails>()
    val userDetailsLoadError = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    fun refresh(authHeader: String) {
        fetchData(authHeader)
    }

    private fun fetchData(authHeader: String) {
        loading.value = true
        disposable.add(
            apiService.getUserDetails(authHeader)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<GetUserDetails>() {
                    override fun onSuccess(t: GetUserDetails) {
                        getUserDetails.value = t
                        // The success path clears any error left by an earlier failed refresh, so
                        // the flag describes the last completed request.
                        userDetailsLoadError.value = false
                        loading.value = false
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        userDetailsLoadError.value = true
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
