/*
 * Runs one table-type drag-and-drop quiz question: it loads the question list from the view model
 * or from a cached copy, lays out up to four columns of ten cells and up to 22 word buttons, and
 * lets the learner drag words into the cells. Which question is shown comes from the drag_count
 * entry in the "dragCount$id" preferences, which onCreate reads once. The previous button lowers
 * that entry and rebuilds the screen through TableTypeHelper. The next button reads the cells
 * column by column and grades them against answer_by_column. It then adds to the shared score once
 * per question, submits through SubmitAnsHelper and passes the counters to TableTypeHelper's right
 * or wrong path. A countdown of the question's time_count seconds starts from fetchData, and an
 * image, a video or a YouTube clip may be shown, with the video player built and released in the
 * lifecycle callbacks.
 */
package com.tortator.essence.activity.chapter.quiz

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
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Util
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.sysdata.htmlspanner.HtmlSpanner
import com.tortator.essence.R
import com.tortator.essence.model.response.Quizs
import com.tortator.essence.utlis.SharedPrefHelper
import com.tortator.essence.utlis.progressbar.StateProgressBar
import com.tortator.essence.utlis.quizHelper.SubmitAnsHelper
import com.tortator.essence.utlis.quizHelper.TableTypeHelper
import com.tortator.essence.viewmodel.GetChapterQuizQuestionViewModel
import java.util.Locale
import kotlinx.android.synthetic.main.activity_table_type.*

class TableTypeActivity : AppCompatActivity() {

    // Playback state that releasePlayer saves and initializePlayer applies again, so a video
    // rebuilt after onStop or onPause resumes at the same item and position, playing or paused as
    // before.
    private var currentWindow: Int = 0
    private var playbackPosition: Long = 0
    private var playWhenReady = true
    // Null whenever no player is live: initializePlayer builds one only when this is null, and
    // releasePlayer sets it back to null.
    private var player: SimpleExoPlayer? = null
    // Media address of the current question, set by fetchData before any video starts; onStart and
    // onResume unwrap it with !!, so it must be set whenever mediaBar is true.
    private var uri: Uri? = null
    // Becomes true only when fetchData picks a video, and the lifecycle callbacks build a player
    // only while it is true, so image, YouTube and text-only questions never create one.
    private var mediaBar = false

    // Opened in onCreate and passed only to SharedPrefHelper.addScoreOnce from the next handler.
    private lateinit var scorePreferences: SharedPreferences
    // Per-id file whose "finish" count sets the progress bar's current step; this class only reads
    // it and passes it on to TableTypeHelper.
    lateinit var finishSharedPreferences: SharedPreferences
    // Per-id file whose "drag_count" entry is the index of the question shown. onCreate reads it
    // once into drag_count, and every handler uses that copy, so a change takes effect only when
    // the screen is rebuilt.
    lateinit var dragCountSharedPreferences: SharedPreferences
    // Keyed by quizId, unlike the other counter files, which are keyed by id; this class only
    // passes it to TableTypeHelper.
    lateinit var dragFinishSharedPreferences: SharedPreferences
    // Set to the empty list in onCreate and replaced by the loaded list in fetchData; the next
    // handler grades against element 0 of it.
    private var quizList: List<Quizs>? = null
    // The one live countdown. startTimer cancels the old timer before replacing it, and next,
    // onDestroy and onBackPressed cancel it.
    private var mCountDownTimer: CountDownTimer? = null
    lateinit var getChapterQuizQuestionViewModel: GetChapterQuizQuestionViewModel
    // Built in onCreate as "Token " followed by the stored key, and sent with every submitted
    // answer.
    var token = ""
    var type = ""
    var courseId = ""
    var lessonId = ""
    var quizId = ""
    // Key for the per-id preference files and the "listQuestion$id" cache. The submit calls
    // convert it, courseId and lessonId with toInt, so a value that is not a number throws inside
    // the next handler's try.
    var id = ""
    // Milliseconds left on the current question: fetchData sets it from time_count, startTimer
    // hands it to the new timer, and updateCountDownText formats it.
    var mTimeLeftInMillis: Long = 0
    var mTimerRunning: Boolean = false
    // Question count from the caller, 0 when absent; it sets the progress bar's step count and
    // bounds the current step.
    var size: Int = 0
    //get question info to post answer
    private var questionId = ""
    // Copied from the shown question in fetchData. questionId also keys addScoreOnce and is
    // converted with toInt for submitAns.
    private var questionTittle = ""

    // puts the dropped choice text into the target cell
    private val dragListen = View.OnDragListener { view, event ->
        when (event.action) {
            // Returning true for every action, including the drag start, keeps the cell registered
            // for the rest of the drag, so the drop reaches it; only the drop changes anything.
            DragEvent.ACTION_DROP -> {
                // Only the first clip item is read. Whatever the cell held before, placeholder or
                // earlier word, is overwritten, which is how a learner corrects a cell.
                val item = event.clipData.getItemAt(0)
                (view as TextView).text = item.text
                true
            }
            else -> true
        }
    }

    // Reads the launch extras, opens the preference files, sets up the progress bar, picks the
    // data source for question drag_count, and wires the buttons and the 40 drop targets. Every
    // string extra is unwrapped with !!, so a launch without courseId, lessonId, quizId, id or
    // type throws here.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_table_type)

        courseId = intent.getStringExtra("courseId")!!
        lessonId = intent.getStringExtra("lessonId")!!
        quizId = intent.getStringExtra("quizId")!!
        id = intent.getStringExtra("id")!!
        type = intent.getStringExtra("type")!!
        quizList = emptyList()
        // A missing size gives 0. That leaves the progress bar's maximum untouched below and fails
        // the current-step check for any finish count of zero or more.
        size = intent.getIntExtra("size", 0)

        // Lets the YouTube view follow this activity's lifecycle on its own; the ExoPlayer video
        // is handled by the lifecycle callbacks further down.
        lifecycle.addObserver(youtube_player_view)

