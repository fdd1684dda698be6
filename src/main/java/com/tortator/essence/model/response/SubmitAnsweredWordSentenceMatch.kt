/*
 * Holds one graded answer to a word or sentence matching question as read from JSON by Gson, with
 * each @Expose field bound to the snake_case key named in its @SerializedName. It pairs the
 * student's answer list with the correct one, carries the question, previous and current scores as
 * Float, and keeps every timestamp as a raw string.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SubmitAnsweredWordSentenceMatch(
    @Expose
    @SerializedName("correct_answer")
    val correct_answer: ArrayList<String>,

    @Expose
    @SerializedName("is_resubmit")
    val is_resubmit: Boolean,

    @Expose
    @SerializedName("instructor")
    val instructor: String,

    @Expose
    @SerializedName("lesson_image")
    val lesson_image: String,

    @Expose
    @SerializedName("student_answer")
    val student_answer: java.util.ArrayList<String>,

    @Expose
    @SerializedName("course_id")
    val course_id: Int,

    @Expose
    @SerializedName("lesson_id")
    val lesson_id: Int,

    @Expose
    @SerializedName("chapter_id")
    val chapter_id:Int,

    @Expose
    @SerializedName("quiz_type")
    val quiz_type: String,

    @Expose
    @SerializedName("correct_status")
    val correct_status: Boolean,


    @Expose
    @SerializedName("question_score")
    val question_score: Float,

    @Expose
    @SerializedName("previous_score")
    val previous_score: Float,

    @Expose
    @SerializedName("current_score")
    val current_score: Float,

    @Expose
    @SerializedName("question_id")
    val question_id: Int,

    @Expose
    @SerializedName("question_title")
    val question_title: String,

    @Expose
    @SerializedName("user")
    val user: Int,

    @Expose
    @SerializedName("quiz")
    val quiz: Int,


    @Expose
    @SerializedName("created")
    val created: String,

    @Expose
    @SerializedName("resubmitted")
    val resubmitted: String,

    @Expose
    @SerializedName("checked_at")
    val checked_at: String,

    @Expose
    @SerializedName("check_by")
    val check_by: String,

    var expanded: Boolean

    )
