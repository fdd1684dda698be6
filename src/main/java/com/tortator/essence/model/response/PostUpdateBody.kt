/*
 * Carries file strings, a file_type and text content for a post update. Each field is nullable and
 * defaults to null, so any of them may be omitted.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class PostUpdateBody(
    @Expose
    @SerializedName("file")
    val file: ArrayList<String>? = null,
    @Expose
    @SerializedName("file_type")
    val file_type: String? = null,
    @Expose
    @SerializedName("content")
    val content: String? = null,
)