        getChapterQuizQuestionViewModel =
            ViewModelProvider(this).get(GetChapterQuizQuestionViewModel::class.java)

        var sharedPreferences: SharedPreferences = getSharedPreferences(
            "userInfo",
            Context.MODE_PRIVATE
        )

        dragFinishSharedPreferences = getSharedPreferences("dragIsFinish$quizId",Context.MODE_PRIVATE)
        dragCountSharedPreferences = getSharedPreferences("dragCount$id", Context.MODE_PRIVATE)
        // Index into question_table.questions of the question this screen shows, where 0 is the
        // first question.
        val drag_count = dragCountSharedPreferences.getInt("drag_count", 0)
        finishSharedPreferences = getSharedPreferences("finish$id",Context.MODE_PRIVATE)
        scorePreferences = getSharedPreferences("score", Context.MODE_PRIVATE)

        Log.d("aaaaaaaaaaaaaaaaa:",":$quizId")

        // StateProgressBar takes an enum rather than a number, so each count from 1 to 10 is
        // mapped by hand; any other size leaves the maximum as the layout set it.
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

        // The current step is the finished count plus one. For size 5 and finish 2 the bar shows
        // step THREE; once finish reaches 5 the check fails and the step is left as the layout set
        // it.
        if (this.size >= finishSharedPreferences.getInt("finish",0) + 1) {
            when (finishSharedPreferences.getInt("finish",0) + 1) {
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

        // Closes the screen without cancelling the countdown here; onDestroy cancels it
        // afterwards.
        quitTest.setOnClickListener {
            finish()
        }

        token = "Token ${sharedPreferences.getString("key", "")!!}"

        //check drag count and choose data input
        val chapterQuestion = SharedPrefHelper.getChapterQuestion("listQuestion$id", this)
        // The first question always comes from the network and refreshes the "listQuestion$id"
        // cache. Later questions reuse that cache and go to the network only when it is empty.
        if (drag_count == 0) {
            getChapterQuizQuestionViewModel.refresh(quizId,"Token ${sharedPreferences.getString("key", "")!!}")
            // The observer ignores null and empty results, so the spinner stays up until a
            // non-empty list arrives; fetchData fills the screen before the list is saved.
            getChapterQuizQuestionViewModel.chapterQuiz.observe(this, Observer {
                if (it != null) {
                    if (it.isNotEmpty()) {
                        fetchData(it, drag_count)
                        SharedPrefHelper.saveChapterQuestion(it,"listQuestion$id",this@TableTypeActivity)
                    }
                }
            })
        } else {
            // A cache missing after question 0, for example because preferences were cleared, is
            // refilled the same way as for the first question.
            if (chapterQuestion.isNullOrEmpty()) {
                getChapterQuizQuestionViewModel.refresh(quizId, "Token ${sharedPreferences.getString("key", "")!!}")
                getChapterQuizQuestionViewModel.chapterQuiz.observe(this, Observer {
                    if (it != null) {
                        if (it.isNotEmpty()) {
                            fetchData(it, drag_count)
                            SharedPrefHelper.saveChapterQuestion(it, "listQuestion$id", this@TableTypeActivity)
                        }
                    }
                })
            } else fetchData(chapterQuestion, drag_count)
        }

        // Previous is offered only from the second question onward, so this button never takes
        // drag_count below 0.
        if (drag_count == 0) {
            previous.visibility = View.GONE
        } else {
            previous.visibility = View.VISIBLE
        }

        previous.setOnClickListener {
            // The dragCount$id counter, the index this screen reads, is lowered by one before the
            // screen is rebuilt through restartTableType.
            val chapterCountCurrent = getSharedPreferences("dragCount$id", Context.MODE_PRIVATE)
            val chapterCountCurrentEditor = chapterCountCurrent.edit()
            // apply updates the in-memory value at once, and that is the value the rebuilt screen
            // reads back from the same file.
            chapterCountCurrentEditor.putInt("drag_count",chapterCountCurrent.getInt("drag_count",0) - 1)
            chapterCountCurrentEditor.apply()
            chapterCountCurrentEditor.commit()
            TableTypeHelper.restartTableType(this,type, id, quizId, size, courseId, lessonId)
        }

        // Grades the filled table. The timer is stopped first so it cannot fire during grading; if
        // grading throws, the catch below restarts it.
        next.setOnClickListener {
            if (mCountDownTimer != null) {
                mCountDownTimer!!.cancel()
            }

            if (quizList != null) {
                try {
                    // columnSize picks which branch grades. columnKey holds the column titles,
                    // used both to look up answer_by_column and to label the submitted strings.
                    val columnSize: Int =
                        quizList!![0].question_table?.questions?.get(drag_count)?.column_title!!.size
                    val columnKey = quizList!![0].question_table?.questions?.get(
                        drag_count
                    )?.column_title!!

                    // Cells are numbered row by row, four to a row, so column c of row r (counting
                    // rows from 0) is sentence c + 4r. Column 1 is 1, 5, … 37, and column 2 starts
                    // at 2. loadData uses the same formula, and each list keeps top-to-bottom
                    // order.
                    val listAns1 = arrayListOf<String>()
                    listAns1.add(sentence1.text.toString())
                    listAns1.add(sentence5.text.toString())
                    listAns1.add(sentence9.text.toString())
                    listAns1.add(sentence13.text.toString())
                    listAns1.add(sentence17.text.toString())
                    listAns1.add(sentence21.text.toString())
                    listAns1.add(sentence25.text.toString())
                    listAns1.add(sentence29.text.toString())
                    listAns1.add(sentence33.text.toString())
                    listAns1.add(sentence37.text.toString())

                    val listAns2 = arrayListOf<String>()
                    listAns2.add(sentence2.text.toString())
                    listAns2.add(sentence6.text.toString())
                    listAns2.add(sentence10.text.toString())
                    listAns2.add(sentence14.text.toString())
                    listAns2.add(sentence18.text.toString())
                    listAns2.add(sentence22.text.toString())
                    listAns2.add(sentence26.text.toString())
                    listAns2.add(sentence30.text.toString())
                    listAns2.add(sentence34.text.toString())
                    listAns2.add(sentence38.text.toString())

                    val listAns3 = arrayListOf<String>()
                    listAns3.add(sentence3.text.toString())
                    listAns3.add(sentence7.text.toString())
                    listAns3.add(sentence11.text.toString())
                    listAns3.add(sentence15.text.toString())
                    listAns3.add(sentence19.text.toString())
                    listAns3.add(sentence23.text.toString())
                    listAns3.add(sentence27.text.toString())
                    listAns3.add(sentence31.text.toString())
                    listAns3.add(sentence35.text.toString())
                    listAns3.add(sentence39.text.toString())

                    val listAns4 = arrayListOf<String>()
                    listAns4.add(sentence4.text.toString())
                    listAns4.add(sentence8.text.toString())
                    listAns4.add(sentence12.text.toString())
                    listAns4.add(sentence16.text.toString())
                    listAns4.add(sentence20.text.toString())
                    listAns4.add(sentence24.text.toString())
                    listAns4.add(sentence28.text.toString())
                    listAns4.add(sentence32.text.toString())
                    listAns4.add(sentence36.text.toString())
                    listAns4.add(sentence40.text.toString())

                    // score is the question's full mark. It is submitted as the possible score in
                    // both outcomes, and as the earned score only when the answer is right, with
                    // 0f otherwise.
                    val score = quizList?.get(0)?.question_table?.questions?.get(drag_count)?.score!!.toFloat()
                    // Number of questions in the table, passed to TableTypeHelper together with
                    // the counter files.
                    val quizListSize = quizList?.get(0)?.question_table?.questions?.size

                    // Only the columns that exist are checked: a one-column table ignores the
                    // other three lists, whose cells stay hidden.
                    if (columnSize == 1) {
                        // Expected words for column 1 come from the first answer_by_column entry,
                        // looked up by that column's title; a missing entry throws and lands in
                        // the catch.
                        val ansList1 =
                            quizList!![0].question_table?.questions?.get(drag_count)?.answer_by_column?.get(
                                0
                            )?.get(columnKey[0])!!
                        // Removing the placeholder leaves only the cells the learner filled, so
                        // blank cells and hidden rows are never graded.
                        listAns1.removeAll(listOf("__________"))
                        // The answer counts as right when every filled cell holds a word from the
                        // expected list and at least one cell is filled. Order, repeats and
                        // expected words left out are not checked: with expected [a, b], cells [b]
                        // or [b, b] pass, while [c] or no words fail.
                        if (ansList1.containsAll(listAns1) && listAns1.isNotEmpty()) {

                            // The running total lives in the shared "score" file, which is not
                            // keyed by quiz. A correct answer adds this question's score to
                            // whatever total is already there, once per question.
                            SharedPrefHelper.addScoreOnce(scorePreferences, questionId, score)

                            // Sends the learner's words and the expected words as "title:w1,w2"
                            // strings; with several columns the parts are joined by newlines, for
                            // example "Noun:cat,dog\nVerb:run".
                            SubmitAnsHelper.submitAns(token, quizId, courseId.toInt(), lessonId.toInt(), id.toInt(), true,
                                score, score, columnKey[0] + ":" + listAns1.joinToString(","), columnKey[0] + ":" + ansList1.joinToString(","),
                                questionId.toInt(), questionTittle, "")

                            // After submitting, control passes to TableTypeHelper with the
                            // question count, every counter file and the ids; the wrong branch
                            // does the same through tableTypeWrong.
                            TableTypeHelper.tableTypeRight(this, quizListSize!!, dragCountSharedPreferences,
                                dragFinishSharedPreferences, finishSharedPreferences, id, size, quizId, courseId, lessonId, type)
                        }
                        else {
                            // A wrong answer is still submitted, with 0f earned, and the score
                            // total is left as it was.
                            SubmitAnsHelper.submitAns(token, quizId, courseId.toInt(), lessonId.toInt(), id.toInt(), false,
                                score, 0f, columnKey[0] + ":" + listAns1.joinToString(","), columnKey[0] + ":" + ansList1.joinToString(","),
                                questionId.toInt(), questionTittle, "")

                            TableTypeHelper.tableTypeWrong(this, quizListSize!!, dragCountSharedPreferences,
                                dragFinishSharedPreferences, finishSharedPreferences, id, size, quizId, courseId, lessonId, type)
                        }
                    } else if (columnSize == 2) {
                        val ansList1 =
                            quizList!![0].question_table?.questions?.get(drag_count)?.answer_by_column?.get(
                                0
                            )?.get(columnKey[0])!!
                        val ansList2 =
                            quizList!![0].question_table?.questions?.get(drag_count)?.answer_by_column?.get(
                                1
                            )?.get(columnKey[1])!!
                        listAns1.removeAll(listOf("__________"))
                        listAns2.removeAll(listOf("__________"))
                        if (ansList1.containsAll(listAns1)&&
                            ansList2.containsAll(listAns2)&&
                            listAns1.isNotEmpty() &&
                            listAns2.isNotEmpty()) {

                            SharedPrefHelper.addScoreOnce(scorePreferences, questionId, score)

                            SubmitAnsHelper.submitAns(token, quizId, courseId.toInt(), lessonId.toInt(), id.toInt(), true,
                                score, score, columnKey[0] + ":" + listAns1.joinToString(",") + "\n" + columnKey[1] + ":" + listAns2.joinToString(","),
                                columnKey[0] + ":" + ansList1.joinToString(",") + "\n" + columnKey[1] + ":" + ansList2.joinToString(","),
                                questionId.toInt(), questionTittle, "")

                            TableTypeHelper.tableTypeRight(this, quizListSize!!, dragCountSharedPreferences, dragFinishSharedPreferences,
                                finishSharedPreferences, id, size, quizId, courseId, lessonId, type)
                        }
                        else {
                            SubmitAnsHelper.submitAns(token, quizId, courseId.toInt(), lessonId.toInt(), id.toInt(), false,
                                score, 0f, columnKey[0] + ":" + listAns1.joinToString(",") + "\n" + columnKey[1] + ":" + listAns2.joinToString(","),
                                columnKey[0] + ":" + ansList1.joinToString(",") + "\n" + columnKey[1] + ":" + ansList2.joinToString(","),
                                questionId.toInt(), questionTittle, "")

                            TableTypeHelper.tableTypeWrong(this, quizListSize!!, dragCountSharedPreferences,
                                dragFinishSharedPreferences, finishSharedPreferences, id, size, quizId, courseId, lessonId, type)
                        }
                    } else if (columnSize == 3) {
                        val ansList1 =
                            quizList!![0].question_table?.questions?.get(drag_count)?.answer_by_column?.get(
                                0
                            )?.get(columnKey[0])!!
                        val ansList2 =
                            quizList!![0].question_table?.questions?.get(drag_count)?.answer_by_column?.get(
                                1
                            )?.get(columnKey[1])!!
                        val ansList3 =
                            quizList!![0].question_table?.questions?.get(drag_count)?.answer_by_column?.get(
                                2
                            )?.get(columnKey[2])!!
                        listAns1.removeAll(listOf("__________"))
                        listAns2.removeAll(listOf("__________"))
                        listAns3.removeAll(listOf("__________"))
                        if (ansList1.containsAll(listAns1)&&
                            ansList2.containsAll(listAns2)&&
                            ansList3.containsAll(listAns3)&&
                            listAns1.isNotEmpty() &&
                            listAns2.isNotEmpty() &&
                            listAns3.isNotEmpty()) {

                            SharedPrefHelper.addScoreOnce(scorePreferences, questionId, score)

                            SubmitAnsHelper.submitAns(token, quizId, courseId.toInt(), lessonId.toInt(), id.toInt(), true,
                                score, score, columnKey[0] + ":" + listAns1.joinToString(",") + "\n" + columnKey[1] + ":" + listAns2.joinToString(",") + "\n" + columnKey[2] + ":" + listAns3.joinToString(","),
                                columnKey[0] + ":" + ansList1.joinToString(",") + "\n" + columnKey[1] + ":" + ansList2.joinToString(",") + "\n" + columnKey[2] + ":" + ansList3.joinToString(","),
                                questionId.toInt(), questionTittle, "")

                            TableTypeHelper.tableTypeRight(this, quizListSize!!, dragCountSharedPreferences, dragFinishSharedPreferences,
                                finishSharedPreferences, id, size, quizId, courseId, lessonId, type)
                        }
                        else {
                            SubmitAnsHelper.submitAns(token, quizId, courseId.toInt(), lessonId.toInt(), id.toInt(), false,
                                score, 0f, columnKey[0] + ":" + listAns1.joinToString(",") + "\n" + columnKey[1] + ":" + listAns2.joinToString(",") + "\n" + columnKey[2] + ":" + listAns3.joinToString(","),
                                columnKey[0] + ":" + ansList1.joinToString(",") + "\n" + columnKey[1] + ":" + ansList2.joinToString(",") + "\n" + columnKey[2] + ":" + ansList3.joinToString(","),
                                questionId.toInt(), questionTittle, "")

                            TableTypeHelper.tableTypeWrong(this, quizListSize!!, dragCountSharedPreferences,
                                dragFinishSharedPreferences, finishSharedPreferences, id, size, quizId, courseId, lessonId, type)
                        }
                    } else if (columnSize == 4) {
                        val ansList1 =
                            quizList!![0].question_table?.questions?.get(drag_count)?.answer_by_column?.get(
                                0
                            )?.get(columnKey[0])!!
                        val ansList2 =
                            quizList!![0].question_table?.questions?.get(drag_count)?.answer_by_column?.get(
                                1
                            )?.get(columnKey[1])!!
                        val ansList3 =
                            quizList!![0].question_table?.questions?.get(drag_count)?.answer_by_column?.get(
                                2
                            )?.get(columnKey[2])!!
                        val ansList4 =
                            quizList!![0].question_table?.questions?.get(drag_count)?.answer_by_column?.get(
                                3
                            )?.get(columnKey[3])!!
                        listAns1.removeAll(listOf("__________"))
                        listAns2.removeAll(listOf("__________"))
                        listAns3.removeAll(listOf("__________"))
                        listAns4.removeAll(listOf("__________"))
                        if (ansList1.containsAll(listAns1)&&
                            ansList2.containsAll(listAns2)&&
                            ansList3.containsAll(listAns3)&&
                            ansList4.containsAll(listAns4)&&
                            listAns1.isNotEmpty() &&
                            listAns2.isNotEmpty() &&
                            listAns3.isNotEmpty() &&
                            listAns4.isNotEmpty()) {

                            SharedPrefHelper.addScoreOnce(scorePreferences, questionId, score)

                            SubmitAnsHelper.submitAns(token, quizId, courseId.toInt(), lessonId.toInt(), id.toInt(), true,
                                score, score, columnKey[0] + ":" + listAns1.joinToString(",") + "\n" + columnKey[1] + ":" + listAns2.joinToString(",") + "\n" + columnKey[2] + ":" + listAns3.joinToString(",") + "\n" + columnKey[3] + ":" + listAns4.joinToString(","),
                                columnKey[0] + ":" + ansList1.joinToString(",") + "\n" + columnKey[1] + ":" + ansList2.joinToString(",") + "\n" + columnKey[2] + ":" + ansList3.joinToString(",") + "\n" + columnKey[3] + ":" + ansList4.joinToString(","),
                                questionId.toInt(), questionTittle, "")

                            TableTypeHelper.tableTypeRight(this, quizListSize!!, dragCountSharedPreferences, dragFinishSharedPreferences,
                                finishSharedPreferences, id, size, quizId, courseId, lessonId, type)
                        }
                        else {
                            SubmitAnsHelper.submitAns(token, quizId, courseId.toInt(), lessonId.toInt(), id.toInt(), false,
                                score, 0f, columnKey[0] + ":" + listAns1.joinToString(",") + "\n" + columnKey[1] + ":" + listAns2.joinToString(",") + "\n" + columnKey[2] + ":" + listAns3.joinToString(",") + "\n" + columnKey[3] + ":" + listAns4.joinToString(","),
                                columnKey[0] + ":" + ansList1.joinToString(",") + "\n" + columnKey[1] + ":" + ansList2.joinToString(",") + "\n" + columnKey[2] + ":" + ansList3.joinToString(",") + "\n" + columnKey[3] + ":" + ansList4.joinToString(","),
                                questionId.toInt(), questionTittle, "")

                            TableTypeHelper.tableTypeWrong(this, quizListSize!!, dragCountSharedPreferences,
                                dragFinishSharedPreferences, finishSharedPreferences, id, size, quizId, courseId, lessonId, type)
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while grading ends up here, such as a null model field, an index
                    // past the data or an id that is not a number.
                    e.printStackTrace()
                    // Restarts the countdown from mTimeLeftInMillis so the learner can keep
                    // answering; quizList is known to be non-null from the check above.
                    startTimer(quizList!!)
                }
            }
        }

        // All 40 cells share dragListen, including those in columns and rows that loadData hides.
        sentence1.setOnDragListener(dragListen)
        sentence5.setOnDragListener(dragListen)
        sentence9.setOnDragListener(dragListen)
        sentence13.setOnDragListener(dragListen)
        sentence17.setOnDragListener(dragListen)
        sentence21.setOnDragListener(dragListen)
        sentence25.setOnDragListener(dragListen)
        sentence29.setOnDragListener(dragListen)
        sentence33.setOnDragListener(dragListen)
        sentence37.setOnDragListener(dragListen)

        sentence2.setOnDragListener(dragListen)
        sentence6.setOnDragListener(dragListen)
        sentence10.setOnDragListener(dragListen)
        sentence14.setOnDragListener(dragListen)
        sentence18.setOnDragListener(dragListen)
        sentence22.setOnDragListener(dragListen)
        sentence26.setOnDragListener(dragListen)
        sentence30.setOnDragListener(dragListen)
        sentence34.setOnDragListener(dragListen)
        sentence38.setOnDragListener(dragListen)

        sentence3.setOnDragListener(dragListen)
        sentence7.setOnDragListener(dragListen)
        sentence11.setOnDragListener(dragListen)
        sentence15.setOnDragListener(dragListen)
        sentence19.setOnDragListener(dragListen)
        sentence23.setOnDragListener(dragListen)
        sentence27.setOnDragListener(dragListen)
        sentence31.setOnDragListener(dragListen)
        sentence35.setOnDragListener(dragListen)
        sentence39.setOnDragListener(dragListen)

        sentence4.setOnDragListener(dragListen)
        sentence8.setOnDragListener(dragListen)
        sentence12.setOnDragListener(dragListen)
        sentence16.setOnDragListener(dragListen)
        sentence20.setOnDragListener(dragListen)
        sentence24.setOnDragListener(dragListen)
        sentence28.setOnDragListener(dragListen)
        sentence32.setOnDragListener(dragListen)
        sentence36.setOnDragListener(dragListen)
        sentence40.setOnDragListener(dragListen)

    }

    // Cancels any running countdown before starting a new one, so this screen never has two timers
    // live. TableTypeTimer receives this activity, the list and mTimeLeftInMillis, so the time
    // must be set before this call.
    private fun startTimer(it: List<Quizs>) {
        mCountDownTimer?.cancel()
        mCountDownTimer = TableTypeTimer(this, it, mTimeLeftInMillis, 1000L).start()
        mTimerRunning = true
    }

    //check the quiz have data or not
    private fun fetchData(it: List<Quizs>?, drag_count: Int) {
        // A null or empty list does nothing and leaves the spinner up. Otherwise the content is
        // shown and the media for question drag_count is chosen; then the question's id, title,
        // time and layout are loaded before the timer starts.
        if (!it.isNullOrEmpty()) {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
            findViewById<Button>(R.id.next).visibility = VISIBLE
            findViewById<TableLayout>(R.id.table1).visibility = VISIBLE
            findViewById<LinearLayout>(R.id.liniar1).visibility = VISIBLE
            findViewById<StateProgressBar>(R.id.quizProgressBar).visibility = VISIBLE
            findViewById<LinearLayout>(R.id.comment_section).visibility = VISIBLE
            // A YouTube link takes precedence over any file; without one, file and file_type
            // decide between no media, an image and a video.
            if (it?.get(0)?.question_table?.questions?.get(drag_count)?.youtube_link.isNullOrBlank()) {
                val mediaLink =
                    it?.get(0)?.question_table?.questions?.get(drag_count)?.file
                // A null or empty file hides the media frame and frees any player left from an
                // earlier question.
                if (mediaLink.equals("") || mediaLink == null) {
                    findViewById<FrameLayout>(R.id.fragment_holderCard).visibility = GONE
                    releasePlayer()
                } else {
                    uri = Uri.parse(mediaLink)
                    findViewById<FrameLayout>(R.id.fragment_holderCard).visibility = VISIBLE
                    // A blank file_type shows the frame but loads neither an image nor a video.
                    if (!it?.get(0)?.question_table?.questions?.get(drag_count)?.file_type.isNullOrBlank()) {
                        // Only the exact text "Image" means an image; any other non-blank type is
                        // played as video.
                        if (it?.get(0)?.question_table?.questions?.get(drag_count)?.file_type.equals(
                                "Image"
                            )
                        ) {
                            //setting image for question
                            findViewById<ImageView>(R.id.image).visibility = VISIBLE
                            findViewById<PlayerView>(R.id.playerView).visibility = GONE
                            findViewById<ProgressBar>(R.id.circular).visibility = GONE
                            Glide.with(this)
                                .load(uri)
                                .placeholder(R.drawable.progress_animation)
                                .error(R.drawable.progress_animation)
                                .fitCenter()
                                .centerCrop()
                                .into(findViewById<ImageView>(R.id.image)!!)
                        } else {
                            //setting video for quetions
                            findViewById<ImageView>(R.id.image).visibility = GONE
                            findViewById<PlayerView>(R.id.playerView).visibility = VISIBLE
                            findViewById<ProgressBar>(R.id.circular).visibility = VISIBLE
                            // Set before initializePlayer so that onStart and onResume rebuild the
                            // player after it has been released.
                            mediaBar = true
                            initializePlayer(uri!!) //setting media source
                        }
                    }
                }
            } else {
                val youtubeDataId =
                    it?.get(0)?.question_table?.questions?.get(drag_count)?.youtube_link!!.substringAfterLast(
                        "https://youtu.be/"
                    )
                findViewById<YouTubePlayerView>(R.id.youtube_player_view).visibility = VISIBLE
                findViewById<YouTubePlayerView>(R.id.youtube_player_view)
                    .addYouTubePlayerListener(TableQuestionVideoListener(youtubeDataId))
            }
            // These !! unwraps throw if the question has no id or no text, before the list is
            // stored.
            questionId = it[0].question_table!!.questions?.get(drag_count)?.id!!
            questionTittle = it[0].question_table!!.questions?.get(drag_count)?.question!!
            // quizList is replaced only here; until then it is the empty list set in onCreate.
            quizList = it

            // time_count is in seconds: 90 becomes 90000 ms, which shows as 01:30.
            mTimeLeftInMillis = it[0].question_table?.questions?.get(drag_count)?.time_count!! * 1000
            // loadData must run before drugInit, which copies each button's label into its tag,
            // and the time must be set before startTimer reads it.
            loadData(drag_count, it)
            drugInit()
            startTimer(it)
        }

    }

    // Splits mTimeLeftInMillis into minutes and seconds and drops the leftover milliseconds:
    // 125999 ms is 125 s, which is 2 min 5 s and shows "Timer:02:05". It only reads the field, so
    // it has to be called again after the field changes.
    internal fun updateCountDownText() {
        val minutes = (mTimeLeftInMillis / 1000).toInt() / 60
        val seconds = (mTimeLeftInMillis / 1000).toInt() % 60
        val timeLeftFormatted: String = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        findViewById<TextView>(R.id.timerText).text = "Timer:$timeLeftFormatted"
    }

    /**
     * Shows question drag_count: its question and instruction, one column per column_title (the
     * others hidden), as many rows as the longest answer column, every cell holding the
     * "__________" placeholder that grading drops, and the word bank (options) on the word
     * buttons, unused ones hidden.
     */
    private fun loadData(drag_count: Int, it: List<Quizs>) {
        val table = it[0].question_table!!.questions!![drag_count]
        // Looks views up by id name at run time, so the layout must define row1 to row10, col1 to
        // col4, sentence1 to sentence40 and wordButton1 to wordButton22 under exactly those names.
        fun view(name: String): View = findViewById(resources.getIdentifier(name, "id", packageName))
        findViewById<TextView>(R.id.question).text = table.question
        val instraction = findViewById<TextView>(R.id.instraction)
        // The instruction is HTML and is rendered in the view's current text colour and size.
        if (table.instruction.isNullOrBlank()) {
            instraction.visibility = GONE
        } else {
            instraction.text = HtmlSpanner(instraction.currentTextColor, instraction.textSize).fromHtml(table.instruction)
        }
        val columns = table.column_title!!
        // For each column, the word counts of all its lists are added, and the largest total sets
        // the row count, kept between 1 and 10; with no answer_by_column it is 10. For columns
        // holding 3 and 1 words, rows 1 to 3 show.
        val rows = (table.answer_by_column?.maxOfOrNull { column -> column.values.sumOf { words -> words.size } } ?: 10).coerceIn(1, 10)
        // Rows beyond the count are hidden whole, but their cells still get the placeholder below,
        // which grading drops.
        for (row in 1..10) view("row$row").visibility = if (row <= rows) VISIBLE else GONE
        // Columns past column_title's size are hidden and get empty titles; titles after the
        // fourth are never shown.
        for (column in 1..4) {
            val shown = if (column <= columns.size) VISIBLE else GONE
            (view("col$column") as TextView).text = columns.getOrElse(column - 1) { "" }
            view("col$column").visibility = shown
            for (row in 0 until 10) {
                (view("sentence${column + 4 * row}") as TextView).text = "__________"
                view("sentence${column + 4 * row}").visibility = shown
            }
        }
        // Options after the 22nd have no button and are never offered.
        val words = table.options ?: arrayListOf()
        for (word in 1..22) {
            (view("wordButton$word") as TextView).text = words.getOrElse(word - 1) { "" }
            view("wordButton$word").visibility = if (word <= words.size) VISIBLE else GONE
        }
    }

    // Wires word buttons 1 to 22: each copies its label into its tag and gets
    // a click and a long-click handler.
    private fun drugInit() {
        // The copy runs after loadData has set the labels, so each tag holds the option shown on
        // its button.
        findViewById<TextView>(R.id.wordButton1).tag = findViewById<TextView>(R.id.wordButton1).text

        // A click writes the button's own label back into its text and its tag, bringing the tag
        // in line with the label.
        findViewById<TextView>(R.id.wordButton1).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton1).text
                tag = text
            }
        }
        // A long press drags the word (the tag) to a cell of the table.
        findViewById<TextView>(R.id.wordButton1).setOnLongClickListener(TableWordButton2LongClickListener)

        findViewById<TextView>(R.id.wordButton2).tag = findViewById<TextView>(R.id.wordButton2).text

        findViewById<TextView>(R.id.wordButton2).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton2).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton2).setOnLongClickListener(TableWordButton2LongClickListener)

        findViewById<TextView>(R.id.wordButton3).tag = findViewById<TextView>(R.id.wordButton3).text

        findViewById<TextView>(R.id.wordButton3).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton3).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton3).setOnLongClickListener(TableWordButton3LongClickListener)

        findViewById<TextView>(R.id.wordButton4).tag = findViewById<TextView>(R.id.wordButton4).text

        findViewById<TextView>(R.id.wordButton4).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton4).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton4).setOnLongClickListener(TableWordButton4LongClickListener)

        findViewById<TextView>(R.id.wordButton5).tag = findViewById<TextView>(R.id.wordButton5).text

        findViewById<TextView>(R.id.wordButton5).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton5).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton5).setOnLongClickListener(TableWordButton2LongClickListener)

        findViewById<TextView>(R.id.wordButton6).tag = findViewById<TextView>(R.id.wordButton6).text

        findViewById<TextView>(R.id.wordButton6).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton6).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton6).setOnLongClickListener(TableWordButton2LongClickListener)

        findViewById<TextView>(R.id.wordButton7).tag = findViewById<TextView>(R.id.wordButton7).text

        findViewById<TextView>(R.id.wordButton7).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton7).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton7).setOnLongClickListener(TableWordButton2LongClickListener)

        findViewById<TextView>(R.id.wordButton8).tag = findViewById<TextView>(R.id.wordButton8).text

        findViewById<TextView>(R.id.wordButton8).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton8).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton8).setOnLongClickListener(TableWordButton2LongClickListener)

        findViewById<TextView>(R.id.wordButton9).tag = findViewById<TextView>(R.id.wordButton9).text

        findViewById<TextView>(R.id.wordButton9).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton9).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton9).setOnLongClickListener(TableWordButton2LongClickListener)

        findViewById<TextView>(R.id.wordButton10).tag = findViewById<TextView>(R.id.wordButton10).text

        findViewById<TextView>(R.id.wordButton10).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton10).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton10).setOnLongClickListener(TableWordButton2LongClickListener)

        findViewById<TextView>(R.id.wordButton11).tag = findViewById<TextView>(R.id.wordButton11).text

        findViewById<TextView>(R.id.wordButton11).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton11).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton11).setOnLongClickListener(TableWordButton2LongClickListener)

        findViewById<TextView>(R.id.wordButton12).tag = findViewById<TextView>(R.id.wordButton12).text

        findViewById<TextView>(R.id.wordButton12).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton12).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton12).setOnLongClickListener(TableWordButton2LongClickListener)

        findViewById<TextView>(R.id.wordButton13).tag = findViewById<TextView>(R.id.wordButton13).text

        findViewById<TextView>(R.id.wordButton13).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton13).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton13).setOnLongClickListener(TableWordButton2LongClickListener)

        findViewById<TextView>(R.id.wordButton14).tag = findViewById<TextView>(R.id.wordButton14).text

        findViewById<TextView>(R.id.wordButton14).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton14).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton14).setOnLongClickListener(TableWordButton2LongClickListener)

        findViewById<TextView>(R.id.wordButton15).tag = findViewById<TextView>(R.id.wordButton15).text

        findViewById<TextView>(R.id.wordButton15).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton15).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton15).setOnLongClickListener(TableWordButton2LongClickListener)

        findViewById<TextView>(R.id.wordButton16).tag = findViewById<TextView>(R.id.wordButton16).text

        findViewById<TextView>(R.id.wordButton16).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton16).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton16).setOnLongClickListener(TableWordButton2LongClickListener)

        findViewById<TextView>(R.id.wordButton17).tag = findViewById<TextView>(R.id.wordButton17).text

        findViewById<TextView>(R.id.wordButton17).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton17).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton17).setOnLongClickListener(TableWordButton2LongClickListener)

        findViewById<TextView>(R.id.wordButton18).tag = findViewById<TextView>(R.id.wordButton18).text

        findViewById<TextView>(R.id.wordButton18).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton18).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton18).setOnLongClickListener(TableWordButton2LongClickListener)

        findViewById<TextView>(R.id.wordButton19).tag = findViewById<TextView>(R.id.wordButton19).text

        findViewById<TextView>(R.id.wordButton19).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton19).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton19).setOnLongClickListener(TableWordButton19LongClickListener)

        findViewById<TextView>(R.id.wordButton20).tag = findViewById<TextView>(R.id.wordButton20).text

        findViewById<TextView>(R.id.wordButton20).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton20).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton20).setOnLongClickListener(TableWordButton20LongClickListener)

        findViewById<TextView>(R.id.wordButton21).tag = findViewById<TextView>(R.id.wordButton21).text

        findViewById<TextView>(R.id.wordButton21).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton21).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton21).setOnLongClickListener(TableWordButton21LongClickListener)

        findViewById<TextView>(R.id.wordButton22).tag = findViewById<TextView>(R.id.wordButton22).text

        findViewById<TextView>(R.id.wordButton22).setOnClickListener { b: View ->
            (b as TextView).apply {
                text = this@TableTypeActivity.findViewById<TextView>(R.id.wordButton22).text
                tag = text
            }
        }
        findViewById<TextView>(R.id.wordButton22).setOnLongClickListener(TableWordButton22LongClickListener)

        // Long-press drags the word into a cell (the handlers above only clear it).
        // TableWordButtonNLongClickListener is the long-click of wordButton N; the listeners are
        // alike, so wordButton 2's serves the buttons without one of their own.
        val dragStarts = mapOf<Int, View.OnLongClickListener>(
            2 to TableWordButton2LongClickListener, 3 to TableWordButton3LongClickListener, 4 to TableWordButton4LongClickListener,
            19 to TableWordButton19LongClickListener, 20 to TableWordButton20LongClickListener,
            21 to TableWordButton21LongClickListener, 22 to TableWordButton22LongClickListener
        )
        // This loop runs last, and each setOnLongClickListener call replaces the one before, so
        // the map decides every button's long press. wordButton 7, for example, has no entry and
        // gets wordButton 2's listener, and hidden buttons are wired as well.
        for (button in 1..22) {
            findViewById<TextView>(resources.getIdentifier("wordButton$button", "id", packageName))
                .setOnLongClickListener(dragStarts[button] ?: TableWordButton2LongClickListener)
        }

    }

    private fun initializePlayer(uri: Uri)
    {
        // A player is built only when none exists, with video capped at standard definition by the
        // track selector; otherwise the existing player is reused for the new media.
        if (player == null)
        {
            val trackSelector = DefaultTrackSelector(this)
            trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd())
            player = SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build()
        }

        val playerView = findViewById<PlayerView>(R.id.playerView)
        playerView.player = player
        val mediaItem = MediaItem.fromUri(uri)
        // The play flag and position saved by releasePlayer are applied before prepare, so a
        // rebuilt player resumes where the last one stopped; on the first start they are play and
        // 0.
        player!!.setMediaItem(mediaItem)
        player!!.playWhenReady = playWhenReady
        player!!.seekTo(currentWindow, playbackPosition)
        // Shows the circular progress while buffering and hides it once ready; idle and ended
        // states are only logged.
        player!!.addListener(object : Player.EventListener
        {
            override fun onPlaybackStateChanged(state: Int)
            {
                when (state)
                {
                    Player.STATE_IDLE ->
                    {
                        Log.d(TAG, "onPlayerStateChanged - STATE_IDLE")
                    }
                    Player.STATE_BUFFERING ->
                    {
                        Log.d(TAG, "onPlayerStateChanged - STATE_BUFFERING")
                        val progressBar: ProgressBar = findViewById(R.id.circular)
                        progressBar.visibility = View.VISIBLE
                    }
                    Player.STATE_READY ->
                    {
                        Log.d(TAG, "onPlayerStateChanged - STATE_READY")
                        val progressBar: ProgressBar = findViewById(R.id.circular)
                        progressBar.visibility = View.GONE
                    }
                    Player.STATE_ENDED ->
                    {
                        Log.d(TAG, "onPlayerStateChanged - STATE_ENDED")
                    }
                }
            }
        })
        findViewById<PlayerView>(R.id.playerView).requestFocus()
        // prepare comes after the media, position and listener are set, so loading starts with all
        // of them in place.
        player!!.prepare()
    }

    // Saves the play flag, position and window before release so initializePlayer can resume from
    // them; does nothing when there is no player.
    private fun releasePlayer()
    {
        player?.let { player ->
            playWhenReady = player.playWhenReady
            playbackPosition = player.currentPosition
            currentWindow = player.currentWindowIndex
            player.release()
            // Clearing the field is what makes the next initializePlayer build a new player.
            this.player = null
        }
    }

    // Requests a low-profile, full-screen, immersive-sticky layout with hidden navigation through
    // the player view's flags; onResume applies it for every question, with or without video.
    private fun hideSystemUi()
    {
        val playerView = findViewById<PlayerView>(R.id.playerView)
        playerView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    // From API 24 the player lives from onStart to onStop, since a paused activity there can still
    // be visible in multi-window mode; below 24 it lives from onResume to onPause.
    override fun onStart()
    {
        super.onStart()
        if (Util.SDK_INT >= 24 && mediaBar)
        {
            initializePlayer(uri!!)
        }
    }

    override fun onResume()
    {
        super.onResume()
        hideSystemUi()
        // Below API 24, or at 24 and above when no player exists yet, this is where a video
        // question gets its player.
        if ((Util.SDK_INT < 24 || player == null) && mediaBar)
        {
            initializePlayer(uri!!)
        }
    }

    override fun onPause()
    {
        super.onPause()
        if (Util.SDK_INT < 24)
        {
            releasePlayer()
        }
    }

    override fun onStop()
    {
        super.onStop()
        if (Util.SDK_INT >= 24)
        {
            releasePlayer()
        }
    }

    override fun onDestroy()
    {
        super.onDestroy()
        // Stops the countdown so it does not keep ticking after the screen is gone.
        mCountDownTimer?.cancel()
    }

    override fun onBackPressed()
    {
        super.onBackPressed()
        // super already finishes the activity; the timer is cancelled here because finishing alone
        // does not stop a CountDownTimer.
        mCountDownTimer?.cancel()
        finish()
    }

    // Drag shadow drawn as a plain light grey block at 1/1.2 of the dragged view's size, rather
    // than a picture of the view.
    class MyDragShadowBuilder(v: View) : View.DragShadowBuilder(v)
    {
        private val shadow: ColorDrawable = ColorDrawable(Color.LTGRAY)

        /**
         * For a 120 by 60 view the shadow is 100 by 50, and the touch point sits at its centre,
         * 50, 25.
         */
        override fun onProvideShadowMetrics(size: Point, touch: Point)
        {

            // Sets the width of the shadow to the width of the original View divided by 1.2
            val width: Int = (view.width / 1.2f).toInt()

            // Sets the height of the shadow to the height of the original View divided by 1.2
            val height: Int = (view.height / 1.2f).toInt()

            // The drag shadow is a ColorDrawable. This sets its dimensions to be the same as the
            // Canvas that the system provides. As a result, the drag shadow fills the Canvas.
            shadow.setBounds(0, 0, width / 1, height / 1)

            // Sets the size parameter's width and height values. These get back to the system
            // through the size parameter.
            size.set(width, height)

            // Sets the touch point's position to be in the middle of the drag shadow
            touch.set(width / 2, height / 2)
        }

        // Defines a callback that draws the drag shadow in a Canvas that was constructed
        // with the dimensions set in onProvideShadowMetrics()
        override fun onDrawShadow(canvas: Canvas)
        {

            // Draws the ColorDrawable in the Canvas passed in from the system.
            shadow.draw(canvas)
        }
    }
}
