/*
 * Maps one student's JSON record to properties. The course counts, level, location and quiz status
 * are all kept as strings, and scores is the only numeric field, a Float.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a JSON key that is missing leaves its property null.
 */
data class Students(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("num_of_courses_enrolled")
    val num_of_courses_enrolled: String? = null,
    @Expose
    @SerializedName("num_of_courses_complete")
    val num_of_courses_complete: String? = null,
    @Expose
    @SerializedName("student_level")
    val student_level: String? = null,
    @Expose
    @SerializedName("scores")
    val scores: Float? = null,
    @Expose
    @SerializedName("student_location")
    val student_location: String? = null,
    @Expose
    @SerializedName("quiz_completed")
    val quiz_completed: String? = null
)
