/*
 * Request body for creating a post with content, attached files, their file type, a post level and
 * the author's email.
 */
package com.tortator.essence.model.retrofit_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreatePostModel(

@Expose
@SerializedName("file")
val file : ArrayList<String>,
@Expose
@SerializedName("content")
val content : String,
@Expose
@SerializedName("post_level")
val post_level : String,
@Expose
@SerializedName("file_type")
val file_type : String,
@Expose
@SerializedName("email")
val email: String
)
