/*
 * Requests the top courses for an auth header and holds the outcome in LiveData: the course list,
 * an error flag and a loading flag. A call to refresh sets loading to true. Exactly one of the two
 * observer callbacks then updates either the list or the error flag, and sets loading back to
 * false. Pending requests are held in the CompositeDisposable and cancelled in onCleared.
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

class GetTopCourseViewModel : ViewModel() {

    private val apiService = ApiService()
    private val disposable = CompositeDisposable()

    val courses = MutableLiveData<List<GetCourseResponse>>()
    /**
     * Stays unset until the first request ends; after that it reflects only the most recently
     * completed request.
     */
    val courseLoadError = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    fun refresh(authHeader: String) {
        fetchData(authHeader)
    }

    private fun fetchData(authHeader: String) {
        loading.value = true
        disposable.add(
            apiService.getTopCourse(authHeader)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<GetCourseResponse>>() {
                    override fun onSuccess(t: List<GetCourseResponse>) {
                        courses.value = t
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
        disposable.clear()
    }

}
