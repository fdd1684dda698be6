/*
 * Gson model holding the server's message, which stays null when the key is absent.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FindEmailResponse(
    @field:Expose
    @field:SerializedName("message")
    val message: String? = null
)
