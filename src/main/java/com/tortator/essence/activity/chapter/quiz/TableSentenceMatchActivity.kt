package com.tortator.essence.activity.chapter.quiz

import android.content.SharedPreferences
import android.net.Uri
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.tortator.essence.model.response.Quizs
import com.tortator.essence.viewmodel.GetChapterQuizQuestionViewModel
import com.google.android.exoplayer2.SimpleExoPlayer

class TableSentenceMatchActivity : AppCompatActivity() {

    /**
     * Lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var getChapterQuizQuestionViewModel: GetChapterQuizQuestionViewModel
    private var quizId = ""
    private var id_2 = ""
    private var type = ""
    var token = ""
    private var courseId = ""
    private var lessonId = ""
    private var questionId = ""
    private var questionTittle = ""

    // Accepts every drag event so drops can reach the target views
    private val dragListen = View.OnDragListener { _, _ -> true }
    /**
     * Nullable, so callers must handle the case where no player exists yet.
     */
    private var player: SimpleExoPlayer? = null
    private var uri: Uri? = null

    private var size: Int = 0
    private var quizList: List<Quizs>? = null
    /**
     * All four preference handles are lateinit, so touching any of them before assignment throws.
     */
    private lateinit var scorePreferences: SharedPreferences
    private lateinit var finishSharedPreferences: SharedPreferences
    private lateinit var dragCountSharedPreferences: SharedPreferences
    private lateinit var dragFinishSharedPreferences: SharedPreferences


    private var mediaBar: Boolean = false
    private var playbackPosition: Long = 0
    private var currentWindow: Int = 0
    private var playWhenReady = true

    /**
     * Null until a timer is created; mTimerRunning starts false to match.
     */
    private var mCountDownTimer: CountDownTimer? = null

    private var mTimeLeftInMillis: Long = 0


    private var mTimerRunning: Boolean = false

}
