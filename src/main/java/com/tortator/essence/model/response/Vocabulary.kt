/*
 * Immutable record of one vocabulary entry; apart from the Int id, every field is plain String
 * text.
 */
package com.tortator.essence.model.response

data class Vocabulary(
    val id: Int,
    val word: String,
    val meaning: String,
    val tough_level: String,
    val synonyms: String,
    val antonyms: String,
    val sentence: String
)
