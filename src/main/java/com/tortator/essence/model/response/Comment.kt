/*
 * Models one comment parsed by Gson, with its author as a nested User and its attached files as a
 * string list. Every property is nullable and defaults to null.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * created_at reads the JSON key date. content, likes and is_comment_liked are var, so they can be
 * changed after parsing.
 */
data class Comment(

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("content")
    var content: String? = null,

    @SerializedName("file_type")
    val file_type: String? = null,

    @SerializedName("file")
    val file: ArrayList<String>? = null,

    @SerializedName("likes")
    var likes: String? = null,

    @SerializedName("post")
    val post: String? = null,

    @SerializedName("user")
    val user: User? = null,

    @SerializedName("reply_count")
    val reply_count: String? = null,

    @SerializedName("is_comment_liked")
    var is_comment_liked: String? = null,

    @Expose
    @SerializedName("date")
    val created_at: String? = null,

    @Expose
    @SerializedName("is_owner")
    val is_owner: Boolean? = null,
)
