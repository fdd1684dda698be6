/*
 * Sends one answered question to the server. submitAns launches a coroutine on the IO dispatcher
 * and packs the arguments into a SubmitAnswer body. It builds the request from APIClient.client()
 * with a JSON content type, the auth header and the quiz id, then enqueues it. Retrofit delivers
 * the outcome to a callback that only logs it. The returned Job finishes once the call is
 * enqueued, not when the response arrives, so no result reaches the caller.
 */
package com.tortator.essence.utlis.quizHelper

import android.util.Log
import com.tortator.essence.api.APIClient
import com.tortator.essence.model.retrofit_model.SubmitAnswer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object SubmitAnsHelper {

    fun submitAns(
        authHeader: String,
        quiz_id: String,
        course_id: Int,
        lesson_id: Int,
        chapter_id: Int,
        correct_status: Boolean,
        question_score: Float,
        current_score: Float,
        student_answer: String,
        correct_answer: String,
        question_id: Int,
        question_title: String,
        audioFile: String,
        ): Job = CoroutineScope(Dispatchers.IO).launch {

            // Arguments are positional and must follow the SubmitAnswer constructor order. quiz_id
            // is not part of the body; it goes to the call itself.
            val submitAnswer = SubmitAnswer(
                course_id,
                lesson_id,
                chapter_id,
                correct_status,
                question_score,
                current_score,
                student_answer,
                correct_answer,
                question_id,
                question_title,
                audioFile
                )

            val apii = APIClient.client()?.submitAns(
                "application/json",
                authHeader,
                quiz_id,
                submitAnswer
            )
            // When the client or the call is null, the coroutine ends with this exception and no
            // request is sent.
            if (apii == null) throw NullPointerException()
            else {
                val response = object : Callback<ResponseBody> {

                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>,
                    ) {
                        // A non-2xx response also arrives here but is not logged, and neither is a
                        // success with an empty body.
                        if (response.isSuccessful && response.body() != null) {
                            Log.d("Submit status:", ":" + response.raw())
                        }
                    }
                    // Reached on network errors or when the response cannot be processed, not on
                    // HTTP error codes.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        Log.d("fail message", "::" + t.message)
                    }
                }
                apii.enqueue(response)
            }

        }


}
