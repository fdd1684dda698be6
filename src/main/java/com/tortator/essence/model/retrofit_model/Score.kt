/*
 * Wraps one float score under the JSON key scores.
 */
package com.tortator.essence.model.retrofit_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Score(
    @Expose
    @SerializedName("scores")
    val scores: Float,
)
