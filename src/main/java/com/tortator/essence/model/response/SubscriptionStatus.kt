/*
 * Wraps a single nullable status string, left null when the key is missing.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubscriptionStatus(
    @Expose
    @SerializedName("status")
    val status: String?=null
)
