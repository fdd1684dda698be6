/*
 * Runs a timed quiz in which each activity instance shows one question, picked by the index stored
 * under "count" in the "count" preferences. For index 0 it fetches the list through QuizViewModel
 * and caches it with SharedPrefHelper; later indexes read that cached copy. load fills the
 * question text and options adapter, shows the media card and ExoPlayer for Video and Listening
 * items, and starts a 20-second countdown. When the countdown finishes, score is added to
 * "fullScore", and the activity either relaunches itself with the next index or clears "count" and
 * opens CongratsActivity. The lifecycle callbacks stop and restart the player and the countdown,
 * so time left carries over a pause.
 */
package com.tortator.essence.activity.quiz

import android.annotation.SuppressLint
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.tortator.essence.R
import com.tortator.essence.activity.congrat.CongratsActivity
import com.tortator.essence.adapter.quiz.QuizOptionAdapter
import com.tortator.essence.utlis.SharedPrefHelper
import com.tortator.essence.viewmodel.QuizViewModel
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.Util
import kotlinx.android.synthetic.main.activity_quiz.*
import java.util.Locale

class QuizActivity : AppCompatActivity() {

    companion object {
        /**
         * CLEAR_TASK takes effect only together with NEW_TASK, so this intent starts the quiz as
         * the only activity in a fresh task.
         */
        fun getLaunchIntent(from: Context) = Intent(from, QuizActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }

    }

    /**
     * Playback state saved by releasePlayer and given back to the player in initializePlayer
     * through playWhenReady and seekTo.
     */
    private var playbackPosition: Long = 0

    private var currentWindow = 0
    private var playWhenReady = true

