/*
 * Declares the HTTP endpoints that Retrofit turns into a service proxy; each method only builds a
 * Call, and nothing is sent until the caller runs execute or enqueue on it. Request bodies and
 * JSON responses go through the Gson converter, while Call<ResponseBody> hands back the raw body
 * without conversion. Most methods take the Content-Type and Authorization headers as arguments,
 * so callers supply the token on every call. Paths that start with a slash resolve from the host
 * root and drop any path part of the base URL, while the others are appended to it. The quiz
 * answer path is read by three GET methods that decode the same resource into different element
 * types.
 */
package com.tortator.essence.api

import com.tortator.essence.model.response.CommonNotificationResponse
import com.tortator.essence.model.response.EditCommentBody
import com.tortator.essence.model.response.FindEmailResponse
import com.tortator.essence.model.response.GetCirtificateReponse
import com.tortator.essence.model.response.GetCourseResponse
import com.tortator.essence.model.response.GetFlashCard
import com.tortator.essence.model.response.GroupContent
import com.tortator.essence.model.response.IsRead
import com.tortator.essence.model.response.LoginResponse
import com.tortator.essence.model.response.Memorized
import com.tortator.essence.model.response.NotificationResponse
import com.tortator.essence.model.response.Payment
import com.tortator.essence.model.response.PostUpdateBody
import com.tortator.essence.model.response.QuizModel
import com.tortator.essence.model.response.RecentPost
import com.tortator.essence.model.response.ReviewState
import com.tortator.essence.model.response.SignUpResponse
import com.tortator.essence.model.response.SubmitAnswered
import com.tortator.essence.model.response.SubmitAnsweredTable
import com.tortator.essence.model.response.SubmitAnsweredWordSentenceMatch
import com.tortator.essence.model.response.Subscribed
import com.tortator.essence.model.response.SubscriptionStatus
import com.tortator.essence.model.response.UnSeen
import com.tortator.essence.model.response.UpdateResponse
import com.tortator.essence.model.response.Word
import com.tortator.essence.model.response.progress.ChapterResponseForProgress
import com.tortator.essence.model.response.progress.CourseCertificate
import com.tortator.essence.model.response.progress.CourseResponseForProgress
import com.tortator.essence.model.response.progress.LessonResponseForProgress
import com.tortator.essence.model.response.progress.QuizResponseForProgress
import com.tortator.essence.model.retrofit_model.CreateCommentModel
import com.tortator.essence.model.retrofit_model.CreatePostModel
import com.tortator.essence.model.retrofit_model.CreateReplyModel
import com.tortator.essence.model.retrofit_model.Enrollment
import com.tortator.essence.model.retrofit_model.LikeComment
import com.tortator.essence.model.retrofit_model.LikePost
import com.tortator.essence.model.retrofit_model.LikeReplay
import com.tortator.essence.model.retrofit_model.Notification
import com.tortator.essence.model.retrofit_model.Score
import com.tortator.essence.model.retrofit_model.StudentUpdate
import com.tortator.essence.model.retrofit_model.SubmitAnswer
import com.tortator.essence.model.retrofit_model.UserLogin
import com.tortator.essence.model.retrofit_model.UserSginup
import com.tortator.essence.model.retrofit_model.UserUpdate

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/*
* This is the APIInterface
* */
interface APIInterface {

    //for user signUp
    @POST("accounts/registration/")
    fun register(@Body userSginup: UserSginup): Call<SignUpResponse>

    //for user signIn
    @POST("accounts/login/")
    fun login(@Body userLogin: UserLogin): Call<LoginResponse>

    //this the function for forget password to find email
    @GET("user/get-email/{email}")
    fun getEmail(@Path("email") path: String): Call<FindEmailResponse>


    // this is the function to get all the courses

    @GET("/course/courses/{category}")
    fun getCourseByCategory(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String,
        @Path("category") category: String
    ): Call<List<GetCourseResponse>>

    /*
    * we are adding this POST function for enrollment or subscription of the course
    * */

