/*
 * Runs one sentence-matching question from a chapter quiz: left-hand words are shown beside empty
 * sentence slots, and the user long-presses right-hand option texts and drops them into those
 * slots. The question index is read in onCreate from the "drag_count" value in the per-id
 * preference file. The question list comes from GetChapterQuizQuestionViewModel or from a cached
 * copy, and fetechData then fills the screen, starts any media and starts the countdown. Next
 * joins each shown word with its slot text, compares the results with the question's
 * complete_sentences, hands off to DragSentenceMatchHelper and reports through SubmitAnsHelper.
 * Previous and the TIME’S UP dialog change the stored index and move on through the same helpers,
 * while ExoPlayer is created and released across the lifecycle callbacks.
 */
package com.tortator.essence.activity.chapter.quiz

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipDescription
import android.content.ContentValues.TAG
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.DragEvent
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Util
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.sysdata.htmlspanner.HtmlSpanner
import com.tortator.essence.R
import com.tortator.essence.model.response.Quizs
import com.tortator.essence.utlis.SharedPrefHelper
import com.tortator.essence.utlis.progressbar.StateProgressBar
import com.tortator.essence.utlis.quizHelper.AnsIntent
import com.tortator.essence.utlis.quizHelper.DragSentenceMatchHelper
import com.tortator.essence.utlis.quizHelper.SubmitAnsHelper
import com.tortator.essence.viewmodel.GetChapterQuizQuestionViewModel
import java.util.Locale
import kotlinx.android.synthetic.main.activity_table_sentence_match.*

class TableSentenceMatchActivity : AppCompatActivity() {

    // Assigned in onCreate; refresh must be called on it before its chapterQuiz LiveData delivers
    // the question list observed there.
    lateinit var getChapterQuizQuestionViewModel: GetChapterQuizQuestionViewModel
    // quizId, id, type, courseId and lessonId are read from required intent extras in onCreate and
    // passed unchanged to the helper calls; id, courseId and lessonId are also parsed with toInt()
    // when the answer is submitted.
    var quizId = ""
    var id = ""
    var type = ""
    // Built in onCreate as "Token " followed by the stored login key, then passed to
    // SubmitAnsHelper.submitAns.
    var token = ""
    var courseId = ""
    var lessonId = ""
    // id and title of the current question
    private var questionId = ""
    // Sent with the answer; questionId is parsed with toInt() there, so it must hold digits only.
    private var questionTittle = ""

    // Stays null until initializePlayer builds it, and releasePlayer sets it back to null.
    // onResume uses that null to decide whether to build it again.
    private var player: SimpleExoPlayer? = null
    // Parsed from the question's file in fetechData. onStart and onResume dereference it only when
    // mediaBar is true, which is set after this is assigned.
    private var uri: Uri? = null

    // Read from the "size" extra with a default of 0. It sets the progress bar's number of states
    // and is passed to every helper call; values outside 1..10 leave the bar as laid out.
    var size: Int = 0
    // Set to an empty list in onCreate and to the loaded list in fetechData. The Next handler
    // reads element 0, so it can only score once fetechData has run.
    private var quizList: List<Quizs>? = null
    // The score file is one shared file; the finish and drag files are opened in onCreate with
    // names built from id or quizId.
    private lateinit var scorePreferences: SharedPreferences
    private lateinit var finishSharedPreferences: SharedPreferences
    private lateinit var dragCountSharedPreferences: SharedPreferences
    // Holds the "sentence_MatchingFinish" flag that the TIME’S UP path sets to 1 after the last
    // question.
    private lateinit var dragFinishSharedPreferences: SharedPreferences


    // True once a non-image media file has been loaded for the question; onStart and onResume only
    // rebuild the player when it is set.
    private var mediaBar: Boolean = false
    // playbackPosition, currentWindow and playWhenReady are saved by releasePlayer and applied
    // again by initializePlayer, so video resumes where it stopped after a stop/start cycle.
    private var playbackPosition: Long = 0
    private var currentWindow: Int = 0
    private var playWhenReady = true

    // Only one countdown exists at a time: startTimer cancels the old one before creating a new
    // one, and Next, onDestroy and onBackPressed cancel it.
    private var mCountDownTimer: CountDownTimer? = null

    // Milliseconds left. fetechData sets it from the question's time_count, and every tick
    // overwrites it with the remaining time.
    internal var mTimeLeftInMillis: Long = 0


    // True while the countdown runs, false after onFinish.
    internal var mTimerRunning: Boolean = false

    private var chapId: String? = null
    private var quiz: List<Quizs> = ArrayList()
    private var currentQuiz: Int = 0
    private var word: String? = null
    private var fromWord: String? = null
    private var toWord: String? = null
    private var currentIdx: Int = 0
    private var txtSentense: TextView? = null
    private var score: Int = 0

    // Steps run in order: read extras, open preference files, set up the progress bar, load the
    // question (from cache or network), attach drag targets, then wire the Previous and Next
    // buttons. The layout must be set first because the synthetic view properties read it.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_table_sentence_match)


        // getStringExtra returns null for a missing extra, and !! then throws, so the caller must
        // supply all five string extras.
        quizId = intent.getStringExtra("quizId")!!
        id = intent.getStringExtra("id")!!
        type = intent.getStringExtra("type")!!
        courseId = intent.getStringExtra("courseId")!!
        lessonId = intent.getStringExtra("lessonId")!!
        quizList = emptyList()

        size = intent.getIntExtra("size", 0);


        // Registering the YouTube view as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        lifecycle.addObserver(youtube_player_view)


        // ViewModelProvider scoped to this activity returns the same view model instance for the
        // activity's scope.
        getChapterQuizQuestionViewModel = ViewModelProvider(this).get(GetChapterQuizQuestionViewModel::class.java)


        // The login key stored here under "key" becomes the Authorization-style token; a missing
        // key gives "Token " with nothing after it.
        val loginPref: SharedPreferences = getSharedPreferences("userInfo", MODE_PRIVATE)


        // The preference file names include quizId or id, so these counters are kept separately
        // for each quiz and each id.
        dragFinishSharedPreferences = getSharedPreferences("dragIsFinish" + quizId, Context.MODE_PRIVATE)


        // The file name is "dragCount" + id, the same file that the Previous handler and the timer
        // dialog rewrite.
        dragCountSharedPreferences = getSharedPreferences("dragCount" + id, Context.MODE_PRIVATE)


        // The index of the question to show, read once here. The Next handler and the fetch calls
        // capture this value, so the question on screen does not change within one instance of
        // this activity; moving to another question is done by rewriting the stored value and
        // calling a helper.
        val dragCount = dragCountSharedPreferences.getInt("drag_count", 0)

