/*
 * Parses the server's is_read value as a string, which stays null when the key is missing.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IsRead (
        @Expose
        @SerializedName("is_read")
        val is_read: String? = null
)