    @POST("course/student-enrollment/")
    fun courseEnrollment(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String,
        @Body enrollment: Enrollment
    ): Call<ResponseBody>


    /*
    * ************************QUIZ*****************************
    * these are quiz related api function
    * it posts the answer chosen by the student for a quiz
    * */

    @POST("/quiz/questions-answer/{quiz_id}")
    fun submitAns(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String, @Path("quiz_id") ques_id: String,
        @Body submitAnswer: SubmitAnswer
    ): Call<ResponseBody>

    //getting the submitted answers of a quiz

    @GET("/quiz/questions-answer/{quiz_id}")
    fun getSubmitAns(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String, @Path("quiz_id") ques_id: String
    ): Call<List<SubmitAnswered>>

    /*
    * These are APIs related to student ASSESSMENT
    * the @updateScore updates the score of the student
    * */
    @PUT("user/student-score/")
    fun updateScore(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String,
        @Body score: Score
    ): Call<ResponseBody>

    /**
     * Takes no path or body, only the two headers; the JSON array reply becomes a list of
     * QuizModel, and an empty array yields an empty list.
     */
    @GET("quiz/assessment/")
    fun getMcqQuiz(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String
    ): Call<List<QuizModel>>


    /*
     * ************************SUBSCRIPTION/PAYMENT*****************************
     * these are the functions related to subscription or payment
     *
     */


    // this is the function to create a subscription invoice
    @POST("subscription/create-invoice/{subscription_id}")
    fun postPayment(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String, @Path("subscription_id") subscription_id: String
    ): Call<List<Payment>>


    /**
     * Retrofit binds the invoice value to {invoice} by name, so placing it before the headers
     * changes nothing in the request; the value is percent-encoded before it goes into the URL.
     */
    @GET("subscription/status/{invoice}")
    fun updateSubscriptionStatus(
        @Path("invoice") invoice: String,
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String
    ): Call<SubscriptionStatus>

    /*
         * ************************SUBSCRIPTION/PAYMENT status  or payment user data*****************************
         * these are the functions related to subscription or payment
         *
         */

    //UPDATE  subscription status for a user
    @PUT("/user/user-package/")
    fun updateSubscriptionUser(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String,
        @Body subscribed: Subscribed
    ): Call<Subscribed>

    //getsubscriptionuser  subscription status for a user to check
    @GET("user/user-package/")
    fun getSubscriptionUser(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String
    ): Call<Subscribed>

    /**
     * With encoded = false, which is also the default, Retrofit percent-encodes the id, so a slash
     * in it becomes %2F and stays inside one path segment instead of adding a segment.
     */
    @PUT("student-users/user/{id}/")
    fun updateUser(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String,
        @Body userUpdate: UserUpdate, @Path(value = "id", encoded = false) id: String
    ): Call<UpdateResponse>


    // update student information

    @PUT("student-users/student/{id}/")
    fun updateStudent(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String,
        @Body userUpdate: StudentUpdate, @Path(value = "id", encoded = false) id: String
    ): Call<ResponseBody>

    /**
     * Relative path, so it is appended to the base URL's path; each element of the JSON array
     * reply becomes one NotificationResponse.
     */
    @GET("group/notifications/")
    fun getNotification(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String
    ): Call<List<NotificationResponse>>

    /**
     * A PUT carrying an IsRead body serialised by Gson; the notification id fills the path, and
     * the raw response body comes back without conversion, so the caller reads or closes it.
     */
    @PUT("group/notification-read-flag/{notification_id}")
    fun updateNotificationStatus(
        @Path("notification_id") notification_id: String,
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String,
        @Body isRead: IsRead
    ):Call<ResponseBody>

    /**
     * Decodes a single ReviewState object rather than a list; if the reply is a JSON array
     * instead, Gson conversion fails and the call reports a failure.
     */
    @GET("group/review-state/")
    fun getReviewState(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String
    ):Call<ReviewState>

