/*
 * Shows one writing question of a chapter quiz at a time. It times the answer and submits the
 * typed text to the server. The question index lives in a per-chapter SharedPreferences counter,
 * so moving to another question means advancing or lowering that counter and restarting the screen
 * through WritingHelper rather than updating views in place. onCreate reads the intent extras,
 * sets the step progress bar from "size" and the stored "finish" count, and loads the question
 * list from the local cache or from the view model. fetchData then fills the views, sets up any
 * image or video, and starts the countdown. Both the Next button and the time-up dialog submit the
 * answer. On success the handler either advances the counter, or on the last question sets the
 * finish flags, clears the counter and hands off to AnsIntent.
 */
package com.tortator.essence.activity.chapter.quiz

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ContentValues.TAG
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.api.APIClient
import com.tortator.essence.model.response.Quizs
import com.tortator.essence.model.retrofit_model.SubmitAnswer
import com.tortator.essence.utlis.SharedPrefHelper
import com.tortator.essence.utlis.progressbar.StateProgressBar
import com.tortator.essence.utlis.quizHelper.AnsIntent
import com.tortator.essence.utlis.quizHelper.WritingHelper
import com.tortator.essence.viewmodel.GetChapterQuizQuestionViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.Util
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.sysdata.htmlspanner.HtmlSpanner

import kotlinx.android.synthetic.main.activity_writing_type.*

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.Locale

@Suppress("DEPRECATION")
class WritingTypeActivity : AppCompatActivity() {

    private lateinit var sharedPreferences: SharedPreferences
    lateinit var getChapterQuizQuestionViewModel: GetChapterQuizQuestionViewModel

    /**
     * The single countdown for the current question; startTimer cancels any previous instance
     * before creating a new one, and onDestroy and onBackPressed cancel it so its dialog cannot
     * appear later.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Starts as the question's time_count in seconds times 1000, e.g. 90 becomes 90000, then is
     * overwritten on every tick so updateCountDownText can read the remaining time.
     */
    private var mTimeLeftInMillis: Long = 0
    private var mTimerRunning: Boolean = false
    /**
     * Current question's score, id and text, copied in fetchData and sent with every SubmitAnswer;
     * questionId must parse as an Int at submission time.
     */
    private var questionScore: Float = 0.0f
    private var questionId: String = ""
    private var questionTittle: String = ""
    /**
     * Set to the loaded list only at the end of fetchData, and both response handlers index
     * element 0 of it.
     */
    private var quizList: List<Quizs>? = null
    private var quizId: String = ""
    /**
     * Chapter id from the intent; it suffixes the counter, finish and cache keys and is also
     * parsed as an Int for submission.
     */
    private var id: String = ""
    private var type: String = ""
    /**
     * Index of the question to show within question_writing.questions, read once in onCreate from
     * the "chapter_count" preference.
     */
    private var count: Int = 0
    var countSharedPreferences: SharedPreferences? = null
    /**
     * Number of steps the progress bar shows; values 1 to 10 map to a StateNumber, and any other
     * value leaves the bar at its layout default.
     */
    private var size: Int = 0
    private var courseId: String = ""
    private var lessonId: String = ""
    private lateinit var chkSharedPreferences: SharedPreferences
    private lateinit var finishSharedPreferences: SharedPreferences
    /**
     * Player and its saved playback state; releasePlayer stores playWhenReady, window and position
     * here, and initializePlayer restores them on the next build.
     */
    private var player: SimpleExoPlayer? = null
    private var playWhenReady = true
    private var currentWindow = 0
    private var playbackPosition: Long = 0
    private var uri: Uri? = null
    /**
     * Becomes true once fetchData picks a non-image file, and only then do onStart and onResume
     * rebuild the player from uri.
     */
    private var mediaBar: Boolean = false
    /**
     * True while an answer request is in flight; Next returns early while it is set, and it is
     * cleared on a non-success response, on failure or on an exception.
     */
    private var submitting: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_writing_type)
        quizList = emptyList()

        // These extras are required: a missing string makes the not-null assertion throw during
        // onCreate.
        quizId = intent?.getStringExtra("quizId")!!
        id = intent?.getStringExtra("id")!!
        type = intent?.getStringExtra("type")!!
        // A missing "size" extra gives 0, which matches no branch below, so no maximum step is
        // set.
        size = intent?.getIntExtra("size", 0).toString().toInt()
        courseId = intent?.getStringExtra("courseId")!!
        lessonId = intent?.getStringExtra("lessonId")!!
