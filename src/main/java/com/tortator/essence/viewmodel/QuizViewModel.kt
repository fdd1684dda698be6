/*
 * Holds the quiz list from QuizRepository as LiveData: init fetches it for an auth header and
 * getGetQuiz returns it.
 */
package com.tortator.essence.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tortator.essence.model.response.QuizModel
import com.tortator.essence.repository.QuizRepository

class QuizViewModel : ViewModel() {

    private var quizRepository: QuizRepository? = null
    private var response = MutableLiveData<List<QuizModel>>()

    fun init(autHeader: String) {

        Log.d("Hit:", "yes")
        quizRepository = QuizRepository.getInstance()
        // Replaces the reference, so a LiveData handed out by an earlier getGetQuiz call does not
        // see this result.
        response = quizRepository!!.getQuizResponse(autHeader)
    }

    fun getGetQuiz(): LiveData<List<QuizModel>> {
        return response
    }
}
