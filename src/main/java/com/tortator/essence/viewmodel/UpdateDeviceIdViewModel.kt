/*
 * Sends a device-id update request and publishes the outcome through three LiveData fields.
 * fetchData raises loading, runs the call on the computation scheduler and handles the result on
 * the main thread; subscriptions are held in one CompositeDisposable that is cleared in onCleared.
 */
package com.tortator.essence.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tortator.essence.api.ApiService
import com.tortator.essence.model.retrofit_model.DeviceId

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class UpdateDeviceIdViewModel: ViewModel() {
    private val apiService = ApiService()
    private val disposable = CompositeDisposable()
    val deviceIdByResponse = MutableLiveData<DeviceId?>()
    val deviceIdLoadError = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()


    fun refresh(authHeader: String, deviceId: DeviceId) {
        fetchData(authHeader, deviceId)
    }

    private fun fetchData(authHeader: String, deviceId: DeviceId) {
        // Assigning value must happen on the main thread, so refresh has to be called from it.
        loading.value = true
        disposable.add(
            apiService.updateDeviceId(authHeader, deviceId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<DeviceId>() {
                    override fun onSuccess(t: DeviceId?) {
                        deviceIdByResponse.value = t
                        deviceIdLoadError.value = false
                        loading.value = false
                    }

                    override fun onError(e: Throwable?) {
                        e!!.printStackTrace()
                        deviceIdLoadError.value = true
                        loading.value = false
                    }
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing pending requests here keeps their callbacks from updating LiveData after the
        // view model is gone.
        disposable.clear()
    }
}
