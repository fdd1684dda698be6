/*
 * Bundles a student's progress for Gson, with counts, level, location and quiz status as strings
 * and scores as a float, as in Score.
 */
package com.tortator.essence.model.retrofit_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * user holds the related user as a string, not as a nested object.
 */
data class StudentUpdate(
    @Expose
    @SerializedName("num_of_courses_enrolled")
    val num_of_courses_enrolled: String,
    @Expose
    @SerializedName("num_of_courses_complete")
    val num_of_courses_complete: String,
    @Expose
    @SerializedName("student_level")
    val student_level: String,
    @Expose
    @SerializedName("scores")
    val scores: Float,
    @Expose
    @SerializedName("student_location")
    val student_location: String,
    @Expose
    @SerializedName("quiz_completed")
    val quiz_completed: String,
    @Expose
    @SerializedName("user")
    val user: String,
)
