/*
 * Holds one story parsed from JSON by Gson, with each @SerializedName key mapped onto the property
 * of the same snake_case name.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so an absent key leaves null. The two counts
 * arrive as strings. Only is_post_liked is a var, so the like state can change after parsing.
 */
data class GetStory(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("content")
    val content: String? = null,
    @Expose
    @SerializedName("comment_count")
    val comment_count: String? = null,
    @Expose
    @SerializedName("like_count")
    val like_count: String? = null,
    @Expose
    @SerializedName("file_type")
    val file_type: String? = null,
    @Expose
    @SerializedName("user")
    val user: User? = null,
    @Expose
    @SerializedName("is_post_liked")
    var is_post_liked: String? = null,
    @Expose
    @SerializedName("file")
    val file: ArrayList<String>? = null,
    @Expose
    @SerializedName("is_owner")
    val is_owner: Boolean? = null

    )
