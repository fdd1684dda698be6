/*
 * Wraps a single string that Gson maps to the JSON key "word"; @Expose keeps it when Gson skips
 * unannotated fields.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Word(
    @SerializedName("word")
    @Expose
    val word: String
)
