/*
 * Loads a chapter quiz's question list, from the server or from the cached copy, and shows the one
 * word-drop question chosen by the stored drag_count. onCreate sets up the prefs, progress bar,
 * fetch and buttons. fetchData fills in the media, sentences and word bank and starts the
 * countdown. The drag listener edits sentence text in place, and Next reads those texts back for
 * grading. Sentence views keep their original text in their tag, and both the drop and the display
 * depend on it.
 */
package com.tortator.essence.activity.chapter.quiz

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.DragEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.util.Util
import com.sysdata.htmlspanner.HtmlSpanner
import com.tortator.essence.R
import com.tortator.essence.databinding.ActivityDragWordBinding
import com.tortator.essence.model.response.Quizs
import com.tortator.essence.utlis.SharedPrefHelper
import com.tortator.essence.utlis.progressbar.StateProgressBar.StateNumber
import com.tortator.essence.utlis.quizHelper.DragWordHelper
import com.tortator.essence.utlis.quizHelper.SubmitAnsHelper
import com.tortator.essence.viewmodel.GetChapterQuizQuestionViewModel
import java.util.Locale

/**
 * Word_Drop quiz. Each incomplete sentence of question drag_count stands on word1..word16 with its
 * blank, written "(BLANK)" as in the Blank quiz or as a run of underscores; a word of the bank
 * (word_button1..16) long-pressed and dropped on a sentence fills its blank. Next grades the
 * sentences against complete_sentences, submits them and moves on through DragWordHelper. As in
 * the other drag quizzes each question is a new instance and the index is dragCount<id>.drag_count.
 */
class DragWordActivity : AppCompatActivity() {
    lateinit var getChapterQuizQuestionViewModel: GetChapterQuizQuestionViewModel
    private lateinit var binding: ActivityDragWordBinding
    lateinit var dragCountSharedPreferences: SharedPreferences
    lateinit var dragFinishSharedPreferences: SharedPreferences
    lateinit var finishSharedPreferences: SharedPreferences
    private lateinit var scorePreferences: SharedPreferences
    var mTimerRunning: Boolean = false
    /**
     * Remaining countdown time: fetchData seeds it from time_count and updateCountDownText formats
     * it.
     */
    var mTimeLeftInMillis: Long = 0
    private var mCountDownTimer: CountDownTimer? = null
    var quizId = ""
    var id = ""
    var type = ""
    var size = 0
    var courseId = ""
    var lessonId = ""
    private var token = ""
    /**
     * Null until fetchData runs, and Next does nothing while it is null.
     */
    private var quizList: List<Quizs>? = null
    private var player: SimpleExoPlayer? = null
    /**
     * Saved by releasePlayer and read by initializePlayer, so playback resumes where it stopped;
     * window and position both start at 0.
     */
    private var playWhenReady = true
    private var currentWindow = 0
    private var playbackPosition: Long = 0
    /**
     * True only once a non-image file is shown. The lifecycle methods build or free the player
     * only then, so uri is always set when they use it.
     */
    private var mediaBar = false
    private var uri: Uri? = null
    private val blank = Regex("\\(BLANK\\)|_{2,}", RegexOption.IGNORE_CASE)

    /**
     * Lazy so the binding exists before the list is built. Index i of incomplete_sentences goes to
     * word(i+1), so at most 16 sentences can be shown.
     */
    private val sentences by lazy {
        binding.run {
            listOf(word1, word2, word3, word4, word5, word6, word7, word8,
                word9, word10, word11, word12, word13, word14, word15, word16)
        }
    }
    /**
     * Same order for the word bank: options[i] goes to word_button(i+1), and options past the
     * sixteenth are not shown.
     */
    private val wordButtons by lazy {
        binding.run {
            listOf(wordButton1, wordButton2, wordButton3, wordButton4, wordButton5, wordButton6,
                wordButton7, wordButton8, wordButton9, wordButton10, wordButton11, wordButton12,
                wordButton13, wordButton14, wordButton15, wordButton16)
        }
    }

