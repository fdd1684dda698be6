/*
 * Gson fills this from JSON. The count arrives as a string, and both properties stay null when
 * their keys are absent.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuestionByType(

    @Expose
    @SerializedName("questions")
    val questions: List<Questions>? = null,

    @Expose
    @SerializedName("question_count")
    val question_count: String? = null
)
