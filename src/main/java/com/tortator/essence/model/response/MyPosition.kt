/*
 * Describes one ranked entry: profile fields, scores kept as text, and an integer position.
 */
package com.tortator.essence.model.response

data class MyPosition(
    val email: String,
    val fullname: String,
    val image: String,
    val institution: String,
    val scores: String,
    val position: Int,
)