    // A drop carries the word in its clip (DragWordLongClickListener passes no local state) and
    // fills the blank of the sentence kept in the target's tag, so a second drop replaces it.
    private val dragListen = View.OnDragListener { v, event ->
        if (event.action == DragEvent.ACTION_DROP) {
            (v as TextView).text = blank.replaceFirst(v.tag as String, Regex.escapeReplacement(event.clipData.getItemAt(0).text.toString()))
        }
        // Returning true for every event keeps the view a drop target; returning false on
        // ACTION_DRAG_STARTED would stop later events, the drop included.
        true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDragWordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Each of these string extras must be present, since !! throws when one is missing. size
        // defaults to 0, which leaves the progress bar's maximum unset.
        quizId = intent.getStringExtra("quizId")!!
        id = intent.getStringExtra("id")!!
        type = intent.getStringExtra("type")!!
        size = intent.getIntExtra("size", 0)
        courseId = intent.getStringExtra("courseId")!!
        lessonId = intent.getStringExtra("lessonId")!!
        // Registers the YouTube view as a lifecycle observer, so it follows this activity's
        // lifecycle.
        lifecycle.addObserver(binding.youtubePlayerView)
        getChapterQuizQuestionViewModel = ViewModelProvider(this).get(GetChapterQuizQuestionViewModel::class.java)
        // dragIsFinish is keyed by quizId, while dragCount, finish and listQuestion are keyed by
        // id. score is one file for all quizzes.
        dragFinishSharedPreferences = getSharedPreferences("dragIsFinish$quizId", Context.MODE_PRIVATE)
        dragCountSharedPreferences = getSharedPreferences("dragCount$id", Context.MODE_PRIVATE)
        finishSharedPreferences = getSharedPreferences("finish$id", Context.MODE_PRIVATE)
        scorePreferences = getSharedPreferences("score", Context.MODE_PRIVATE)
        // The auth header value is "Token " followed by the key saved in userInfo.
        token = "Token " + getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("key", "")!!

        // One step per quiz of the chapter (1 to 10), the current one being finish + 1.
        val finished = finishSharedPreferences.getInt("finish", 0)
        // StateNumber is indexed from 0, so size 4 selects the fourth value as the maximum. Sizes
        // outside 1..10 keep the bar's default maximum.
        if (size in 1..10) binding.quizProgressBar.setMaxStateNumber(StateNumber.values()[size - 1])
        // finished is used as the 0-based index of the current step, so 2 finished marks the third
        // step. Once all steps are done, the current state is left as it is.
        if (finished < size && finished < 10) {
            binding.quizProgressBar.setCurrentStateNumber(StateNumber.values()[finished])
        }
        // Quitting only closes this screen; drag_count and the cached list stay stored.
        binding.quitTest.setOnClickListener { finish() }

        // The first question always comes from the server; later ones reuse the list cached
        // under listQuestion<id> and fetch only when that cache is empty.
        val dragCount = dragCountSharedPreferences.getInt("drag_count", 0)
        val cached = SharedPrefHelper.getChapterQuestion("listQuestion$id", this)
        if (dragCount == 0 || cached.isEmpty()) {
            getChapterQuizQuestionViewModel.refresh(quizId, token)
            // Only a non-empty list is shown and cached. A null or empty result leaves the screen
            // as it is.
            getChapterQuizQuestionViewModel.chapterQuiz.observe(this, Observer {
                if (!it.isNullOrEmpty()) {
                    fetchData(it, dragCount)
                    SharedPrefHelper.saveChapterQuestion(it, "listQuestion$id", this)
                }
            })
        } else {
            fetchData(cached, dragCount)
        }
        // Every sentence view accepts drops, including the hidden ones beyond the question's
        // sentences.
        sentences.forEach { it.setOnDragListener(dragListen) }

        // dragCount is read once in onCreate, so Previous and Next both act on the index of the
        // question on screen.
        binding.previous.visibility = if (dragCount == 0) View.GONE else View.VISIBLE
        binding.previous.setOnClickListener {
            // commit writes synchronously, so the new index is stored before restartDragWord opens
            // the instance that reads it. For example, from drag_count 2 this goes back to
            // drag_count 1.
            dragCountSharedPreferences.edit().putInt("drag_count", dragCount - 1).commit()
            DragWordHelper.restartDragWord(this, type, id, quizId, size, courseId, lessonId)
        }
        binding.next.setOnClickListener {
            // Before the list has loaded, the click returns without doing anything.
            val questions = quizList?.get(0)?.question_word_drop?.questions ?: return@setOnClickListener
            // Cancelling keeps the countdown from finishing after this answer is taken.
            mCountDownTimer?.cancel()
            val question = questions[dragCount]
            val complete = question.complete_sentences ?: arrayListOf()
            // Reads back, in order and trimmed, only as many sentence views as the question has
            // incomplete sentences.
            val answers = sentences.take(question.incomplete_sentences?.size ?: 0).map { it.text.toString().trim() }
            val score = question.score ?: 0f
            // The answer is correct only when the counts agree and each sentence equals,
            // case-sensitively, the trimmed complete sentence at the same position. For example,
            // answers [a, b] against complete [a, b, c] is wrong.
            val isCorrect = answers == complete.map { it.trim() }
            if (isCorrect) {
                // Each question adds its points once, even when Previous brings it back.
                SharedPrefHelper.addScoreOnce(scorePreferences, question.id, score)
                DragWordHelper.dragWordRight(this, questions.size, dragCountSharedPreferences,
                    dragFinishSharedPreferences, finishSharedPreferences, id, size, quizId, courseId, lessonId, type)
            } else {
                DragWordHelper.dragWordWrong(this, questions.size, dragCountSharedPreferences,
                    dragFinishSharedPreferences, finishSharedPreferences, id, size, quizId, courseId, lessonId, type,
                    complete)
            }
            // The answer is sent whether right or wrong. The earned score is the full score or 0,
            // and the answers and expected sentences are joined one per line. courseId, lessonId,
            // id and question.id must be numeric strings, or toInt throws.
            SubmitAnsHelper.submitAns(token, quizId, courseId.toInt(), lessonId.toInt(), id.toInt(), isCorrect, score,
                if (isCorrect) score else 0f, answers.joinToString("\n"), complete.joinToString("\n"),
                question.id!!.toInt(), question.question ?: "", "")
        }
    }

