/*
 * Holds five string fields of a notification for Gson, each under a JSON key equal to its property
 * name.
 */
package com.tortator.essence.model.retrofit_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Notification(
    @Expose
    @SerializedName("title")
    val title: String,
    @Expose
    @SerializedName("content")
    val content: String,
    @Expose
    @SerializedName("post_id")
    val post_id: String,
    @Expose
    @SerializedName("user_id")
    val user_id: String,
    @Expose
    @SerializedName("image")
    val image: String,
)
