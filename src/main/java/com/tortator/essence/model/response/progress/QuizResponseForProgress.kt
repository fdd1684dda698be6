/*
 * Holds one quiz's progress result; only quiz_type can be reassigned after construction.
 */
package com.tortator.essence.model.response.progress

data class QuizResponseForProgress(
    val quiz_id: String,
    val quiz_title: String,
    val score: Float,
    val percentage: String,
    var quiz_type: String
)