    /**
     * Shows question dragCount of the list: its media, question, instruction, sentences and word
     * bank, then starts its countdown of time_count seconds.
     */
    private fun fetchData(it: List<Quizs>, dragCount: Int) {
        // Throws when question_word_drop or its questions are null, or when dragCount is past the
        // last question.
        val question = it[0].question_word_drop!!.questions!![dragCount]
        // Kept so that Next grades against this same list.
        quizList = it
        // Hides the loading spinner and shows the quiz content now that a question is available.
        binding.spinKit.visibility = View.GONE
        binding.liniar1.visibility = View.VISIBLE
        binding.next.visibility = View.VISIBLE
        binding.quizProgressBar.visibility = View.VISIBLE
        binding.commentSection.visibility = View.VISIBLE
        val link = question.youtube_link
        // A YouTube link takes priority over an uploaded file. With neither, the media card is
        // hidden.
        if (!link.isNullOrBlank()) {
            binding.youtubePlayerView.visibility = View.VISIBLE
            // Both link forms end with the video id: https://youtu.be/<id> and ...watch?v=<id>.
            binding.youtubePlayerView.addYouTubePlayerListener(
                if (link.contains("youtu.be/")) DragWordShortLinkVideoListener(link.substringAfterLast("youtu.be/"))
                else DragWordWatchLinkVideoListener(link.substringAfterLast("watch?v="))
            )
        } else if (!question.file.isNullOrBlank()) {
            uri = Uri.parse(question.file)
            binding.fragmentHolderCard.visibility = View.VISIBLE
            // Any file_type other than "Image" is treated as playable media and handed to
            // ExoPlayer.
            if (question.file_type == "Image") {
                binding.image.visibility = View.VISIBLE
                binding.playerView.visibility = View.GONE
                binding.circular.visibility = View.GONE
                Glide.with(this).load(uri).placeholder(R.drawable.progress_animation).into(binding.image)
            } else {
                binding.image.visibility = View.GONE
                binding.playerView.visibility = View.VISIBLE
                // Set before initializePlayer, so from now on the lifecycle callbacks also rebuild
                // the player.
                mediaBar = true
                initializePlayer(uri!!)
            }
        } else {
            binding.fragmentHolderCard.visibility = View.GONE
        }

        binding.question.text = question.question
        if (question.instruction.isNullOrBlank()) {
            binding.instraction.visibility = View.GONE
        } else {
            // Renders the instruction HTML in the view's own text color and size.
            val spanner = HtmlSpanner(binding.instraction.currentTextColor, binding.instraction.textSize)
            binding.instraction.text = spanner.fromHtml(question.instruction)
        }
        val incomplete = question.incomplete_sentences ?: arrayListOf()
        // Each sentence view keeps the raw incomplete sentence in its tag, for drops to refill. It
        // shows the sentence with every blank drawn as five underscores, so "I (BLANK) tea" shows
        // as "I _____ tea". Views past the sentence count get an empty tag and are hidden.
        sentences.forEachIndexed { i, sentence ->
            sentence.tag = incomplete.getOrElse(i) { "" }
            sentence.text = blank.replace(sentence.tag as String, "_____")
            sentence.visibility = if (i < incomplete.size) View.VISIBLE else View.GONE
        }
        val words = question.options ?: arrayListOf()
        // Each word button also carries its word in its tag. All 16 buttons get the same
        // long-click listener, shown or hidden.
        wordButtons.forEachIndexed { i, button ->
            button.text = words.getOrElse(i) { "" }
            button.tag = button.text
            button.visibility = if (i < words.size) View.VISIBLE else View.GONE
            button.setOnLongClickListener(DragWordLongClickListener)
        }

        // time_count is in seconds, so 90 gives 90000 ms. A missing value gives 0, and the timer
        // then finishes at once.
        mTimeLeftInMillis = (question.time_count ?: 0L) * 1000
        // Cancels any earlier countdown, so a second call of fetchData does not leave two timers
        // running.
        mCountDownTimer?.cancel()
        // Ticks every 1000 ms.
        mCountDownTimer = DragWordTimer(this, it, mTimeLeftInMillis, 1000).start()
        mTimerRunning = true
    }

