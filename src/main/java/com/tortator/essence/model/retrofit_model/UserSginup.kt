/*
 * Gathers the fields for a new account as a Gson-mapped record, with JSON keys that match the
 * property names.
 */
package com.tortator.essence.model.retrofit_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only institution is nullable, and it defaults to null; under Gson's default settings a null
 * value is left out of the written JSON.
 */
data class UserSginup(
    @Expose
    @SerializedName("email")
    val email:String,

    @Expose
    @SerializedName("password1")
    val password1:String,

    @Expose
    @SerializedName("password2")
    val password2:String,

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
    @SerializedName("image")
    val image:String,

    @Expose
    @SerializedName("institution")
    val institution:String? = null

)
