/*
 * Declares the HTTP endpoints that Retrofit turns into request-building methods for course,
 * lesson, chapter, quiz, user, subscription, banner and group paths. Every method takes the
 * Content-Type and Authorization header values as arguments, so callers supply them on each call
 * rather than once per client. All but one return a cold RxJava Single that sends its request only
 * when subscribed, and sends it again on each new subscription. getLessonCall instead returns a
 * Retrofit Call that the caller must execute or enqueue.
 */
package com.tortator.essence.api

import com.tortator.essence.model.response.BigBoss
import com.tortator.essence.model.response.ChapterQuizResponse
import com.tortator.essence.model.response.ChapterResponse
import com.tortator.essence.model.response.CommentReply
import com.tortator.essence.model.response.GetCourseResponse
import com.tortator.essence.model.response.GetEnrollLessonResponse
import com.tortator.essence.model.response.GetLessonResponse
import com.tortator.essence.model.response.GetStory
import com.tortator.essence.model.response.GetUserDetails
import com.tortator.essence.model.response.GroupContent
import com.tortator.essence.model.response.IsBanned
import com.tortator.essence.model.response.PostComment
import com.tortator.essence.model.response.PrefListResponse
import com.tortator.essence.model.response.Quizs
import com.tortator.essence.model.response.SendPref
import com.tortator.essence.model.response.Subscribed
import com.tortator.essence.model.response.Subscription
import com.tortator.essence.model.response.progress.CourseCertificate
import com.tortator.essence.model.retrofit_model.DeviceId
import com.tortator.essence.model.retrofit_model.Score
import com.tortator.essence.model.retrofit_model.SubmitAnswer
import com.tortator.essence.model.slider.SliderItem
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit reads the Content-Type argument as a media type, so a malformed string fails the
 * request. A null header argument is left out of the request.
 */
interface ApiInterface {
    /**
     * A path that begins with a slash is resolved from the host root and drops any path part of
     * the base URL. A path without one is appended to the base URL. The two spellings reach the
     * same place only when the base URL has no path. The page-less overloads send no page
     * parameter at all, which leaves the choice of page to the server. The other overloads send
     * the Int as given, and encoded = true makes no difference for a number. A Single emits the
     * parsed body for a 2xx reply and signals an HttpException otherwise.
     */
    @GET("/course/courses/")
    fun getAllCourse(
        @Header("Content-Type") type: String?,
        @Header("Authorization") authHeader: String?
    ): Single<List<GetCourseResponse>>

    /**
     * Both getAllCourse overloads reach the same path, and Kotlin picks this one by its leading
     * Int. With page 2 the request carries ?page=2.
     */
    @GET("/course/courses/")
    fun getAllCourse(
        @Query(value = "page", encoded = true) page: Int,
        @Header("Content-Type") type: String?,
        @Header("Authorization") authHeader: String?
    ): Single<List<GetCourseResponse>>

    @GET("/course/lessons/{course_id}")
    fun getLesson(
        @Path(value = "course_id") path: String?,
        @Header("Content-Type") type: String?,
        @Header("Authorization") authHeader: String?
    ): Single<List<GetLessonResponse>>

    /**
     * This reaches the same endpoint as the overload above. Page is the last argument here but the
     * first in getAllCourse, so the two paged lists take their arguments in different orders.
     */
    @GET("/course/lessons/{course_id}")
    fun getLesson(
        @Path(value = "course_id") path: String?,
        @Header("Content-Type") type: String?,
        @Header("Authorization") authHeader: String?,
        @Query(value = "page", encoded = true) page: Int
    ): Single<List<GetLessonResponse>>

    /**
     * Unlike the Single variants, this Call sends nothing until execute or enqueue is called. A
     * Call runs only once, so clone it to repeat the request.
     */
    @GET("/course/lessons/{course_id}")
    fun getLessonCall(
        @Path(value = "course_id") path: String?,
        @Header("Content-Type") type: String?,
        @Header("Authorization") authHeader: String?
    ): Call<List<GetLessonResponse>>?

    @GET("/user/user-details/")
    fun getUserDetails(
        @Header("Content-Type") type: String?,
        @Header("Authorization") authHeader: String?
    ): Single<GetUserDetails>

    /**
     * With no leading slash, this path is appended after any path part of the base URL, while
     * getUserDetails above starts from the host root.
     */
    @GET("user/student-score/")
    fun getScore(
        @Header("Content-Type") type: String?,
        @Header("Authorization") authHeader: String?
    ): Single<Score>

    @GET("/course/certificate/courses/")
    fun getCertificate(
        @Header("Content-Type") type: String?,
        @Header("Authorization") authHeader: String?
    ): Single<List<CourseCertificate>>

    @GET("user/user-package/")
    fun getSubscriptionUser(
        @Header("Content-Type") type: String?,
        @Header("Authorization") authHeader: String?
    ): Single<Subscribed>

