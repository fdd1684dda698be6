/*
 * Wraps the JSON unseen_count value, kept as a string and null when absent.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UnSeen(
    @Expose
    @SerializedName("unseen_count")

    val unseen_count: String? = null
)
