/*
 * Gson model for a certificate's URL, course and user; a missing key can still leave these
 * non-null fields null.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.SerializedName

data class GetCirtificateReponse(
    @SerializedName("certificate_url")
    val certificateUrl: String,
    @SerializedName("course")
    val course: String,
    @SerializedName("user")
    val user: String
)
