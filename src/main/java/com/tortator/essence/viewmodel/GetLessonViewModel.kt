/*
 * Loads the lessons of one course and publishes them, together with error and loading flags, as
 * LiveData for the UI. refresh hands the course id and auth header to ApiService.getLesson. The
 * request runs off the main thread, and its results are delivered back on the main thread where
 * the fields are set. All live requests sit in one CompositeDisposable that onCleared clears.
 */
package com.tortator.essence.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tortator.essence.api.ApiService
import com.tortator.essence.model.response.GetLessonResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class GetLessonViewModel : ViewModel() {
    private val courseService = ApiService()
    private val disposable = CompositeDisposable()
    /**
     * Replaced whole on each success. A failed request leaves the last list in place.
     */
    val lessons = MutableLiveData<List<GetLessonResponse>>()
    val lessonLoadError = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    /**
     * Call this from the main thread. Repeated calls run side by side, and the request that
     * finishes last decides the final list.
     */
    fun refresh(coresId: String, authHeader: String) {
        fetchData(coresId, authHeader)
    }

    /**
     * coresId is passed to getLesson unchanged.
     */
    private fun fetchData(coresId: String, authHeader: String) {
        loading.value = true
        disposable.add(
                courseService.getLesson(coresId, authHeader)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableSingleObserver<List<GetLessonResponse>>(){
                            override fun onSuccess(value: List<GetLessonResponse>) {
                                lessons.value = value
                                lessonLoadError.value = false
                                loading.value = false
                            }

                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                                // Set on failure, while lessons keeps its earlier value.
                                lessonLoadError.value = true
                                loading.value = false
                            }

                        })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Stops outstanding callbacks from writing into fields nobody observes any more.
        disposable.clear()
    }

}
