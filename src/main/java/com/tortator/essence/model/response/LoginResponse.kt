/*
 * Holds a login result: the key and user strings plus a nested UserInfo, each bound to its JSON
 * key by Gson annotations.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @Expose
    @SerializedName("key")
    val key: String,
    @Expose
    @SerializedName("user")
    val user: String,
    @Expose
    @SerializedName("user_info")
    val user_info: UserInfo,
)
