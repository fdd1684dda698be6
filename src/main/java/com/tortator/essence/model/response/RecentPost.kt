/*
 * Pairs an id with a nested Posts object; both are nullable and stay null when their key is
 * missing.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RecentPost(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("posts")
    @Expose
    val posts: Posts? = null
)
