/*
 * Fetches the course enrollments for the given auth header and exposes them to a screen through
 * three LiveData fields: the list, an error flag and a loading flag. refresh starts one request
 * through ApiService. Its callbacks update the fields on the main thread. onCleared disposes any
 * request still running, so no callback writes after the ViewModel is gone.
 */
package com.tortator.essence.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tortator.essence.api.ApiService
import com.tortator.essence.model.response.GetEnrollLessonResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class GetEnRollLessonViewModel : ViewModel() {
    private val courseService = ApiService()
    private val disposable = CompositeDisposable()
    /**
     * Keeps its previous value when a later request fails, because only onSuccess replaces it.
     */
    val coursesEnrollment = MutableLiveData<List<GetEnrollLessonResponse>>()
    val courseLoadError = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    /**
     * Call this on the main thread, since fetchData sets loading with setValue. Each call starts a
     * new request without cancelling an earlier one.
     */
    fun refresh(authHeader: String) {
        fetchData(authHeader)
    }

    private fun fetchData(authHeader: String) {
        loading.value = true
        // The subscription is held in the CompositeDisposable so that onCleared can dispose it.
        disposable.add(
                courseService.getCourseEnrollment(authHeader)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableSingleObserver<List<GetEnrollLessonResponse>>(){
                            override fun onSuccess(value: List<GetEnrollLessonResponse>) {
                                coursesEnrollment.value = value
                                // Reset on success so that an error from an earlier refresh stops
                                // showing.
                                courseLoadError.value = false
                                loading.value = false
                            }

                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                                courseLoadError.value = true
                                loading.value = false
                            }

                        })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every pending request but leaves the container usable.
        disposable.clear()
    }

}
