/*
 * Wraps a Retrofit client for the app's REST backend, built once in the init block. The client
 * uses OkHttp with body-level logging (Authorization redacted), a 30-second read timeout, Gson
 * conversion and RxJava3 call adapters. Each public method forwards to one ApiInterface method,
 * passing the fixed "application/json" content type and the caller's auth header. Most return a
 * cold Single, so the request runs when it is subscribed to; getLessonCall instead returns a
 * Retrofit Call that the caller executes or enqueues.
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
import com.tortator.essence.model.retrofit_model.DeviceId
import com.tortator.essence.model.retrofit_model.Score
import com.tortator.essence.model.slider.SliderItem
import com.tortator.essence.utlis.Const
import io.reactivex.rxjava3.core.Single
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ApiService {
    /**
     * BODY level logs headers and full request and response bodies. The client holds this
     * instance, so replacing the var after construction does not change what is logged. It is
     * declared above the init block so it is already set when init redacts a header on it.
     */
    var interceptor: HttpLoggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
    /**
     * Assigned only in init, so it is ready before any wrapper method can be called.
     */
    private val api: ApiInterface
    fun getCourse(authHeader: String): Single<List<GetCourseResponse>> {
        return api.getAllCourse("application/json", authHeader)
    }

    /**
     * Paged overload; page goes to ApiInterface first, ahead of the two header strings.
     */
    fun getCourse(page: Int, authHeader: String): Single<List<GetCourseResponse>> {
        return api.getAllCourse(page, "application/json", authHeader)
    }

    fun getScore(authHeader: String): Single<Score> {
        return api.getScore("application/json", authHeader)
    }

    fun getSubscription(authHeader: String): Single<Subscribed> {
        return api.getSubscriptionUser("application/json", authHeader)
    }

    fun getUserBanned(authHeader: String): Single<IsBanned> {
        return api.userBanned("application/json", authHeader)
    }

    /**
     * The DeviceId body is sent after the headers and the server's echoed DeviceId is emitted.
     */
    fun updateDeviceId(authHeader: String, deviceId: DeviceId): Single<DeviceId> {
        return api.updateDeviceID("application/json", authHeader, deviceId)
    }

    fun getStory(authHeader: String): Single<List<GetStory>> {
        return api.getStory("application/json", authHeader)
    }

    fun getUserDetails(authHeader: String): Single<GetUserDetails> {
        return api.getUserDetails("application/json", authHeader)
    }

    fun getBanner(authHeader: String): Single<List<SliderItem>> {
        return api.getBanners("application/json", authHeader)
    }

    fun getPosts(page: Int, authHeader: String): Single<List<GroupContent>> {
        return api.getPost(page, "application/json", authHeader)
    }

    fun getBigBoss(authHeader: String): Single<BigBoss> {
        return api.getTopPosition("application/json", authHeader)
    }

    fun getTopPosts(authHeader: String): Single<List<GroupContent>> {
        return api.getTopPost("application/json", authHeader)
    }

    /**
     * post_id comes first, then the two headers; all three are Strings, so a swapped order would
     * still compile.
     */
    fun getComments(post_id: String, authHeader: String): Single<List<PostComment>> {
        return api.getComment(post_id, "application/json", authHeader)
    }

    fun getReplyComments(comment_id: String, authHeader: String): Single<List<CommentReply>> {
        return api.getReplyComment(comment_id, "application/json", authHeader)
    }

    fun getCourseEnrollment(authHeader: String): Single<List<GetEnrollLessonResponse>> {
        return api.getCourseEnrollment("application/json", authHeader)
    }

    fun getSubscriptions(authHeader: String): Single<List<Subscription>> {
        return api.getSubscription("application/json", authHeader)
    }

    fun getChapterQuiz(path: String, authHeader: String): Single<List<ChapterQuizResponse>> {
        return api.getChapterQuiz(path, "application/json", authHeader)
    }

    fun getChapterQuizQuestion(path: String, authHeader: String): Single<List<Quizs>> {
        return api.getChapterQuizById(path, "application/json", authHeader)
    }

    /**
     * Unlike the other path-taking calls here, path goes last. Since every argument is a String,
     * moving it would silently send a header value as the path.
     */
    fun getChapter(path: String, authHeader: String): Single<List<ChapterResponse>> {
        return api.getChapter("application/json", authHeader, path)
    }

    /**
     * Emits the raw ResponseBody, so Gson does not convert the reply and the caller reads it
     * directly.
     */
    fun sendPref(authHeader: String, sendpref: SendPref): Single<ResponseBody> {
        return api.sendPreference("application/json", authHeader, sendpref)
    }

    fun getPrefList(authHeader: String): Single<List<PrefListResponse>> {
        return api.getPrefList("application/json", authHeader)
    }

    fun getTopCourse(authHeader: String): Single<List<GetCourseResponse>> {
        return api.getTopCourse("application/json", authHeader)
    }

    fun getLesson(courseId: String, authHeader: String): Single<List<GetLessonResponse>> {
        return api.getLesson(courseId, "application/json", authHeader)
    }

    /**
     * Same request as the overload above plus a trailing page argument.
     */
    fun getLesson(courseId: String, authHeader: String, page: Int): Single<List<GetLessonResponse>> {
        return api.getLesson(courseId, "application/json", authHeader, page)
    }

    /**
     * The nullable Call is not adapted to Rx, so nothing is sent until the caller runs execute()
     * or enqueue().
     */
    fun getLessonCall(courseId: String, authHeader: String): Call<List<GetLessonResponse>>? {
        return api.getLessonCall(courseId, "application/json", authHeader)
    }

    init {
        // Keep auth tokens out of the logged request headers
        interceptor.redactHeader("Authorization")
        // Only the read timeout is set; connect and write timeouts keep OkHttp's defaults.
        val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
        // Retrofit.baseUrl throws IllegalArgumentException if Const.BASE has a path that does not
        // end in "/". The Rx adapter must be registered for the Single return types to work.
        val retrofit = Retrofit.Builder()
                .baseUrl(Const.BASE)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
        // Builds the proxy that turns each annotated ApiInterface method into an HTTP request on
        // this client.
        api = retrofit.create(ApiInterface::class.java)
    }
}
