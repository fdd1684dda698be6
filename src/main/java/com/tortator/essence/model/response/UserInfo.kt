package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both role flags stay null, not false, when absent; user_details is then an empty UserDetails.
 */
data class UserInfo(
    @Expose
    @SerializedName("is_student")
    val is_student: Boolean? = null,
    @Expose
    @SerializedName("is_teacher")
    val is_teacher: Boolean? = null,
    @Expose
    @SerializedName("user_details")
    val user_details: UserDetails = UserDetails()
)
