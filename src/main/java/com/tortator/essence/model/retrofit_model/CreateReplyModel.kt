/*
 * Request body for replying to a comment; comment_id names the parent comment rather than a post.
 */
package com.tortator.essence.model.retrofit_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Same field set as CreateCommentModel, except that comment_id replaces post_id.
 */
data class CreateReplyModel(
    @Expose
    @SerializedName("file")
    val file : ArrayList<String>,
    @Expose
    @SerializedName("content")
    val content : String,
    @Expose
    @SerializedName("file_type")
    val file_type : String,
    @Expose
    @SerializedName("comment_id")
    val comment_id : String,
     @Expose
     @SerializedName("email")
     val email: String
)
