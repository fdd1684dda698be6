/*
 * Immutable course completion record; unlike the *ResponseForProgress classes, percentage here is
 * a Float rather than a String.
 */
package com.tortator.essence.model.response.progress

data class CourseCertificate(
    val complete_status: Boolean,
    val course_id: String,
    val course_title: String,
    val score: Float,
    val percentage: Float,
    val course_image: String,
)
