/*
 * Pairs a reply id with a user id under the JSON keys reply_id and user_id.
 */
package com.tortator.essence.model.retrofit_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LikeReplay(
    @SerializedName("reply_id")
    @Expose
    val reply_id: String,
    @SerializedName("user_id")
    @Expose
    val user_id: String,

)
