/*
 * Holds one course's progress row; only expanded is var, so course_image stays fixed once the
 * object is built.
 */
package com.tortator.essence.model.response.progress

data class CourseResponseForProgress(
    val course_id: String,
    val course_title: String,
    val score: Float,
    val percentage: String,
    val course_image: String,
    var expanded: Boolean,
)
