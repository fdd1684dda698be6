/*
 * Holds one chapter's progress row; chapter_image and expanded are var, so they can be reassigned
 * after construction.
 */
package com.tortator.essence.model.response.progress

data class ChapterResponseForProgress(
    val chapter_id: String,
    val chapter_title: String,
    val score: Float,
    val percentage: String,
    var chapter_image: String,
    var expanded: Boolean
)
