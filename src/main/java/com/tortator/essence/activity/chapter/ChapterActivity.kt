/*
 * Routes the user into a chapter by getting the chapter's quiz list and then starting at most one
 * next screen. The list comes either from a per-chapter cache kept through SharedPrefHelper or
 * from GetChapterQuizViewModel. onCreate reads the extras and opens the preference files, then
 * calls loadQuizData, which picks cache or network and hands a non-empty list to loadQuiz.
 * loadQuiz compares the chapter's stored finish count with the size of the first entry's quiz
 * list: on a match it resets all progress and opens QuizFinishActivity, otherwise it opens the
 * first quiz not yet flagged done. Progress lives in SharedPreferences files named after the
 * chapter id and each quiz id, and this class and the screens it launches find them by those
 * names.
 */
package com.tortator.essence.activity.chapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tortator.essence.R
import com.tortator.essence.activity.chapter.quiz.BlankTypeActivity
import com.tortator.essence.activity.chapter.quiz.DragSentenceActivity
import com.tortator.essence.activity.chapter.quiz.DragWordActivity
import com.tortator.essence.activity.chapter.quiz.McqTypeActivity
import com.tortator.essence.activity.chapter.quiz.PostTypeActivity
import com.tortator.essence.activity.chapter.quiz.SpeakingTypeActivity
import com.tortator.essence.activity.chapter.quiz.TableSentenceMatchActivity
import com.tortator.essence.activity.chapter.quiz.TableTypeActivity
import com.tortator.essence.activity.chapter.quiz.WritingTypeActivity
import com.tortator.essence.activity.congrat.QuizFinishActivity
import com.tortator.essence.model.response.ChapterQuizResponse
import com.tortator.essence.utlis.SharedPrefHelper
import com.tortator.essence.viewmodel.GetChapterQuizViewModel
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Acts as a dispatcher. Every launch path below calls finish() right after startActivity, so
 * leaving the launched screen does not return here. This activity stays open while data loads, or
 * when loadQuiz finds nothing to open.
 */
