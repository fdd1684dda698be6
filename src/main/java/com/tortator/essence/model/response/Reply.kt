/*
 * Models one reply parsed by Gson; every field is nullable with a null default, so absent keys
 * leave them null.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Only likes and is_reply_liked are var, so those two can be updated after parsing; created_at is
 * read from the JSON key "date".
 */
data class Reply(

    @SerializedName("id")
    val id: String? = null,
    @SerializedName("content")
    val content: String? = null,

    @SerializedName("likes")
    var likes: String? = null,

    @SerializedName("file_type")
    val file_type: String? = null,

    @SerializedName("file")
    val file: ArrayList<String>? = null,

    @SerializedName("comment")
    val comment: String? = null,

    @SerializedName("user")
    val user: User? = null,


    @SerializedName("is_reply_liked")
    var is_reply_liked: String? = null,


    @SerializedName("date")
    @Expose
    val created_at: String? = null
)
