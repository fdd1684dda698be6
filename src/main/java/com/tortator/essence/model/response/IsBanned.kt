/*
 * Parses the server's is_banned flag, which stays null when the key is missing.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IsBanned (
        @Expose
        @SerializedName("is_banned")
        val is_banned: Boolean? = null
)
