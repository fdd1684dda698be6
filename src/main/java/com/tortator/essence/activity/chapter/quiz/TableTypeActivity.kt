package com.tortator.essence.activity.chapter.quiz

import android.content.SharedPreferences
import android.net.Uri
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.tortator.essence.model.response.Quizs
import com.tortator.essence.viewmodel.GetChapterQuizQuestionViewModel
import com.google.android.exoplayer2.SimpleExoPlayer

class TableTypeActivity : AppCompatActivity() {

    private var currentWindow: Int = 0
    private var playbackPosition: Long = 0
    private var playWhenReady = true
    private var player: SimpleExoPlayer? = null
    private var uri: Uri? = null
    private var mediaBar = false

    /**
     * Reading any of these lateinit preferences before it is assigned throws
     * UninitializedPropertyAccessException, so assign all four before first use.
     */
    private lateinit var scorePreferences: SharedPreferences
    private lateinit var finishSharedPreferences: SharedPreferences
    private lateinit var dragCountSharedPreferences: SharedPreferences
    private lateinit var dragFinishSharedPreferences: SharedPreferences
    private var quizList: List<Quizs>? = null
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * This is also lateinit, so it must be assigned before first access.
     */
    lateinit var getChapterQuizQuestionViewModel: GetChapterQuizQuestionViewModel
    var token = ""
    private var type = ""
    private var courseId = ""
    private var lessonId = ""
    private var quizId = ""
    private var id = ""
    /**
     * Starts at zero, so a countdown built from this value before it is set finishes at once.
     */
    private var mTimeLeftInMillis: Long = 0
    private var mTimerRunning: Boolean = false
    private var size: Int = 0
    private var questionId = ""
    private var questionTittle = ""

    // Accepts every drag event so drop targets receive the drop
    private val dragListen = View.OnDragListener { _, _ -> true }
}
