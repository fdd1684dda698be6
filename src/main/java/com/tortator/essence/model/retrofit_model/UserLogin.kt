/*
 * Carries an email and a password for Gson, and the property password1 uses the JSON key
 * "password" rather than its own name.
 */
package com.tortator.essence.model.retrofit_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserLogin(
    @Expose
    @SerializedName("email")
    val email:String,

    @Expose
    @SerializedName("password")
    val password1:String
)
