/*
 * Wraps one device identifier as a JSON object under the key device_id.
 */
package com.tortator.essence.model.retrofit_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeviceId(

    @Expose
    @SerializedName("device_id")
    val device_id : String
)