class ChapterActivity : AppCompatActivity() {
    /**
     * Chapter id from the "id" extra. It names this chapter's preference files ("finish$id",
     * "finishChk$id") and the cache key "chapterQuizList$id". It is also the argument to refresh
     * and is forwarded as "id" to every launched screen.
     */
    private var id = ""
    var logger: AppEventsLogger? = null
    /**
     * The "userInfo" file. The only value read here is "key", which becomes the token sent with
     * each refresh.
     */
    lateinit var sharedPreferences: SharedPreferences
    /**
     * File "finish<id>", whose int "finish" is compared to the quiz count. The default 0 counts as
     * no progress and forces a network fetch in loadQuizData. The file is cleared once the chapter
     * completes.
     */
    lateinit var finishSharedPreferences: SharedPreferences
    /**
     * File "finishChk<id>". loadQuiz sets its boolean "chk" to true when the stored count matches
     * the quiz count.
     */
    lateinit var finishChkSharedPreferences: SharedPreferences
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Course id from the "courseId" extra, forwarded unchanged to the quiz and content screens.
     */
    private var courseId = ""
    /**
     * Supplies the chapter's quizzes. refresh(id, token) starts a load whose result arrives
     * through chapterQuiz.
     */
    private lateinit var getChapterQuizViewModel: GetChapterQuizViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chapter)

        // Both extras are required: the !! throws a NullPointerException in onCreate if the caller
        // omits "id" or "courseId".
        id = intent.getStringExtra("id")!!
        courseId = intent.getStringExtra("courseId")!!
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        logger = AppEventsLogger.newLogger(this)
        // Scoped to this activity, so the view model is kept across configuration changes of this
        // screen and cleared when the activity finishes.
        getChapterQuizViewModel = ViewModelProvider(this).get(GetChapterQuizViewModel::class.java)
        sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        // Per-chapter files: with id "12" these are "finish12" and "finishChk12", so progress in
        // one chapter never touches another chapter's files.
        finishSharedPreferences = getSharedPreferences("finish$id", Context.MODE_PRIVATE)
        finishChkSharedPreferences = getSharedPreferences("finishChk$id", Context.MODE_PRIVATE)


        // getDrawable(int, Theme) exists only from API 21. On older devices this block is skipped
        // and the progress bar keeps the drawable set by its layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val resources = getResources()
            val drawable: Drawable =
                resources.getDrawable(R.drawable.progress_animation1, applicationContext.theme)
            val pro = findViewById<ProgressBar>(R.id.progress_bar)
            pro.indeterminateDrawable = drawable
        }
        // Pull-to-refresh forces fresh data for this chapter.
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Saving an empty list empties the cache. loadQuizData then cannot take its
                // cached-list path and must call refresh again, even when the finish count is
                // non-zero.
                SharedPrefHelper.saveChapterQuizList(
                    emptyList(),
                    "chapterQuizList$id",
                    this@ChapterActivity
                )
                loadQuizData()
                // The spinner is stopped right after the request is started, not when data
                // arrives. The only sign that loading finished is the launch that follows.
                findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
            }
        })
        // First load. It normally ends with this activity finishing itself after starting the next
        // screen.
        loadQuizData()
    }

    /**
     * Chooses the data source from two inputs, the finish count and the cache. With count 0 it
     * always fetches and ignores any cache. With a non-zero count and an empty cache it fetches.
     * With a non-zero count and a cached list it makes no request, so a chapter in progress keeps
     * the same list it started with. For example, count 2 with a cached list of three quizzes goes
     * straight to loadQuiz with that list.
     */
    private fun loadQuizData() {
        // Drops any observer left by an earlier call. Without this, each pull-to-refresh would add
        // another observer, and one emission would run loadQuiz, and so start a screen, several
        // times.
        getChapterQuizViewModel.chapterQuiz.removeObservers(this@ChapterActivity)
        // Read before the branch but used only when the finish count is non-zero.
        val savePreList = SharedPrefHelper.getChapterQuizList("chapterQuizList$id", this)
        if (finishSharedPreferences.getInt("finish", 0) == 0) {
            // The token is the stored "key" prefixed with "Token ". refresh is started before the
            // observer is attached.
            getChapterQuizViewModel.refresh(id, "Token " + sharedPreferences.getString("key", "")!!)
            // A null or empty result is ignored, which leaves this activity open with nothing
            // launched.
            getChapterQuizViewModel.chapterQuiz
                .observe(this@ChapterActivity, object : Observer<List<ChapterQuizResponse>?> {
                    override fun onChanged(it: List<ChapterQuizResponse>?) {
                        if (it != null) {
                            if (!it.isNullOrEmpty()) {
                                // loadQuiz runs before the save. startActivity and finish() do not
                                // return early, so the list is still cached even though this
                                // activity is finishing.
                                loadQuiz(it)
                                SharedPrefHelper.saveChapterQuizList(
                                    it,
                                    "chapterQuizList$id",
                                    this@ChapterActivity
                                )
                            }
                        }
                    }
                })
        } else {
            // No cached list, so fall back to the same fetch, observe and cache sequence as the
            // count-0 path.
            if (savePreList.isNullOrEmpty()) {
                getChapterQuizViewModel.refresh(
                    id,
                    "Token " + sharedPreferences.getString("key", "")!!
                )
                getChapterQuizViewModel.chapterQuiz.observe(
                    this@ChapterActivity,
                    object : Observer<List<ChapterQuizResponse>?> {
                        override fun onChanged(it: List<ChapterQuizResponse>?) {
                            if (it != null) {
                                if (!it.isNullOrEmpty()) {
                                    loadQuiz(it)
                                    SharedPrefHelper.saveChapterQuizList(
                                        it,
                                        "chapterQuizList$id",
                                        this@ChapterActivity
                                    )
                                }
                            }
                        }
                    })
            } else {
                // Cached path: no observer and no request. loadQuiz runs synchronously from here.
                loadQuiz(savePreList)
            }
        }

    }

    /**
     * Suppresses the lint check that flags an edit() without a matching commit() or apply().
     */
    @SuppressLint("CommitPrefEdits")
    private fun loadQuiz(it: List<ChapterQuizResponse>) {
        // Stays null when the first entry's quiz list is null. The Int read from preferences never
        // equals null, so that case always goes to the resume branch.
        var quizSize: Int? = null
        it?.get(0)?.let {
            quizSize = it.quiz?.size
        }

        // Completion test. A first entry with 3 quizzes and a stored count of 3 takes this branch.
        // A count of 2, or of 4, goes to the loop below.
        if (finishSharedPreferences.getInt(
                "finish",
                0
            ) == quizSize
        ) {
            // Records completion in "finishChk<id>" before the progress is wiped.
            val quizFinishSharedPreferencesEditor = finishChkSharedPreferences.edit()
            quizFinishSharedPreferencesEditor.putBoolean("chk", true)
            quizFinishSharedPreferencesEditor.apply()
            quizFinishSharedPreferencesEditor.commit()

            val finishEditor = finishSharedPreferences.edit()
            // Clearing "finish<id>" resets the count to its default 0, so the next loadQuizData
            // for this chapter fetches afresh instead of reusing the cache.
            finishEditor.clear()
            finishEditor.apply()
            finishEditor.commit()
            // This is reached only when quizSize matched an Int, which means the quiz list was
            // non-null, so the !! here cannot throw. Each quiz's two flag files are cleared so
            // every quiz reads as not done on the next pass.
            for (i in it[0].quiz!!) {
                val checks = i.id
                // Same file names that the resume loop reads, so clearing them resets every
                // per-type done flag of this quiz.
                val mcqChkSharedPreferences: SharedPreferences =
                    getSharedPreferences("check$checks", Context.MODE_PRIVATE)
                val dragISFinishSharedPreferences: SharedPreferences =
                    getSharedPreferences("dragIsFinish$checks", Context.MODE_PRIVATE)

                val chkEditor = mcqChkSharedPreferences.edit()
                chkEditor.clear()
                chkEditor.apply()
                chkEditor.commit()

                val finEditor = dragISFinishSharedPreferences.edit()
                finEditor.clear()
                finEditor.apply()
                finEditor.commit()
            }

            // Only the chapter id is sent to QuizFinishActivity. finish() then removes this
            // activity from the back stack.
            val intent = Intent(
                this@ChapterActivity,
                QuizFinishActivity::class.java
            )
            intent.putExtra("id", id)
            startActivity(intent)
            finish()
        } else {
            // Walks the quizzes in list order and opens the first one whose done flag is not 1.
            // The break after each launch means only one screen is ever started per call. A
            // quiz_type that matches no branch, or a "Blank" quiz whose question_type is neither
            // "MCQ" nor "Blanks", is passed over silently. If every quiz is flagged done but the
            // count above differs from the size, nothing is launched and this activity stays open.
            // A null it[0].quiz launches nothing.
            for (i in it[0].quiz.orEmpty()) {
                // Quiz id that names the two flag files read below. For example, quiz 7 uses
                // "check7" and "dragIsFinish7".
                val checks = i.id

                // Holds the done flags for MCQ, Blank, Listening, Video, Writing, Speaking and
                // Post quizzes, under the keys read in those branches.
                val mcqChkSharedPreferences: SharedPreferences =
                    getSharedPreferences("check$checks", Context.MODE_PRIVATE)

                // Holds the done flags for Word_Drop, Sentence_Drop, Sentence_Matching and Table
                // quizzes.
                val dragISFinishSharedPreferences: SharedPreferences =
                    getSharedPreferences("dragIsFinish$checks", Context.MODE_PRIVATE)
                /**MCQ Type */
                if (i.quiz_type == "MCQ") {
                    // Example: quizzes [MCQ id 5 with mcqFinish 1, Writing id 6 unflagged], stored
                    // count 1, size 2. The count does not match, MCQ 5 is skipped here, and
                    // Writing 6 with empty content opens WritingTypeActivity with quizId 6 and
                    // size 2.
                    if (mcqChkSharedPreferences.getInt("mcqFinish", 0) != 1) {
                        // Null and empty content both count as no content.
                        if (i.quiz_content.isNullOrEmpty()) {
                            val intent = Intent(
                                this@ChapterActivity, McqTypeActivity::class.java
                            )
                            // A quiz with a null id throws here, but only when it is the quiz
                            // being launched.
                            val quiz_id = i.id!!
                            intent.putExtra("quizId", quiz_id)
                            intent.putExtra("id", id)
                            intent.putExtra("type", i.quiz_type)
                            // The count taken from the first entry, the same value compared with
                            // the finish count above.
                            intent.putExtra("size", quizSize)
                            intent.putExtra("courseId", courseId)
                            // The lesson of the first entry, so every quiz in the chapter is sent
                            // the same lessonId.
                            intent.putExtra("lessonId", it[0].lesson)
                            startActivity(intent)
                            // finish() does not stop execution. The break is what ends the loop,
                            // so no second screen is launched.
                            finish()
                            break
                        } else {
                            val intent = Intent(
                                this@ChapterActivity, ContentActivity::class.java
                            )
                            val quiz_id = i.id!!
                            intent.putExtra("quizId", quiz_id)
                            intent.putExtra("id", id)
                            intent.putExtra("type", i.quiz_type)
                            intent.putExtra("size", quizSize)
                            intent.putExtra("courseId", courseId)
                            intent.putExtra("lessonId", it[0].lesson)
                            // The content launch adds qtype and the five fields of the first
                            // content item to the extras the direct launch sends.
                            intent.putExtra("qtype", i.question_type)
                            // The !! cannot throw here, because this branch runs only when
                            // quiz_content is non-empty.
                            intent.putExtra("youtube", i.quiz_content!![0].youtube_link)
                            intent.putExtra("contentTittle", i.quiz_content!![0].title)
                            intent.putExtra("contentDes", i.quiz_content!![0].content)
                            intent.putExtra("fileType", i.quiz_content!![0].file_type)
                            intent.putExtra("file", i.quiz_content!![0].file)
                            startActivity(intent)
                            finish()
                            break
                        }
                    }
                } /**Question type */
                else if (i.quiz_type == "Blank" && i.question_type == "MCQ") {
                    // Same "blankFinish" key as the Blanks branch below. Each quiz has its own
                    // file, so the shared key name never mixes two quizzes.
                    if (mcqChkSharedPreferences.getInt("blankFinish", 0) != 1) {
                        if (i.quiz_content.isNullOrEmpty()) {
                            val intent = Intent(
                                this@ChapterActivity,
                                McqTypeActivity::class.java
                            )
                            val quiz_id = i.id!!
                            intent.putExtra("quizId", quiz_id)
                            intent.putExtra("id", id)
                            intent.putExtra("type", i.quiz_type)
                            intent.putExtra("size", quizSize)
                            intent.putExtra("courseId", courseId)
                            intent.putExtra("lessonId", it[0].lesson)
                            startActivity(intent)
                            finish()
                            break
                        } else {
                            val intent = Intent(
                                this@ChapterActivity,
                                ContentActivity::class.java
                            )
                            val quiz_id = i.id!!
                            intent.putExtra("quizId", quiz_id)
                            intent.putExtra("id", id)
                            intent.putExtra("qtype", i.question_type)
                            intent.putExtra("type", i.quiz_type)
                            intent.putExtra("size", quizSize)
                            intent.putExtra("courseId", courseId)
                            intent.putExtra("lessonId", it[0].lesson)
                            intent.putExtra("youtube", i.quiz_content!![0].youtube_link)
                            intent.putExtra("contentTittle", i.quiz_content!![0].title)
                            intent.putExtra("contentDes", i.quiz_content!![0].content)
                            intent.putExtra("fileType", i.quiz_content!![0].file_type)
                            intent.putExtra("file", i.quiz_content!![0].file)
                            startActivity(intent)
                            finish()
                            break
                        }
                    }
                }  /**Question type */
                else if (i.quiz_type == "Blank" && i.question_type == "Blanks") {
                    if (mcqChkSharedPreferences.getInt("blankFinish", 0) != 1) {
                        if (i.quiz_content.isNullOrEmpty()) {
                            val intent = Intent(
                                this@ChapterActivity,
                                BlankTypeActivity::class.java
                            )
                            val quiz_id = i.id!!
                            intent.putExtra("quizId", quiz_id)
                            intent.putExtra("id", id)
                            intent.putExtra("type", i.quiz_type)
                            intent.putExtra("size", quizSize)
                            intent.putExtra("courseId", courseId)
                            intent.putExtra("lessonId", it[0].lesson)
                            startActivity(intent)
                            finish()
                            break
                        } else {
                            val intent = Intent(
                                this@ChapterActivity,
                                ContentActivity::class.java
                            )
                            val quiz_id = i.id!!
                            intent.putExtra("quizId", quiz_id)
                            intent.putExtra("id", id)
                            intent.putExtra("type", i.quiz_type)
                            intent.putExtra("qtype", i.question_type)
                            intent.putExtra("size", quizSize)
                            intent.putExtra("courseId", courseId)
                            intent.putExtra("lessonId", it[0].lesson)
                            intent.putExtra("youtube", i.quiz_content!![0].youtube_link)
                            intent.putExtra("contentTittle", i.quiz_content!![0].title)
                            intent.putExtra("contentDes", i.quiz_content!![0].content)
                            intent.putExtra("fileType", i.quiz_content!![0].file_type)
                            intent.putExtra("file", i.quiz_content!![0].file)
                            startActivity(intent)
                            finish()
                            break
                        }
                    }
                } /**Audio Type */
                else if (i.quiz_type == "Listening") {
                    if (mcqChkSharedPreferences.getInt("audioFinish", 0) != 1) {
                        if (i.quiz_content.isNullOrEmpty()) {
                            val intent = Intent(
                                this@ChapterActivity,
                                McqTypeActivity::class.java
                            )
                            val quiz_id = i.id!!
                            intent.putExtra("quizId", quiz_id)
                            intent.putExtra("id", id)
                            intent.putExtra("type", i.quiz_type)
                            intent.putExtra("size", quizSize)
                            intent.putExtra("courseId", courseId)
                            intent.putExtra("lessonId", it[0].lesson)
                            startActivity(intent)
                            finish()
                            break
                        } else {
                            val intent = Intent(
                                this@ChapterActivity,
                                ContentActivity::class.java
                            )
                            val quiz_id = i.id!!
                            intent.putExtra("quizId", quiz_id)
                            intent.putExtra("id", id)
                            intent.putExtra("qtype", i.question_type)
                            intent.putExtra("type", i.quiz_type)
                            intent.putExtra("size", quizSize)
                            intent.putExtra("courseId", courseId)
                            intent.putExtra("lessonId", it[0].lesson)
                            intent.putExtra("youtube", i.quiz_content!![0].youtube_link)
                            intent.putExtra("contentTittle", i.quiz_content!![0].title)
                            intent.putExtra("contentDes", i.quiz_content!![0].content)
                            intent.putExtra("fileType", i.quiz_content!![0].file_type)
                            intent.putExtra("file", i.quiz_content!![0].file)
                            startActivity(intent)
                            finish()
                            break
                        }
                    }
                } /**Vedio Type */
                else if (i.quiz_type == "Video") {
                    if (mcqChkSharedPreferences.getInt("vedioFinish", 0) != 1) {
                        if (i.quiz_content.isNullOrEmpty()) {
                            val intent = Intent(
                                this@ChapterActivity,
                                McqTypeActivity::class.java
                            )
                            val quiz_id = i.id!!
                            intent.putExtra("quizId", quiz_id)
                            intent.putExtra("id", id)
                            intent.putExtra("type", i.quiz_type)
                            intent.putExtra("size", quizSize)
                            intent.putExtra("courseId", courseId)
                            intent.putExtra("lessonId", it[0].lesson)
                            startActivity(intent)
                            finish()
                            break
                        } else {
                            val intent = Intent(
                                this@ChapterActivity,
                                ContentActivity::class.java
                            )
                            val quiz_id = i.id!!
                            intent.putExtra("quizId", quiz_id)
                            intent.putExtra("id", id)
                            intent.putExtra("qtype", i.question_type)
                            intent.putExtra("type", i.quiz_type)
                            intent.putExtra("size", quizSize)
                            intent.putExtra("courseId", courseId)
                            intent.putExtra("lessonId", it[0].lesson)
                            intent.putExtra("youtube", i.quiz_content!![0].youtube_link)
                            intent.putExtra("contentTittle", i.quiz_content!![0].title)
                            intent.putExtra("contentDes", i.quiz_content!![0].content)
                            intent.putExtra("fileType", i.quiz_content!![0].file_type)
                            intent.putExtra("file", i.quiz_content!![0].file)
                            startActivity(intent)
                            finish()
                            break
                        }
                    }
                } /**Writing Type */
                else if (i.quiz_type == "Writing") {
                    if (mcqChkSharedPreferences.getInt("writingFinish", 0) != 1) {
                        if (i.quiz_content.isNullOrEmpty()) {
                            val intent = Intent(
                                this@ChapterActivity,
                                WritingTypeActivity::class.java
                            )
                            val quiz_id = i.id!!
                            intent.putExtra("quizId", quiz_id)
                            intent.putExtra("id", id)
                            intent.putExtra("type", i.quiz_type)
                            intent.putExtra("size", quizSize)
                            intent.putExtra("courseId", courseId)
                            intent.putExtra("lessonId", it[0].lesson)
                            startActivity(intent)
                            finish()
                            break
                        } else {
                            val intent = Intent(
                                this@ChapterActivity,
                                ContentActivity::class.java
                            )
                            val quiz_id = i.id!!
                            intent.putExtra("quizId", quiz_id)
                            intent.putExtra("id", id)
                            intent.putExtra("qtype", i.question_type)
                            intent.putExtra("type", i.quiz_type)
                            intent.putExtra("size", quizSize)
                            intent.putExtra("courseId", courseId)
                            intent.putExtra("lessonId", it[0].lesson)
                            intent.putExtra("youtube", i.quiz_content!![0].youtube_link)
                            intent.putExtra("contentTittle", i.quiz_content!![0].title)
                            intent.putExtra("contentDes", i.quiz_content!![0].content)
                            intent.putExtra("fileType", i.quiz_content!![0].file_type)
                            intent.putExtra("file", i.quiz_content!![0].file)
                            startActivity(intent)
                            finish()
                            break
                        }
                    }
                }
                /**Word Drag And Drop Type*/
                else if (i.quiz_type == "Word_Drop") {
                    if (dragISFinishSharedPreferences.getInt("dragWordFinish", 0) != 1) {
                        if (i.quiz_content.isNullOrEmpty()) {
                            val intent = Intent(
                                this@ChapterActivity,
                                DragWordActivity::class.java
                            )
                            val quiz_id = i.id!!
                            intent.putExtra("quizId", quiz_id)
                            intent.putExtra("id", id)
                            intent.putExtra("type", i.quiz_type)
                            intent.putExtra("size", quizSize)
                            intent.putExtra("courseId", courseId)
                            intent.putExtra("lessonId", it[0].lesson)
                            startActivity(intent)
                            finish()
                            break
                        } else {
                            val intent = Intent(
                                this@ChapterActivity,
                                ContentActivity::class.java
                            )
                            val quiz_id = i.id!!
                            intent.putExtra("quizId", quiz_id)
                            intent.putExtra("id", id)
                            intent.putExtra("qtype", i.question_type)
                            intent.putExtra("type", i.quiz_type)
                            intent.putExtra("size", quizSize)
                            intent.putExtra("courseId", courseId)
                            intent.putExtra("lessonId", it[0].lesson)
                            intent.putExtra("youtube", i.quiz_content!![0].youtube_link)
                            intent.putExtra("contentTittle", i.quiz_content!![0].title)
                            intent.putExtra("contentDes", i.quiz_content!![0].content)
                            intent.putExtra("fileType", i.quiz_content!![0].file_type)
                            intent.putExtra("file", i.quiz_content!![0].file)
                            startActivity(intent)
                            finish()
                            break
                        }
                    }
                } /**Sentence Drag And Drop Type */
                else if (i.quiz_type == "Sentence_Drop") {
                    if (dragISFinishSharedPreferences.getInt("dragSentenceFinish", 0) != 1) {
                        if (i.quiz_content.isNullOrEmpty()) {
                            val intent = Intent(
                                this@ChapterActivity,
                                DragSentenceActivity::class.java
                            )
                            val quiz_id = i.id!!
                            intent.putExtra("quizId", quiz_id)
                            intent.putExtra("id", id)
                            intent.putExtra("type", i.quiz_type)
                            intent.putExtra("size", quizSize)
                            intent.putExtra("courseId", courseId)
                            intent.putExtra("lessonId", it[0].lesson)
                            startActivity(intent)
                            finish()
                            break
                        } else {
                            val intent = Intent(
                                this@ChapterActivity,
                                ContentActivity::class.java
                            )
                            val quiz_id = i.id!!
                            intent.putExtra("quizId", quiz_id)
                            intent.putExtra("id", id)
                            intent.putExtra("qtype", i.question_type)
                            intent.putExtra("type", i.quiz_type)
                            intent.putExtra("size", quizSize)
                            intent.putExtra("courseId", courseId)
                            intent.putExtra("lessonId", it[0].lesson)
                            intent.putExtra("youtube", i.quiz_content!![0].youtube_link)
                            intent.putExtra("contentTittle", i.quiz_content!![0].title)
                            intent.putExtra("contentDes", i.quiz_content!![0].content)
                            intent.putExtra("fileType", i.quiz_content!![0].file_type)
                            intent.putExtra("file", i.quiz_content!![0].file)
                            startActivity(intent)
                            finish()
                            break
                        }
                    }
                }/**Speaking Type */
                else if (i.quiz_type == "Speaking") {
                    if (mcqChkSharedPreferences.getInt("speakingFinish", 0) != 1) {
                        if (i.quiz_content.isNullOrEmpty()) {
                            val intent = Intent(
                                this@ChapterActivity,
                                SpeakingTypeActivity::class.java
                            )
                            val quiz_id = i.id!!
                            intent.putExtra("quizId", quiz_id)
                            intent.putExtra("id", id)
                            intent.putExtra("type", i.quiz_type)
                            intent.putExtra("size", quizSize)
                            intent.putExtra("courseId", courseId)
                            intent.putExtra("lessonId", it[0].lesson)
                            startActivity(intent)
                            finish()
                            break
                        } else {
                            val intent = Intent(
                                this@ChapterActivity,
                                ContentActivity::class.java
                            )
                            val quiz_id = i.id!!
                            intent.putExtra("quizId", quiz_id)
                            intent.putExtra("id", id)
                            intent.putExtra("qtype", i.question_type)
                            intent.putExtra("type", i.quiz_type)
                            intent.putExtra("size", quizSize)
                            intent.putExtra("courseId", courseId)
                            intent.putExtra("lessonId", it[0].lesson)
                            intent.putExtra("youtube", i.quiz_content!![0].youtube_link)
                            intent.putExtra("contentTittle", i.quiz_content!![0].title)
                            intent.putExtra("contentDes", i.quiz_content!![0].content)
                            intent.putExtra("fileType", i.quiz_content!![0].file_type)
                            intent.putExtra("file", i.quiz_content!![0].file)
                            startActivity(intent)
                            finish()
                            break
                        }
                    }
                }/**Sentence Matching Type */
                else if (i.quiz_type == "Sentence_Matching") {
                    if (dragISFinishSharedPreferences.getInt("sentence_MatchingFinish", 0) != 1) {
                        if (i.quiz_content.isNullOrEmpty()) {
                            val intent = Intent(
                                this@ChapterActivity,
                                TableSentenceMatchActivity::class.java
                            )
                            val quiz_id = i.id!!
                            intent.putExtra("quizId", quiz_id)
                            intent.putExtra("id", id)
                            intent.putExtra("type", i.quiz_type)
                            intent.putExtra("size", quizSize)
                            intent.putExtra("courseId", courseId)
                            intent.putExtra("lessonId", it[0].lesson)
                            startActivity(intent)
                            finish()
                            break
                        } else {
                            val intent = Intent(
                                this@ChapterActivity,
                                ContentActivity::class.java
                            )
                            val quiz_id = i.id!!
                            intent.putExtra("quizId", quiz_id)
                            intent.putExtra("id", id)
                            intent.putExtra("qtype", i.question_type)
                            intent.putExtra("type", i.quiz_type)
                            intent.putExtra("size", quizSize)
                            intent.putExtra("courseId", courseId)
                            intent.putExtra("lessonId", it[0].lesson)
                            intent.putExtra("youtube", i.quiz_content!![0].youtube_link)
                            intent.putExtra("contentTittle", i.quiz_content!![0].title)
                            intent.putExtra("contentDes", i.quiz_content!![0].content)
                            intent.putExtra("fileType", i.quiz_content!![0].file_type)
                            intent.putExtra("file", i.quiz_content!![0].file)
                            startActivity(intent)
                            finish()
                            break
                        }
                    }
                }/**Table Type */
                else if (i.quiz_type == "Table") {
                    if (dragISFinishSharedPreferences.getInt("tableFinish", 0) != 1) {
                        if (i.quiz_content.isNullOrEmpty()) {
                            val intent = Intent(
                                this@ChapterActivity,
                                TableTypeActivity::class.java
                            )
                            val quiz_id = i.id!!
                            intent.putExtra("quizId", quiz_id)
                            intent.putExtra("id", id)
                            intent.putExtra("type", i.quiz_type)
                            intent.putExtra("size", quizSize)
                            intent.putExtra("courseId", courseId)
                            intent.putExtra("lessonId", it[0].lesson)
                            startActivity(intent)
                            finish()
                            finish()
                            break
                        } else {
                            val intent = Intent(
                                this@ChapterActivity,
                                ContentActivity::class.java
                            )
                            val quiz_id = i.id!!
                            intent.putExtra("quizId", quiz_id)
                            intent.putExtra("id", id)
                            intent.putExtra("qtype", i.question_type)
                            intent.putExtra("type", i.quiz_type)
                            intent.putExtra("size", quizSize)
                            intent.putExtra("courseId", courseId)
                            intent.putExtra("lessonId", it[0].lesson)
                            intent.putExtra("youtube", i.quiz_content!![0].youtube_link)
                            intent.putExtra("contentTittle", i.quiz_content!![0].title)
                            intent.putExtra("contentDes", i.quiz_content!![0].content)
                            intent.putExtra("fileType", i.quiz_content!![0].file_type)
                            intent.putExtra("file", i.quiz_content!![0].file)
                            startActivity(intent)
                            finish()
                            break
                        }
                    }
                } /**Post Type */
                else if (i.quiz_type == "Post") {
                    if (mcqChkSharedPreferences.getInt("postFinish", 0) != 1) {
                        if (i.quiz_content.isNullOrEmpty()) {
                            val intent = Intent(
                                this@ChapterActivity,
                                PostTypeActivity::class.java
                            )
                            val quiz_id = i.id!!
                            intent.putExtra("quizId", quiz_id)
                            intent.putExtra("id", id)
                            intent.putExtra("type", i.quiz_type)
                            intent.putExtra("size", quizSize)
                            intent.putExtra("courseId", courseId)
                            intent.putExtra("lessonId", it[0].lesson)
                            startActivity(intent)
                            finish()
                            break
                        } else {
                            val intent = Intent(
                                this@ChapterActivity,
                                ContentActivity::class.java
                            )
                            val quiz_id = i.id!!
                            intent.putExtra("quizId", quiz_id)
                            intent.putExtra("id", id)
                            intent.putExtra("qtype", i.question_type)
                            intent.putExtra("type", i.quiz_type)
                            intent.putExtra("size", quizSize)
                            intent.putExtra("courseId", courseId)
                            intent.putExtra("lessonId", it[0].lesson)
                            intent.putExtra("youtube", i.quiz_content!![0].youtube_link)
                            intent.putExtra("contentTittle", i.quiz_content!![0].title)
                            intent.putExtra("contentDes", i.quiz_content!![0].content)
                            intent.putExtra("fileType", i.quiz_content!![0].file_type)
                            intent.putExtra("file", i.quiz_content!![0].file)
                            startActivity(intent)
                            finish()
                            break
                        }
                    }
                }
            }
        }
    }
}
