/*
 * Gson model of one chapter and its quiz list: each field is read from the snake_case JSON key in
 * its SerializedName, and every field defaults to null, so a missing key stays null.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Expose has an effect only when Gson is built with excludeFieldsWithoutExposeAnnotation;
 * otherwise every field is read anyway.
 */
data class ChapterQuizResponse(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("chapter_goal")
    val chapter_goal: String? = null,
    @Expose
    @SerializedName("chapter_topic")
    val chapter_topic: String? = null ,
    @Expose
    @SerializedName("quiz")
    val quiz: List<QuizTypeId>? = null ,

    @Expose
    @SerializedName("chapter_title")
    val chapter_title: String? = null ,

    @Expose
    @SerializedName("number_practice")
    val number_practice: String? = null ,

    @Expose
    @SerializedName("is_published")
    val is_published: String? = null ,
    @Expose
    @SerializedName("lesson")
    val lesson: String? = null,
)
