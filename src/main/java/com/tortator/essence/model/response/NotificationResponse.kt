/*
 * Models one notification read from JSON, with an optional nested GroupContent under post. Every
 * field is nullable and defaults to null, so readers must handle any missing value. The is_read
 * field is text, not a boolean.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("post")
    val post: com.tortator.essence.model.response.GroupContent? = null,
    @Expose
    @SerializedName("content")
    val content: String? = null,
    @Expose
    @SerializedName("image")
    val image: String? = null,
    @Expose
    @SerializedName("created_at")
    val created_at: String? = null,
    @Expose
    @SerializedName("user")
    val user: String? = null,
    @Expose
    @SerializedName("is_read")
    val is_read: String? = null,
)
