/*
 * Maps one quiz entry from JSON, holding its metadata, start and end times, an active flag and
 * four Quiz records under the keys quiz_mcq, quiz_vedio, quiz_audio and quiz_blank.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike Quiz, these properties are non-null and have no defaults, so building it directly means
 * passing every value.
 */
data class QuizModel(
	@SerializedName("id")
	@Expose
	val id: String,
	@SerializedName("quiz_mcq")
	@Expose
	val quiz_mcq: Quiz,
	@SerializedName("quiz_vedio")
	@Expose
	val quiz_vedio: Quiz,
	@SerializedName("quiz_audio")
	@Expose
	val quiz_audio: Quiz,
	@SerializedName("quiz_blank")
	@Expose
	val quiz_blank: Quiz,
	@SerializedName("instructor")
	@Expose
	val instructor: String,
	@SerializedName("title")
	@Expose
	val title: String,
	@SerializedName("quiz_type")
	@Expose
	val quiz_type: String,
	@SerializedName("question_type")
	@Expose
	val question_type: String,
	@SerializedName("start_time")
	@Expose
	val start_time: String,
	@SerializedName("end_time")
	@Expose
	val end_time: String,
	@SerializedName("active")
	@Expose
	val active: Boolean
)
