/*
 * Shows one fill-in-the-blank question from a chapter quiz, checks the typed answers when Next is
 * pressed, and times each question with a countdown. onCreate reads the stored question index and
 * loads the question list, either from the cached copy or from GetChapterQuizQuestionViewModel. It
 * passes that list to fetchData, which fills in the text, instruction, media and input rows and
 * then starts the timer. Next, Previous and the timer's end each change the index and finish
 * markers in SharedPreferences, then pass control to BlankTypeQuizHelper or AnsIntent. The
 * lifecycle callbacks create and release the ExoPlayer instance, at different points depending on
 * the API level.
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
import com.tortator.essence.model.response.Quizs
import com.tortator.essence.utlis.SharedPrefHelper
import com.tortator.essence.utlis.progressbar.StateProgressBar
import com.tortator.essence.utlis.quizHelper.AnsIntent
import com.tortator.essence.utlis.quizHelper.BlankTypeQuizHelper
import com.tortator.essence.utlis.quizHelper.SubmitAnsHelper
import com.tortator.essence.viewmodel.GetChapterQuizQuestionViewModel
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.Util
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.sysdata.htmlspanner.HtmlSpanner
import kotlinx.android.synthetic.main.activity_blank_type.*
import java.util.Locale

/**
 * Keeps the quiz position in SharedPreferences files, not in fields, so each launch reads where
 * the user stands. Its fields hold only the current question's data, the timer state and the
 * player state.
 */
class BlankTypeActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any observer is attached to its chapterQuiz data.
     */
    lateinit var getChapterQuizQuestionViewModel: GetChapterQuizQuestionViewModel
    /**
     * Holds the file of the current question, parsed in fetchData. onStart and onResume read it
     * only when mediaBar is true.
     */
    private var uri: Uri? = null
    private var player: SimpleExoPlayer? = null
    /**
     * Set to true once a non-image file is shown, and never reset. It gates player re-creation in
     * onStart and onResume, so a question without video never builds a player.
     */
    private var mediaBar = false
    /**
     * playbackPosition, currentWindow and playWhenReady are saved by releasePlayer and passed back
     * into initializePlayer. A video therefore resumes where it stopped after the activity is
     * stopped and started again.
     */
    private var playbackPosition: Long = 0
    private var currentWindow = 0
    private var playWhenReady = true
    private var mCountDownTimer: CountDownTimer? = null
    private var mTimerRunning = false
    /**
     * Remaining time in milliseconds. fetchData seeds it from time_count × 1000, so a time_count
     * of 30 gives 30000, and each tick overwrites it.
     */
    private var mTimeLeftInMillis: Long = 0
    /**
     * Assigned in fetchData only after the question has rendered. While it is null, taps on Next
     * do nothing.
     */
    var quizList: List<Quizs?>? = null
    /**
     * countSharedPreferences, keyed by the chapter id, holds the zero-based "chapter_count" index.
     * chkSharedPreferences, keyed by quizId, receives "blankFinish". finishSharedPreferences,
     * keyed by id, holds the "finish" counter that drives the progress bar.
     */
    var countSharedPreferences: SharedPreferences? = null
    var chkSharedPreferences: SharedPreferences? = null
    var finishSharedPreferences: SharedPreferences? = null
    private var quizId:String=""
    private var id:String=""
    private var type=""
    /**
     * Number of states on the progress bar. Only 1 to 10 map to a state count.
     */
    private var size=0
    private var courseId=""
    private var lessonId=""
    var typeFinish=""
    /**
     * Built in onCreate as "Token " plus the stored key, and passed to SubmitAnsHelper.
     */
    var token=""
    /**
     * questionId and questionTittle are taken from the rendered question in fetchData. questionId
     * must parse as an Int when the answer is submitted.
     */
    private var questionId=""
    private var questionTittle=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blank_type)
        // getStringExtra returns null for a missing extra, and !! then throws. The extras quizId,
        // id, type, courseId and lessonId are therefore required to open this screen.
        quizId=intent.getStringExtra("quizId")!!
        id=intent.getStringExtra("id")!!
        type=intent.getStringExtra("type")!!
        // Defaults to 0 when the extra is absent. Zero matches no branch of the size switch below,
        // so the bar's maximum state is left untouched.
        size=intent.getIntExtra("size",0)
        courseId=intent.getStringExtra("courseId")!!
        lessonId=intent.getStringExtra("lessonId")!!
        // Registering the YouTube view as a lifecycle observer lets the library pause and release
        // it together with this activity.
        lifecycle.addObserver(youtube_player_view)
        getChapterQuizQuestionViewModel = ViewModelProvider(this).get(GetChapterQuizQuestionViewModel::class.java)
        val logSharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        // Including id in the file name gives every chapter its own question index.
        countSharedPreferences = getSharedPreferences("chapter_count"+id, Context.MODE_PRIVATE)
        chkSharedPreferences = getSharedPreferences("check"+quizId, Context.MODE_PRIVATE)

        // Zero-based index of the question to show. It is read once here, so loadData, fetchData
        // and the Next handler all use the value from creation time.
        val count: Int = countSharedPreferences!!.getInt("chapter_count", 0)

        finishSharedPreferences = getSharedPreferences("finish"+id, Context.MODE_PRIVATE)
        // Maps size onto the StateProgressBar enum. Any value outside 1 to 10 falls through with
        // no change.
        when {
            size == 1 -> {
                quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.ONE)
            }
            size == 2 -> {
                quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.TWO)
            }
            size == 3 -> {
                quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.THREE)
            }
            size == 4 -> {
                quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.FOUR)
            }
            size == 5 -> {
                quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.FIVE)
            }
            size == 6 -> {
                quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.SIX)
            }
            size == 7 -> {
                quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.SEVEN)
            }
            size == 8 -> {
                quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.EIGHT)
            }
            size == 9 -> {
                quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.NINE)
            }
            size == 10 -> {
                quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.TEN)
            }


        }
        // The bar's current state is finish + 1. For example, a stored finish of 2 selects state
        // THREE. Once finish reaches size, the condition fails and the current state is not set
        // here.
        val finish: Int = finishSharedPreferences!!.getInt("finish", 0)
        if (size >= finish + 1) {
            when (finishSharedPreferences!!.getInt("finish", 0) + 1) {
                1 -> {
                    quizProgressBar.currentStateNumber = StateProgressBar.StateNumber.ONE
                }
                2 -> {
                    quizProgressBar.currentStateNumber = StateProgressBar.StateNumber.TWO
                }
                3 -> {
                    quizProgressBar.currentStateNumber = StateProgressBar.StateNumber.THREE
                }
                4 -> {
                    quizProgressBar.currentStateNumber = StateProgressBar.StateNumber.FOUR
                }
                5 -> {
                    quizProgressBar.currentStateNumber = StateProgressBar.StateNumber.FIVE
                }
                6 -> {
                    quizProgressBar.currentStateNumber = StateProgressBar.StateNumber.SIX
                }
                7 -> {
                    quizProgressBar.currentStateNumber = StateProgressBar.StateNumber.SEVEN
                }
                8 -> {
                    quizProgressBar.currentStateNumber = StateProgressBar.StateNumber.EIGHT
                }
                9 -> {
                    quizProgressBar.currentStateNumber = StateProgressBar.StateNumber.NINE
                }
                10 -> {
                    quizProgressBar.currentStateNumber = StateProgressBar.StateNumber.TEN
                }
            }

        }
        // Quitting leaves the counters untouched, so reopening the screen shows the same question
        // again.
        quitTest.setOnClickListener {
            finish()
        }
        // An absent key yields an empty string, which makes the header just "Token ".
        val token=logSharedPreferences.getString("key", "")!!
        this.token="Token $token"
        // The cached question list for this chapter, saved under "listQuestion" + id after a
        // successful fetch.
        val listQues=SharedPrefHelper.getChapterQuestion("listQuestion"+id,this)
        // Index 0 always fetches from the network, even when a cache exists. A missing or empty
        // cache also fetches. Otherwise the cached list is used directly. A fetched non-empty list
        // is rendered and then saved, so later questions in the chapter load from the cache.
        when {
            count == 0 -> {
                getChapterQuizQuestionViewModel.refresh(quizId, "Token " + logSharedPreferences.getString("key", "")!!)
                // Each non-empty emission is rendered with the count read above. An empty list
                // never reaches fetchData, so spin_kit stays visible.
                getChapterQuizQuestionViewModel.chapterQuiz.observe(this, Observer { it ->
                    it?.let {
                        if (it.isNotEmpty()) {
                            fetchData(it,count)
                            SharedPrefHelper.saveChapterQuestion(it,"listQuestion"+id,this)
                        }
                    }
                })
            }
            listQues.isNullOrEmpty()->{
                getChapterQuizQuestionViewModel.refresh(quizId, "Token " + logSharedPreferences.getString("key", "")!!)
                getChapterQuizQuestionViewModel.chapterQuiz.observe(this, Observer { it ->
                    it?.let {
                        if (it.isNotEmpty()) {
                            fetchData(it,count)
                            SharedPrefHelper.saveChapterQuestion(it,"listQuestion"+id,this)
                        }
                    }
                })
            }
            else->{
                fetchData(listQues!!, count)
            }
        }

        // Previous is hidden on the first question. This keeps this button from moving the stored
        // index below 0.
        if (count == 0) {
            previous.visibility = View.GONE
        } else {
            previous.visibility = View.VISIBLE
        }
        // Previous lowers the stored index by one, read fresh from the file, and hands off to
        // restartBlank with the same quiz arguments.
        previous.setOnClickListener {
            val sharedPrefPrevious = getSharedPreferences("chapter_count"+id, Context.MODE_PRIVATE)
            val editor = sharedPrefPrevious.edit()
            editor.putInt("chapter_count", sharedPrefPrevious.getInt("chapter_count", 0) - 1)
            editor.apply()
            editor.commit()
            BlankTypeQuizHelper.restartBlank(this@BlankTypeActivity,type,id,quizId,size,courseId,lessonId)


        }
        // Next builds the sentence the user typed, compares it with the correct sentence, adds the
        // score when correct, and shows the right or wrong dialog. It then submits the attempt
        // through SubmitAnsHelper.
        next.setOnClickListener {
            val sharedPrefCount =
                getSharedPreferences("score", Context.MODE_PRIVATE)
            // ansSelected stays true only for a correct answer. ansChk becomes the question's
            // score when correct and 0 otherwise.
            var ansSelected = true
            var ansChk: Float = 0.0F
            var trueAnswer = ""
            var yourAnswer = ""
            // The countdown is cancelled first, so the time's-up dialog cannot appear over the
            // result dialog.
            mCountDownTimer?.cancel()
            if (quizList != null) {
                // Any null hit by !!, an index out of range, or a failed toInt lands in the catch
                // below. The catch only prints the stack trace.
                try {
                    // num_of_blank is the string "1" to "6". It decides how many input fields are
                    // read below.
                    val numOfBlank = quizList!![0]?.question_blank?.questions!![count]?.num_of_blank!!
                    val question = quizList!![0]?.question_blank?.questions!![count]?.question!!
                    val correctSentence =
                        quizList!![0]?.question_blank?.questions!![count]?.correct_sentence!!
                    // The question count goes to the dialog helpers, along with the index files,
                    // so they can tell whether this was the last question.
                    val questionsSize: Int? = quizList!![0]?.question_blank!!.questions?.size
                    val score: Float =
                        quizList!![0]?.question_blank?.questions!![count]?.score!!
                    // Each typed answer fills the next (BLANK) of the question in turn
                    val userAnswer: String = when (numOfBlank) {
                        "1" -> {
                            val result = text1.text.toString()
                            question.replaceFirst(
                                "(BLANK)",
                                result.trim(),
                                true
                            )
                        }
                        "2" -> {
                            val result = text1.text.toString()
                            val resultOne = question.replaceFirst(
                                "(BLANK)",
                                result.trim(),
                                true
                            )
                            // Logs the sentence after the first blank is filled, before the second
                            // field is applied.
                            Log.d("bbbbbbbb", ":$resultOne")
                            val resultTwo = text2.text.toString()
                            resultOne.replaceFirst(
                                "(BLANK)",
                                resultTwo.trim(),
                                true
                            )
                        }
                        "3" -> {
                            val result = text1.text.toString()
                            val resultOne = question.replaceFirst(
                                "(BLANK)",
                                result.trim(),
                                true
                            )
                            val resultTwo = text2.text.toString()
                            val resultThree = resultOne.replaceFirst(
                                "(BLANK)",
                                resultTwo.trim(),
                                true
                            )
                            val resultFour = text3.text.toString()
                            resultThree.replaceFirst(
                                "(BLANK)",
                                resultFour.trim(),
                                true
                            )
                        }
                        "4" -> {
                            val result = text1.text.toString()
                            val resultOne = question.replaceFirst(
                                "(BLANK)",
                                result.trim(),
                                true
                            )
                            val resultTwo = text2.text.toString()
                            val resultThree = resultOne.replaceFirst(
                                "(BLANK)",
                                resultTwo.trim(),
                                true
                            )
                            val resultFour = text3.text.toString()
                            val resultFive = resultThree.replaceFirst(
                                "(BLANK)",
                                resultFour.trim(),
                                true
                            )
                            val resultSix = text4.text.toString()
                            resultFive.replaceFirst(
                                "(BLANK)",
                                resultSix.trim(),
                                true
                            )
                        }
                        "5" -> {
                            val result = text1.text.toString()
                            val resultOne = question.replaceFirst(
                                "(BLANK)",
                                result.trim(),
                                true
                            )
                            val resultTwo = text2.text.toString()
                            val resultThree = resultOne.replaceFirst(
                                "(BLANK)",
                                resultTwo.trim(),
                                true
                            )
                            val resultFour = text3.text.toString()
                            val resultFive = resultThree.replaceFirst(
                                "(BLANK)",
                                resultFour.trim(),
                                true
                            )
                            val resultSix = text4.text.toString()
                            val resultSeven = resultFive.replaceFirst(
                                "(BLANK)",
                                resultSix.trim(),
                                true
                            )
                            val resultEight = text5.text.toString()
                            resultSeven.replaceFirst(
                                "(BLANK)",
                                resultEight.trim(),
                                true
                            )
                        }
                        "6" -> {
                            val result = text1.text.toString()
                            val resultOne = question.replaceFirst(
                                "(BLANK)",
                                result.trim(),
                                true
                            )
                            val resultTwo = text2.text.toString()
                            val resultThree = resultOne.replaceFirst(
                                "(BLANK)",
                                resultTwo.trim(),
                                true
                            )
                            val resultFour = text3.text.toString()
                            val resultFive = resultThree.replaceFirst(
                                "(BLANK)",
                                resultFour.trim(),
                                true
                            )
                            val resultSix = text4.text.toString()
                            val resultSeven = resultFive.replaceFirst(
                                "(BLANK)",
                                resultSix.trim(),
                                true
                            )
                            val resultEight = text5.text.toString()
                            val resultNine = resultSeven.replaceFirst(
                                "(BLANK)",
                                resultEight.trim(),
                                true
                            )
                            val resultTen = text6.text.toString()
                            resultNine.replaceFirst(
                                "(BLANK)",
                                resultTen.trim(),
                                true
                            )
                        }
                        else -> {
                            ""
                        }
                    }
                    Log.d("aaaaaaaaaaa", ":$userAnswer")

                    // Plain string equality, so case, inner spacing and punctuation must match
                    // exactly. Only the typed fields are trimmed; the question's own spacing is
                    // kept.
                    if (userAnswer == correctSentence) {
                        // The total is kept in the shared "score" file, not one keyed by quiz. For
                        // example, a stored 1.5 plus a score of 2.0 saves 3.5. Each question adds
                        // its score once, even when Previous brings it back.
                        SharedPrefHelper.addScoreOnce(sharedPrefCount, questionId, score)
                        ansChk=score
                        // Both result helpers receive all three preference files and the quiz
                        // arguments. Only the wrong-answer helper also receives correctSentence.
                        BlankTypeQuizHelper.blankRightDialog(
                            this@BlankTypeActivity,
                            questionsSize!!,
                            countSharedPreferences!!,
                            chkSharedPreferences!!,
                            finishSharedPreferences!!,
                            id,
                            size,
                            quizId,
                            courseId,
                            lessonId,
                            type
                        )
                    } else {
                        ansChk=0.0F
                        ansSelected=false
                        BlankTypeQuizHelper.blankWrongDialog(
                            this@BlankTypeActivity,
                            questionsSize!!,
                            countSharedPreferences!!,
                            chkSharedPreferences!!,
                            finishSharedPreferences!!,
                            id,
                            size,
                            quizId,
                            courseId,
                            lessonId,
                            type,
                            correctSentence
                        )

                    }
                   // The correct and typed sentences are kept as the true and given answers for
                   // the submission below.
                   trueAnswer=correctSentence
                    yourAnswer=userAnswer
                    Log.d("rrrrrrrrrrrrrrrrrrr","::$yourAnswer")
                    // The dialog is already showing when this runs. courseId, lessonId, id and
                    // questionId go through toInt, so a non-numeric value throws
                    // NumberFormatException into the catch. In that case nothing is submitted,
                    // though the dialog stays on screen.
                    SubmitAnsHelper.submitAns(this@BlankTypeActivity.token,quizId, courseId.toInt(),lessonId.toInt(),
                        id.toInt(),ansSelected,score,ansChk,yourAnswer,trueAnswer,questionId.toInt(),questionTittle,"")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }



    }

    /**
     * Makes input rows 1 to n visible for n blanks. Rows are never hidden here, so rows beyond n
     * keep the visibility the layout gave them. A num_of_blank outside "1" to "6" shows no row.
     */
    private fun loadData(count: Int, it: List<Quizs?>) {
        val numOfBlank = it[0]?.question_blank?.questions!![count]?.num_of_blank!!
        when (numOfBlank) {
            "1" -> {
                linear1.visibility = View.VISIBLE
            }
            "2" -> {
                linear1.visibility = View.VISIBLE
                linear2.visibility = View.VISIBLE
            }
            "3" -> {
                linear1.visibility = View.VISIBLE
                linear2.visibility = View.VISIBLE
                linear3.visibility = View.VISIBLE
            }
            "4" -> {
                linear1.visibility = View.VISIBLE
                linear2.visibility = View.VISIBLE
                linear3.visibility = View.VISIBLE
                linear4.visibility = View.VISIBLE
            }
            "5" -> {
                linear1.visibility = View.VISIBLE
                linear2.visibility = View.VISIBLE
                linear3.visibility = View.VISIBLE
                linear4.visibility = View.VISIBLE
                linear5.visibility = View.VISIBLE
            }
            "6" -> {
                linear1.visibility = View.VISIBLE
                linear2.visibility = View.VISIBLE
                linear3.visibility = View.VISIBLE
                linear4.visibility = View.VISIBLE
                linear5.visibility = View.VISIBLE
                linear6.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The question count is captured when the timer starts, for use in onFinish. Any earlier timer
     * is cancelled first, so only one countdown runs, ticking every second from mTimeLeftInMillis.
     */
    private fun startTimer(it: List<Quizs?>) {
        val questionsSize: Int? = it[0]?.question_blank!!.questions?.size

        mCountDownTimer?.cancel()
        mCountDownTimer = object : CountDownTimer(mTimeLeftInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Storing the remaining time lets updateCountDownText format it on each tick.
                mTimeLeftInMillis = millisUntilFinished
                updateCountDownText()
            }

            // When time runs out, a dialog is shown that cannot be dismissed by back or an outside
            // tap. Only its button moves the quiz on. No score is added and nothing is submitted
            // for a timed-out question.
            override fun onFinish() {
                mTimerRunning = false
                val dialog = Dialog(this@BlankTypeActivity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(false)

                dialog.setContentView(R.layout.custom_dialouge)
                val textDialog = dialog.findViewById<TextView>(R.id.text_dialog)
                textDialog.text = "TIME’S UP!"
                val button = dialog.findViewById<Button>(R.id.btn_dialog)
                button.setOnClickListener {
                    dialog.dismiss()
                    // Adding one to the stored index finds the last question. For example, with 5
                    // questions and a stored index of 4, 5 equals 5, so the quiz finishes.
                    val count = countSharedPreferences!!.getInt("chapter_count", 0) + 1
                    if (questionsSize == count) {
                        // On the last question, this branch does four things. It sets blankFinish
                        // to 1, clears the index file so the next visit starts at 0, raises finish
                        // by one, and hands off to AnsIntent.
                        val editor = chkSharedPreferences!!.edit()
                        editor.putInt("blankFinish", 1)
                        editor.apply()
                        editor.commit()
                        val editorTwo = countSharedPreferences!!.edit()
                        editorTwo.clear()
                        editorTwo.apply()
                        editorTwo.commit()
                        val finishEditor = finishSharedPreferences!!.edit()
                        finishEditor.putInt("finish", finishSharedPreferences!!.getInt("finish", 0) + 1)
                        finishEditor.apply()
                        finishEditor.commit()
                        AnsIntent.ansIntent(this@BlankTypeActivity,id,quizId,courseId,type)
                    } else {
                        // Otherwise it raises the stored index by one and hands off to
                        // restartBlank to show the next question.
                        val timeEditor = countSharedPreferences!!.edit()
                        timeEditor.putInt(
                                "chapter_count",
                            countSharedPreferences!!.getInt("chapter_count", 0) + 1
                        )
                        timeEditor.apply()
                        timeEditor.commit()
                        BlankTypeQuizHelper.restartBlank(this@BlankTypeActivity,type,id,quizId,size,courseId,lessonId)
                    }
                }
                // Showing a dialog after its activity has gone away throws. The catch prints the
                // error, and the dialog simply does not appear.
                try {
                    dialog.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
        mTimerRunning = true
    }

    /**
     * Whole seconds are split into minutes and seconds. For example, 75400 ms is 75 s, shown as
     * "Time:01:15". Formatting uses the default locale.
     */
    fun updateCountDownText() {
        val minutes = (mTimeLeftInMillis / 1000).toInt() / 60
        val seconds = (mTimeLeftInMillis / 1000).toInt() % 60
        val timeLeftFormatted = java.lang.String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        timerText.text = "Time:$timeLeftFormatted"
    }

    /**
     * Renders question count from the first element's question_blank list. A failure partway
     * through is caught and printed, after the spinner is already hidden. Because quizList and the
     * timer are set last, a failed render leaves Next inactive and no countdown running.
     */
    private fun fetchData(it: List<Quizs?>, count: Int) {
        if (it.isNotEmpty()) {
            spin_kit.visibility = View.GONE
            liniar1.visibility = View.VISIBLE
            next.visibility = View.VISIBLE
            quizProgressBar.visibility = View.VISIBLE
            try {
                // Unlike the answer check, this replaces every marker, case-insensitively, with
                // underscores for display.
                question.text = it[0]?.question_blank?.questions!![count]?.question!!.replace(
                    "(BLANK)",
                    "_____",
                    true
                )

                // A blank instruction hides its view. Otherwise the HTML is rendered with the
                // TextView's own text color and size, so it matches the surrounding styling.
                if (it[0]?.question_blank?.questions!![count]?.instruction.isNullOrBlank()) {
                    instraction.visibility=View.GONE
                }else{
                    val spanner = HtmlSpanner(
                        instraction.currentTextColor,
                        instraction.textSize
                    )
                    spanner.setBackgroundColor(instraction.solidColor)
                    instraction.text =spanner.fromHtml( it[0]?.question_blank!!.questions?.get(count)?.instruction)
                }
                // A blank youtube_link falls back to file. A non-empty file shows as an image when
                // file_type is "Image" and as video otherwise. An empty file hides the media card
                // and releases any player.
                if (it[0]?.question_blank?.questions!![count]?.youtube_link.isNullOrBlank()) {
                    val youtubeOne = it[0]?.question_blank?.questions!![count]?.file
                    if (youtubeOne != "") {
                        uri =
                            Uri.parse(it[0]?.question_blank?.questions!![count]?.file)
                        fragment_holderCard.visibility = View.VISIBLE
                        val trueFalseFileType = it[0]?.question_blank?.questions!![count]?.file_type
                        if (trueFalseFileType == "Image") {
                            image.visibility = View.VISIBLE
                            playerView.visibility = View.GONE
                            circular.visibility = View.GONE
                            Glide.with(this@BlankTypeActivity)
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
                            mediaBar = true
                            initializePlayer(uri!!)
                        }
                    } else {
                        fragment_holderCard.visibility = View.GONE
                        releasePlayer()
                    }

                } else {
                    val youtubeLink =
                        it[0]?.question_blank?.questions!![count]?.youtube_link!!.substringAfterLast("https://youtu.be/")
                    youtube_player_view.visibility = View.VISIBLE
                    // The video loads from 0 seconds once the player reports it is ready.
                    youtube_player_view.addYouTubePlayerListener(object :
                        AbstractYouTubePlayerListener() {
                        override fun onReady(youTubePlayer: YouTubePlayer) {
                            youTubePlayer.loadVideo(youtubeLink, 0f)
                        }
                    })
                }
                // This local id shadows the chapter id field only inside this block. Preference
                // keys keep using the field.
                val id =it[0]?.question_blank!!.questions!![count]?.id
                questionId= id!!
                val question =it[0]?.question_blank!!.questions!![count]?.question
                questionTittle= question!!
                loadData(count, it)
                quizList = it
                val timeCount: Long = it[0]?.question_blank?.questions!![count]?.time_count!!
                // Converts time_count from seconds to milliseconds before the countdown starts.
                mTimeLeftInMillis = timeCount * 1000
                startTimer(it)

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Reuses an existing player or builds one limited to SD video sizes. It then sets the media
     * item and restores the saved play state and position. prepare is called last, after the media
     * and position are in place.
     */
    private fun initializePlayer(uri: Uri) {
        if (player == null) {
            val trackSelector = DefaultTrackSelector(this)
            trackSelector.setParameters(
                trackSelector.buildUponParameters().setMaxVideoSizeSd()
            )
            player =
                SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build()
        }


        playerView.player = player
        val mediaItem: MediaItem = MediaItem.fromUri(uri)
        player!!.setMediaItem(mediaItem)

        player!!.playWhenReady = playWhenReady
        player!!.seekTo(currentWindow, playbackPosition)
        player!!.addListener(object : Player.EventListener {
            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_IDLE -> {
                        com.google.android.exoplayer2.util.Log.d(TAG, "onPlayerStateChanged - STATE_IDLE")
                    }
                    Player.STATE_BUFFERING -> {
                        // The circular spinner is shown while the video buffers and hidden once
                        // playback is ready.
                        circular!!.visibility = View.VISIBLE
                        com.google.android.exoplayer2.util.Log.d(TAG, "onPlayerStateChanged - STATE_BUFFERING")
                    }
                    Player.STATE_READY -> {
                        circular!!.visibility = View.GONE
                        com.google.android.exoplayer2.util.Log.d(TAG, "onPlayerStateChanged - STATE_READY")
                    }
                    Player.STATE_ENDED -> {
                        com.google.android.exoplayer2.util.Log.d(TAG, "onPlayerStateChanged - STATE_ENDED")
                    }
                }
            }
        })

        playerView.requestFocus()
        player!!.prepare()
    }

    /**
     * Saves the play state, position and window before release. Setting player to null makes the
     * next initializePlayer build a fresh instance.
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

    /**
     * Puts the player view into sticky immersive full screen, hiding the status and navigation
     * bars. onResume applies it each time the activity returns.
     */
    @SuppressLint("InlinedApi")
    private fun hideSystemUi() {

        playerView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LOW_PROFILE
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    /**
     * On API 24 and above the player is created in onStart and released in onStop, so it keeps
     * playing while visible in multi-window mode.
     */
    override fun onStart() {
        super.onStart()
        if ((Util.SDK_INT >= 24)) {
            if (mediaBar) {
                initializePlayer(uri!!)
            }

        }
    }

    /**
     * Below API 24, or when no player exists yet, the player is created here, paired with the
     * release in onPause.
     */
    override fun onResume() {
        super.onResume()
        hideSystemUi()
        if ((Util.SDK_INT < 24 || player == null)) {
            if (mediaBar) {
                initializePlayer(uri!!)
            }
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

    /**
     * Cancelling the timer here prevents onFinish from trying to show its dialog after the
     * activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if ( mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
        }
    }

    /**
     * The timer is cancelled so no time's-up dialog follows. The stored index is left unchanged,
     * so returning resumes at the same question.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        mCountDownTimer?.cancel()
        finish()
    }
}
