package com.tortator.essence.model.response

/**
 * No annotations, so Gson uses the property names as JSON keys. A null file or file_type is
 * omitted unless serializeNulls is set.
 */
data class EditCommentBody(
    val file: ArrayList<String>?,
    val file_type: String?,
    val content: String
)
