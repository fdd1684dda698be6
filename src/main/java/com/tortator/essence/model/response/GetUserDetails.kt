/*
 * Holds a user's profile parsed from JSON by Gson, with @SerializedName mapping snake_case keys
 * such as date_joined and is_teacher onto camelCase properties. @Expose marks every field, which
 * matters when Gson is built to include only exposed fields.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All properties are non-null and have no defaults. Gson sets fields by reflection rather than
 * through this constructor, so Kotlin's null checks do not run on parsed values. Dates and
 * last_login stay as raw strings, and id is an Int.
 */
data class GetUserDetails(
    @Expose
    @SerializedName("date_joined")
    val dateJoined: String,
    @Expose
    @SerializedName("date_of_birth")
    val dateOfBirth: String,
    @Expose
    @SerializedName("email")
    val email: String,
    @Expose
    @SerializedName("first_name")
    val firstName: String,
    @Expose
    @SerializedName("fullname")
    val fullname: String,
    @Expose
    @SerializedName("gender")
    val gender: String,
    @Expose
    @SerializedName("id")
    val id: Int,
    @Expose
    @SerializedName("image")
    val image: String,
    @Expose
    @SerializedName("institution")
    val institution: String,
    @Expose
    @SerializedName("is_active")
    val isActive: Boolean,
    @Expose
    @SerializedName("is_student")
    val isStudent: Boolean,
    @Expose
    @SerializedName("is_subscribed")
    val isSubscribed: Boolean,
    @Expose
    @SerializedName("is_teacher")
    val isTeacher: Boolean,
    @Expose
    @SerializedName("last_login")
    val lastLogin: String,
    @Expose
    @SerializedName("last_name")
    val lastName: String,
    @Expose
    @SerializedName("location")
    val location: String,
    @Expose
    @SerializedName("package_tag")
    val packageTag: String,
    @Expose
    @SerializedName("phone")
    val phone: String,
    @Expose
    @SerializedName("username")
    val username: String
)
