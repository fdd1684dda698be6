/*
 * Groups a post id, its comment_count as text, and the Comment list under post_comment. All three
 * fields are nullable and default to null.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class PostComment(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("comment_count")
    val comment_count: String? = null,
    @Expose
    @SerializedName("post_comment")
    val post_comment: ArrayList<Comment>? = null,
)
