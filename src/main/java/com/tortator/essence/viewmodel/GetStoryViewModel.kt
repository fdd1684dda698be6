/*
 * Loads a list of GetStory items for the given auth header and exposes it as LiveData, with an
 * error flag and a loading flag. refresh starts a request through ApiService.getStory on the
 * computation scheduler. Results are delivered to the main thread, where the fields are set. The
 * CompositeDisposable keeps each request so onCleared can dispose it.
 */
package com.tortator.essence.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tortator.essence.api.ApiService
import com.tortator.essence.model.response.GetStory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class GetStoryViewModel : ViewModel() {
    private val courseService = ApiService()
    private val disposable = CompositeDisposable()
    /**
     * Replaced on each success. A failure keeps the previous stories.
     */
    val story = MutableLiveData<List<GetStory>>()
    /**
     * Tracks failures of the story request despite its name.
     */
    val courseLoadError = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()


    /**
     * Call this on the main thread. Overlapping calls each run, and the last one to finish sets
     * story.
     */
    fun refresh(authHeader: String) {
        fetchData( authHeader)
    }

    private fun fetchData( authHeader: String) {
        loading.value = true
        disposable.add(
                courseService.getStory( authHeader)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableSingleObserver<List<GetStory>>(){
                            override fun onSuccess(value: List<GetStory>) {
                                story.value = value
                                courseLoadError.value = false
                                loading.value = false
                            }

                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                                courseLoadError.value = true
                                // loading is reset on both paths so that the UI leaves its loading
                                // state.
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