    /**
     * Formats mTimeLeftInMillis as minutes and seconds, rounded down to whole seconds; 125400 ms
     * gives "Time:02:05".
     */
    fun updateCountDownText() {
        val seconds = (mTimeLeftInMillis / 1000).toInt()
        binding.timerText.text = "Time:" + String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
    }

    private fun initializePlayer(uri: Uri) {
        // An existing player is reused, so a repeated call only reloads the item and the position.
        if (player == null) {
            player = SimpleExoPlayer.Builder(this).build()
        }
        binding.playerView.player = player
        player!!.setMediaItem(MediaItem.fromUri(uri))
        player!!.playWhenReady = playWhenReady
        player!!.seekTo(currentWindow, playbackPosition)
        // The spinner shows while the media buffers.
        player!!.addListener(object : Player.EventListener {
            override fun onPlaybackStateChanged(state: Int) {
                binding.circular.visibility = if (state == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
            }
        })
        // prepare starts loading the media; playback starts by itself only when playWhenReady is
        // true.
        player!!.prepare()
    }

    // Keeps the position so the next initializePlayer resumes there.
    private fun releasePlayer() {
        player?.let {
            playWhenReady = it.playWhenReady
            playbackPosition = it.currentPosition
            currentWindow = it.currentWindowIndex
            // Setting player to null tells onResume and initializePlayer that a new player must be
            // built.
            it.release()
            player = null
        }
    }

    /**
     * From API 24 on, the activity can be visible without being resumed, so the player lives from
     * onStart to onStop. Below 24 it lives from onResume to onPause.
     */
    override fun onStart() {
        super.onStart()
        if (Util.SDK_INT >= 24 && mediaBar) {
            initializePlayer(uri!!)
        }
    }

    override fun onResume() {
        super.onResume()
        // On API 24 and above, this also rebuilds the player when onStart did not leave one.
        if ((Util.SDK_INT < 24 || player == null) && mediaBar) {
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
        // Stops the countdown so it cannot call back into a destroyed activity.
        mCountDownTimer?.cancel()
    }

    /**
     * Draws the drag shadow as a light grey rectangle at 1/1.2 of the word's size.
     */
    class MyDragShadowBuilder(v: View) : View.DragShadowBuilder(v) {
        private val shadow = ColorDrawable(Color.LTGRAY)

        /**
         * For example, a 120x60 word gives a 100x50 shadow with its touch point at (50,25), so the
         * shadow sits centred under the finger.
         */
        override fun onProvideShadowMetrics(size: Point, touch: Point) {
            val width = (view.width / 1.2f).toInt()
            val height = (view.height / 1.2f).toInt()
            shadow.setBounds(0, 0, width, height)
            size.set(width, height)
            touch.set(width / 2, height / 2)
        }

        /**
         * Draws the drawable within the bounds set in onProvideShadowMetrics, which the system
         * calls before this.
         */
        override fun onDrawShadow(canvas: Canvas) {
            shadow.draw(canvas)
        }
    }
}