    /**
     * Null until initializePlayer builds it, and null again after releasePlayer.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * Holds the running "fullScore" total across questions.
     */
    lateinit var scorePreferences: SharedPreferences
    /**
     * Holds "count", the index of the current question in the cached list.
     */
    lateinit var sharedPreferences: SharedPreferences
    private var quizViewModel: QuizViewModel? = null
    private var quizOptionAdapter: QuizOptionAdapter? = null
    /**
     * Set only by the Video and Listening branches, together with uri, so the lifecycle callbacks
     * know a player must be rebuilt and that uri is set.
     */
    private var mediaBar: Boolean = false
    private var uri: Uri? = null
    private var mCountDownTimer: CountDownTimer? = null
    var mTimerRunning: Boolean = false
    /**
     * 20,000 ms gives a 20-second limit per question. Each question runs in a new activity
     * instance, so mTimeLeftInMillis starts from this value every time.
     */
    private val START_TIME_IN_MILLIS: Long = 20000
    /**
     * Updated on every tick, so a restarted countdown continues from the time left rather than
     * from 20 seconds.
     */
    var mTimeLeftInMillis: Long = START_TIME_IN_MILLIS
    /**
     * Set by load from the current question's score field; onFinish adds it to "fullScore".
     */
    var score: Float = 0.0f


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz)
        scorePreferences = getSharedPreferences("score", Context.MODE_PRIVATE)
        sharedPreferences = getSharedPreferences("count", Context.MODE_PRIVATE)

        // The indicator always has four dots, whatever the size of the list, and highlights the
        // dot at the stored index.
        indicatorLayout.setIndicatorCount(4)
        indicatorLayout.selectCurrentPosition(sharedPreferences.getInt("count",0))

        recycleOptions.setHasFixedSize(true)
        recycleOptions.layoutManager = LinearLayoutManager(this)

        quizViewModel = ViewModelProvider(this).get(QuizViewModel::class.java)

        // Its "key" entry is sent to QuizViewModel.init with the prefix "Token ".
        val prefs = getSharedPreferences("userInfo", MODE_PRIVATE)

        // In this file only the player's ready state hides this spinner again.
        circular.visibility = View.VISIBLE
        // The question index is read from the "count" file, as the indicator above and the advance
        // logic in startTimer do. Only index 0 fetches the list from the network.
        val count = sharedPreferences.getInt("count", 0)
        if (count == 0) {
            // First question: fetch the quiz list and cache it before loading
            circular23.visibility = View.VISIBLE
            quizViewModel!!.init("Token ${prefs.getString("key", "")!!}")
            // Null or empty results are ignored and circular23 stays visible. Each non-empty
            // result re-caches the list and reloads, and load cancels any running countdown first.
            quizViewModel!!.getGetQuiz().observe(this, {
                if (it != null && it.isNotEmpty()) {
                    circular23.visibility = View.GONE
                    SharedPrefHelper.saveQuizList(it, "quizList", this)

                    load(count)

                }
            })
        } else {
            // Uses the cached list. If it is missing, the failure in load is caught and logged.
            load(count)

        }


    }

    /**
     * Re-reads the cached list through SharedPrefHelper for each field. Every branch cancels the
     * running countdown, sets the question text, builds a QuizOptionAdapter from score, list size,
     * answer and choices, then starts a fresh countdown. A quiz_type matching no branch, an index
     * out of range or a null field leaves the screen without a running countdown.
     */
    private fun load(count: Int) {

        val controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation)

        try {


            // The when has no else branch, so an unknown type does nothing.
            when (SharedPrefHelper.getQuiz("quizList", this)!![count].quiz_type) {


                "MCQ" -> {


                    if (mCountDownTimer != null) {
                        mCountDownTimer!!.cancel()
                    }
                    // Text questions need no media, so any player is released and its position
                    // saved.
                    releasePlayer()
                    question.text = SharedPrefHelper.getQuiz("quizList", this)!![count].quiz_mcq.question
                    quizOptionAdapter = QuizOptionAdapter(
                        SharedPrefHelper.getQuiz("quizList", this)!![count].quiz_mcq.score!!,
                        SharedPrefHelper.getQuiz("quizList", this)!!.size,
                        SharedPrefHelper.getQuiz("quizList", this)!![count].quiz_mcq.answer!!,
                        SharedPrefHelper.getQuiz("quizList", this)!![count].quiz_mcq.choices!!, this
                    )
                    score = SharedPrefHelper.getQuiz("quizList", this)!![count].quiz_mcq.score!!
                    // The media card holds the player view, so it is hidden for text questions.
                    fragment_holderCard.visibility = View.GONE

                    recycleOptions.adapter = quizOptionAdapter
                    recycleOptions.layoutAnimation = controller

                    // The adapter was just assigned, so this always refreshes the list before the
                    // entrance animation is scheduled.
                    if (recycleOptions.adapter != null) {
                        recycleOptions.adapter!!.notifyDataSetChanged()
                    }
                    recycleOptions.scheduleLayoutAnimation()

                    // The list size lets onFinish tell whether this is the last question.
                    startTimer(SharedPrefHelper.getQuiz("quizList", this)!!.size)
                }
                "Blank" -> {


                    if (mCountDownTimer != null) {
                        mCountDownTimer!!.cancel()
                    }
                    releasePlayer()
                    question.text = SharedPrefHelper.getQuiz("quizList", this)!![count].quiz_blank.question
                    quizOptionAdapter = QuizOptionAdapter(
                        SharedPrefHelper.getQuiz(
                            "quizList",
                            this
                        )!![count].quiz_blank.score!!,
                        SharedPrefHelper.getQuiz("quizList", this)!!.size,
                        SharedPrefHelper.getQuiz("quizList", this)!![count].quiz_blank.answer!!,
                        SharedPrefHelper.getQuiz("quizList", this)!![count].quiz_blank.choices!!, this
                    )
                    score = SharedPrefHelper.getQuiz("quizList", this)!![count].quiz_blank.score!!
                    fragment_holderCard.visibility = View.GONE
                    recycleOptions.adapter = quizOptionAdapter
                    recycleOptions.layoutAnimation = controller

                    if (recycleOptions.adapter != null) {
                        recycleOptions.adapter!!.notifyDataSetChanged()
                    }
                    recycleOptions.scheduleLayoutAnimation()

                    startTimer(SharedPrefHelper.getQuiz("quizList", this)!!.size)

                }
                "Video" -> {

                    if (mCountDownTimer != null) {
                        mCountDownTimer!!.cancel()
                    }
                    // The player is not released here; initializePlayer reuses an existing player
                    // and only swaps in the new media item.
                    uri = Uri.parse(SharedPrefHelper.getQuiz("quizList", this)!![count].quiz_vedio.file)
                    mediaBar = true
                    initializePlayer(uri!!)
                    question.text = SharedPrefHelper.getQuiz("quizList", this)!![count].quiz_vedio.question

                    quizOptionAdapter = QuizOptionAdapter(
                        SharedPrefHelper.getQuiz(
                            "quizList",
                            this
                        )!![count].quiz_vedio.score!!,
                        SharedPrefHelper.getQuiz("quizList", this)!!.size,
                        SharedPrefHelper.getQuiz("quizList", this)!![count].quiz_vedio.answer!!,
                        SharedPrefHelper.getQuiz("quizList", this)!![count].quiz_vedio.choices!!, this
                    )
                    score = SharedPrefHelper.getQuiz("quizList", this)!![count].quiz_vedio.score!!

                    // Shows the card holding playerView for the video.
                    fragment_holderCard.visibility = View.VISIBLE
                    recycleOptions.adapter = quizOptionAdapter
                    recycleOptions.layoutAnimation = controller

                    if (recycleOptions.adapter != null) {
                        recycleOptions.adapter!!.notifyDataSetChanged()
                    }
                    recycleOptions.scheduleLayoutAnimation()

                    startTimer(SharedPrefHelper.getQuiz("quizList", this)!!.size)
                }
                "Listening" -> {


                    if (mCountDownTimer != null) {
                        mCountDownTimer!!.cancel()
                    }
                    // Audio uses the same player and card as video.
                    uri = Uri.parse(SharedPrefHelper.getQuiz("quizList", this)!![count].quiz_audio.file)
                        mediaBar = true

                    initializePlayer(uri!!)
                    question.text = SharedPrefHelper.getQuiz("quizList", this)!![count].quiz_audio.question

                    quizOptionAdapter = QuizOptionAdapter(
                        SharedPrefHelper.getQuiz(
                            "quizList",
                            this
                        )!![count].quiz_audio.score!!,
                        SharedPrefHelper.getQuiz("quizList", this)!!.size,
                        SharedPrefHelper.getQuiz("quizList", this)!![count].quiz_audio.answer!!,
                        SharedPrefHelper.getQuiz("quizList", this)!![count].quiz_audio.choices!!, this
                    )
                    score = SharedPrefHelper.getQuiz("quizList", this)!![count].quiz_audio.score!!
                    fragment_holderCard.visibility = View.VISIBLE

                    recycleOptions.adapter = quizOptionAdapter
                    recycleOptions.layoutAnimation = controller

                    if (recycleOptions.adapter != null) {
                        recycleOptions.adapter!!.notifyDataSetChanged()
                    }
                    recycleOptions.scheduleLayoutAnimation()

                    startTimer(SharedPrefHelper.getQuiz("quizList", this)!!.size)
                }

            }
        } catch (e: Exception) {
            // No countdown is started after this, so the activity stays on this question.
            Log.e(TAG, "Failed to load quiz question $count", e)
        }

    }


    /**
     * Builds a new one-second-tick countdown from mTimeLeftInMillis without cancelling an earlier
     * one, so callers cancel first, as load and onPause do.
     */
    private fun startTimer(size: Int) {
        mCountDownTimer = object : CountDownTimer(mTimeLeftInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, a pause at 12,400 ms left restarts the countdown with 12,400 ms.
                mTimeLeftInMillis = millisUntilFinished
                updateCountDownText()
            }

            // Adds this question's score, then moves to the next question or the final screen
            override fun onFinish() {
                val editor = scorePreferences.edit()
                editor.putFloat("fullScore",scorePreferences.getFloat("fullScore",0.0f) + score )
                editor.apply()
                editor.commit()




                mTimerRunning = false
                // With 5 questions and a stored count of 4, 5 == 4 + 1, so this is the last one. A
                // count of 2 instead stores 3 and launches the next question.
                if (size == sharedPreferences.getInt("count",0) + 1) {
                    val editorS = sharedPreferences.edit()
                    // Removing "count" makes the next quiz start at index 0 and fetch the list
                    // again.
                    editorS.clear()
                    editorS.apply()
                    editorS.commit()
                    startActivity(Intent(this@QuizActivity,CongratsActivity::class.java))
                    finish()
                } else {
                    val editorS = sharedPreferences.edit()
                    editorS.putInt("count",sharedPreferences.getInt("count",0) + 1)
                    editorS.apply()
                    editorS.commit()
                    // The new instance reads the incremented "count" in onCreate, and finish drops
                    // this one.
                    startActivity(Intent(this@QuizActivity,QuizActivity::class.java))
                    finish()

                }

            }

        }.start()
        mTimerRunning = true

    }

     /**
      * Integer division drops the milliseconds: 65,000 ms gives "01:05", and 19,999 ms gives
      * "00:19".
      */
     fun updateCountDownText() {
        val minutes = (mTimeLeftInMillis / 1000).toInt() / 60
        val seconds = (mTimeLeftInMillis / 1000).toInt() % 60
        val timeLeftFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        timerText.text = timeLeftFormatted
    }

    /**
     * Builds the player only when none exists, capping video at SD size. It then loads the given
     * URI, restores the saved play state and position, attaches a state listener and calls
     * prepare.
     */
    private fun initializePlayer( uri: Uri) {
        if (player == null) {
            val trackSelector = DefaultTrackSelector(this).apply {
                setParameters(buildUponParameters().setMaxVideoSizeSd())
            }
            player = SimpleExoPlayer.Builder(this)
                .setTrackSelector(trackSelector)
                .build()
        }
        playerView.player = player
        val mediaItem = MediaItem.fromUri(uri)
        player!!.setMediaItem(mediaItem)

        player!!.playWhenReady = playWhenReady
        // Within a single question the saved defaults are window 0, position 0 and
        // play-when-ready.
        player!!.seekTo(currentWindow, playbackPosition)



        player!!.addListener(object :Player.EventListener{
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_IDLE -> {
                        Log.d(TAG, "onPlayerStateChanged - STATE_IDLE")
                    }
                    Player.STATE_BUFFERING -> {
                        // The spinner follows buffering, shown while loading and hidden once
                        // playback is ready.
                        circular.visibility = View.VISIBLE
                        Log.d(TAG, "onPlayerStateChanged - STATE_BUFFERING")
                    }
                    Player.STATE_READY -> {
                        circular.visibility = View.GONE
                        Log.d(TAG, "onPlayerStateChanged - STATE_READY")
                    }
                    Player.STATE_ENDED -> {
                        Log.d(TAG, "onPlayerStateChanged - STATE_ENDED");
                    }
                }

            }
            
            
        } )

        playerView.requestFocus()
        player!!.prepare()
    }

    /**
     * Does nothing when there is no player. Otherwise it saves play state, position and window
     * before release, and nulls the field so the next initializePlayer builds a new player.
     */
    private fun releasePlayer() {
        player?.run {
            this@QuizActivity.playWhenReady = this.playWhenReady
            playbackPosition = this.currentPosition
            currentWindow = this.currentWindowIndex
            release()
            player = null
        }
    }

    @SuppressLint("InlinedApi")
    private fun hideSystemUi() {
        playerView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    /**
     * On API 24 and above the player lives from onStart to onStop; below 24 it lives from onResume
     * to onPause.
     */
    override fun onStart() {
        super.onStart()
        if (Util.SDK_INT >= 24 && mediaBar) {
            initializePlayer( uri!!)
        }
    }

    override fun onResume() {
        super.onResume()
        hideSystemUi()
        // Also rebuilds when onStop has released the player.
        if ((Util.SDK_INT < 24 || player == null) && mediaBar) {
            initializePlayer( uri!!)
        }
        // Skipped on the first resume: the countdown is either still null or already running. It
        // restarts only after onPause has cancelled it and cleared mTimerRunning.
        if (mCountDownTimer != null && !mTimerRunning) {
            startTimer(SharedPrefHelper.getQuiz("quizList", this)!!.size)
        }
    }

    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT < 24) {
            releasePlayer()
        }
        // The countdown is stopped while the activity is not in the foreground, so onFinish cannot
        // advance or launch a new screen then. onResume starts it again from the time left.
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
            mTimerRunning = false
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT >= 24) {
            releasePlayer()
        }
        // mTimerRunning is not reset here because onPause always runs before onStop and has
        // already cleared it.
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
        }
    }

    /**
     * Cancelling here stops onFinish from writing scores or launching activities after the
     * activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
        }

    }

    /**
     * The countdown is cancelled, but "count" is kept, so the next launch opens this same question
     * again.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
        }

        finish()

    }

}
