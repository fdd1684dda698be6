/*
 * Carries a user's id, email, full name, image and device_id, each read from the JSON key of the
 * same name.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable with null defaults, so partial JSON still yields an instance.
 */
data class User(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("email")
    val email: String? = null,

    @Expose
    @SerializedName("fullname")
    val fullname: String? = null,

    @Expose
    @SerializedName("image")
    val image: String? = null,
    @Expose
    @SerializedName("device_id")
    val device_id: String? = null
)
