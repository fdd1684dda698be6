/*
 * Stores app models as Gson JSON in the default SharedPreferences file and reads them back, with
 * one save and get pair per model type. A getter must use the same key and element type that its
 * save used, because Gson rebuilds the objects from the TypeToken it is given. Each getter falls
 * back to "[]" (or "{}" for BigBoss) when the key is absent. The saves write with apply, which is
 * asynchronous, while addScoreOnce writes with commit to a file the caller passes in.
 */
package com.tortator.essence.utlis

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.tortator.essence.model.response.BigBoss
import com.tortator.essence.model.response.ChapterQuizResponse
import com.tortator.essence.model.response.CommonNotificationResponse
import com.tortator.essence.model.response.GetStory
import com.tortator.essence.model.response.QuizModel
import com.tortator.essence.model.response.Quizs
import com.tortator.essence.model.slider.SliderItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Caches models as JSON strings in the default preferences file; each save replaces the whole
 * value stored under its key. addScoreOnce keeps the quizzes' running score.
 */
object SharedPrefHelper {

    /**
     * Adds [points] to the running total under "score" in [scorePreferences] the first time question
     * [questionId] is answered right, and marks the question there, so a second right answer after
     * Previous adds nothing. Clearing the file drops the marks with the total.
     */
    fun addScoreOnce(scorePreferences: SharedPreferences, questionId: String?, points: Float) {
        // The marker key is "question" plus the id, so a null id becomes "questionnull" and every
        // null id shares that one marker.
        if (scorePreferences.contains("question$questionId")) return
        // The new total and the marker go in one edit, so both are written or neither is. Commit
        // is synchronous, so the next call already sees the marker. For example, a total of 2.5
        // plus points 1.0 stores 3.5.
        scorePreferences.edit().putFloat("score", scorePreferences.getFloat("score", 0f) + points)
            .putBoolean("question$questionId", true).commit()
    }

    fun saveQuizList(list: List<QuizModel>, key: String?, context: Context) {
        val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val mEdit1 = sp.edit()
        // The whole list becomes one JSON array string, so an empty list is stored as "[]".
        mEdit1.putString(key, Gson().toJson(list))
        mEdit1.apply()
    }

    fun getQuiz(key: String, context: Context): List<QuizModel> {
        val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // The default "[]" makes a missing key return an empty list rather than null.
        val value = sp.getString(key, "[]")
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds QuizModel objects rather than untyped maps.
        val list = object : TypeToken<List<QuizModel>>() {}.type
        return Gson().fromJson(value, list)
    }

    /**
     * This follows the same pattern as saveQuizList, only for notifications.
     */
    fun saveCommonNotification(list: List<CommonNotificationResponse>, key: String?, context: Context) {
        val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val mEdit1 = sp.edit()
        mEdit1.putString(key, Gson().toJson(list))
        mEdit1.apply()
    }

    fun getCommonNotification(key: String, context: Context): List<CommonNotificationResponse> {
        val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // A missing key gives an empty list, as in getQuiz.
        val value = sp.getString(key, "[]")
        val list = object : TypeToken<List<CommonNotificationResponse>>() {}.type
        return Gson().fromJson(value, list)
    }

    /**
     * Slider items are cached as one JSON array under the caller's key.
     */
    fun saveSliderList(list: List<SliderItem>, key: String?, context: Context) {
        val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val mEdit1 = sp.edit()
        mEdit1.putString(key, Gson().toJson(list))
        mEdit1.apply()
    }

    fun getSliderList(key: String, context: Context): List<SliderItem> {
        val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val value = sp.getString(key, "[]")
        val list = object : TypeToken<List<SliderItem>>() {}.type
        return Gson().fromJson(value, list)
    }

    /**
     * Stories are stored as a JSON array and replace any earlier list under the same key.
     */
    fun saveStoryList(list: List<GetStory>, key: String?, context: Context) {
        val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val mEdit1 = sp.edit()
        mEdit1.putString(key, Gson().toJson(list))
        mEdit1.apply()
    }

    fun getStoryList(key: String, context: Context): List<GetStory> {
        val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val value = sp.getString(key, "[]")
        val list = object : TypeToken<List<GetStory>>() {}.type
        return Gson().fromJson(value, list)
    }

    /**
     * Unlike the other saves, this stores a single BigBoss object rather than a list.
     */
    fun saveTopPosition(list: BigBoss, key: String?, context: Context) {
        val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val mEdit1 = sp.edit()
        mEdit1.putString(key, Gson().toJson(list))
        mEdit1.apply()
    }

    fun getTopPosition(key: String, context: Context): BigBoss {
        val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // The default is "{}", not "[]", because the stored value is an object. A missing key
        // therefore yields a BigBoss whose fields were never set.
        val value = sp.getString(key, "{}")
        val user = object : TypeToken<BigBoss>() {}.type
        return Gson().fromJson(value, user)
    }

    /**
     * Chapter quizzes are kept separately from the questions saved by saveChapterQuestion.
     */
    fun saveChapterQuizList(list: List<ChapterQuizResponse>, key: String?, context: Context) {
        val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val mEdit1 = sp.edit()
        mEdit1.putString(key, Gson().toJson(list))
        mEdit1.apply()
    }

    fun getChapterQuizList(key: String, context: Context): List<ChapterQuizResponse> {
        val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val value = sp.getString(key, "[]")
        val list = object : TypeToken<List<ChapterQuizResponse>>() {}.type
        return Gson().fromJson(value, list)
    }

    fun saveChapterQuestion(list: List<Quizs>, key: String?, context: Context) {
        val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val mEdit1 = sp.edit()
        mEdit1.putString(key, Gson().toJson(list))
        mEdit1.apply()
    }

    /**
     * This reads back what saveChapterQuestion stored. A key written by another save would make
     * Gson parse the wrong model.
     */
    fun getChapterQuestion(key: String, context: Context): List<Quizs> {
        val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val value = sp.getString(key, "[]")
        val list = object : TypeToken<List<Quizs>>() {}.type
        return Gson().fromJson(value, list)
    }
}
