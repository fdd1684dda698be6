/*
 * Request body for liking a comment, identifying the comment and the liking user.
 */
package com.tortator.essence.model.retrofit_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LikeComment(
    @Expose
    @SerializedName("comment_id")
    val comment_id: String,
    @Expose
    @SerializedName("user_id")
    val user_id : String,
)
