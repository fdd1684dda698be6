/*
 * Maps JSON that pairs a quiz id and its quiz and question types with a list of Content items
 * under quiz_content; every property defaults to null.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuizTypeId(
	@SerializedName("id")
	@Expose
	val id: String? = null,
	@SerializedName("quiz_type")
	@Expose
	val quiz_type: String? = null,
	@SerializedName("question_type")
	@Expose
	val question_type: String? = null,
	@SerializedName("quiz_content")
	@Expose
	val quiz_content: List<Content>? = null
)
