/*
 * Holds one quiz entry that Gson parses from JSON, with a separate QuestionByType slot for each
 * question kind plus an id, a title and three text flags. Every property defaults to null, so
 * Kotlin also generates a no-argument constructor and any key missing from the JSON leaves its
 * slot null; callers must null-check each slot before use.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Quizs(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("question_mcq")
    @Expose
    val question_mcq: QuestionByType? = null,
    @SerializedName("question_blank")
    @Expose
    val question_blank: QuestionByType? = null,
    @SerializedName("question_audio")
    @Expose
    val question_audio: QuestionByType? = null,
    @SerializedName("question_vedio")
    @Expose
    val question_vedio: QuestionByType? = null,
    @SerializedName("question_word_drop")
    @Expose
    val question_word_drop: QuestionByType? = null,
    @SerializedName("question_sentence_drop")
    @Expose
    val question_sentence_drop: QuestionByType? = null,
    @SerializedName("question_speaking")
    @Expose
    val question_speaking: QuestionByType? = null,
    @SerializedName("question_writing")
    @Expose
    val question_writing: QuestionByType? = null,
    @SerializedName("question_sentence_matching")
    @Expose
    val question_sentence_matching: QuestionByType? = null,
    @SerializedName("question_table")
    @Expose
    val question_table: QuestionByType? = null,
    @SerializedName("question_post")
    @Expose
    val question_post: QuestionByType? = null,

    @SerializedName("title")
    @Expose
    val title: String? = null,


    @SerializedName("quiz_type")
    @Expose
    val quiz_type: String? = null,


    @SerializedName("question_type")
    @Expose
    val question_type: String? = null,


    @SerializedName("active")
    @Expose
    val active: String? = null

)