    /**
     * Retrofit takes the Content-Type header value as the request media type, so a value that is
     * not a valid media type makes building the request throw.
     */
    @GET("group/unseen-count/")
    fun getCommonNotificationUnseen(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String
    ):Call<UnSeen>

    /**
     * No user id is passed, so the Authorization token is the only per-user input to this request.
     */
    @GET("user/user-posts/")
    fun getPostByUser(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String
    ):Call<List<RecentPost>>

    /**
     * This GET and the PUT below share one path and differ only in method; this one decodes a
     * single Memorized object.
     */
    @GET("/extras/memorized-words/")
    fun getMemorized(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String
    ):Call<Memorized>

    /**
     * Sends a Word as the JSON body to the same path the GET above reads, returning the raw
     * response body.
     */
    @PUT("/extras/memorized-words/")
    fun updateWord(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String, @Body word: Word
    ):Call<ResponseBody>

    /**
     * Needs nothing beyond the two headers and decodes one GetFlashCard object.
     */
    @GET("/extras/flash-card/")
    fun getFlashCard(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String
    ):Call<GetFlashCard>


    /*
        *
        *
        * ************************GROUP*****************************
        *
        * */

    @GET("group/post-detail/{id}/")
    fun getPostByID(
        @Path("id") id: String,
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String?
    ): Call<List<GroupContent>>

    @POST("group/create-post/")
    fun createPost(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String,
        @Body createPostModel: CreatePostModel?
    ): Call<ResponseBody>


    /**
     * Both ids are path segments; a null user_id is rejected when the request is built, while a
     * null Authorization value just leaves that header out. The reply is one GroupContent, whereas
     * getPostByID decodes a list of them.
     */
    @PUT("/group/post-update-delete/{post_id}/{user_id}")
    fun updatePost(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String?,
        @Path("post_id") post_id: String,
        @Path("user_id") user_id: String?,
        @Body updateBody: PostUpdateBody?
    ): Call<GroupContent>

    /**
     * Same path as updatePost but sent as DELETE; this one has no leading slash, so it resolves
     * under the base URL's path rather than from the host root.
     */
    @DELETE("group/post-update-delete/{post_id}/{user_id}")
    fun deletePost(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String?,
        @Path("post_id") post_id: String,
        @Path("user_id") user_id: String?
    ): Call<ResponseBody>

    /**
     * Posts a comment model; with a null token the request is sent without an Authorization
     * header.
     */
    @POST("group/create-comment/")
    fun createComment(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String?,
        @Body createCommentModel: CreateCommentModel?
    ): Call<ResponseBody>

    /**
     * Same shape as createComment: an optional token header and a nullable reply model that must
     * still be non-null when the request is built.
     */
    @POST("group/create-reply/")
    fun createReply(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String?,
        @Body createReplyModel: CreateReplyModel?
    ): Call<ResponseBody>

    /**
     * Posts, comments and replies each have their own like endpoint and model; this one sends a
     * LikePost and returns the raw body.
     */
    @POST("group/like-post/")
    fun likePost(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String?,
        @Body likePost: LikePost?
    ): Call<ResponseBody>

    /**
     * Sends a LikeComment body; as with the other group writes, the result is not converted, so
     * success is judged from the HTTP status.
     */
    @POST("group/like-comment/")
    fun likeComment(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String?,
        @Body likeComment: LikeComment?
    ): Call<ResponseBody>

    /**
     * Sends a LikeReplay model to the reply-like endpoint; a null model fails request building
     * instead of sending an empty body.
     */
    @POST("group/like-reply/")
    fun likeReply(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String?,
        @Body likeReplay: LikeReplay?
    ): Call<ResponseBody>

    /**
     * Absolute path, unlike deletePost, so only the base URL's scheme and host are kept; the
     * comment id and user id are each percent-encoded into their own segments.
     */
    @DELETE("/group/comment-update-delete/{comment_id}/{user_id}")
    fun deleteComment(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String?,
        @Path("comment_id") comment_id: String,
        @Path("user_id") user_id: String?
    ): Call<ResponseBody>

