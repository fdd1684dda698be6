/*
 * Wraps a nested Response read from the JSON key response, and is null when that key is absent.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Payment(
    @Expose
    @SerializedName("response")
    val response: com.tortator.essence.model.response.Response? = null,
)
