/*
 * Holds recent_post as a nullable list of GetStory and total_post as nullable text.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Posts(
    @Expose
    @SerializedName("recent_post")
    val recent_post: List<GetStory>? = null,
    @Expose
    @SerializedName("total_post")
    val total_post: String? = null,
)