Log.d("zzzzzzzzzzzzzzzz","::"+size)
Log.d("lllllll",":::::"+courseId)

        val youtubePlayerView = findViewById<YouTubePlayerView>(R.id.youtube_player_view)
        lifecycle.addObserver(youtubePlayerView)

        getChapterQuizQuestionViewModel =
            ViewModelProvider(this).get(GetChapterQuizQuestionViewModel::class.java)
        // Four preference files are used: the question counter per chapter, the user info holding
        // the token under "key", a check file per quiz, and the finished-quiz count per chapter.
        countSharedPreferences = getSharedPreferences("chapter_count" + id, Context.MODE_PRIVATE)
        sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        chkSharedPreferences = getSharedPreferences("check" + quizId, Context.MODE_PRIVATE)
        finishSharedPreferences = getSharedPreferences("finish" + id, Context.MODE_PRIVATE)


        // Read once here; later changes to the counter take effect only when the screen is
        // restarted.
        count = countSharedPreferences?.getInt("chapter_count", 0)!!.toInt()
        when (size) {
            1 -> {
                quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.ONE)
            }
            2 -> {
                quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.TWO)
            }
            3 -> {
                quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.THREE)
            }
            4 -> {
                quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.FOUR)
            }
            5 -> {
                quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.FIVE)
            }
            6 -> {
                quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.SIX)
            }
            7 -> {
                quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.SEVEN)
            }
            8 -> {
                quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.EIGHT)
            }
            9 -> {
                quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.NINE)
            }
            10 -> {
                quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.TEN)
            }
        }

        // The current step is the next unfinished one, finish + 1, and it is set only while it is
        // within size. Example: size 3 and finish 1 marks step TWO; finish 3 gives 4, which
        // exceeds 3, so the bar is left as is.
        if (size >= finishSharedPreferences!!.getInt("finish", 0) + 1) {
            when (finishSharedPreferences.getInt("finish", 0) + 1) {
                1 -> {
                    quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE)
                }
                2 -> {
                    quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO)
                }
                3 -> {
                    quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE)
                }
                4 -> {
                    quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FOUR)
                }
                5 -> {
                    quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FIVE)
                }
                6 -> {
                    quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.SIX)
                }
                7 -> {
                    quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.SEVEN)
                }
                8 -> {
                    quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.EIGHT)
                }
                9 -> {
                    quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.NINE)
                }
                10 -> {
                    quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TEN)
                }
            }
        }
        // Quitting only closes the screen and leaves the counter untouched, so reopening resumes
        // at the same question.
        quitTest.setOnClickListener(View.OnClickListener {
            finish()
        })
        // Question list cached under "listQuestion" + id by an earlier load of this chapter.
        val list = SharedPrefHelper.getChapterQuestion("listQuestion" + id, this)

        // On the first question the list is always fetched again and the cache overwritten. Later
        // questions reuse the cache and fall back to the network only when it is empty.
        if (count == 0) {
            getChapterQuizQuestionViewModel.refresh(
                quizId.toString(),
                "Token " + sharedPreferences.getString("key", "")!!
            )
            // Each non-empty emission fills the views first and then refreshes the cache; empty or
            // null emissions are ignored and the spinner stays visible.
            getChapterQuizQuestionViewModel.chapterQuiz.observe(this, Observer<List<Quizs>> {
                if (!it.isNullOrEmpty()) {
                    fetchData(it, count)
                    SharedPrefHelper.saveChapterQuestion(it, "listQuestion" + id, this@WritingTypeActivity)
                }
            })
        } else {
            if (!list.isNullOrEmpty()) {
                fetchData(list, count)
            } else {
                getChapterQuizQuestionViewModel.refresh(
                    quizId.toString(),
                    "Token " + sharedPreferences.getString("key", "")!!
                )
                getChapterQuizQuestionViewModel.chapterQuiz
                    .observe(this, Observer<List<Quizs>> {
                        if (!it.isNullOrEmpty()) {
                            fetchData(it, count)
                            SharedPrefHelper.saveChapterQuestion(it, "listQuestion" + id, this@WritingTypeActivity)
                        }
                    })
            }
        }


        // There is no earlier question at index 0, so Previous is hidden there.
        if (count == 0) {
            Log.d("xxxxxxxxxxxxxxx", "count:" + count)
            previous.visibility = View.GONE
        } else {
            previous.visibility = View.VISIBLE
        }

        // Lowers the counter by one and restarts the screen. The local sharedPreferences opens the
        // same file as countSharedPreferences, not the user info file.
        previous.setOnClickListener {
            val sharedPreferences = getSharedPreferences("chapter_count" + id, Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putInt("chapter_count", sharedPreferences.getInt("chapter_count", 0) - 1)
            editor.apply()
            editor.commit()
            WritingHelper.restartWriting(
                this@WritingTypeActivity,
                type, id, quizId, size, courseId,
                lessonId
            )
        }

        // The timer is cancelled before submitting so the time-up dialog cannot start a second
        // submission while this request is running.
        next.setOnClickListener {
            if (submitting) return@setOnClickListener
            try {
                mCountDownTimer?.cancel()
                if (quizList != null) {
                    Log.d("cccccccccccc","" + questionId)
                    Log.d("cccccccccccc","" + courseId)
                    // The typed text from ans goes with the current question's score, id and
                    // title, and the remaining positions are fixed literals. A non-numeric
                    // courseId, lessonId, id or questionId throws NumberFormatException, which the
                    // catch below handles by clearing submitting.
                    val answer = SubmitAnswer(
                        courseId.toString().toInt(),
                        lessonId.toString().toInt(),
                        id.toInt(),
                        false,
                        questionScore,
                        0f,
                        ans.text.toString(),
                        "",
                        questionId.toInt(),
                        questionTittle,
                        ""
                    )

                    // When no client is returned, call stays null and the not-null assertion on
                    // enqueue throws into the same catch block.
                    val apii = APIClient.client()

                    var call: Call<ResponseBody>? = null
                    if (apii != null) {
                        call = apii.submitAns(
                            "application/json",
                            "Token " + sharedPreferences.getString("key", "")!!, quizId, answer
                        )
                    }

                    // Set before enqueue so taps made while the request is pending return early.
                    submitting = true
                    call!!.enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            // A non-2xx response keeps the user on this question and allows Next
                            // again; the countdown is not restarted.
                            if (!response.isSuccessful) {
                                Log.d("fail message single", "::" + response.code())
                                submitting = false
                                return
                            }
                            // A missing questions list is treated like a middle question: the
                            // counter advances and the screen restarts.
                            if (quizList!![0].question_writing?.questions != null) {
                                // The last-question test reads the stored counter again rather
                                // than the count field. Example: with 4 questions, counter 3 gives
                                // 4 == 4 and takes the finish path, while counter 1 advances to 2.
                                if (quizList!![0].question_writing?.questions!!.size == countSharedPreferences!!.getInt(
                                        "chapter_count",
                                        0
                                    ) + 1
                                ) {
                                    Log.d("msg", ":::" + response.raw())
                                    // Marks this quiz's writing part as done in its per-quiz check
                                    // file.
                                    val editor: SharedPreferences.Editor = chkSharedPreferences.edit()
                                    editor.putInt(
                                        "writingFinish",
                                        1
                                    )
                                    editor.apply()
                                    editor.commit()

                                    // Increments the chapter's finished count, which sets the
                                    // progress bar's current step the next time this screen opens.
                                    val editor2: SharedPreferences.Editor = finishSharedPreferences.edit()
                                    editor2.putInt(
                                        "finish",
                                        finishSharedPreferences.getInt("finish", 0) + 1
                                    )
                                    editor2.apply()
                                    editor2.commit()

                                    // Clearing the counter file makes the chapter's next quiz
                                    // start at question 0.
                                    val editor3: SharedPreferences.Editor = countSharedPreferences!!.edit()
                                    editor3.clear()
                                    editor3.apply()
                                    editor3.commit()

                                    // Leaves the question flow for the answer screen, passing the
                                    // chapter, quiz, course and type.
                                    AnsIntent.ansIntent(this@WritingTypeActivity, id, quizId,
                                        courseId, type
                                    )
                                } else {
                                    // Advances to the next index and restarts the screen, which
                                    // reads the new counter in onCreate.
                                    val editor: SharedPreferences.Editor = countSharedPreferences!!.edit()
                                    editor.putInt(
                                        "chapter_count",
                                        countSharedPreferences!!.getInt("chapter_count", 0) + 1
                                    )
                                    editor.apply()
                                    editor.commit()
                                    WritingHelper.restartWriting(
                                        this@WritingTypeActivity,
                                        type, id, quizId, size, courseId, lessonId
                                    )
                                }
                            }else{
                                val editor: SharedPreferences.Editor = countSharedPreferences!!.edit()
                                editor.putInt(
                                    "chapter_count",
                                    countSharedPreferences!!.getInt("chapter_count", 0) + 1
                                )
                                editor.apply()
                                editor.commit()
                                WritingHelper.restartWriting(
                                    this@WritingTypeActivity,
                                    type, id, quizId, size, courseId, lessonId
                                )
                            }

                        }

                        // Failure is logged and Next is allowed again. The timer was already cancelled, so the user
                        // stays on this question with no countdown until they press Next again.
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            submitting = false
                            Log.d(
                                "fail message single",
                                "::" + t.message
                            )
                        }
                    })

                }
            } catch (e: Exception) {
                submitting = false
                e.printStackTrace()
            }
        }
    }

    /**
     * Fills the views from the question at index count of the first Quizs' question_writing list.
     * Any exception, such as an index past the list end or a missing required field, is printed
     * and stops the method, so quizList stays unset and no timer starts.
     */
    private fun fetchData(collections: List<Quizs>, count: Int) {
        if (!collections.isNullOrEmpty()) {
            // Swaps the loading spinner for the question content.
            spin_kit.visibility = View.GONE
            liniar1.visibility = View.VISIBLE
            next.visibility = View.VISIBLE
            outlinedTextField.visibility = View.VISIBLE
            quizProgressBar.visibility = View.VISIBLE

            try {
                // Blank question text leaves the view with its layout text instead of hiding it.
                if (!collections[0].question_writing?.questions?.get(count)?.question.isNullOrBlank()) {
                    question.text = collections[0].question_writing?.questions?.get(count)?.question

                }

                // Instruction HTML is rendered with the TextView's own color and size and its
                // solid color as the background; a blank instruction hides the view.
                if (!collections[0].question_writing?.questions?.get(count)?.instruction.isNullOrBlank()) {
                    val htmlSpanner = HtmlSpanner(
                        instraction.currentTextColor,
                        instraction.textSize
                    )
                    htmlSpanner.setBackgroundColor(instraction.solidColor)
                    instraction.text = htmlSpanner.fromHtml(collections[0].question_writing!!.questions?.get(count)?.instruction
                    )
                } else {
                    instraction.visibility = View.GONE
                }

                // A YouTube link takes precedence over any attached file.
                if (!collections[0].question_writing?.questions?.get(count)?.youtube_link.isNullOrBlank()) {
                    val video =  collections[0].question_writing?.questions?.get(count)?.youtube_link
                    val answer: String =
                        video!!.substringAfterLast("https://youtu.be/")
                    youtube_player_view.visibility = View.VISIBLE
                    // The video is loaded from 0 seconds only once the embedded player reports
                    // ready.
                    youtube_player_view.addYouTubePlayerListener(object :
                        AbstractYouTubePlayerListener() {
                        override fun onReady(youTubePlayer: YouTubePlayer) {
                            val videoId = answer
                            youTubePlayer.loadVideo(videoId, 0F)
                        }
                    })
                } else {
                    // An empty file string hides the media card and releases any player left from
                    // before.
                    if ( collections[0].question_writing?.questions?.get(count)?.file!= "") {
                        uri =
                            Uri.parse( collections[0].question_writing?.questions?.get(count)?.file!!)

                        fragment_holderCard.visibility = View.VISIBLE
                        // Only the exact type "Image" goes to Glide; every other file type is
                        // handed to ExoPlayer as playable media.
                        if ( collections[0].question_writing?.questions?.get(count)?.file_type == "Image") {
                            image.visibility = View.VISIBLE
                            playerView.visibility = View.GONE
                            circular.visibility = View.GONE
                            Glide.with(this)
                                .load(uri)
                                .placeholder(R.drawable.progress_animation)
                                .error(R.drawable.progress_animation)
                                .fitCenter()
                                .centerCrop()
                                .into(image!!)
                        } else {
                            image.visibility = View.GONE
                            playerView.visibility = View.VISIBLE
                            circular.visibility = View.VISIBLE
                            // Setting mediaBar lets onStart and onResume rebuild the player from
                            // uri after it has been released.
                            mediaBar = true
                            initializePlayer(uri!!)
                        }
                    } else {
                        fragment_holderCard.visibility = View.GONE
                        releasePlayer()
                    }
                }

                // These not-null assertions throw into the catch when a field is missing, which
                // leaves the question shown without a countdown.
                questionScore = collections[0].question_writing?.questions?.get(count)?.score!!
                questionId = collections[0].question_writing?.questions?.get(count)?.id!!
                questionTittle =
                    collections[0].question_writing?.questions?.get(count)?.question!!

                // time_count is in seconds, e.g. 45 becomes 45000 ms.
                mTimeLeftInMillis =
                    collections[0].question_writing?.questions?.get(count)?.time_count!! * 1000
                // Assigned only after every field above was read, so the response handlers see a
                // list only once a question has fully loaded.
                quizList = collections
                startTimer()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Counts down from mTimeLeftInMillis in one-second ticks; cancelling first guarantees only one
     * timer is alive at a time.
     */
    private fun startTimer() {
        mCountDownTimer?.cancel()
        mCountDownTimer = object : CountDownTimer(mTimeLeftInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mTimeLeftInMillis = millisUntilFinished
                updateCountDownText()
            }

            // When time runs out, a dialog that cannot be cancelled forces the user through its
            // button, which submits whatever was typed.
            override fun onFinish() {
                mTimerRunning = false

                val dialog = Dialog(this@WritingTypeActivity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.custom_dialouge)
                val text = dialog.findViewById(R.id.text_dialog) as TextView
                text.text = "TIME’S UP!"

                val dialogButton =
                    dialog.findViewById<Button>(R.id.btn_dialog)

                // Submits the same payload as Next, and the response is handled the same way:
                // advance and restart, or finish the quiz on the last question.
                dialogButton.setOnClickListener {
                    dialog.dismiss()

                    val answer = SubmitAnswer(
                        courseId.toString().toInt(),
                        lessonId.toString().toInt(),
                        id.toInt(),
                        false,
                        questionScore,
                        0f,
                        ans.text.toString(),
                        "",
                        questionId.toInt(),
                        questionTittle,
                        ""
                    )

                    val apii = APIClient.client()

                    var call: Call<ResponseBody>? = null
                    if (apii != null) {
                        call = apii.submitAns(
                            "application/json",
                            "Token " + sharedPreferences.getString("key", "")!!, quizId, answer
                        )
                    }

                    // Set so the Next button returns early while this request is pending.
                    submitting = true
                    call!!.enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            if (!response.isSuccessful) {
                                Log.d("fail message single", "::" + response.code())
                                submitting = false
                                return
                            }
                            // Same branching as the Next handler: a missing list or a middle
                            // question advances the counter, and the last question records
                            // completion.
                            if (quizList!![0].question_writing?.questions != null) {
                            if (quizList!![0].question_writing?.questions!!.size == countSharedPreferences!!.getInt(
                                    "chapter_count",
                                    0
                                ) + 1
                            ) {
                                val editor: SharedPreferences.Editor = chkSharedPreferences.edit()
                                editor.putInt(
                                    "writingFinish",
                                    1
                                )
                                editor.apply()
                                editor.commit()

                                val editor2: SharedPreferences.Editor = finishSharedPreferences.edit()
                                editor2.putInt(
                                    "finish",
                                    finishSharedPreferences.getInt("finish", 0) + 1
                                )
                                editor2.apply()
                                editor2.commit()

                                val editor3: SharedPreferences.Editor = countSharedPreferences!!.edit()
                                editor3.clear()
                                editor3.apply()
                                editor3.commit()

                                AnsIntent.ansIntent(this@WritingTypeActivity, id, quizId,
                                    courseId, type
                                )
                            } else {
                                val editor: SharedPreferences.Editor = countSharedPreferences!!.edit()
                                editor.putInt(
                                    "chapter_count",
                                    countSharedPreferences!!.getInt("chapter_count", 0) + 1
                                )
                                editor.apply()
                                editor.commit()
                                WritingHelper.restartWriting(
                                    this@WritingTypeActivity,
                                    type, id, quizId, size, courseId, lessonId
                                )
                            }
                            }else{
                                val editor: SharedPreferences.Editor = countSharedPreferences!!.edit()
                                editor.putInt(
                                    "chapter_count",
                                    countSharedPreferences!!.getInt("chapter_count", 0) + 1
                                )
                                editor.apply()
                                editor.commit()
                                WritingHelper.restartWriting(
                                    this@WritingTypeActivity,
                                    type, id, quizId, size, courseId, lessonId
                                )
                            }

                        }

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            submitting = false
                            Log.d(
                                "fail message single",
                                "::" + t.message
                            )
                        }
                    })
                }
                // show can throw if the activity's window is already gone when the timer ends, so
                // the error is only printed.
                try {
                    dialog.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }.start()
        mTimerRunning = true
    }

    fun updateCountDownText() {
        // Whole seconds are split into minutes and seconds. Example: 125000 ms is 125 s, giving 2
        // and 5, shown as "Time:02:05".
        val minutes = (mTimeLeftInMillis / 1000).toInt() / 60
        val seconds = (mTimeLeftInMillis / 1000).toInt() % 60
        val timeLeftFormatted: String = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        timerText.text = "Time:$timeLeftFormatted"
    }

    /**
     * Builds a player only when none exists and limits tracks to SD video size. It then binds the
     * player to the view, sets the media item and restores the state saved by releasePlayer before
     * preparing.
     */
    @SuppressLint("InlinedApi")
    private fun initializePlayer(uri: Uri) {
        if (player == null) {
            // 1. Create a default TrackSelector
            val trackSelector = DefaultTrackSelector(this)

            // 2. Create the player
            trackSelector.setParameters(
                trackSelector.buildUponParameters().setMaxVideoSizeSd()
            )
            player = SimpleExoPlayer.Builder(this)
                .setTrackSelector(trackSelector)
                .build()
        }

        // Bind the player to the view.
        playerView.player = player

        // Create a media item.
        val mediaItem = MediaItem.fromUri(uri)

        // Prepare the player with the source.
        player!!.setMediaItem(mediaItem)
        player!!.playWhenReady = playWhenReady
        // Restores the window and position saved at the last release, so playback resumes where it
        // stopped after a stop/start cycle.
        player!!.seekTo(currentWindow, playbackPosition)
        // Shows the circular indicator while buffering and hides it once ready; the idle and ended
        // states are only logged.
        player!!.addListener(object : Player.EventListener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    ExoPlayer.STATE_IDLE -> com.google.android.exoplayer2.util.Log.d(
                        TAG,
                        "onPlayerStateChanged - STATE_IDLE"
                    )
                    ExoPlayer.STATE_BUFFERING -> {
                        circular.visibility = View.VISIBLE
                        com.google.android.exoplayer2.util.Log.d(
                            TAG,
                            "onPlayerStateChanged - STATE_BUFFERING"
                        )
                    }
                    ExoPlayer.STATE_READY -> {
                        circular.visibility = View.GONE

                        com.google.android.exoplayer2.util.Log.d(
                            TAG,
                            "onPlayerStateChanged - STATE_READY"
                        )
                    }
                    ExoPlayer.STATE_ENDED -> com.google.android.exoplayer2.util.Log.d(
                        TAG,
                        "onPlayerStateChanged - STATE_ENDED"
                    )
                }
            }
        })
        playerView.requestFocus()
        // Prepare comes last, after the media item, play flag and seek position are all set.
        player!!.prepare()
    }

    /**
     * Saves the play flag, position and window before releasing, then nulls the player so the next
     * initializePlayer builds a fresh one.
     */
    private fun releasePlayer() {
        if (player != null) {
            playWhenReady = player!!.playWhenReady
            playbackPosition = player!!.currentPosition
            currentWindow = player!!.currentWindowIndex
            player!!.release()
            player = null
        }
    }

    @SuppressLint("InlinedApi")
    private fun hideSystemUi() {
        // Immersive flags on the player view hide the status and navigation bars while keeping the
        // layout stable.
        playerView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    /**
     * From API 24 the player is built in onStart and released in onStop, so it keeps playing while
     * visible in multi-window mode.
     */
    override fun onStart() {
        super.onStart()
        if (Util.SDK_INT >= 24 && mediaBar == true)  {
            initializePlayer(uri!!)
        }
    }

    override fun onResume() {
        super.onResume()
        hideSystemUi()
        // Below API 24, or when no player exists yet, the player is built here instead, paired
        // with the release in onPause.
        if ((Util.SDK_INT < 24 || player == null) && mediaBar == true) {
            initializePlayer(uri!!)
        }
    }

    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT < 24) {
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT >= 24) {
            releasePlayer()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a pending onFinish from showing the dialog or submitting after the
        // screen is gone.
        mCountDownTimer?.cancel()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The timer is cancelled on back so its time-up dialog and submission do not fire after
        // leaving.
        mCountDownTimer?.cancel()
        finish()
    }
}
