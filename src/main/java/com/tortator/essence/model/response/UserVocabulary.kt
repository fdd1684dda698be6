/*
 * Pairs a user's counts of memorized and unfamiliar vocabulary entries.
 */
package com.tortator.essence.model.response

data class UserVocabulary(
    val memorized_count: Int,
    val unfamiliar_count: Int
)
