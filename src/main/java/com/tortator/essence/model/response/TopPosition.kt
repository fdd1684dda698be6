/*
 * Holds one ranked leaderboard entry: name, image, institution, score text and position.
 */
package com.tortator.essence.model.response

data class TopPosition(
    val user: String,
    val fullname: String,
    val image: String,
    val institution: String,
    val scores: String,
    val position: Int
)