    /**
     * PUT on the same path as deleteComment, carrying an EditCommentBody; both path values must be
     * non-null once the call runs.
     */
    @PUT("/group/comment-update-delete/{comment_id}/{user_id}")
    fun updateComment(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String?,
        @Path("comment_id") comment_id: String,
        @Path("user_id") user_id: String?,
        @Body editCommentBody: EditCommentBody?
    ): Call<ResponseBody>


    /**
     * Unlike the other group writes, the Notification body is declared non-null, so Kotlin rejects
     * a null argument at the call site.
     */
    @POST("group/notification-create/")
    fun postNotification(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String?,
        @Body notification: Notification
    ): Call<ResponseBody>

    /**
     * Uses the notification/ prefix instead of group/, so these come from a different path than
     * getNotification, and each element decodes into a CommonNotificationResponse.
     */
    @GET("notification/common-notifications/")
    fun getCommonNotification(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String?
    ): Call<List<CommonNotificationResponse>>


    /*
         * ************************CERTIFICATE*****************************
         * these are the functions related to course certificates
         *
         */

    @GET("/course/certificate/courses/")
    fun getCertificate(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") Auth_Token: String
    ): Call<List<CourseCertificate>>

    /**
     * Decodes one GetCirtificateReponse for the given course id; the list of certificate courses
     * is a separate GET returning CourseCertificate elements.
     */
    @GET("/course/certificate/{course_id}")
    fun getCertificateFile(
        @Path("course_id") course_id: String,
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") Auth_Token: String
    ): Call<GetCirtificateReponse>
    /*
             * ************************Progress*****************************
             * these are the functions for Student progress
             *
             */

    @GET("/course/course-performance/")
    fun getCoursePerformance(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") Auth_Token: String
    ): Call<List<CourseResponseForProgress>>


    /**
     * The progress endpoints narrow step by step: course-performance takes no id, this one needs a
     * course id, the chapter call adds a lesson id and the quiz call adds a chapter id.
     */
    @GET("/course/lesson-performance/{course_id}")
    fun getLessonPerformance(
        @Path("course_id") course_id: String,
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") Auth_Token: String
    ): Call<List<LessonResponseForProgress>>


    /**
     * Values fill {course_id} and {lesson_id} by annotation name, not by argument position; since
     * both are String, swapping them at a call site still compiles and requests the wrong
     * resource.
     */
    @GET("/course/chapter-performance/{course_id}/{lesson_id}")
    fun getChapterPerformance(
        @Path("course_id") course_id: String,
        @Path("lesson_id") lesson_id: String,

        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") Auth_Token: String
    ): Call<List<ChapterResponseForProgress>>

    /**
     * Each of the three String path values must be non-null and is encoded into its own segment;
     * the reply is a list of QuizResponseForProgress.
     */
    @GET("/course/quiz-performance/{course_id}/{lesson_id}/{chapter_id}")
    fun getQuizPerformance(
        @Path("course_id") course_id: String,
        @Path("lesson_id") lesson_id: String,
        @Path("chapter_id") chapter_id: String,
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") Auth_Token: String
    ): Call<List<QuizResponseForProgress>>

    /*
        * ************************Quiz Result*****************************
        * these are the functions  related  to quiz for Match Type
        *
        */
    @GET("/quiz/questions-answer/{quiz_id}")
    fun getSubmitAnsWordAndSentenceMatch(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String, @Path("quiz_id") ques_id: String
    ): Call<List<SubmitAnsweredWordSentenceMatch>>

    /*
    * ************************Quiz Result*****************************
    * these are the functions related to quiz Table result student responce
    *
    */
    @GET("/quiz/questions-answer/{quiz_id}")
    fun getSubmitAnsTable(
        @Header("Content-Type") Content_Type: String,
        @Header("Authorization") auth_token: String, @Path("quiz_id") ques_id: String
    ): Call<List<SubmitAnsweredTable>>


}
