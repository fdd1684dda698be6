/*
 * Holds one group post as Gson parses it from JSON: its author, attached files, comment text, like
 * count and like state, owner flag, level, file type and creation time, all kept in the form the
 * server sends them.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON stays null. The
 * likes and is_post_liked properties are var and held as strings, so the post can be updated in
 * place after parsing.
 */
data class GroupContent (
        @Expose
        @SerializedName("id")
        val id: String? = null,

        @Expose
        @SerializedName("likes")
        var likes: String? = null,

        @Expose
        @SerializedName("user")
        val user: User? = null,

        @Expose
        @SerializedName("file")
        val file: List<String>? = null,

        @Expose
        @SerializedName("post_comment")
        val post_comment: String? = null,

        @Expose
        @SerializedName("is_owner")
        val is_owner: Boolean? = null,

        @Expose
        @SerializedName("is_post_liked")
        var is_post_liked: String? = null,

        @Expose
        @SerializedName("content")
        val content: String? = null,

        @Expose
        @SerializedName("post_level")
        val post_level: String? = null,

        @Expose
        @SerializedName("file_type")
        val file_type: String? = null,

        @Expose
        @SerializedName("created_at")
        val created_at: String? = null
)
