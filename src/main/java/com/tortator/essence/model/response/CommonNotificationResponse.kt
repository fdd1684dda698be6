/*
 * Models one notification parsed from JSON by Gson. Its id, title, body, image and created_at are
 * each read as a nullable string that defaults to null when its key is missing.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommonNotificationResponse(

    @Expose
    @SerializedName("id")
    val id: String? =null,

    @Expose
    @SerializedName("title")
    val title: String? =null,

    @Expose
    @SerializedName("body")
    val body: String? =null,

    @Expose
    @SerializedName("image")
    val image: String? =null,

    @Expose
    @SerializedName("created_at")
    val created_at: String? =null,
)
