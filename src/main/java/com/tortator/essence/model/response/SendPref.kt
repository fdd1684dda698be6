/*
 * Wraps a list of preference strings, serialized under the JSON key preference.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SendPref(
    @Expose
    @SerializedName("preference")
    val preference: ArrayList<String>
)
