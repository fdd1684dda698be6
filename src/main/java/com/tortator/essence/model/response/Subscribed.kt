/*
 * Maps a subscription check from JSON; every field is nullable with a null default, so keys absent
 * from the payload stay null.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Subscribed(

    @Expose
    @SerializedName("package_tag")
    val package_tag: String? =null,
    @Expose
    @SerializedName("is_subscribed")
    val is_subscribed: Boolean? =null,
    @Expose
    @SerializedName("remaining_days")
    val remaining_days: String? =null
)
