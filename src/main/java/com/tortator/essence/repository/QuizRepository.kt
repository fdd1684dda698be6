/*
 * Retrieves the quiz list from getMcqQuiz and exposes it through a LiveData field of the lazily
 * created shared instance; every getQuizResponse call returns that same object, so a later call
 * starts out showing the earlier quiz until its own reply arrives.
 */
package com.tortator.essence.repository

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.tortator.essence.api.APIClient
import com.tortator.essence.model.response.QuizModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuizRepository {
    /**
     * Set only in onResponse on a 2xx reply with a body.
     */
    private val quizResponse = MutableLiveData<List<QuizModel>>()

    companion object{
        private var quizRepository: QuizRepository? = null
        fun getInstance(): QuizRepository {
            if (quizRepository == null) {
                quizRepository = QuizRepository()
            }
            return quizRepository!!
        }
    }
    fun getQuizResponse(authHeader: String): MutableLiveData<List<QuizModel>> {
        val apii = APIClient.client()
        // A null client throws through the !! instead of skipping the request.
        apii?.getMcqQuiz("application/json",authHeader)!!
            .enqueue(object : Callback<List<QuizModel>> {
                override fun onResponse(
                    call: Call<List<QuizModel>>,
                    response: Response<List<QuizModel>>) {
                    if (response.isSuccessful && response.body() != null) {
                        Log.d("url for quiz:", ":" + call.request().url())
                        quizResponse.value = response.body()
                        Log.d(" success message ", "success")
                    }
                }

                // Failures are logged only; observers get no signal.
                override fun onFailure(call: Call<List<QuizModel>>, t: Throwable) {
                    Log.d("fail message", "::" + t.message)
                }
            })
        return quizResponse
    }
}