        // "finish" in this file counts finished questions for this id and sets the progress bar's
        // current state below.
        finishSharedPreferences = getSharedPreferences("finish" + id, Context.MODE_PRIVATE)


        // Passed to SharedPrefHelper.addScoreOnce when an answer is correct.
        scorePreferences = getSharedPreferences("score", MODE_PRIVATE)


        // Debug log of the quiz id.
        Log.d("aaaaaaaaaaaaaaaaa:", ":" + quizId)




        // Maps the quiz size to the bar's state count, for example size 4 gives FOUR. Any size
        // above 10, or 0, matches no branch and leaves the bar unchanged.
        when (size) {
            1 -> quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.ONE)
            2 -> quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.TWO)
            3 -> quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.THREE)
            4 -> quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.FOUR)
            5 -> quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.FIVE)
            6 -> quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.SIX)
            7 -> quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.SEVEN)
            8 -> quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.EIGHT)
            9 -> quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.NINE)
            10 -> quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.TEN)
        }


        // The current state is one past the finished count, and only while it is within size. For
        // example size 5 with 2 finished gives state THREE; with 5 finished the check 5 >= 6 fails
        // and the bar is not moved.
        val finishCount = finishSharedPreferences.getInt("finish", 0)
        if (size >= finishCount + 1) {
            when (finishSharedPreferences.getInt("finish", 0) + 1) {
                1 -> quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE)
                2 -> quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO)
                3 -> quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE)
                4 -> quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FOUR)
                5 -> quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FIVE)
                6 -> quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.SIX)
                7 -> quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.SEVEN)
                8 -> quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.EIGHT)
                9 -> quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.NINE)
                10 -> quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TEN)

            }
        }


        // Closing here does not cancel the timer directly; onDestroy does that as the activity
        // goes away.
        quitTest.setOnClickListener{
            finish()
        }

        // Stored for the Next handler's submission; the refresh calls below build the same string
        // inline.
        token = "Token " + loginPref.getString("key", "")!!


        // Cached list from an earlier run for the same id, or null/empty if nothing was saved.
        var chapterQuestion = SharedPrefHelper.getChapterQuestion("listQuestion" + id, this)



        // On the first question the list is always fetched fresh and cached under "listQuestion" +
        // id. Later questions reuse that cache, so every step indexes the same list, and they
        // fetch again only when the cache is empty.
        if (dragCount == 0) {
            // Network load through the view model with the same token string as above.
            getChapterQuizQuestionViewModel.refresh(quizId, "Token " + loginPref.getString("key", "")!!)
            // Each non-empty delivery redraws the question and rewrites the cache. A null or empty
            // delivery is ignored, so the screen stays as laid out.
            getChapterQuizQuestionViewModel.chapterQuiz.observe(this@TableSentenceMatchActivity,
                { it ->
                    if (!it.isNullOrEmpty()) {
                        fetechData(it, dragCount)
                        SharedPrefHelper.saveChapterQuestion(it, "listQuestion" + id, this)
                    }
                })
        } else {
            // Later question with no cache: load from the network as on the first question.
            if (chapterQuestion.isNullOrEmpty()) {
                getChapterQuizQuestionViewModel.refresh(quizId, "Token " + loginPref.getString("key", "")!!)
                getChapterQuizQuestionViewModel.chapterQuiz.observe(this@TableSentenceMatchActivity,
                    { it ->
                        if (!it.isNullOrEmpty()) {
                            fetechData(it, dragCount)
                            SharedPrefHelper.saveChapterQuestion(it, "listQuestion" + id, this)
                        }
                    })
            } else {
                // Cache hit: the screen is filled at once inside onCreate, before the drag
                // listeners below are attached.
                fetechData(chapterQuestion, dragCount)
            }
        }

        // Sets the View's OnDragListener



        sentence1.setOnDragListener(dragListen)
        // All ten slots listen for drags, including rows that loadData leaves hidden.
        sentence2.setOnDragListener(dragListen)
        sentence3.setOnDragListener(dragListen)
        sentence4.setOnDragListener(dragListen)
        sentence5.setOnDragListener(dragListen)
        sentence6.setOnDragListener(dragListen)
        sentence7.setOnDragListener(dragListen)
        sentence8.setOnDragListener(dragListen)
        sentence9.setOnDragListener(dragListen)
        sentence10.setOnDragListener(dragListen)


        // There is no earlier question for index 0, so Previous is shown only from the second
        // question onward.
        if (dragCount == 0) {
            previous.visibility = View.GONE
        } else {
            previous.visibility = View.VISIBLE
        }

        // handle on previous
        previous.setOnClickListener {
            // Same file as dragCountSharedPreferences, opened again by name.
            val sharedPreferences = getSharedPreferences("dragCount" + id, MODE_PRIVATE)

            sharedPreferences.let {
                val edit = it.edit()
                // Steps the stored question index back by one. A missing value is read as 0,
                // which gives -1.
                edit.putInt("drag_count", sharedPreferences.getInt("drag_count", 0) - 1)
                edit.apply()
                // commit() returns after the value is written, so the screen started next reads
                // the decremented index.
                edit.commit()

            }
            // Restarts the matching screen with the same quiz arguments; the new instance reads
            // the changed index in its own onCreate.
            DragSentenceMatchHelper.restartDragSentenceMatch(this, type, id, quizId, size, courseId, lessonId)
        }


        // Builds the user's answer, scores it, hands off to the right or wrong helper, then
        // submits. Everything runs inside one try, so an exception at any step skips all the steps
        // after it.
        next.setOnClickListener {

            // Stopping the countdown first keeps the TIME’S UP dialog from opening while this
            // answer is being handled.
            mCountDownTimer?.cancel()


            if (quizList != null) {
                try {
                    // Number of expected sentences for this question. It matches the number of
                    // rows loadData showed, and it chooses how many rows go into the answer below.
                    val sentenceAmount = quizList!![0].question_sentence_matching!!.questions?.get(dragCount)!!.complete_sentences!!.size

                    // All ten words are read even if their rows are hidden; only the first
                    // sentenceAmount are used.
                    val wordOne = word1.text.toString()
                    val wordTwo = word2.text.toString()
                    val wordThree = word3.text.toString()
                    val wordFour = word4.text.toString()
                    val wordFive = word5.text.toString()
                    val wordSix = word6.text.toString()
                    val wordSeven = word7.text.toString()
                    val wordEight = word8.text.toString()
                    val wordNine = word9.text.toString()
                    val wordTen = word10.text.toString()


                    val sentenceOne = " " + sentence1.text.toString()
                    val sentenceTwo = " " + sentence2.text.toString()
                    val sentenceThree = " " + sentence3.text.toString()
                    val sentenceFour = " " + sentence4.text.toString()
                    val sentenceFive = " " + sentence5.text.toString()
                    val sentenceSix = " " + sentence6.text.toString()
                    val sentenceSeven = " " + sentence7.text.toString()
                    val sentenceEight = " " + sentence8.text.toString()
                    val sentenceNine = " " + sentence9.text.toString()
                    val sentenceTen = " " + sentence10.text.toString()


                    // count is the number of questions in the quiz. It is passed to the helpers
                    // together with the chapter size.
                    val count = quizList!![0].question_sentence_matching!!.questions?.size
                    // This question's score, a Float, used as the points for a correct answer and
                    // sent as the maximum points.
                    val count2 = quizList!![0].question_sentence_matching!!.questions?.get(dragCount)!!.score!!

                    // One "word sentence" string per shown row, in row order.
                    val answerList:java.util.ArrayList<String> = arrayListOf()


                    // Adds the first sentenceAmount rows. Any other count matches no branch and
                    // leaves the list empty.
                    when (sentenceAmount) {
                        1 -> {
                            answerList.add(wordOne + sentenceOne)
                        }
                        2 -> {
                            answerList.add(wordOne + sentenceOne)
                            answerList.add(wordTwo + sentenceTwo)
                        }
                        3 -> {
                            answerList.add(wordOne + sentenceOne)
                            answerList.add(wordTwo + sentenceTwo)
                            answerList.add(wordThree + sentenceThree)
                        }
                        4 -> {
                            answerList.add(wordOne + sentenceOne)
                            answerList.add(wordTwo + sentenceTwo)
                            answerList.add(wordThree + sentenceThree)
                            answerList.add(wordFour + sentenceFour)
                        }
                        5 -> {
                            answerList.add(wordOne + sentenceOne)
                            answerList.add(wordTwo + sentenceTwo)
                            answerList.add(wordThree + sentenceThree)
                            answerList.add(wordFour + sentenceFour)
                            answerList.add(wordFive + sentenceFive)
                        }
                        6 -> {
                            answerList.add(wordOne + sentenceOne)
                            answerList.add(wordTwo + sentenceTwo)
                            answerList.add(wordThree + sentenceThree)
                            answerList.add(wordFour + sentenceFour)
                            answerList.add(wordFive + sentenceFive)
                            answerList.add(wordSix + sentenceSix)
                        }
                        7 -> {
                            answerList.add(wordOne + sentenceOne)
                            answerList.add(wordTwo + sentenceTwo)
                            answerList.add(wordThree + sentenceThree)
                            answerList.add(wordFour + sentenceFour)
                            answerList.add(wordFive + sentenceFive)
                            answerList.add(wordSix + sentenceSix)
                            answerList.add(wordSeven + sentenceSeven)
                        }
                        8 -> {
                            answerList.add(wordOne + sentenceOne)
                            answerList.add(wordTwo + sentenceTwo)
                            answerList.add(wordThree + sentenceThree)
                            answerList.add(wordFour + sentenceFour)
                            answerList.add(wordFive + sentenceFive)
                            answerList.add(wordSix + sentenceSix)
                            answerList.add(wordSeven + sentenceSeven)
                            answerList.add(wordEight + sentenceEight)
                        }
                        9 -> {
                            answerList.add(wordOne + sentenceOne)
                            answerList.add(wordTwo + sentenceTwo)
                            answerList.add(wordThree + sentenceThree)
                            answerList.add(wordFour + sentenceFour)
                            answerList.add(wordFive + sentenceFive)
                            answerList.add(wordSix + sentenceSix)
                            answerList.add(wordSeven + sentenceSeven)
                            answerList.add(wordEight + sentenceEight)
                            answerList.add(wordNine + sentenceNine)
                        }
                        10 -> {
                            answerList.add(wordOne + sentenceOne)
                            answerList.add(wordTwo + sentenceTwo)
                            answerList.add(wordThree + sentenceThree)
                            answerList.add(wordFour + sentenceFour)
                            answerList.add(wordFive + sentenceFive)
                            answerList.add(wordSix + sentenceSix)
                            answerList.add(wordSeven + sentenceSeven)
                            answerList.add(wordEight + sentenceEight)
                            answerList.add(wordNine + sentenceNine)
                            answerList.add(wordTen + sentenceTen)
                        }
                    }


                    // isCorrect and answerScore stay false and 0 unless every expected sentence is
                    // found.
                    var isCorrect = false
                    var answerScore = 0.toFloat()
                    if (answerList.containsAll(quizList!![0].question_sentence_matching!!.questions?.get(dragCount)!!.complete_sentences!!)) {
                        isCorrect = true
                        answerScore = count2

                        // "score" is one shared total that is not keyed by quiz. A correct answer
                        // adds this question's score to it once, even when Previous brings it back.
                        SharedPrefHelper.addScoreOnce(scorePreferences, questionId, count2.toFloat())
                        // The right and wrong helpers both receive the question count, the three
                        // counter files and the quiz arguments. They run before the submission
                        // below, so they act even if submission fails.
                        DragSentenceMatchHelper.dragSentenceMatchRight(this, count!!, dragCountSharedPreferences, dragFinishSharedPreferences, finishSharedPreferences, id, size, quizId, courseId, lessonId, type)
                    } else {
                        // The wrong path also receives the expected sentences for this question.
                        DragSentenceMatchHelper.dragSentenceMatchWrong(this, count!!, dragCountSharedPreferences, dragFinishSharedPreferences, finishSharedPreferences, id, size, quizId, courseId, lessonId, type, quizList!![0].question_sentence_matching!!.questions?.get(dragCount)!!.complete_sentences!!)
                    }

                    // Both lists are joined with newlines, for example two rows give "A x\nB y".
                    // The id values go through toInt(), and any non-numeric value throws
                    // NumberFormatException, which the catch below handles, so no submission is
                    // sent.
                    SubmitAnsHelper.submitAns(token, quizId, courseId.toInt(), lessonId.toInt(), id.toInt(), isCorrect, count2, answerScore, answerList.joinToString("\n"), quizList!![0].question_sentence_matching!!.questions?.get(dragCount)!!.complete_sentences!!.joinToString("\n"), questionId.toInt(), questionTittle, "")

                } catch (e: Exception) {
                    // Catches null from any !!, an out-of-range index on the question or option
                    // lists, and number parsing errors; the screen is left as it was.
                    e.printStackTrace()
                }
            }
        }

    }


    // Drop-target listener shared by the ten sentence slots. It tints the slot while a drag hovers
    // and writes the dropped text into it.
    private val dragListen = View.OnDragListener { v, event ->
        val answerView = v as TextView
        when (event.action) {
            // Returning true here is what keeps this view receiving the later events of the same
            // drag; false would stop them for this drag.
            DragEvent.ACTION_DRAG_STARTED -> {
                true
            }
            // Blue marks the slot under the finger.
            DragEvent.ACTION_DRAG_ENTERED -> {
                answerView.setBackgroundColor(Color.BLUE)
                v.invalidate()
                true
            }
            DragEvent.ACTION_DRAG_LOCATION -> true
            // Leaving the slot restores the light gray background.
            DragEvent.ACTION_DRAG_EXITED -> {
                answerView.setBackgroundColor(Color.LTGRAY)
                v.invalidate()
                true
            }
            DragEvent.ACTION_DROP -> {
                // The text comes from the first clip item, which startDragging fills from the
                // dragged button's tag. A drop replaces any earlier text, and the same option can
                // be dropped into several slots.
                val item = event.clipData.getItemAt(0)
                val dragData = item.text
                answerView.text = dragData
                answerView.setBackgroundColor(Color.LTGRAY)
                v.invalidate()
                true
            }
            // Every listening slot gets this event, so all slots end light gray whether or not the
            // drop landed on them.
            DragEvent.ACTION_DRAG_ENDED -> {
                answerView.setBackgroundColor(Color.LTGRAY)
                v.invalidate()
                true
            }
            else -> false
        }
    }

    // Fills the quiz screen for the question at the given index: shows the views, shows a
    // YouTube video, image or media file from the question, and stores the question id,
    // title and timer.
    private fun fetechData(it: List<Quizs>?, dragCount: Int) {

        // A null or empty list does nothing, so the loading view stays visible.
        if (!it.isNullOrEmpty()) {

            // Swaps the loading spinner for the quiz content.
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
            findViewById<TableLayout>(R.id.table1).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.liniar1).visibility = View.VISIBLE
            findViewById<Button>(R.id.next).visibility = View.VISIBLE
            findViewById<StateProgressBar>(R.id.quizProgressBar).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.comment_section).visibility = View.VISIBLE


            // A non-blank YouTube link takes priority, and the file branch below is skipped for
            // this question.
            if (it[0].question_sentence_matching?.questions?.get(dragCount)?.youtube_link!=null
                && it[0].question_sentence_matching?.questions?.get(dragCount)?.youtube_link?.isNotBlank()!!) {

                val url = it[0].question_sentence_matching?.questions?.get(dragCount)?.youtube_link
                // substringAfterLast returns the whole string when the prefix is missing, so a
                // link in any other form is passed to loadVideo unchanged.
                val videoId = url!!.substringAfterLast("https://youtu.be/")
                findViewById<YouTubePlayerView>(R.id.youtube_player_view).visibility = View.VISIBLE
                // Adds a new listener on each call; when the player is ready it loads the video
                // from 0 seconds.
                findViewById<YouTubePlayerView>(R.id.youtube_player_view).addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                    override fun onReady(youTubePlayer: YouTubePlayer) {
                        youTubePlayer.loadVideo(videoId, 0F)
                    }
                })
            } else {

                // A file is shown only if it is neither null nor an empty string.
                if (it[0].question_sentence_matching?.questions?.get(dragCount)?.file != "" &&
                    it[0].question_sentence_matching?.questions?.get(dragCount)?.file != null) {

                    // Kept in the field so onStart and onResume can rebuild the player for the
                    // same file.
                    uri = Uri.parse(it[0].question_sentence_matching?.questions?.get(dragCount)?.file)
                    findViewById<FrameLayout>(R.id.fragment_holderCard).visibility = View.VISIBLE
                    // A blank file_type shows the holder but neither the image nor the player.
                    if (!it[0].question_sentence_matching?.questions?.get(dragCount)?.file_type.isNullOrBlank()) {

                        // Only the exact string "Image" selects the image view; any other
                        // non-blank type is played with ExoPlayer.
                        if (it[0].question_sentence_matching?.questions?.get(dragCount)?.file_type == "Image") {

                            findViewById<ImageView>(R.id.image).visibility = View.VISIBLE
                            findViewById<PlayerView>(R.id.playerView).visibility = View.GONE
                            findViewById<ProgressBar>(R.id.circular).visibility = View.GONE

                            // The same animated drawable stands in while loading and after a load
                            // error.
                            Glide.with(this)
                                .load(uri)
                                .placeholder(R.drawable.progress_animation)
                                .error(R.drawable.progress_animation)
                                .fitCenter()
                                .centerCrop()
                                .into(findViewById<ImageView>(R.id.image)!!)
                        } else {

                            findViewById<ImageView>(R.id.image).visibility = View.GONE
                            findViewById<PlayerView>(R.id.playerView).visibility = View.VISIBLE
                            findViewById<ProgressBar>(R.id.circular).visibility = View.VISIBLE

                            // Set before initializePlayer so later lifecycle callbacks rebuild the
                            // player for this file.
                            mediaBar = true
                            initializePlayer(uri!!)
                        }
                    }
                } else {
                    // With no media the holder is hidden and any existing player is released,
                    // saving its position first.
                    findViewById<FrameLayout>(R.id.fragment_holderCard).visibility = View.GONE
                    releasePlayer()
                }
            }


            // save question id and title
            questionId = it[0].question_sentence_matching!!.questions?.get(dragCount)?.id!!
            questionTittle = it[0].question_sentence_matching!!.questions?.get(dragCount)?.question!!

            // time_count is in seconds: 30 becomes 30000 ms for the timer.
            mTimeLeftInMillis = it[0].question_sentence_matching?.questions?.get(dragCount)?.time_count!! * (1000).toLong()
            // Saved here so the Next handler can score against the same list.
            quizList = it

            // loadData must run first so the buttons hold this question's option texts when
            // drugInit copies those texts into their tags; the drag data is built from the tags.
            loadData(dragCount, it)
            drugInit()

            // Starts after mTimeLeftInMillis is set, since the timer starts from that value.
            startTimer(it)

        }

    }

    // Fills the question, instruction and sentence-matching rows for the given question index.
    private fun loadData(count: Int, quizzes: List<Quizs>) {
        // Any error while filling rows is caught here, so the rows set before it stay shown and
        // the rest are not filled.
        try {
            // The question text is replaced only when it is not blank; otherwise the layout text
            // stays.
            quizzes[0].question_sentence_matching!!.questions?.get(count)?.question?.let {
                if (!it.isNullOrBlank()) {
                    findViewById<TextView>(R.id.question).text = it
                }
            }
            // Uses let without a safe call, so the block also runs for null; null or blank hides
            // the instruction view.
            quizzes[0].question_sentence_matching!!.questions?.get(count)?.instruction.let {
                if (!it.isNullOrBlank()) {
                    // The HTML is rendered with the instruction view's own text color and size,
                    // and the spanner background uses the view's solid color.
                    val solidColor = findViewById<TextView>(R.id.instraction).solidColor
                    val spanner = HtmlSpanner(
                        findViewById<TextView>(R.id.instraction).currentTextColor,
                        findViewById<TextView>(R.id.instraction).textSize
                    )
                    spanner.setBackgroundColor(solidColor)
                    findViewById<TextView>(R.id.instraction).run {
                        text = spanner.fromHtml(it)
                    }
                } else {
                    findViewById<TextView>(R.id.instraction).visibility = View.GONE
                }
            }
            // Shows one row per expected sentence. Row n gets left_options[n-1] as its word and
            // right_options[n-1] as its draggable option, so both lists need at least that many
            // entries. Counts outside 1..10 show no rows.
            when (quizzes[0].question_sentence_matching?.questions!![count].complete_sentences!!.size) {
                1 -> {
                    // Single-row case: word1 and option 1 only.
                    findViewById<TableRow>(R.id.row1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word1).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![0]
                    findViewById<TextView>(R.id.sentenceButton1).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![0]
                    }
                }
                // Each larger case repeats the rows of the smaller ones and adds one more row.
                2 -> {
                    findViewById<TableRow>(R.id.row1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word1).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![0]
                    findViewById<TextView>(R.id.sentenceButton1).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![0]
                    }


                    findViewById<TableRow>(R.id.row2).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word2).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![1]
                    findViewById<TextView>(R.id.sentenceButton2).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![1]
                    }
                }
                3 -> {
                    findViewById<TableRow>(R.id.row1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word1).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![0]
                    findViewById<TextView>(R.id.sentenceButton1).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![0]
                    }


                    findViewById<TableRow>(R.id.row2).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word2).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![1]
                    findViewById<TextView>(R.id.sentenceButton2).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![1]
                    }

                    findViewById<TableRow>(R.id.row3).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word3).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![2]
                    findViewById<TextView>(R.id.sentenceButton3).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![2]
                    }
                }
                4 -> {
                    findViewById<TableRow>(R.id.row1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word1).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![0]
                    findViewById<TextView>(R.id.sentenceButton1).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![0]
                    }


                    findViewById<TableRow>(R.id.row2).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word2).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![1]
                    findViewById<TextView>(R.id.sentenceButton2).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![1]
                    }

                    findViewById<TableRow>(R.id.row3).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word3).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![2]
                    findViewById<TextView>(R.id.sentenceButton3).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![2]
                    }
                    findViewById<TableRow>(R.id.row4).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word4).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![3]
                    findViewById<TextView>(R.id.sentenceButton4).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![3]
                    }

                }
                5 -> {
                    findViewById<TableRow>(R.id.row1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word1).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![0]
                    findViewById<TextView>(R.id.sentenceButton1).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![0]
                    }


                    findViewById<TableRow>(R.id.row2).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word2).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![1]
                    findViewById<TextView>(R.id.sentenceButton2).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![1]
                    }

                    findViewById<TableRow>(R.id.row3).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word3).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![2]
                    findViewById<TextView>(R.id.sentenceButton3).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![2]
                    }
                    findViewById<TableRow>(R.id.row4).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word4).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![3]
                    findViewById<TextView>(R.id.sentenceButton4).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![3]
                    }
                    findViewById<TableRow>(R.id.row5).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word5).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![4]
                    findViewById<TextView>(R.id.sentenceButton5).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![4]
                    }

                }
                6 -> {
                    findViewById<TableRow>(R.id.row1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word1).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![0]
                    findViewById<TextView>(R.id.sentenceButton1).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![0]
                    }


                    findViewById<TableRow>(R.id.row2).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word2).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![1]
                    findViewById<TextView>(R.id.sentenceButton2).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![1]
                    }

                    findViewById<TableRow>(R.id.row3).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word3).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![2]
                    findViewById<TextView>(R.id.sentenceButton3).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![2]
                    }
                    findViewById<TableRow>(R.id.row4).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word4).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![3]
                    findViewById<TextView>(R.id.sentenceButton4).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![3]
                    }
                    findViewById<TableRow>(R.id.row5).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word5).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![4]
                    findViewById<TextView>(R.id.sentenceButton5).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![4]
                    }
                    findViewById<TableRow>(R.id.row6).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word6).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![5]
                    findViewById<TextView>(R.id.sentenceButton6).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![5]
                    }

                }
                7 -> {
                    findViewById<TableRow>(R.id.row1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word1).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![0]
                    findViewById<TextView>(R.id.sentenceButton1).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![0]
                    }


                    findViewById<TableRow>(R.id.row2).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word2).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![1]
                    findViewById<TextView>(R.id.sentenceButton2).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![1]
                    }

                    findViewById<TableRow>(R.id.row3).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word3).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![2]
                    findViewById<TextView>(R.id.sentenceButton3).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![2]
                    }
                    findViewById<TableRow>(R.id.row4).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word4).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![3]
                    findViewById<TextView>(R.id.sentenceButton4).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![3]
                    }
                    findViewById<TableRow>(R.id.row5).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word5).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![4]
                    findViewById<TextView>(R.id.sentenceButton5).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![4]
                    }
                    findViewById<TableRow>(R.id.row6).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word6).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![5]
                    findViewById<TextView>(R.id.sentenceButton6).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![5]
                    }
                    findViewById<TableRow>(R.id.row7).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word7).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![6]
                    findViewById<TextView>(R.id.sentenceButton7).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![6]
                    }

                }
                8 -> {
                    findViewById<TableRow>(R.id.row1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word1).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![0]
                    findViewById<TextView>(R.id.sentenceButton1).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![0]
                    }


                    findViewById<TableRow>(R.id.row2).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word2).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![1]
                    findViewById<TextView>(R.id.sentenceButton2).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![1]
                    }

                    findViewById<TableRow>(R.id.row3).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word3).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![2]
                    findViewById<TextView>(R.id.sentenceButton3).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![2]
                    }
                    findViewById<TableRow>(R.id.row4).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word4).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![3]
                    findViewById<TextView>(R.id.sentenceButton4).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![3]
                    }
                    findViewById<TableRow>(R.id.row5).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word5).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![4]
                    findViewById<TextView>(R.id.sentenceButton5).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![4]
                    }
                    findViewById<TableRow>(R.id.row6).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word6).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![5]
                    findViewById<TextView>(R.id.sentenceButton6).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![5]
                    }
                    findViewById<TableRow>(R.id.row7).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word7).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![6]
                    findViewById<TextView>(R.id.sentenceButton7).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![6]
                    }
                    findViewById<TableRow>(R.id.row8).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word8).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![7]
                    findViewById<TextView>(R.id.sentenceButton8).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![7]
                    }

                }
                9 -> {
                    findViewById<TableRow>(R.id.row1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word1).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![0]
                    findViewById<TextView>(R.id.sentenceButton1).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![0]
                    }


                    findViewById<TableRow>(R.id.row2).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word2).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![1]
                    findViewById<TextView>(R.id.sentenceButton2).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![1]
                    }

                    findViewById<TableRow>(R.id.row3).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word3).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![2]
                    findViewById<TextView>(R.id.sentenceButton3).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![2]
                    }
                    findViewById<TableRow>(R.id.row4).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word4).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![3]
                    findViewById<TextView>(R.id.sentenceButton4).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![3]
                    }
                    findViewById<TableRow>(R.id.row5).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word5).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![4]
                    findViewById<TextView>(R.id.sentenceButton5).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![4]
                    }
                    findViewById<TableRow>(R.id.row6).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word6).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![5]
                    findViewById<TextView>(R.id.sentenceButton6).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![5]
                    }
                    findViewById<TableRow>(R.id.row7).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word7).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![6]
                    findViewById<TextView>(R.id.sentenceButton7).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![6]
                    }
                    findViewById<TableRow>(R.id.row8).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word8).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![7]
                    findViewById<TextView>(R.id.sentenceButton8).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![7]
                    }
                    findViewById<TableRow>(R.id.row9).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word9).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![8]
                    findViewById<TextView>(R.id.sentenceButton9).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![8]
                    }

                }
                // Ten rows, the most the layout has; index 9 is the last option read.
                10 -> {
                    findViewById<TableRow>(R.id.row1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word1).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![0]
                    findViewById<TextView>(R.id.sentenceButton1).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![0]
                    }


                    findViewById<TableRow>(R.id.row2).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word2).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![1]
                    findViewById<TextView>(R.id.sentenceButton2).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![1]
                    }

                    findViewById<TableRow>(R.id.row3).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word3).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![2]
                    findViewById<TextView>(R.id.sentenceButton3).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![2]
                    }
                    findViewById<TableRow>(R.id.row4).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word4).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![3]
                    findViewById<TextView>(R.id.sentenceButton4).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![3]
                    }
                    findViewById<TableRow>(R.id.row5).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word5).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![4]
                    findViewById<TextView>(R.id.sentenceButton5).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![4]
                    }
                    findViewById<TableRow>(R.id.row6).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word6).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![5]
                    findViewById<TextView>(R.id.sentenceButton6).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![5]
                    }
                    findViewById<TableRow>(R.id.row7).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word7).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![6]
                    findViewById<TextView>(R.id.sentenceButton7).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![6]
                    }
                    findViewById<TableRow>(R.id.row8).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word8).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![7]
                    findViewById<TextView>(R.id.sentenceButton8).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![7]
                    }
                    findViewById<TableRow>(R.id.row9).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word9).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![8]
                    findViewById<TextView>(R.id.sentenceButton9).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![8]
                    }
                    findViewById<TableRow>(R.id.row10).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.word10).text =
                        quizzes[0].question_sentence_matching?.questions!![count].left_options!![9]
                    findViewById<TextView>(R.id.sentenceButton10).run {
                        visibility = View.VISIBLE
                        text =
                            quizzes[0].question_sentence_matching?.questions!![count].right_options!![9]
                    }

                }
            }


        } catch (e: Exception) {
            // Logs the error; the screen keeps whatever was filled before it.
            e.printStackTrace()
        }
    }

    // Takes the loaded list so the TIME’S UP handler can tell whether this was the last question.
    private fun startTimer(quizList: List<Quizs>) {
        // Count down the remaining time and show TIME’S UP when it runs out
        mCountDownTimer?.cancel()
        // Counts down from the current mTimeLeftInMillis, ticking each second; 45000 ms gives
        // about 45 ticks before onFinish.
        mCountDownTimer = object : CountDownTimer(mTimeLeftInMillis, 1000) {
            // Stores the remaining time and refreshes the on-screen clock.
            override fun onTick(l: Long) {
                mTimeLeftInMillis = l
                updateCountDownText()
            }

            // Runs only if the timer was not cancelled. As on the other quiz screens, the
            // TIME’S UP dialog leads to the next question unanswered, or after the last one to
            // the answers, with the same bookkeeping as DragSentenceMatchHelper.
            override fun onFinish() {
                // Marks the countdown as stopped before the dialog is built.
                mTimerRunning = false
                val dialog = Dialog(this@TableSentenceMatchActivity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // Not cancelable, so the button is the only way to close the dialog and move on.
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.custom_dialouge)
                dialog.findViewById<TextView>(R.id.text_dialog).text = "TIME\u2019S UP!"
                dialog.findViewById<Button>(R.id.btn_dialog).setOnClickListener {
                    dialog.dismiss()
                    // Reads the index when the button is pressed, not when the timer started.
                    val dragCount = dragCountSharedPreferences.getInt("drag_count", 0)
                    // Last question when the index is one less than the question count: with 3
                    // questions, index 2 is the last.
                    if (quizList[0].question_sentence_matching?.questions?.size == dragCount + 1) {
                        // Counts this question as finished for the progress bar on later screens.
                        finishSharedPreferences.edit()
                            .putInt("finish", finishSharedPreferences.getInt("finish", 0) + 1).commit()
                        // Marks the sentence-matching part of this quiz as finished.
                        dragFinishSharedPreferences.edit().putInt("sentence_MatchingFinish", 1).commit()
                        // Clearing the file removes "drag_count", so the next entry reads 0 and
                        // starts at the first question.
                        dragCountSharedPreferences.edit().clear().commit()
                        // Goes to the answers view. Neither this branch nor the one below submits
                        // an answer or adds to the score.
                        AnsIntent.ansIntent(this@TableSentenceMatchActivity, id, quizId, courseId, type)
                    } else {
                        // Moves the stored index forward one before restarting, so the restarted
                        // screen shows the next question.
                        dragCountSharedPreferences.edit().putInt("drag_count", dragCount + 1).commit()
                        DragSentenceMatchHelper.restartDragSentenceMatch(
                            this@TableSentenceMatchActivity, type, id, quizId, size, courseId, lessonId
                        )
                    }
                }
                // The dialog is shown only when the timer finishes without being cancelled.
                dialog.show()
            }
        }.start()

        // Set after start() returns.
        mTimerRunning = true

    }



    // Formats the remaining time as minutes and seconds: 125400 ms is 125 s, so 2 minutes and 5
    // seconds, shown as "Time:02:05". Whole seconds are truncated, so the clock reads 00:00 only
    // during the last second.
    internal fun updateCountDownText() {
        val minutes = (mTimeLeftInMillis / 1000).toInt() / 60
        val seconds = (mTimeLeftInMillis / 1000).toInt() % 60

        val timeLeftFormatted = String.format(Locale.getDefault(),
            "%02d:%02d", minutes, seconds)

        findViewById<TextView>(R.id.timerText).text = "Time:$timeLeftFormatted"
    }

    // Prepares the ten option buttons for dragging: each tag gets the button's text, and each
    // button gets a long-press listener that starts the drag. Must run after loadData has set the
    // texts.
    private fun drugInit() {

        //////Drug init setup

        // set the tag of target views to the text of the target view
        findViewById<TextView>(R.id.sentenceButton1).tag = findViewById<TextView>(R.id.sentenceButton1).text

        // start dragging the button on a long click
        findViewById<TextView>(R.id.sentenceButton1).setOnLongClickListener(sentenceButton1LongClick)

        // on click, copy the button text into the clicked view and its tag
        findViewById<TextView>(R.id.sentenceButton1).setOnClickListener { view ->
            val targetView = view as TextView
            // The clicked view is sentenceButton1 itself, so its text is written back onto itself
            // and its tag refreshed to match; the same holds for the nine blocks below.
            targetView.text = findViewById<TextView>(R.id.sentenceButton1).text
            targetView.tag = targetView.text
        }

        // set the tag of target views to the text of the target view
        findViewById<TextView>(R.id.sentenceButton2).tag = findViewById<TextView>(R.id.sentenceButton2).text

        // start dragging the button on a long click
        findViewById<TextView>(R.id.sentenceButton2).setOnLongClickListener(sentenceButton2LongClick)

        // on click, copy the button text into the clicked view and its tag
        findViewById<TextView>(R.id.sentenceButton2).setOnClickListener { view ->
            val targetView = view as TextView
            targetView.text = findViewById<TextView>(R.id.sentenceButton2).text
            targetView.tag = targetView.text
        }

        // set the tag of target views to the text of the target view
        findViewById<TextView>(R.id.sentenceButton3).tag = findViewById<TextView>(R.id.sentenceButton3).text

        // start dragging the button on a long click
        findViewById<TextView>(R.id.sentenceButton3).setOnLongClickListener(sentenceButton3LongClick)

        // on click, copy the button text into the clicked view and its tag
        findViewById<TextView>(R.id.sentenceButton3).setOnClickListener { view ->
            val targetView = view as TextView
            targetView.text = findViewById<TextView>(R.id.sentenceButton3).text
            targetView.tag = targetView.text
        }

        // set the tag of target views to the text of the target view
        findViewById<TextView>(R.id.sentenceButton4).tag = findViewById<TextView>(R.id.sentenceButton4).text

        // start dragging the button on a long click
        findViewById<TextView>(R.id.sentenceButton4).setOnLongClickListener(sentenceButton4LongClick)

        // on click, copy the button text into the clicked view and its tag
        findViewById<TextView>(R.id.sentenceButton4).setOnClickListener { view ->
            val targetView = view as TextView
            targetView.text = findViewById<TextView>(R.id.sentenceButton4).text
            targetView.tag = targetView.text
        }

        // set the tag of target views to the text of the target view
        findViewById<TextView>(R.id.sentenceButton5).tag = findViewById<TextView>(R.id.sentenceButton5).text

        // start dragging the button on a long click
        findViewById<TextView>(R.id.sentenceButton5).setOnLongClickListener(sentenceButton5LongClick)

        // on click, copy the button text into the clicked view and its tag
        findViewById<TextView>(R.id.sentenceButton5).setOnClickListener { view ->
            val targetView = view as TextView
            targetView.text = findViewById<TextView>(R.id.sentenceButton5).text
            targetView.tag = targetView.text
        }

        // set the tag of target views to the text of the target view
        findViewById<TextView>(R.id.sentenceButton6).tag = findViewById<TextView>(R.id.sentenceButton6).text

        // start dragging the button on a long click
        findViewById<TextView>(R.id.sentenceButton6).setOnLongClickListener(sentenceButton6LongClick)

        // on click, copy the button text into the clicked view and its tag
        findViewById<TextView>(R.id.sentenceButton6).setOnClickListener { view ->
            val targetView = view as TextView
            targetView.text = findViewById<TextView>(R.id.sentenceButton6).text
            targetView.tag = targetView.text
        }

        // set the tag of target views to the text of the target view
        findViewById<TextView>(R.id.sentenceButton7).tag = findViewById<TextView>(R.id.sentenceButton7).text

        // start dragging the button on a long click
        findViewById<TextView>(R.id.sentenceButton7).setOnLongClickListener(sentenceButton7LongClick)

        // on click, copy the button text into the clicked view and its tag
        findViewById<TextView>(R.id.sentenceButton7).setOnClickListener { view ->
            val targetView = view as TextView
            targetView.text = findViewById<TextView>(R.id.sentenceButton7).text
            targetView.tag = targetView.text
        }

        // set the tag of target views to the text of the target view
        findViewById<TextView>(R.id.sentenceButton8).tag = findViewById<TextView>(R.id.sentenceButton8).text

        // start dragging the button on a long click
        findViewById<TextView>(R.id.sentenceButton8).setOnLongClickListener(sentenceButton8LongClick)

        // on click, copy the button text into the clicked view and its tag
        findViewById<TextView>(R.id.sentenceButton8).setOnClickListener { view ->
            val targetView = view as TextView
            targetView.text = findViewById<TextView>(R.id.sentenceButton8).text
            targetView.tag = targetView.text
        }

        // set the tag of target views to the text of the target view
        findViewById<TextView>(R.id.sentenceButton9).tag = findViewById<TextView>(R.id.sentenceButton9).text

        // start dragging the button on a long click
        findViewById<TextView>(R.id.sentenceButton9).setOnLongClickListener(sentenceButton9LongClick)

        // on click, copy the button text into the clicked view and its tag
        findViewById<TextView>(R.id.sentenceButton9).setOnClickListener { view ->
            val targetView = view as TextView
            targetView.text = findViewById<TextView>(R.id.sentenceButton9).text
            targetView.tag = targetView.text
        }

        // set the tag of target views to the text of the target view
        findViewById<TextView>(R.id.sentenceButton10).tag = findViewById<TextView>(R.id.sentenceButton10).text

        // start dragging the button on a long click
        findViewById<TextView>(R.id.sentenceButton10).setOnLongClickListener(sentenceButton10LongClick)

        // on click, copy the button text into the clicked view and its tag
        findViewById<TextView>(R.id.sentenceButton10).setOnClickListener { view ->
            val targetView = view as TextView
            targetView.text = findViewById<TextView>(R.id.sentenceButton10).text
            targetView.tag = targetView.text
        }
    }


    // Builds the player once and reuses it while it is non-null, then loads the given file,
    // restores the saved position and starts preparing.
    private fun initializePlayer(uri: Uri) {
        // 1. Create a default TrackSelector
        if (player == null) {
            val trackSelector = DefaultTrackSelector(this)
            // Track selection is limited to standard-definition video sizes.
            trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd())
            val builder = SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector)
            player = builder.build()
        }
        // Attaches the player to the view each time, including after a rebuild.
        findViewById<PlayerView>(R.id.playerView).player = this.player

        // 2. Create the media item
        val mediaItem = MediaItem.fromUri(uri)
        // Replaces whatever item was set before with this file.
        player!!.setMediaItem(mediaItem)

        player!!.playWhenReady = playWhenReady
        // Seeks to the saved window and position, which are 0 before any release.
        player!!.seekTo(currentWindow, playbackPosition)
        // A new listener is added on each call; it toggles the buffering spinner and logs state
        // changes.
        player!!.addListener(object : Player.EventListener {

            override fun onPlaybackStateChanged(playbackState: Int) {

                when (playbackState) {

                    Player.STATE_ENDED ->
                        Log.d(TAG, "onPlayerStateChanged - STATE_ENDED")
                    // Ready: the spinner that fetechData showed is hidden.
                    Player.STATE_READY ->{
                        findViewById<ProgressBar>(R.id.circular).visibility = View.GONE
                        Log.d(TAG, "onPlayerStateChanged - STATE_READY")
                    }
                    // Buffering shows the spinner again.
                    Player.STATE_BUFFERING ->{
                        findViewById<ProgressBar>(R.id.circular).visibility = View.VISIBLE
                        Log.d(TAG, "onPlayerStateChanged - STATE_BUFFERING")
                    }
                    Player.STATE_IDLE ->
                        Log.d(TAG, "onPlayerStateChanged - STATE_IDLE")
                }
            }
        })

        findViewById<PlayerView>(R.id.playerView).requestFocus()
        // Starts loading the media; playback begins when ready if playWhenReady is true.
        player!!.prepare()
    }

    // Saves playWhenReady, position and window before releasing, so the next initializePlayer
    // resumes from the same point.
    private fun releasePlayer() {
        if (player != null) {
            playWhenReady = player!!.playWhenReady
            playbackPosition = player!!.currentPosition
            currentWindow = player!!.currentWindowIndex
            player!!.release()
            // Null tells onResume and initializePlayer to build a new player.
            player = null
        }
    }

    // Applies low-profile, fullscreen and hidden-navigation flags to the player view on every
    // resume.
    @SuppressLint("InlinedApi")
    private fun hideSystemUi() {
        findViewById<PlayerView>(R.id.playerView).systemUiVisibility =(View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    override fun onStart() {
        super.onStart()
        // From API 24 an activity can be visible in multi-window while paused, so the player is
        // built in onStart and released in onStop; mediaBar keeps this from running for questions
        // without video.
        if (Util.SDK_INT >= 24 && mediaBar ) {
            initializePlayer(uri!!)
        }

    }

    override fun onResume() {
        super.onResume()
        hideSystemUi()
        // Below API 24 the player follows onResume and onPause. On API 24 and above it is rebuilt
        // here only if onStart left it null.
        if ((Util.SDK_INT < 24 || player == null) && mediaBar ) {
            initializePlayer(uri!!)
        }

    }

    override fun onPause() {
        super.onPause()
        // Matches the onResume build below API 24.
        if (Util.SDK_INT < 24) {
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        // Matches the onStart build from API 24.
        if (Util.SDK_INT >= 24) {
            releasePlayer()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onFinish from showing TIME’S UP after this activity is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Leaving by back cancels the timer so TIME’S UP does not show later.
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
        }
        finish()
    }

    // These listeners keep no state and start a drag of whichever view was long-pressed, so one
    // set serves every instance of the activity.
    companion object {
        /**
         * One listener per option button, each calling the same startDragging.
         */
        private val sentenceButton1LongClick = View.OnLongClickListener { v -> startDragging(v) }
        private val sentenceButton2LongClick = View.OnLongClickListener { v -> startDragging(v) }
        private val sentenceButton3LongClick = View.OnLongClickListener { v -> startDragging(v) }
        private val sentenceButton4LongClick = View.OnLongClickListener { v -> startDragging(v) }
        private val sentenceButton5LongClick = View.OnLongClickListener { v -> startDragging(v) }
        private val sentenceButton6LongClick = View.OnLongClickListener { v -> startDragging(v) }
        private val sentenceButton7LongClick = View.OnLongClickListener { v -> startDragging(v) }
        private val sentenceButton8LongClick = View.OnLongClickListener { v -> startDragging(v) }
        private val sentenceButton9LongClick = View.OnLongClickListener { v -> startDragging(v) }
        private val sentenceButton10LongClick = View.OnLongClickListener { v -> startDragging(v) }

        // drag the view's tag text with a reduced gray shadow
        private fun startDragging(v: View): Boolean {
            // The tag must be a CharSequence; drugInit sets it from the button's text before any
            // long press can happen.
            val item = ClipData.Item(v.tag as CharSequence)
            // The clip is labeled with the same text and marked as plain text; dragListen reads
            // item 0 of it on drop.
            val dragData = ClipData(v.tag as CharSequence, arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN), item)
            // The dragged view is passed as local state, and flags 0 keep the drag inside this
            // app's window. Returning true consumes the long click.
            v.startDrag(dragData, MyDragShadowBuilder(v), v, 0)
            return true
        }
    }

    //draging shadow
    private class MyDragShadowBuilder(v: View) : View.DragShadowBuilder(v) {
        /**
         * The shadow is a plain light-gray rectangle, not a picture of the view.
         */
        private val shadow: ColorDrawable = ColorDrawable(Color.LTGRAY)
        override fun onProvideShadowMetrics(size: Point, touch: Point) {
            // The shadow is the view's size divided by 1.2: a 240 by 96 view gives 200 by 80. The
            // touch point sits at the center, so the finger holds the middle of the rectangle.
            val width: Int = (view.width/1.2f).toInt()
            val height: Int = (view.height/1.2f).toInt()
            shadow.setBounds(0, 0, width, height)
            size.set(width, height)
            touch.set(width / 2, height / 2)
        }
        /**
         * Fills the bounds set above with the gray color.
         */
        override fun onDrawShadow(canvas: Canvas) {
            shadow.draw(canvas)
        }
    }
}
