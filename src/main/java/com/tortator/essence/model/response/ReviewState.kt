/*
 * Holds a Gson-mapped id and boolean review_state flag, and either one stays null when its key is
 * absent.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReviewState(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("review_state")
    val review_state: Boolean? = null)
