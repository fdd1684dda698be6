/*
 * Carries an audio answer with its course, lesson, chapter and question, all as strings that Gson
 * writes under matching keys.
 */
package com.tortator.essence.model.retrofit_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubmitAnsAudio(
    @Expose
    @SerializedName("course")
    val course: String,
    @Expose
    @SerializedName("lesson")
    val lesson: String,
    @Expose
    @SerializedName("chapter")
    val chapter: String,
    @Expose
    @SerializedName("audio_file")
    val audio_file: String,
    @Expose
    @SerializedName("question")
    val question: String
)
