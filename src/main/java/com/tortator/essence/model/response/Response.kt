/*
 * Top-level wrapper that pairs a result string with a Data payload; either one is null when its
 * key is absent.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("result")
    @Expose
    val result: String? = null,

    @SerializedName("data")
    @Expose
    val data: Data? = null

)
