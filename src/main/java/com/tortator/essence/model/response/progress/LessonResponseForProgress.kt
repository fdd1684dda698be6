/*
 * Holds one lesson's progress row; lesson_image and expanded are var, so they can be reassigned
 * after construction.
 */
package com.tortator.essence.model.response.progress

data class LessonResponseForProgress(
    val lesson_id: String,
    val lesson_title: String,
    val score: Float,
    val percentage: String,
    var lesson_image: String,
    var expanded: Boolean
)
