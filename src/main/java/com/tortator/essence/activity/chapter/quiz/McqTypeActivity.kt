/*
 * Runs one section of a chapter quiz, one question at a time, for the question group chosen by the
 * "type" extra: MCQ, Blank, Video or Listening. onCreate reads the extras and the per-chapter
 * preference files, then gets the question list either from the view model or from the copy cached
 * under "listQuestion" plus id. It hands that list to fetchData, which shows the question's
 * YouTube video, image or played file, fills the option list and starts a countdown. The current
 * question index lives in the "chapter_count" preference and is mirrored in count. Previous, Next
 * and quit write the stored index first and then call fetchData, so the two stay in step. On the
 * last question the section's flag is set in the "check" file, the index is cleared and the
 * "finish" counter, which drives the progress bar, goes up by one.
 */
package com.tortator.essence.activity.chapter.quiz

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.adapter.quiz.ChapterQuizOptionAdapter
import com.tortator.essence.model.response.Quizs
import com.tortator.essence.utlis.SharedPrefHelper
import com.tortator.essence.utlis.progressbar.StateProgressBar
import com.tortator.essence.utlis.quizHelper.AnsIntent
import com.tortator.essence.utlis.quizHelper.McqTypeQuizHelper
import com.tortator.essence.utlis.quizHelper.SubmitAnsHelper
import com.tortator.essence.viewmodel.GetChapterQuizQuestionViewModel
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.Util
import com.sysdata.htmlspanner.HtmlSpanner
import kotlinx.android.synthetic.main.activity_mcq_type.*
import java.util.Locale

/**
 * State lives in fields so the click listeners, fetchData, next, quit and the lifecycle callbacks
 * can share it. The preference files, not these fields, carry progress across launches.
 */
class McqTypeActivity : AppCompatActivity() {
    /**
     * Rebuilt for every question by the loadXType methods and set as the adapter of
     * recycleOptions.
     */
    private var chapterQuizOptionAdapter: ChapterQuizOptionAdapter? = null
    lateinit var getChapterQuizQuestionViewModel: GetChapterQuizQuestionViewModel

