/*
 * Describes one lesson of a course as Gson parses it from JSON: its title, description, goal,
 * skill, image and promo media, its free, enrolled, published and verified flags, its counts of
 * chapters, quizzes and questions, and its score and order.
 */
package com.tortator.essence.model.response

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other response models, these properties are non-null and have no defaults. Gson fills
 * fields by reflection and does not check Kotlin nullability, so a missing key can leave a String
 * property null despite its type, and a number or flag at 0 or false.
 */
data class Lesson(
    @SerializedName("chapter_count")
    val chapterCount: Int,
    @SerializedName("course")
    val course: String,
    @SerializedName("created")
    val created: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("is_free")
    val isFree: Boolean,
    @SerializedName("is_lesson_enrolled")
    val isLessonEnrolled: Boolean,
    @SerializedName("is_published")
    val isPublished: Boolean,
    @SerializedName("is_verified")
    val isVerified: Boolean,
    @SerializedName("lesson_description")
    val lessonDescription: String,
    @SerializedName("lesson_goal")
    val lessonGoal: String,
    @SerializedName("lesson_image")
    val lessonImage: String,
    @SerializedName("lesson_promo_vedio")
    val lessonPromoVedio: String,
    @SerializedName("lesson_score")
    val lessonScore: Int,
    @SerializedName("lesson_skill")
    val lessonSkill: String,
    @SerializedName("lesson_title")
    val lessonTitle: String,
    @SerializedName("number_of_chapter")
    val numberOfChapter: Int,
    @SerializedName("order")
    val order: Int,
    @SerializedName("question_count")
    val questionCount: Int,
    @SerializedName("quiz_count")
    val quizCount: Int
)
