/*
 * Holds one lesson decoded from JSON; every property is nullable with a null default, so any key
 * may be absent.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetLessonResponse(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("lesson_title")
    val lesson_title: String? = null,
    @Expose
    @SerializedName("lesson_goal")
    val lesson_goal: String? = null,
    @Expose
    @SerializedName("lesson_skill")
    val lesson_skill: String? = null,
    @Expose
    @SerializedName("number_of_chapter")
    val number_of_chapter: String? = null,
    @Expose
    @SerializedName("lesson_time_length")
    val lesson_time_length: String? = null,
    @Expose
    @SerializedName("lesson_description")
    val lesson_description: String? = null,
    @Expose
    @SerializedName("course")
    val course: String? = null,
    @Expose
    @SerializedName("lesson_image")
    val lesson_image: String? = null,
    @Expose
    @SerializedName("is_free")
    val is_free: Boolean? = null,
    @Expose
    @SerializedName("lesson_promo_vedio")
    val lesson_promo_vedio: String? = null,
    @Expose
    @SerializedName("is_lesson_enrolled")
    val is_lesson_enrolled: String? = null,
    @Expose
    @SerializedName("chapter_count")
    val chapter_count: Int? = null,
    @Expose
    @SerializedName("quiz_count")
    val quiz_count: Int? = null,
    @Expose
    @SerializedName("question_count")
    val question_count: Int? = null,
)
