/*
 * Fetches banner slider items from ApiService off the main thread and publishes them, an error
 * flag and a loading flag through LiveData. Each refresh call starts one request, and its observer
 * sets banner or the error flag and then clears loading either way. onCleared cancels any request
 * still in flight.
 */
package com.tortator.essence.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tortator.essence.api.ApiService
import com.tortator.essence.model.slider.SliderItem

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class GetBannerViewModel : ViewModel() {

    private val apiService = ApiService()
    private val disposable = CompositeDisposable()

    val banner = MutableLiveData<List<SliderItem>>()
    val bannerLoadError = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    fun refresh(authHeader: String) {
        fetchData(authHeader)
    }

    private fun fetchData(authHeader: String) {

        // This is set on the caller's thread before the request starts, so refresh must be called
        // from the main thread.
        loading.value = true

        // Callbacks are moved to the main thread so they can set LiveData values directly. Each
        // refresh adds one more subscription, so if two overlap, the later one to finish wins.
        disposable.add(
            apiService.getBanner(authHeader)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<SliderItem>>(){
                    override fun onSuccess(t: List<SliderItem>) {
                        banner.value = t
                        bannerLoadError.value = false
                        loading.value = false
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        bannerLoadError.value = true
                        loading.value = false
                    }

                }))
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every pending request so no callback writes LiveData after the ViewModel is
        // gone, while the container stays usable.
        disposable.clear()
    }

}
