/*
 * Fetches all courses from ApiService and exposes them with courseLoadError and loading flags as
 * LiveData. refresh takes only the auth header. The request runs on the computation scheduler, and
 * its result is delivered on the main thread, where courses or the error flag is set and loading
 * returns to false. onCleared cancels anything unfinished.
 */
package com.tortator.essence.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tortator.essence.api.ApiService
import com.tortator.essence.model.response.GetCourseResponse

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class GetCourseViewModel : ViewModel() {

    private val apiService = ApiService()
    private val disposable = CompositeDisposable()

    val courses = MutableLiveData<List<GetCourseResponse>>()
    val courseLoadError = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    fun refresh(authHeader: String) {
        fetchData(authHeader)
    }

    private fun fetchData(authHeader: String) {

        // Set synchronously, so refresh must be called from the main thread.
        loading.value = true

        // Each call adds a subscription, so if requests overlap, the last one to finish decides
        // courses.
        disposable.add(
            apiService.getCourse(authHeader)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<GetCourseResponse>>(){
                    override fun onSuccess(t: List<GetCourseResponse>) {
                        courses.value = t
                        courseLoadError.value = false
                        loading.value = false
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        courseLoadError.value = true
                        // Loading is reset on error too, so it never stays true after a failed
                        // call.
                        loading.value = false
                    }

                }))
    }

    override fun onCleared() {
        super.onCleared()
        // Stops pending callbacks from running after the ViewModel is cleared.
        disposable.clear()
    }

}
