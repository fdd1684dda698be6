/*
 * Maps a JSON object of profile fields (email, both role flags, phone, gender, full name and
 * institution) onto nullable properties through Gson's SerializedName keys.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON stays null rather than becoming
 * false or empty.
 */
data class UpdateResponse(
    @Expose
    @SerializedName("email")
    val email: String? = null,
    @Expose
    @SerializedName("is_student")
    val is_student: Boolean? = null,
    @Expose
    @SerializedName("is_teacher")
    val is_teacher: Boolean? = null,
    @Expose
    @SerializedName("phone")
    val phone: String? = null,
    @Expose
    @SerializedName("gender")
    val gender: String? = null,
    @Expose
    @SerializedName("fullname")
    val fullname: String? = null,
    @Expose
    @SerializedName("institution")
    val institution: String? = null,

    )
