/*
 * Fetches the preference list for the given auth header and exposes it as LiveData, along with an
 * error flag and a loading flag. refresh sets loading to true and subscribes to
 * ApiService.getPrefList. The observer then sets the list and both flags on the main thread.
 * onCleared disposes requests that have not finished, so their callbacks never run.
 */
package com.tortator.essence.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tortator.essence.api.ApiService
import com.tortator.essence.model.response.PrefListResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class GetPrefListViewModel : ViewModel() {
    private val courseService = ApiService()
    private val disposable = CompositeDisposable()
    /**
     * Left unchanged by a failed request. Only onSuccess assigns it.
     */
    val prefList = MutableLiveData<List<PrefListResponse>>()
    val prefLoadError = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    /**
     * Must run on the main thread, because loading is set through setValue.
     */
    fun refresh(authHeader: String) {
        fetchData(authHeader)
    }

    private fun fetchData( authHeader: String) {
        loading.value = true
        disposable.add(
                courseService.getPrefList( authHeader)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableSingleObserver<List<PrefListResponse>>(){
                            override fun onSuccess(value: List<PrefListResponse>) {
                                prefList.value = value
                                prefLoadError.value = false
                                loading.value = false
                            }

                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                                prefLoadError.value = true
                                // loading falls to false on both paths, so a spinner bound to it
                                // stops after either outcome.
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
