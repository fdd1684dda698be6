/*
 * Gson model for one course as the server returns it: id, instructor, title and description,
 * lesson count, fee, image, language, category and a top flag.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a missing key stays null. number_of_lesson and course_fee are
 * Strings, so a JSON value of 12 arrives as "12" and must be parsed before any arithmetic. is_top
 * is the only Boolean and reads as true, false or null.
 */
data class GetCourseResponse(
    @field:Expose
    @field:SerializedName("id")
    val id: String? = null,

    @field:Expose
    @field:SerializedName("instructor")
    val instructor: String? = null,

    @field:Expose
    @field:SerializedName("course_title")
    val course_title: String? = null,

    @field:Expose
    @field:SerializedName("course_description")
    val course_description: String? = null,

    @field:Expose
    @field:SerializedName("number_of_lesson")
    val number_of_lesson: String? = null,

    @field:Expose
    @field:SerializedName("course_fee")
    val course_fee: String? = null,

    @field:Expose
    @field:SerializedName("course_image")
    val course_image: String? = null,

    @field:Expose
    @field:SerializedName("language")
    val language: String? = null,

    @field:Expose
    @field:SerializedName("category")
    val category: String? = null,

    @field:Expose
    @field:SerializedName("is_top")
    val is_top: Boolean? = null
)
