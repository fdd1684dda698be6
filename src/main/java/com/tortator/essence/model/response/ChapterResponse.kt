/*
 * Models one chapter parsed from JSON by Gson. Each annotated property reads the key named in its
 * SerializedName and is null when that key is absent.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The three count properties have no annotations and are non-null Int with no default, so Gson
 * binds them by property name.
 */
data class ChapterResponse(

    @Expose
    @SerializedName("id")
    val id: String? =null,

    @Expose
    @SerializedName("chapter_title")
    val chapter_title: String? =null,

    @Expose
    @SerializedName("chapter_goal")
    val chapter_goal: String? =null,

    @Expose
    @SerializedName("chapter_skill")
    val chapter_skill: String? =null,

    @Expose
    @SerializedName("number_practice")
    val number_practice: String? =null,

    @Expose
    @SerializedName("lesson")
    val lesson: String? =null,

    @Expose
    @SerializedName("chapter_image")
    val chapter_image: String? =null,

    @Expose
    @SerializedName("quiz")
    val quiz: ArrayList<String>? =null,


    val lecture_count: Int,

    val quiz_count: Int,

    val question_count: Int,
)
