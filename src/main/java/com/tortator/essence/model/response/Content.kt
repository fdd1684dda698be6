/*
 * Gson model for one content entry of a course response: its id, file and file_type, instructor,
 * title, text content, order, quiz fields and YouTube link.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String that defaults to null, so a missing key stays null. Gson
 * turns JSON numbers or booleans into text, so is_verified true arrives as "true" and order 3 as
 * "3"; parse them before comparing.
 */
data class Content(
    @field:Expose
    @field:SerializedName("id")
    val id: String? = null,

    @field:Expose
    @field:SerializedName("file")
    val file: String? = null,

    @field:Expose
    @field:SerializedName("instructor")
    val instructor: String? = null,

    @field:Expose
    @field:SerializedName("title")
    val title: String? = null,

    @field:Expose
    @field:SerializedName("quiz_type")
    val quiz_type: String? = null,


    @field:Expose
    @field:SerializedName("is_verified")
    val is_verified: String? = null,

    @field:Expose
    @field:SerializedName("content")
    val content: String? = null,

    @field:Expose
    @field:SerializedName("file_type")
    val file_type: String? = null,

    @field:Expose
    @field:SerializedName("order")
    val order: String? = null,


    @field:Expose
    @field:SerializedName("quiz")
    val quiz: String? = null,


    @field:Expose
    @field:SerializedName("youtube_link")
    val youtube_link: String? = null
)
