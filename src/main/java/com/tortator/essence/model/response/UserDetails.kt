/*
 * Holds a user's contact and profile fields plus a nested Students object, read from same-named
 * JSON keys.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each field, including students, is null when its key is absent; UserInfo defaults to an instance
 * with all five null.
 */
data class UserDetails(
    @Expose
    @SerializedName("email")
    val email: String? = null,
    @Expose
    @SerializedName("phone")
    val phone: String? = null,
    @Expose
    @SerializedName("gender")
    val gender: String? = null,
    @Expose
    @SerializedName("fullname")
    val fullname: String? = null,
    @Expose
    @SerializedName("students")
    val students: Students? = null
)