    @GET("subscription/")
    fun getSubscription(
        @Header("Content-Type") type: String?,
        @Header("Authorization") authHeader: String?
    ): Single<List<Subscription>>

    @GET("user/is-user-banned/")
    fun userBanned(
        @Header("Content-Type") type: String?,
        @Header("Authorization") authHeader: String?
    ): Single<IsBanned>

    /**
     * The body is serialised by the converter the Retrofit instance has, and the reply is parsed
     * back into the same DeviceId type. A null body argument makes Retrofit throw instead of
     * sending an empty body.
     */
    @PUT("/user/user-device/")
    fun updateDeviceID(
        @Header("Content-Type") type: String?,
        @Header("Authorization") authHeader: String?,
        @Body deviceId: DeviceId?
    ): Single<DeviceId>

    @GET("course/all-banners/")
    fun getBanners(
        @Header("Content-Type") type: String?,
        @Header("Authorization") authHeader: String?
    ): Single<List<SliderItem>>

    @GET("group/latest-story/")
    fun getStory(
        @Header("Content-Type") type: String?,
        @Header("Authorization") authHeader: String?
    ): Single<List<GetStory>>

    /**
     * Unlike getAllCourse and getLesson, posts have no page-less overload, so callers always name
     * a page.
     */
    @GET("group/get-posts/")
    fun getPost(
        @Query(value = "page", encoded = true) page: Int,
        @Header("Content-Type") type: String?,
        @Header("Authorization") authHeader: String?
    ): Single<List<GroupContent>>

    @GET("/user/position/")
    fun getTopPosition(
        @Header("Content-Type") type: String?,
        @Header("Authorization") authHeader: String?
    ): Single<BigBoss>

    @GET("group/top-post/")
    fun getTopPost(
        @Header("Content-Type") type: String?,
        @Header("Authorization") authHeader: String?
    ): Single<List<GroupContent>>

    @GET("group/get-comments/{post_id}/")
    fun getComment(
        @Path(value = "post_id") path: String?,
        @Header("Content-Type") type: String?,
        @Header("Authorization") authHeader: String?
    ): Single<List<PostComment>>

    @GET("group/get-replies/{comment_id}/")
    fun getReplyComment(
        @Path(value = "comment_id") path: String?,
        @Header("Content-Type") type: String?,
        @Header("Authorization") authHeader: String?
    ): Single<List<CommentReply>>

    @GET("course/lesson-enrollment/")
    fun getCourseEnrollment(
        @Header("Content-Type") type: String?,
        @Header("Authorization") authHeader: String?
    ): Single<List<GetEnrollLessonResponse>>

    /**
     * Here the lesson_id path argument comes after the two headers, unlike getLesson and
     * getComment, so positional callers must keep this order.
     */
    @GET("course/chapters/{lesson_id}")
    fun getChapter(
        @Header("Content-Type") type: String?,
        @Header("Authorization") authHeader: String?,
        @Path(value = "lesson_id") path: String?
    ): Single<List<ChapterResponse>>

    /**
     * Returning ResponseBody skips the converter for the reply, so the subscriber gets the raw
     * buffered bytes and must interpret them itself.
     */
    @POST("/quiz/questions-answer/{quiz_id}")
    fun submitAns(
        @Header("Content-Type") type: String?,
        @Header("Authorization") authHeader: String?,
        @Path(value = "quiz_id") quiz_id: String?,
        @Body submitAnswer: SubmitAnswer?
    ): Single<ResponseBody>

    @GET("course/chapter-quizzes/{chapter_id}")
    fun getChapterQuiz(
        @Path(value = "chapter_id") path: String?,
        @Header("Content-Type") type: String?,
        @Header("Authorization") authHeader: String?
    ): Single<List<ChapterQuizResponse>>

    /**
     * The reply is typed as a list even though a single id is requested.
     */
    @GET("quiz/{id}/")
    fun getChapterQuizById(
        @Path(value = "id") path: String?,
        @Header("Content-Type") type: String?,
        @Header("Authorization") authHeader: String?
    ): Single<List<Quizs>>

    @GET("/user/preference-list/")
    fun getPrefList(
        @Header("Content-Type") type: String?,
        @Header("Authorization") authHeader: String?
    ): Single<List<PrefListResponse>>

    @GET("course/top-course/")
    fun getTopCourse(
        @Header("Content-Type") type: String?,
        @Header("Authorization") authHeader: String?
    ): Single<List<GetCourseResponse>>

    /**
     * As with submitAns, the reply stays an unparsed ResponseBody. A null SendPref makes Retrofit
     * throw before anything is sent.
     */
    @POST("/user/user-preference/")
    fun sendPreference(
        @Header("Content-Type") type: String?,
        @Header("Authorization") authHeader: String?,
        @Body sendpref: SendPref?
    ): Single<ResponseBody>
}
