/*
 * Maps one question object from JSON through Gson, binding each property to the snake_case key
 * named in its SerializedName. The properties cover several layouts side by side, including
 * choices, blanks, columns, paired left and right options, sentence lists, a story, a file and a
 * video link. Callers must null-check whichever ones they read.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every property is nullable with a null default, so a key missing from the JSON leaves it null.
 * Numeric-looking ids, levels, order and num_of_blank are strings, while score is a Float and
 * time_count a Long. answer_by_column is a list of maps, each from a string key to a list of
 * strings.
 */
data class Questions(

    @Expose
    @SerializedName("id")
    val id: String? = null,

    @Expose
    @SerializedName("choices")
    val choices: ArrayList<String>? = null,

    @Expose
    @SerializedName("question")
    val question: String? = null,

    @Expose
    @SerializedName("instruction")
    val instruction: String? = null,

    @Expose
    @SerializedName("score")
    val score: Float? = null,

    @Expose
    @SerializedName("file")
    val file: String? = null,

    @Expose
    @SerializedName("file_type")
    val file_type: String? = null,

    @Expose
    @SerializedName("level")
    val level: String? = null,

    @Expose
    @SerializedName("order")
    val order: String? = null,

    @Expose
    @SerializedName("answer_type")
    val answer_type: String? = null,

    @Expose
    @SerializedName("quiz")
    val quiz: String? = null,

    @Expose
    @SerializedName("answer")
    val answer: String? = null,

    @Expose
    @SerializedName("num_of_blank")
    val num_of_blank: String? = null,

    @Expose
    @SerializedName("answer_by_column")
    val answer_by_column: ArrayList<Map<String, ArrayList<String>>>? = null,

    @Expose
    @SerializedName("time_count")
    val time_count: Long? = null,

    @Expose
    @SerializedName("incomplete_sentences")
    val incomplete_sentences: ArrayList<String>? = null,

    @Expose
    @SerializedName("complete_sentences")
    val complete_sentences: ArrayList<String>? = null,

    @Expose
    @SerializedName("left_options")
    val left_options: ArrayList<String>? = null,

    @Expose
    @SerializedName("right_options")
    val right_options: ArrayList<String>? = null,

    @Expose
    @SerializedName("options")
    val options: ArrayList<String>? = null,

    @Expose
    @SerializedName("column_title")
    val column_title: ArrayList<String>? = null,

    @Expose
    @SerializedName("correct_sentence")
    val correct_sentence: String? = null,

    @Expose
    @SerializedName("complete_story")
    val complete_story: String? = null,

    @Expose
    @SerializedName("posts")
    val posts: GroupContent? = null,

    @Expose
    @SerializedName("youtube_link")
    val youtube_link: String? = null
)
