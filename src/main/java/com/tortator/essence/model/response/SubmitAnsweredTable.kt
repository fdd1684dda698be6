/*
 * Holds one JSON record whose snake_case keys Gson maps onto properties via @SerializedName, plus
 * a mutable expanded flag that has no key and so comes from no JSON field.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubmitAnsweredTable
    (@SerializedName("correct_answer") @Expose val correct_answer: ArrayList<Map<String, ArrayList<String>>>,
     @SerializedName("is_resubmit") @Expose val is_resubmit: Boolean,
     @SerializedName("instructor") @Expose val instructor: String,
     @SerializedName("lesson_image") @Expose val lesson_image: String,
     @SerializedName("student_answer") @Expose val student_answer: ArrayList<Map<String, ArrayList<String>>>,
     @SerializedName("course_id") @Expose val course_id: Int,
     @SerializedName("lesson_id") @Expose val lesson_id: Int,
     @SerializedName("chapter_id") @Expose val chapter_id: Int,
     @SerializedName("quiz_type") @Expose val quiz_type: String,
     @SerializedName("correct_status") @Expose val correct_status: Boolean,
     @SerializedName("question_score") @Expose val question_score: Float,
     @SerializedName("previous_score") @Expose val previous_score: Float,
     @SerializedName("current_score") @Expose val current_score: Float,
     @SerializedName("question_id") @Expose val question_id: Int,
     @SerializedName("question_title") @Expose val question_title: String,
     @SerializedName("user") @Expose val user: Int,
     @SerializedName("column_name") @Expose val column_name: ArrayList<String>,
     @SerializedName("quiz") @Expose val quiz: Int,
     @SerializedName("created") @Expose val created: String,
     @SerializedName("checked_at") @Expose val checked_at: String,
     @SerializedName("check_by") @Expose val check_by: String,
     @SerializedName("resubmitted") @Expose val resubmitted: String,
     var expanded: Boolean // expand/collapse state, not serialized

)
