/*
 * Holds one enrollment record decoded from JSON, mapping each snake_case key to a Kotlin property
 * through @SerializedName.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.SerializedName

data class GetEnrollLessonResponse(
    @SerializedName("enrollment_date")
    val enrollmentDate: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_paid_subscription")
    val isPaidSubscription: Boolean,
    @SerializedName("lesson")
    val lesson: Lesson,
    @SerializedName("student")
    val student: String
)
