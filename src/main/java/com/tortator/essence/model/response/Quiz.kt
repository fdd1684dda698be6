/*
 * Describes one quiz question as read from JSON by Gson, with each property bound to the JSON key
 * named in its SerializedName annotation.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so JSON keys that are absent stay null, and a
 * no-argument constructor exists.
 */
data class Quiz(
	@SerializedName("id")
	@Expose
	val id: String? = null,
	@SerializedName("choices")
	@Expose
	val choices: List<String>? = null,
	@SerializedName("answer")
	@Expose
	val answer: String? = null,
	@SerializedName("question")
	@Expose
	val question: String? = null,
	@SerializedName("score")
	@Expose
	val score: Float? = null,
	@SerializedName("file")
	@Expose
	val file: String? = null,
	@SerializedName("level")
	@Expose
	val level: String? = null,
	@SerializedName("order")
	@Expose
	val order: Int? = null,
	@SerializedName("quiz")
	@Expose
	val quiz: Int? = null,
	@SerializedName("instruction")
	@Expose
	val instruction: String? = null
)
