/*
 * Describes a user's profile fields as a Gson-mapped record whose JSON keys match the property
 * names; unlike the signup record it carries a username and no password or image.
 */
package com.tortator.essence.model.retrofit_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * institution, date_of_birth and location default to null, so callers may omit them.
 */
data class UserUpdate(
    @Expose
    @SerializedName("username")
    val username:String,

    @Expose
    @SerializedName("email")
    val email:String,

    @Expose
    @SerializedName("is_student")
    val is_student:Boolean,

    @Expose
    @SerializedName("is_teacher")
    val is_teacher:Boolean,

    @Expose
    @SerializedName("phone")
    val phone:String,

    @Expose
    @SerializedName("gender")
    val gender:String,

    @Expose
    @SerializedName("fullname")
    val fullname:String,

    @Expose
    @SerializedName("institution")
    val institution:String? = null,

    @Expose
    @SerializedName("date_of_birth")
    val date_of_birth:String? = null,

    @Expose
    @SerializedName("location")
    val location:String? = null
)
