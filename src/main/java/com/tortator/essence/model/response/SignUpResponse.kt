/*
 * Carries the key, the user string and a nested UserInfo object mapped from JSON, and every field
 * defaults to null.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SignUpResponse(
    @Expose
    @SerializedName("key")
    val key: String? = null,
    @Expose
    @SerializedName("user")
    val user: String? = null,
    @Expose
    @SerializedName("user_info")
    val user_info: UserInfo? = null
)
