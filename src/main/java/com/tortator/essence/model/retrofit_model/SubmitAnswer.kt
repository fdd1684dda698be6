/*
 * Holds one answered question as a Gson-mapped record, where each property is read from and
 * written to the JSON key in its SerializedName, which here matches the property name.
 */
package com.tortator.essence.model.retrofit_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All eleven properties are non-null and have no defaults, so every one must be passed in; the
 * scores are Float and the identifiers are Int.
 */
data class SubmitAnswer(
    @Expose
    @SerializedName("course_id")
    val course_id:Int,
    @Expose
    @SerializedName("lesson_id")
    val lesson_id:Int,
    @Expose
    @SerializedName("chapter_id")
    val chapter_id:Int,
    @Expose
    @SerializedName("correct_status")
    val correct_status:Boolean,
    @Expose
    @SerializedName("question_score")
    val question_score:Float,
    @Expose
    @SerializedName("current_score")
    val current_score:Float,
    @Expose
    @SerializedName("student_answer")
    val student_answer:String,
    @Expose
    @SerializedName("correct_answer")
    val correct_answer:String,
    @Expose
    @SerializedName("question_id")
    val question_id:Int,
    @Expose
    @SerializedName("question_title")
    val question_title:String,
    @Expose
    @SerializedName("audio_file")
    val audio_file:String
)