    /**
     * Suffix for the "check" and "ans" preference files, and the key the view model's refresh is
     * given.
     */
    var quizId = ""
    /**
     * Suffix for the "chapter_count" and "finish" files and for the cached list key, so those
     * values are kept per id rather than per quizId.
     */
    var id = ""
    var courseId = ""
    private var lessonId = ""
    private var questionId = ""
    private var questionTittle = ""
    /**
     * Picks which group of the first Quizs entry is used. A value other than MCQ, Blank, Video or
     * Listening matches none of the when branches, so no question is drawn and Next with an answer
     * does nothing.
     */
    var type = ""
    /**
     * True only while the current question plays a file through ExoPlayer. The lifecycle callbacks
     * rebuild the player only when it is true, and uri is always assigned before it turns true, so
     * their uri!! holds.
     */
    private var mediaBar = false
    private var uri: Uri? = null
    private var player: SimpleExoPlayer? = null
    /**
     * These three are filled by releasePlayer and read by initializePlayer, so a stop and a later
     * start resume at the same point. fetchData zeroes the position and window for each new
     * question.
     */
    private var playWhenReady = true
    private var currentWindow = 0
    private var playbackPosition: Long = 0
    /**
     * Holds the "chapter_count" index for this id. It is the same file that next opens by name, so
     * writes through either object are seen by both.
     */
    var countSharedPreferences: SharedPreferences? = null
    /**
     * Holds the per-type finished flags for this quizId, such as "mcqFinish" set to 1.
     */
    var chkSharedPreferences: SharedPreferences? = null
    /**
     * Holds "finish", the number of sections finished for this id, which onCreate turns into the
     * current progress bar step.
     */
    var finishSharedPreferences: SharedPreferences? = null
    /**
     * In-memory copy of the stored index, read back after every write; fetchData and the loadXType
     * methods pick the question with it.
     */
    var count: Int = 0
    /**
     * Number of steps on the progress bar, from the "size" extra with a default of 0; it is also
     * handed to each option adapter.
     */
    private var size: Int = 0
    /**
     * Flag key for the current type ("mcqFinish", "blankFinish", "vedioFinish" or "audioFinish"),
     * set by fetchData and passed to quit when a question is skipped.
     */
    var typeFinish = ""
    var token = ""
    /**
     * Null until fetchData runs. Previous and Next read it with !!, so both need a list to have
     * been shown first.
     */
    var quizList: List<Quizs>? = null
    private var mCountDownTimer: CountDownTimer? = null
    var mTimerRunning: Boolean = false
    /**
     * Time for the current question in milliseconds, set by fetchData from time_count and read by
     * startTimer and updateCountDownText.
     */
    var mTimeLeftInMillis: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mcq_type)

        recycleOptions.setHasFixedSize(true)
        recycleOptions.setLayoutManager(LinearLayoutManager(this))
        // The !! on each string extra makes a missing value throw at once; size alone falls back
        // to 0.
        quizId = intent.getStringExtra("quizId")!!
        id = intent.getStringExtra("id")!!
        type = intent.getStringExtra("type")!!
        size = intent.getIntExtra("size",0)
        Log.d("zzzzzzzzzzzzzzzz","mcq::"+size)
        courseId = intent.getStringExtra("courseId")!!
        lessonId = intent.getStringExtra("lessonId")!!
        Log.d("zzzzzzzzzzzzzzzz","mcq::"+courseId)
        Log.d("zzzzzzzzzzzzzzzz","mcq::"+lessonId)
        // Registers the YouTube view as an observer of this activity's lifecycle, so it receives
        // the same lifecycle events.
        lifecycle.addObserver(youtube_player_view)

        getChapterQuizQuestionViewModel =
                ViewModelProvider(this).get(GetChapterQuizQuestionViewModel::class.java)

        // Only "key" is read from this file, to build the "Token " value used for fetching and for
        // SubmitAnsHelper.
        val sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        countSharedPreferences = getSharedPreferences("chapter_count" + id, Context.MODE_PRIVATE)
        chkSharedPreferences = getSharedPreferences("check" + quizId, Context.MODE_PRIVATE)
        // Index of the question to show. It is 0 when nothing is stored, which also makes the
        // block below fetch the list afresh.
        count = countSharedPreferences!!.getInt("chapter_count", 0)
        finishSharedPreferences = getSharedPreferences("finish" + id, Context.MODE_PRIVATE)
        // The selected answer from any earlier run is removed, so Next treats the first question
        // as unanswered until the "ans" key is written again.
        val ansSharedPreferences = getSharedPreferences("ans" + quizId, Context.MODE_PRIVATE)
        val editAns = ansSharedPreferences.edit()
        editAns.clear()
        editAns.apply()
        editAns.commit()

        // Maps a size of 1 to 10 onto the bar's fixed step counts. Any other size leaves the bar's
        // maximum as the layout set it.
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


        // The current step is the finished count plus one, set only while it fits within size. For
        // example, finish 2 with size 5 gives step THREE; finish 5 with size 5 gives 6, so the
        // step is left unchanged.
        if (size >= finishSharedPreferences!!.getInt("finish", 0) + 1) {
            when (finishSharedPreferences!!.getInt("finish", 0) + 1) {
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
        // Leaves without changing the stored index, so a later launch resumes at the same
        // question; onDestroy cancels the timer.
        quitTest.setOnClickListener {
            finish()
        }

        token = "Token " + sharedPreferences.getString("key", "")!!

        // List saved under "listQuestion" plus id by an earlier fetch, or null when nothing has
        // been cached.
        val questions: List<Quizs>? = SharedPrefHelper.getChapterQuestion("listQuestion" + id, this)

        // At index 0 the list is always fetched again. At a later index the cached list is reused,
        // and a fetch happens only when that cache is null or empty.
        if (count == 0) {
            getChapterQuizQuestionViewModel.refresh(quizId, "Token " + sharedPreferences.getString("key", "")!!)
            // The observer stays for the activity's lifetime: each non-empty list is drawn at the
            // current count and written back to the cache. A null or empty list leaves the loading
            // spinner showing, because only fetchData hides it.
            getChapterQuizQuestionViewModel.chapterQuiz.observe(this, Observer {
                if (it != null) {
                    if (it.isNotEmpty()) {
                        fetchData(it)
                        val saveListQuestion = it
                        SharedPrefHelper.saveChapterQuestion(saveListQuestion, "listQuestion" + id, this)
                    }
                }

            })
        } else {

            if (questions.isNullOrEmpty()) {
                getChapterQuizQuestionViewModel.refresh(quizId, "Token " + sharedPreferences.getString("key", "")!!)
                getChapterQuizQuestionViewModel.chapterQuiz.observe(this, Observer {
                    if (it != null) {
                        if (it.isNotEmpty()) {
                            fetchData(it)
                            val saveListQuestion = it
                            SharedPrefHelper.saveChapterQuestion(saveListQuestion, "listQuestion" + id, this)
                        }
                    }

                })
            } else {
                fetchData(questions)
            }
        }


        // Previous steps the stored index back one and redraws from quizList, the list this quiz
        // loaded (the cached one may be another quiz's).
        previous.setOnClickListener {
            // fetchData hides this button at index 0, so from the screen the index only steps
            // down, for example from 2 to 1, and never below 0.
            val sharedpreferences2 = getSharedPreferences("chapter_count" + id, Context.MODE_PRIVATE)
            val etype = sharedpreferences2.edit()
            etype.putInt("chapter_count", sharedpreferences2.getInt("chapter_count", 0) - 1)
            etype.apply()
            etype.commit()
            count = countSharedPreferences!!.getInt("chapter_count", 0)
            // The running countdown is cancelled before the redraw; fetchData then starts a fresh
            // one with the earlier question's full time.
            mCountDownTimer?.cancel()
            fetchData(quizList!!)
        }
        next.setOnClickListener {

            Log.d("counttttttttttttttttt", "ttt" + count)
            // The index is reread from storage so the score and answer sent to next belong to the
            // question currently shown.
            count = countSharedPreferences!!.getInt("chapter_count", 0)
            mCountDownTimer?.cancel()

            // With no stored answer the question is skipped: quit either moves on or closes the
            // section, with no score added and nothing submitted.
            if (ansSharedPreferences.getString("ans", "").isNullOrBlank()) {
                quit(typeFinish, quizList!!)
            } else {

                // Only the first Quizs entry is read; its group for the current type holds the
                // questions, indexed by count. A missing score becomes 0 and a missing answer
                // becomes "not found", and next then compares the stored choice with that text.
                when (type) {
                    "MCQ" -> {
                        next(quizList!![0]?.question_mcq?.questions?.get(count)?.score
                                ?: 0.0f, quizList!![0]!!.question_mcq!!.questions!!.size, quizList!![0]?.question_mcq?.questions?.get(count)?.answer
                                ?: "not found", size, quizList!!)
                    }
                    "Blank" -> {
                        next(quizList!![0]?.question_blank?.questions?.get(count)?.score
                                ?: 0.0f, quizList!![0]!!.question_blank!!.questions!!.size, quizList!![0]?.question_blank?.questions?.get(count)?.answer
                                ?: "not found", size, quizList!!)
                    }
                    "Video" -> {
                        next(quizList!![0]?.question_vedio?.questions?.get(count)?.score
                                ?: 0.0f, quizList!![0]!!.question_vedio!!.questions!!.size, quizList!![0]?.question_vedio?.questions?.get(count)?.answer
                                ?: "not found", size, quizList!!)
                    }
                    "Listening" -> {
                        next(quizList!![0]?.question_audio?.questions?.get(count)?.score
                                ?: 0.0f, quizList!![0]!!.question_audio!!.questions!!.size, quizList!![0]?.question_audio?.questions?.get(count)?.answer
                                ?: "not found", size, quizList!!)
                    }

                }
            }
        }
    }

    /**
     * Draws question count from the first Quizs entry's group for type: media, question text,
     * instruction, options and timer. It also records questionId, questionTittle,
     * mTimeLeftInMillis and typeFinish, which next and quit use afterwards. An empty list changes
     * nothing, and a count past the end of the group makes get throw.
     */
    fun fetchData(it: List<Quizs>) {
        if (it.isNotEmpty()) {
            // Previous is hidden on the first question, which keeps the stored index from going
            // negative.
            if (count == 0) {
                previous.visibility = View.GONE
            } else {
                previous.visibility = View.VISIBLE
            }
            // The loading state ends here, so the spinner stays visible until a non-empty list
            // arrives.
            spin_kit.visibility = View.GONE
            liniar1.visibility = View.VISIBLE

            quizProgressBar.visibility = View.VISIBLE
            next.visibility = View.VISIBLE
            quizList = it
            // Each question starts with no player media, no video and its own media from the start;
            // the branches below set what this question has.
            mediaBar = false
            playbackPosition = 0
            currentWindow = 0
            youtube_player_view.visibility = View.GONE

            when (type) {
                "MCQ" -> {

                    if (!it[0]?.question_mcq?.questions?.get(count)?.youtube_link.isNullOrBlank()) {
                        val videoIds = it[0]?.question_mcq?.questions?.get(count)?.youtube_link!!.substringAfterLast("https://youtu.be/")
                        youtube_player_view.visibility = View.VISIBLE
                        youtube_player_view.addYouTubePlayerListener(McqQuestionVideoListener(videoIds))
                    } else {
                        // Only a file value equal to "" skips media. A null file also takes this
                        // branch, because null equals nothing, and Uri.parse then receives the
                        // fallback "file".
                        if (!it[0]?.question_mcq?.questions?.get(count)?.file.equals("")) {
                            uri = Uri.parse(it[0]?.question_mcq?.questions?.get(count)?.file ?: "file")
                            fragment_holderCard.visibility = View.VISIBLE
                            // A file_type of "Image" shows the picture and hides the player; any
                            // other file type is played through ExoPlayer.
                            if (it[0]?.question_mcq?.questions?.get(count)?.file_type.equals("Image")) {
                                image.visibility = View.VISIBLE
                                playerView.visibility = View.GONE
                                circular!!.visibility = View.GONE
                                // Glide is bound to this activity, so the request stops with it;
                                // the same animated drawable covers both loading and a failed
                                // load.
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
                                circular!!.visibility = View.VISIBLE
                                // mediaBar is set before initializePlayer, so onStart and onResume
                                // can rebuild the player for this question after a stop.
                                mediaBar = true
                                initializePlayer(uri!!)
                            }
                        } else {
                            fragment_holderCard.visibility = View.GONE
                            // releasePlayer stops the earlier question's media.
                            releasePlayer()
                        }
                    }
                    // questionId and questionTittle are kept for next, which submits them; a null
                    // id or question text throws here.
                    questionId = it[0]!!.question_mcq!!.questions?.get(count)?.id!!
                    questionTittle = it[0]!!.question_mcq!!.questions?.get(count)?.question!!
                    // time_count is taken as seconds: a value of 45 gives 45000 ms.
                    mTimeLeftInMillis = it[0]?.question_mcq?.questions?.get(count)?.time_count!! * 1000
                    // Options are built before the timer starts. startTimer reads
                    // mTimeLeftInMillis, so the time has to be set on the line above first.
                    loadMcqType(count, it)
                    startTimer("mcqFinish", it)
                    // typeFinish matches the key just given to startTimer, so a skip through quit
                    // sets the same flag.
                    typeFinish = "mcqFinish"
                }
                "Blank" -> {
                    if (!it[0]?.question_blank?.questions?.get(count)?.youtube_link.isNullOrBlank()) {
                        val videoIds = it[0]?.question_blank?.questions?.get(count)?.youtube_link!!.substringAfterLast("youtube.com/watch?v=")
                        youtube_player_view.visibility = View.VISIBLE
                        youtube_player_view.addYouTubePlayerListener(BlankQuestionVideoListener(videoIds))
                    } else {
                        if (!it[0]?.question_blank?.questions?.get(count)?.file.equals("")) {
                            uri = Uri.parse(it[0]?.question_blank?.questions?.get(count)?.file ?: "file")
                            fragment_holderCard.visibility = View.VISIBLE
                            if (it[0]?.question_blank?.questions?.get(count)?.file_type.equals("Image")) {
                                image.visibility = View.VISIBLE
                                playerView.visibility = View.GONE
                                circular!!.visibility = View.GONE
                            } else {
                                image.visibility = View.GONE
                                playerView.visibility = View.VISIBLE
                                circular!!.visibility = View.VISIBLE
                                mediaBar = true
                                initializePlayer(uri!!)
                            }
                        } else {
                            fragment_holderCard.visibility = View.GONE
                            releasePlayer()
                        }
                    }
                    questionId = it[0]!!.question_blank!!.questions?.get(count)?.id!!
                    questionTittle = it[0]!!.question_blank!!.questions?.get(count)?.question!!
                    mTimeLeftInMillis = it[0]?.question_blank?.questions?.get(count)?.time_count!! * 1000

                    // Same order as the MCQ branch: ids and time first, then options, then the
                    // timer and its flag key.
                    loadBlankType(count, it)
                    startTimer("blankFinish", it)
                    typeFinish = "blankFinish"

                }
                "Video" -> {
                    if (!it[0]?.question_vedio?.questions?.get(count)?.youtube_link.isNullOrBlank()) {
                        val videoIds = it[0]?.question_vedio?.questions?.get(count)?.youtube_link!!.substringAfterLast("youtube.com/watch?v=")
                        youtube_player_view.visibility = View.VISIBLE
                        youtube_player_view.addYouTubePlayerListener(VideoQuestionVideoListener(videoIds))
                    } else {
                        if (!it[0]?.question_vedio?.questions?.get(count)?.file.equals("")) {
                            uri = Uri.parse(it[0]?.question_vedio?.questions?.get(count)?.file ?: "file")
                            fragment_holderCard.visibility = View.VISIBLE
                            if (it[0]?.question_vedio?.questions?.get(count)?.file_type.equals("Image")) {
                                image.visibility = View.VISIBLE
                                playerView.visibility = View.GONE
                                circular!!.visibility = View.GONE
                            } else {
                                image.visibility = View.GONE
                                playerView.visibility = View.VISIBLE
                                circular!!.visibility = View.VISIBLE
                                mediaBar = true
                                initializePlayer(uri!!)
                            }
                        } else {
                            fragment_holderCard.visibility = View.GONE
                            releasePlayer()
                        }
                    }
                    questionId = it[0]!!.question_vedio!!.questions?.get(count)?.id!!
                    questionTittle = it[0]!!.question_vedio!!.questions?.get(count)?.question!!
                    mTimeLeftInMillis = it[0]?.question_vedio?.questions?.get(count)?.time_count!! * 1000

                    // Note the flag key for this group is spelled "vedioFinish", matching the key
                    // that next writes for Video.
                    loadVideoType(count, it)
                    startTimer("vedioFinish", it)
                    typeFinish = "vedioFinish"

                }
                "Listening" -> {

                    if (!it[0]?.question_audio?.questions?.get(count)?.youtube_link.isNullOrBlank()) {
                        val videoIds = it[0]?.question_audio?.questions?.get(count)?.youtube_link!!.substringAfterLast("youtube.com/watch?v=")
                        youtube_player_view.visibility = View.VISIBLE
                        youtube_player_view.addYouTubePlayerListener(ListeningQuestionVideoListener(videoIds))
                    } else {
                        if (!it[0]?.question_audio?.questions?.get(count)?.file.equals("")) {
                            uri = Uri.parse(it[0]?.question_audio?.questions?.get(count)?.file ?: "file")
                            fragment_holderCard.visibility = View.VISIBLE
                            if (it[0]?.question_audio?.questions?.get(count)?.file_type.equals("Image")) {
                                image.visibility = View.VISIBLE
                                playerView.visibility = View.GONE
                                circular!!.visibility = View.GONE
                            } else {
                                image.visibility = View.GONE
                                playerView.visibility = View.VISIBLE
                                circular!!.visibility = View.VISIBLE
                                mediaBar = true
                                initializePlayer(uri!!)
                            }
                        } else {
                            fragment_holderCard.visibility = View.GONE
                            releasePlayer()
                        }
                    }
                    questionId = it[0]!!.question_audio!!.questions?.get(count)?.id!!
                    questionTittle = it[0]!!.question_audio!!.questions?.get(count)?.question!!
                    mTimeLeftInMillis = it[0]?.question_audio?.questions?.get(count)?.time_count!! * 1000

                    loadAudioType(count, it)
                    // Listening questions use the "audioFinish" key, which next also writes for
                    // this type.
                    startTimer("audioFinish", it)
                    typeFinish = "audioFinish"

                }

            }
        }
    }
    /**
     * Moves past the current question without scoring it. If it is not the last one, the stored
     * index goes up by one and the list is redrawn; if it is, the section is closed and AnsIntent
     * is called. For a type outside the four, none of the checks match, so it always advances.
     */
    private fun quit(finish : String, list: List<Quizs>){
        Log.d("quite","qqqqqqqqqq")

        // This is the last question when the stored index + 1 equals the size of this type's
        // question list. For example, a stored index of 2 with a 3-question list finishes the section.
        if (!(type == "MCQ" && list[0]?.question_mcq?.questions?.size == countSharedPreferences!!.getInt("chapter_count", 0) + 1 ||
                        type == "Blank" && list[0]?.question_blank?.questions?.size == countSharedPreferences!!.getInt("chapter_count", 0) + 1 ||
                        type == "Listening" && list[0]?.question_audio?.questions?.size == countSharedPreferences!!.getInt("chapter_count", 0) + 1 ||
                        type == "Video" && list[0]?.question_vedio?.questions?.size == countSharedPreferences!!.getInt("chapter_count", 0) + 1

                        )) {
            // For example, 5 questions and stored index 1: 1 + 1 is not 5, so the index becomes 2
            // and the third question is drawn.
            val countEditor = countSharedPreferences!!.edit()
            countEditor.putInt("chapter_count", countSharedPreferences!!.getInt("chapter_count", 0) + 1)
            countEditor.apply()
            countEditor.commit()
            count = countSharedPreferences!!.getInt("chapter_count", 0)
            fetchData(list)

        } else {
            // finish is the type's flag key from typeFinish; the value 1 marks this section done
            // in the "check" file for quizId.
            val chkEditor = chkSharedPreferences!!.edit()
            chkEditor.putInt(finish, 1)
            chkEditor.apply()
            chkEditor.commit()
            // Clearing the index file makes the next section start at 0, which onCreate treats as
            // a reason to fetch afresh.
            val countEditor = countSharedPreferences!!.edit()
            countEditor.clear()
            countEditor.apply()
            countEditor.commit()
            // Raises the finished-section count that onCreate turns into the progress bar step on
            // the next launch.
            val finishEditor = finishSharedPreferences!!.edit()
            finishEditor.putInt("finish", finishSharedPreferences!!.getInt("finish", 0) + 1)
            finishEditor.apply()
            finishEditor.commit()

            AnsIntent.ansIntent(this, id, quizId, courseId,type  )
        }
    }
    /**
     * Judges the stored choice against ans, shows the matching dialog, submits the result and
     * either closes the section or advances to the next question. quizSize is the number of
     * questions in the current type's group.
     */
    private fun next(score : Float,quizSize : Int,ans : String, size: Int,list: List<Quizs> ){
        val ansSharedPreferences = getSharedPreferences("ans" + quizId, Context.MODE_PRIVATE)
        // Opened by name rather than through the fields, but these are the same files as
        // countSharedPreferences, chkSharedPreferences and finishSharedPreferences.
        val chapterCountSharedPreferences = getSharedPreferences("chapter_count" + id, Context.MODE_PRIVATE)
        val shEditor = chapterCountSharedPreferences.edit()

        val checkPreferences = getSharedPreferences("check" + quizId, Context.MODE_PRIVATE)
        val finish = getSharedPreferences("finish" + id, Context.MODE_PRIVATE)
        val scorePreferences = getSharedPreferences("score", Context.MODE_PRIVATE)
        val etype = checkPreferences.edit()

        // The check is an exact, case-sensitive string match, so a stored "Paris" against an
        // answer of "paris" takes the wrong-answer branch.
        if (ansSharedPreferences.getString("ans", "") == ans) {
            try {
                // Points build up under one "score" key shared by every quiz, not per quizId. Each
                // question adds them once, even when Previous brings it back.
                SharedPrefHelper.addScoreOnce(scorePreferences, questionId, score)
                // This is the last question when quizSize equals the stored index plus one: with 4
                // questions, index 3 is the last.
                if (quizSize == chapterCountSharedPreferences.getInt("chapter_count", 0) + 1) {
                    // Sets this type's finished flag for quizId; a type outside the four sets no
                    // flag but still clears the index.
                    when(this.type){
                        "MCQ" -> {
                            etype.putInt("mcqFinish", 1)
                            etype.apply()
                            etype.commit()
                        }
                        "Blank" -> {
                            etype.putInt("blankFinish", 1)
                            etype.apply()
                            etype.commit()
                        }
                        "Video" -> {
                            etype.putInt("vedioFinish", 1)
                            etype.apply()
                            etype.commit()
                        }
                        "Listening" -> {
                            etype.putInt("audioFinish", 1)
                            etype.apply()
                            etype.commit()
                        }
                    }
                    // Clearing the index lets the following section start at question 0.
                    shEditor.clear()
                    shEditor.apply()
                    shEditor.commit()

                    val finishEditor = finish.edit()
                    finishEditor.putInt("finish", finish.getInt("finish", 0) + 1)
                    finishEditor.apply()
                    finishEditor.commit()
                    // The last argument is true only for the section's last question. The dialog
                    // is shown before the answer is submitted.
                    McqTypeQuizHelper.mcqRightDialog(this,type,id,quizId,courseId,true)
                    try {
                        Log.d("aaaaaaansnsn:", "aaannnnn::" + questionId)
                        // courseId, lessonId, id and questionId must parse as Int. A
                        // NumberFormatException lands in the catch below, which skips both the
                        // submission and the clearing of "ans". A right answer sends score as both
                        // the possible and the earned points.
                        SubmitAnsHelper.submitAns(token, quizId, courseId.toInt(), lessonId.toInt(),
                                id.toInt(), true, score, score, ansSharedPreferences.getString("ans", "")!!, ans, questionId.toInt(), questionTittle, "")
                        val ansEditor = ansSharedPreferences.edit()
                        ansEditor.clear()
                        ansEditor.apply()
                        ansEditor.commit()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else {
                    // The dialog comes first, then the index goes up by one, so count and the
                    // redraw at the end point to the following question.
                    McqTypeQuizHelper.mcqRightDialog(this,type,id,quizId,courseId,false)
                    shEditor.putInt("chapter_count", chapterCountSharedPreferences.getInt("chapter_count", 0) + 1)
                    shEditor.apply()
                    shEditor.commit()
                    // apply has already updated the in-memory values, so this read sees the new
                    // index.
                    count = countSharedPreferences!!.getInt("chapter_count", 0)
                    try {
                        Log.d("aaaaaaansnsn:", "aaannnnn::" + questionId)
                        SubmitAnsHelper.submitAns(token, quizId, courseId.toInt(), lessonId.toInt(),
                                id.toInt(), true, score, score, ansSharedPreferences.getString("ans", "")!!, ans, questionId.toInt(), questionTittle, "")

                        val ansEditor = ansSharedPreferences.edit()
                        ansEditor.clear()
                        ansEditor.apply()
                        ansEditor.commit()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The redraw comes last, after "ans" is cleared, so the new question starts
                    // with no stored choice.
                    fetchData(list)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            try {
                // Wrong answer: the same last-question test and bookkeeping as above, but nothing
                // is added to the score preferences.
                if (quizSize == chapterCountSharedPreferences.getInt("chapter_count", 0) + 1) {
                    when(this.type){
                        "MCQ" -> {
                            etype.putInt("mcqFinish", 1)
                            etype.apply()
                            etype.commit()
                        }
                        "Blank" -> {
                            etype.putInt("blankFinish", 1)
                            etype.apply()
                            etype.commit()
                        }
                        "Video" -> {
                            etype.putInt("vedioFinish", 1)
                            etype.apply()
                            etype.commit()
                        }
                        "Listening" -> {
                            etype.putInt("audioFinish", 1)
                            etype.apply()
                            etype.commit()
                        }
                    }
                    shEditor.clear()
                    shEditor.apply()
                    shEditor.commit()

                    val finishEditor = finish.edit()
                    finishEditor.putInt("finish", finish.getInt("finish", 0) + 1)
                    finishEditor.apply()
                    finishEditor.commit()
                    // The wrong-answer dialog is also given ans, the correct answer for this
                    // question.
                    McqTypeQuizHelper.mcqWrongDialog(this,type,id,quizId,ans,courseId,true)
                    try {
                        Log.d("aaaaaaansnsn:", "aaannnnn::" + questionId)
                        // A wrong answer sends score as the possible points and 0.0 as the earned
                        // points, with the stored choice and the correct answer.
                        SubmitAnsHelper.submitAns(token, quizId,courseId.toInt(), lessonId.toInt(),
                                id.toInt(), false, score, 0.0f, ansSharedPreferences.getString("ans", "")!!, ans, questionId.toInt(), questionTittle, "")
                        val ansEditor = ansSharedPreferences.edit()
                        ansEditor.clear()
                        ansEditor.apply()
                        ansEditor.commit()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else {
                    McqTypeQuizHelper.mcqWrongDialog(this,type,id,quizId,ans,courseId,false)
                    shEditor.putInt("chapter_count", chapterCountSharedPreferences.getInt("chapter_count", 0) + 1)
                    shEditor.apply()
                    shEditor.commit()
                    count = countSharedPreferences!!.getInt("chapter_count", 0)
                    try {
                        Log.d("aaaaaaansnsn:", "aaannnnn::" + questionId)
                        SubmitAnsHelper.submitAns(token, quizId,courseId.toInt(), lessonId.toInt(),
                                id.toInt(), false, score, 0.0f, ansSharedPreferences.getString("ans", "")!!, ans, questionId.toInt(), questionTittle, "")
                        val ansEditor = ansSharedPreferences.edit()
                        ansEditor.clear()
                        ansEditor.apply()
                        ansEditor.commit()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    fetchData(list)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    /**
     * Cancels any running timer so only one counts down, then starts McqTypeTimer with this
     * activity, the list, the type's flag key, the remaining time and a 1000 ms interval, and
     * records that a timer is running.
     */
    private fun startTimer(finish : String, list: List<Quizs>) {
        mCountDownTimer?.cancel()
        mCountDownTimer = McqTypeTimer(this, list, finish, mTimeLeftInMillis, 1000).start()
        mTimerRunning = true
    }

    /**
     * Formats mTimeLeftInMillis as minutes and seconds. For example, 125500 ms is 125 whole
     * seconds, giving 2 minutes and 5 seconds and the label "Time:02:05".
     */
    internal fun updateCountDownText() {
        val minutes = (mTimeLeftInMillis / 1000).toInt() / 60
        val seconds = (mTimeLeftInMillis / 1000).toInt() % 60

        val timeLeftFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        timerText.text = "Time:$timeLeftFormatted"
    }

    /**
     * Fills the question text, the instruction and the option list for index count in the MCQ
     * group. A blank question leaves the earlier text in place. The adapter gets the score (0 if
     * missing), the group's question count, size, the answer ("not found" if missing) and the
     * choices, which must be non-null.
     */
    private fun loadMcqType(count: Int, it: List<Quizs>) {
        if (!it[0]!!.question_mcq!!.questions?.get(count)?.question.isNullOrBlank()) {
            question.text = it[0]!!.question_mcq!!.questions?.get(count)?.question
        }
        if (!it[0]!!.question_mcq!!.questions?.get(count)?.instruction.isNullOrBlank()) {
            instraction.visibility = View.VISIBLE
            val colorBack = instraction.getSolidColor()
            // HtmlSpanner renders the instruction's HTML using the view's current text color and
            // size, with the view's solid color as the background.
            val spanner = HtmlSpanner(instraction.currentTextColor, instraction.textSize)
            spanner.setBackgroundColor(colorBack)
            instraction.text = spanner.fromHtml(it[0]!!.question_mcq!!.questions?.get(count)?.instruction)
        } else {
            // A blank instruction hides the view; the next question with one shows it again.
            instraction.visibility = View.GONE
        }
        chapterQuizOptionAdapter = ChapterQuizOptionAdapter(quizId, id,type,it[0]!!.question_mcq!!.questions?.get(count)?.score
                ?: 0f, it[0]!!.question_mcq!!.questions!!.size,size , it[0]!!.question_mcq!!.questions?.get(count)!!.answer
                ?: "not found", it[0]!!.question_mcq!!.questions?.get(count)!!.choices!!, this)
        recycleOptions.adapter = chapterQuizOptionAdapter
    }

    /**
     * Same steps as loadMcqType, reading from the Blank group instead.
     */
    private fun loadBlankType(count: Int, it: List<Quizs>) {
        if (!it[0]!!.question_blank!!.questions?.get(count)?.question.isNullOrBlank()) {
            question.text = it[0]!!.question_blank!!.questions?.get(count)?.question
        }
        if (!it[0]!!.question_blank!!.questions?.get(count)?.instruction.isNullOrBlank()) {
            instraction.visibility = View.VISIBLE
            val colorBack = instraction.getSolidColor()
            val spanner = HtmlSpanner(instraction.currentTextColor, instraction.textSize)
            spanner.setBackgroundColor(colorBack)
            instraction.text = spanner.fromHtml(it[0]!!.question_blank!!.questions?.get(count)?.instruction)
        } else {
            instraction.visibility = View.GONE
        }
        chapterQuizOptionAdapter = ChapterQuizOptionAdapter(quizId, id,type,it[0]!!.question_blank!!.questions?.get(count)?.score
                ?: 0f, it[0]!!.question_blank!!.questions!!.size,size,it[0]!!.question_blank!!.questions?.get(count)!!.answer
                ?: "not found", it[0]!!.question_blank!!.questions?.get(count)!!.choices!!, this)
        recycleOptions.adapter = chapterQuizOptionAdapter
    }

    /**
     * Same steps as loadMcqType, reading from the Video group instead.
     */
    private fun loadVideoType(count: Int, it: List<Quizs>) {
        if (!it[0]!!.question_vedio!!.questions?.get(count)?.question.isNullOrBlank()) {
            question.text = it[0]!!.question_vedio!!.questions?.get(count)?.question
        }
        if (!it[0]!!.question_vedio!!.questions?.get(count)?.instruction.isNullOrBlank()) {
            instraction.visibility = View.VISIBLE
            val colorBack = instraction.getSolidColor()
            val spanner = HtmlSpanner(instraction.currentTextColor, instraction.textSize)
            spanner.setBackgroundColor(colorBack)
            instraction.text = spanner.fromHtml(it[0]!!.question_vedio!!.questions?.get(count)?.instruction)
        } else {
            instraction.visibility = View.GONE
        }
        chapterQuizOptionAdapter = ChapterQuizOptionAdapter(quizId, id,type,it[0]!!.question_vedio!!.questions?.get(count)?.score
                ?: 0f, it[0]!!.question_vedio!!.questions!!.size,size, it[0]!!.question_vedio!!.questions?.get(count)!!.answer
                ?: "not found", it[0]!!.question_vedio!!.questions?.get(count)!!.choices!!, this)
        recycleOptions.adapter = chapterQuizOptionAdapter
    }

    /**
     * Same steps as loadMcqType, reading from the Listening group instead.
     */
    private fun loadAudioType(count: Int, it: List<Quizs>) {
        if (!it[0]!!.question_audio!!.questions?.get(count)?.question.isNullOrBlank()) {
            question.text = it[0]!!.question_audio!!.questions?.get(count)?.question
        }
        if (!it[0]!!.question_audio!!.questions?.get(count)?.instruction.isNullOrBlank()) {
            instraction.visibility = View.VISIBLE
            val colorBack = instraction.getSolidColor()
            val spanner = HtmlSpanner(instraction.currentTextColor, instraction.textSize)
            spanner.setBackgroundColor(colorBack)
            instraction.text = spanner.fromHtml(it[0]!!.question_audio!!.questions?.get(count)?.instruction)
        } else {
            instraction.visibility = View.GONE
        }
        chapterQuizOptionAdapter = ChapterQuizOptionAdapter(quizId, id,type, it[0]!!.question_audio!!.questions?.get(count)?.score
                ?: 0f, it[0]!!.question_audio!!.questions!!.size, size,it[0]!!.question_audio!!.questions?.get(count)!!.answer
                ?: "not found", it[0]!!.question_audio!!.questions?.get(count)!!.choices!!, this)
        recycleOptions.adapter = chapterQuizOptionAdapter
    }

    /**
     * Reuses the existing player when there is one; otherwise builds one whose track selector caps
     * video at SD size. It then loads uri, seeks to the saved window and position and prepares.
     * Because fetchData zeroes those values, each new file starts from the beginning, while a stop
     * and start resumes where it was.
     */
    private fun initializePlayer(uri: Uri) {
        if (player == null) {
            val trackSelector = DefaultTrackSelector(this)
            trackSelector.setParameters(
                    trackSelector.buildUponParameters().setMaxVideoSizeSd())
            player = SimpleExoPlayer.Builder(this)
                    .setTrackSelector(trackSelector).build()
        }
        playerView.player = player
        val mediaItem = MediaItem.fromUri(uri)
        player!!.apply {
            setMediaItem(mediaItem)
            // The this@ label reads the activity's field; inside apply a bare playWhenReady would
            // be the player's own property.
            playWhenReady = this@McqTypeActivity.playWhenReady
            seekTo(currentWindow, playbackPosition)
            addListener(object : Player.EventListener {
                // The spinner is shown while buffering and hidden once ready; the idle and ended
                // states are only logged.
                override fun onPlaybackStateChanged(state: Int) {
                    when (state) {
                        Player.STATE_IDLE -> com.google.android.exoplayer2.util.Log.d(ContentValues.TAG, "onPlayerStateChanged - STATE_IDLE")
                        Player.STATE_BUFFERING -> {
                            circular!!.visibility = View.VISIBLE
                            com.google.android.exoplayer2.util.Log.d(ContentValues.TAG, "onPlayerStateChanged - STATE_BUFFERING")
                        }
                        Player.STATE_READY -> {
                            circular!!.visibility = View.GONE
                            com.google.android.exoplayer2.util.Log.d(ContentValues.TAG, "onPlayerStateChanged - STATE_READY")
                        }
                        Player.STATE_ENDED -> com.google.android.exoplayer2.util.Log.d(ContentValues.TAG, "onPlayerStateChanged - STATE_ENDED")
                    }
                }
            })
            playerView.requestFocus()
            // prepare starts loading the media; playback begins once it is ready if playWhenReady
            // is true.
            prepare()
        }
    }

    /**
     * Saves the play state before release so initializePlayer can resume from it, then nulls
     * player so the next call builds a new one. It does nothing when no player exists.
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

    private fun hideSystemUi() {
        // Sets immersive, full-screen flags on the player view, hiding the status and navigation
        // bars until the user swipes.
        playerView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    override fun onStart() {
        super.onStart()
        // From API 24 the player is built in onStart and released in onStop, so it stays active
        // while the activity is visible, even unfocused; older versions use onResume and onPause.
        if (Util.SDK_INT >= 24 && mediaBar) {
            initializePlayer(uri!!)
        }
    }

    override fun onResume() {
        super.onResume()
        hideSystemUi()
        // Also covers API 24 and later when no player exists yet at resume time, for example after
        // releasePlayer in onStop.
        if (Util.SDK_INT < 24 || player == null) {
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

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it does not keep running after the screen is gone.
        mCountDownTimer?.cancel()
    }

    override fun onBackPressed() {
        // super already finishes the activity; the timer is cancelled here so it stops at once,
        // before onDestroy runs.
        super.onBackPressed()
        mCountDownTimer?.cancel()
        finish()
    }

}
