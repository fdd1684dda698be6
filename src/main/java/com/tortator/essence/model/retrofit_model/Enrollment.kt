/*
 * Request body linking a user to a lesson; is_paid_subscription is sent as a string, not a
 * boolean.
 */
package com.tortator.essence.model.retrofit_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Enrollment(
    @Expose
    @SerializedName("is_paid_subscription")
    val is_paid_subscription : String,
    @Expose
    @SerializedName("lesson_id")
    val lesson_id: String,
    @Expose
    @SerializedName("user_id")
    val user_id: String
)
