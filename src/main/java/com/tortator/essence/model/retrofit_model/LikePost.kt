/*
 * Pairs a post id with a user id as a Gson-mapped JSON object.
 */
package com.tortator.essence.model.retrofit_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LikePost(
    @Expose
    @SerializedName("post_id")
    val post_id: String,
    @Expose
    @SerializedName("user_id")
    val user_id: String,
)
