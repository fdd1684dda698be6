/*
 * Runs one question of a sentence-ordering quiz: the saved counter "drag_count" picks which entry
 * of question_sentence_drop.questions is shown, its options become buttons the user can drag, and
 * the user drops them into numbered slots. onCreate loads the question list from the
 * SharedPrefHelper cache or through GetChapterQuizQuestionViewModel. fetchData then shows the
 * question's image, video or YouTube clip, fills the options, wires the drag buttons and starts a
 * countdown. Next joins the slot texts, compares them with the question's complete_story, and
 * passes the outcome to DragSentenceHelper and SubmitAnsHelper. fetchData must run before Next can
 * grade, because it sets quizList and questionId.
 */
package com.tortator.essence.activity.chapter.quiz

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipDescription
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.DragEvent
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.View.SYSTEM_UI_FLAG_LOW_PROFILE
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.model.response.Quizs
import com.tortator.essence.utlis.SharedPrefHelper
import com.tortator.essence.utlis.progressbar.StateProgressBar.StateNumber
import com.tortator.essence.utlis.quizHelper.DragSentenceHelper
import com.tortator.essence.utlis.quizHelper.SubmitAnsHelper
import com.tortator.essence.viewmodel.GetChapterQuizQuestionViewModel
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.Util
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.sysdata.htmlspanner.HtmlSpanner
import kotlinx.android.synthetic.main.activity_drag_sentence.*
import java.util.Locale

/**
 * Needs the string extras quizId, id, type, courseId and lessonId and the int extra size. Previous
 * and the helpers pass the same values on when the activity is reopened.
 */
class DragSentenceActivity : AppCompatActivity() {
    /**
     * Its chapterQuiz LiveData is observed in onCreate only when the question list has to come
     * from the network.
     */
    lateinit var getChapterQuizQuestionViewModel: GetChapterQuizQuestionViewModel
    /**
     * Holds, under "drag_count", the zero-based index of the question to show. onCreate reads it,
     * Previous lowers it by one, and it is passed on to DragSentenceHelper.
     */
    private lateinit var dragCountSharedPreferences: SharedPreferences
    /**
     * Keyed by quizId rather than id. This activity only passes it to DragSentenceHelper and never
     * reads it.
     */
    private lateinit var dragFinishSharedPreferences: SharedPreferences
    /**
     * Holds under "finish" the number of questions already completed, which places the progress
     * bar's current state.
     */
    private lateinit var finishSharedPreferences: SharedPreferences
    /**
     * Set true when a countdown starts and false when it reaches zero.
     */
    private var mTimerRunning: Boolean = false
    /**
     * Seeded in fetchData from the question's time_count in seconds times 1000, then overwritten
     * with the remaining time on every tick.
     */
    private var mTimeLeftInMillis: Long = 0
    /**
     * At most one countdown runs at a time. It is cancelled before a restart, on Next, in
     * onDestroy and on Back.
     */
    private var mCountDownTimer: CountDownTimer? = null
    private var quizId = ""
    private var id = ""
    private var type = ""
    /**
     * Total number of questions in the quiz. It sets the progress bar's maximum, which is
     * supported only for 1 to 10.
     */
    private var size = 0
    private var courseId = ""
    private var lessonId = ""
    /**
     * A single "score" file shared by every quiz. It is only passed to DragSentenceHelper here.
     */
    private lateinit var scorePreferences: SharedPreferences
    /**
     * Null whenever no media is playing or after releasePlayer. initializePlayer builds a new one
     * in that case and otherwise reuses this one.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * This field and the two below hold the playback state that releasePlayer saves, so that the
     * next initializePlayer call resumes at the same window and position.
     */
    private var playWhenReady = true
    private var currentWindow = 0
    private var playbackPosition: Long = 0
    /**
     * Starts as an empty list and is replaced by the loaded list in fetchData. Next reads element
     * 0, so before data arrives that access throws and the catch in the handler ends it.
     */
    private var quizList: List<Quizs>? = null
    /**
     * Built in onCreate as "Token " followed by the stored "key" value, and sent with each answer
     * submission.
     */
    var token = ""
    /**
     * Both are filled from the current question in fetchData and sent by Next to SubmitAnsHelper.
     */
    private var questionId = ""
    private var questionTittle = ""

    /**
     * Set only when a non-image file is being played. onStart and onResume rebuild the player only
     * while this is true, so image and YouTube questions never create one.
     */
    private var mediaBar=false

    /**
     * Media address of the current question. The lifecycle callbacks use it again when they
     * recreate the player.
     */
    private var uri: Uri? = null

    /**
     * Reads the extras, opens the preference files, sizes the progress bar, loads the question for
     * the stored index and wires the slots, Previous and Next.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drag_sentence)
        // Each string extra is asserted non-null, so starting the activity without one of them
        // throws here.
        quizId = intent.getStringExtra("quizId")!!
        id = intent.getStringExtra("id")!!
        type = intent.getStringExtra("type")!!
        size = intent.getIntExtra("size", 0)
        courseId = intent.getStringExtra("courseId")!!
        lessonId = intent.getStringExtra("lessonId")!!
         quizList= emptyList()
        getChapterQuizQuestionViewModel = ViewModelProvider(this).get(GetChapterQuizQuestionViewModel::class.java)
        // Registers the YouTube player view as a lifecycle observer so that it receives this
        // activity's lifecycle events.
        youtube_player_view.let { lifecycle.addObserver(it) }
        val sharedPreferences: SharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        // Progress is kept in separate preference files per quiz or per id, so different quizzes
        // do not share counters.
        dragFinishSharedPreferences = getSharedPreferences("dragIsFinish$quizId", Context.MODE_PRIVATE)
        dragCountSharedPreferences = getSharedPreferences("dragCount$id", Context.MODE_PRIVATE)
        finishSharedPreferences = getSharedPreferences("finish$id", Context.MODE_PRIVATE)
        scorePreferences = getSharedPreferences("score", Context.MODE_PRIVATE)
        // Maps the question count to the progress bar's maximum. Any size outside 1 to 10 leaves
        // the maximum as the layout set it.
        when (size) {
            1 -> quizProgressBar.setMaxStateNumber(StateNumber.ONE)
            2 -> quizProgressBar.setMaxStateNumber(StateNumber.TWO)
            3 -> quizProgressBar.setMaxStateNumber(StateNumber.THREE)
            4 -> quizProgressBar.setMaxStateNumber(StateNumber.FOUR)
            5 -> quizProgressBar.setMaxStateNumber(StateNumber.FIVE)
            6 -> quizProgressBar.setMaxStateNumber(StateNumber.SIX)
            7 -> quizProgressBar.setMaxStateNumber(StateNumber.SEVEN)
            8 -> quizProgressBar.setMaxStateNumber(StateNumber.EIGHT)
            9 -> quizProgressBar.setMaxStateNumber(StateNumber.NINE)
            10 -> quizProgressBar.setMaxStateNumber(StateNumber.TEN)
            else -> {
            }
        }
        // The current step is the completed count plus one. For example, with 2 questions finished
        // the bar shows THREE. With size 3 and finished 3 the condition fails and the current
        // state is left unchanged.
        val finished = finishSharedPreferences.getInt("finish", 0)
        if (size >= finished + 1) {
            when (finishSharedPreferences.getInt("finish", 0) + 1) {
                1 -> quizProgressBar.setCurrentStateNumber(StateNumber.ONE)
                2 -> quizProgressBar.setCurrentStateNumber(StateNumber.TWO)
                3 -> quizProgressBar.setCurrentStateNumber(StateNumber.THREE)
                4 -> quizProgressBar.setCurrentStateNumber(StateNumber.FOUR)
                5 -> quizProgressBar.setCurrentStateNumber(StateNumber.FIVE)
                6 -> quizProgressBar.setCurrentStateNumber(StateNumber.SIX)
                7 -> quizProgressBar.setCurrentStateNumber(StateNumber.SEVEN)
                8 -> quizProgressBar.setCurrentStateNumber(StateNumber.EIGHT)
                9 -> quizProgressBar.setCurrentStateNumber(StateNumber.NINE)
                10 -> quizProgressBar.setCurrentStateNumber(StateNumber.TEN)
                else -> {
                }
            }
        }
        // Closes the question without grading it or changing any counter.
        quitTest.setOnClickListener { finish() }
        // Captured once here and used by fetchData, Next and the Previous visibility check. It is
        // 0 when nothing has been stored.
        val dragCount = dragCountSharedPreferences.getInt("drag_count", 0)
        // An absent "key" value gives just the prefix "Token ".
        token = "Token " + sharedPreferences.getString("key", "")!!
        // This is null or empty when no list has been cached for this id.
        val list: List<Quizs>? = SharedPrefHelper.getChapterQuestion("listQuestion$id",this)

        // The first question always fetches from the network. Later questions reuse the list
        // cached under "listQuestion$id" and fetch only when that cache is null or empty.
        if (dragCount==0) {
            // Starts the fetch first. The observer registered next still receives the result,
            // because LiveData hands its latest value to a new observer.
            getChapterQuizQuestionViewModel.refresh(
                quizId,
                "Token " + sharedPreferences.getString("key", "")!!
            )
            // A null or empty result is ignored. The loading spinner then stays on screen, because
            // only fetchData hides it.
            getChapterQuizQuestionViewModel.chapterQuiz.observe(this, Observer {
                if (it != null && it.isNotEmpty()) {
                    fetchData(it, dragCount)
                    // The fetched list is cached under the same key that the cache read above uses, so later
                    // questions in this quiz skip the network.
                    SharedPrefHelper.saveChapterQuestion(it,"listQuestion$id",this)
                }
            })
        }else{
            if(list.isNullOrEmpty()){
                getChapterQuizQuestionViewModel.refresh(
                    quizId,
                    "Token " + sharedPreferences.getString("key", "")!!
                )
                getChapterQuizQuestionViewModel.chapterQuiz.observe(this, Observer {
                    if (it != null && it.isNotEmpty()) {
                        fetchData(it, dragCount)
                        SharedPrefHelper.saveChapterQuestion(it,"listQuestion$id",this)
                    }
                })
            }else{
                // A cached list is passed directly, with no network request.
                fetchData(list, dragCount)
            }
        }
        // All ten slots share one drag listener. A slot's text is what Next grades, so it only
        // counts if it is among the first N slots, where N is the option count.
        sentence1.setOnDragListener(dragListen)
        sentence2.setOnDragListener(dragListen)
        sentence3.setOnDragListener(dragListen)
        sentence4.setOnDragListener(dragListen)
        sentence5.setOnDragListener(dragListen)
        sentence6.setOnDragListener(dragListen)
        sentence7.setOnDragListener(dragListen)
        sentence8.setOnDragListener(dragListen)
        sentence9.setOnDragListener(dragListen)
        sentence10.setOnDragListener(dragListen)

        // Hidden on the first question, so this button cannot lower drag_count below zero.
        if (dragCount==0) {
            previous.visibility=View.GONE
        }else{
            previous.visibility=View.VISIBLE
        }
        // Moves the question counter back by one and reopens the quiz through the helper.
        previous.setOnClickListener {
            // Reads the stored count again rather than using the captured dragCount. Both hold the
            // same value while this screen is open.
            val preferences = getSharedPreferences("dragCount$id",
                Context.MODE_PRIVATE)
            val editor = preferences.edit()
            val newCount =preferences!!.getInt("drag_count", 0)
            editor.putInt("drag_count", newCount - 1)
            editor.apply()
            editor.commit()
            DragSentenceHelper.restartDragSentence(this,type,id,quizId,size,courseId,lessonId)
        }
        // Grades the current answer. The timer is cancelled first, so it stays stopped even when
        // the try block below fails.
        next.setOnClickListener {
            mCountDownTimer?.cancel()
            if (quizList!=null){
                try {
                    // Only the size of this list is used: it says how many slots, starting with
                    // sentence1, are joined into the answer.
                    val solutionList = quizList!![0].question_sentence_drop!!.questions?.get(dragCount)!!.options!!
                    val solutionDescription = quizList!![0].question_sentence_drop!!.questions!![dragCount].complete_story!!.trim().replace(". ", ".")
                    // Total number of questions in this drop set, passed to both helpers.
                    val mistakeFromEnd = quizList!![0].question_sentence_drop!!.questions!!.size
                    // Both the non-null assertion and toFloat can throw here. Either way the catch
                    // below ends the handler before anything is graded.
                    val mark = quizList!![0].question_sentence_drop!!.questions!![dragCount].score!!.toFloat()
                    var userSolutionList = ""
                    // each slot is trimmed on its own before the slots are joined
                    when(solutionList.size){
                        1->userSolutionList=sentence1.text.toString().trim()
                        2-> userSolutionList = sentence1.text.toString().trim() + sentence2.text.toString().trim()
                        3-> userSolutionList = sentence1.text.toString().trim() + sentence2.text.toString().trim() + sentence3.text.toString().trim()
                        4-> userSolutionList = sentence1.text.toString().trim() + sentence2.text.toString().trim() + sentence3.text.toString().trim() + sentence4.text.toString().trim()
                        5-> userSolutionList = sentence1.text.toString().trim() + sentence2.text.toString().trim() + sentence3.text.toString().trim() + sentence4.text.toString().trim() + sentence5.text.toString().trim()
                        6-> userSolutionList = sentence1.text.toString().trim() + sentence2.text.toString().trim() + sentence3.text.toString().trim() + sentence4.text.toString().trim() + sentence5.text.toString().trim() + sentence6.text.toString().trim()
                        7-> userSolutionList = (sentence1.text.toString().trim() + sentence2.text.toString().trim() + sentence3.text.toString().trim() + sentence4.text.toString().trim() + sentence5.text.toString().trim()
                                + sentence6.text.toString().trim() + sentence7.text.toString().trim())
                        8-> userSolutionList = (sentence1.text.toString().trim() + sentence2.text.toString().trim() + sentence3.text.toString().trim() + sentence4.text.toString().trim() + sentence5.text.toString().trim()
                                + sentence6.text.toString().trim() + sentence7.text.toString().trim() + sentence8.text.toString().trim())
                        9-> userSolutionList = (sentence1.text.toString().trim() + sentence2.text.toString().trim() + sentence3.text.toString().trim() + sentence4.text.toString().trim() + sentence5.text.toString().trim()
                                + sentence6.text.toString().trim() + sentence7.text.toString().trim() + sentence8.text.toString().trim() + sentence9.text.toString().trim())
                        10-> userSolutionList = (sentence1.text.toString().trim() + sentence2.text.toString().trim() + sentence3.text.toString().trim() + sentence4.text.toString().trim() + sentence5.text.toString().trim()
                                + sentence6.text.toString().trim() + sentence7.text.toString().trim() + sentence8.text.toString().trim() + sentence9.text.toString().trim() + sentence10.text.toString().trim())
                    }

                    // The mark actually earned: the full mark when the answer is right and zero
                    // when it is wrong. It is sent together with the full mark.
                    var avg=0f
                    var isCorrect=false
                    // Exact, case-sensitive comparison. Spaces inside a slot's text still count;
                    // only its ends are trimmed.
                    if (userSolutionList == solutionDescription) {
                        // The right-answer path receives questionId. The wrong-answer path instead
                        // receives the expected text.
                        DragSentenceHelper.dragSentenceRight(this,mistakeFromEnd,scorePreferences,mark,questionId,dragCountSharedPreferences,dragFinishSharedPreferences,finishSharedPreferences,id,size,quizId,courseId,lessonId,type)
                        avg=mark
                        isCorrect=true
                    }else {
                        DragSentenceHelper.dragSentenceWrong(this,mistakeFromEnd,scorePreferences,mark,dragCountSharedPreferences,dragFinishSharedPreferences,finishSharedPreferences,id,size,quizId,courseId,lessonId,type,solutionDescription)
                        avg=0f
                        isCorrect=false
                    }
                    // courseId, lessonId, id and questionId must be numeric strings. toInt
                    // throws on anything else, and the catch below then skips the submission.
                    SubmitAnsHelper.submitAns(token,quizId,courseId.toInt(),lessonId.toInt(),id.toInt(),isCorrect,mark,avg,userSolutionList,solutionDescription,questionId.toInt(),questionTittle,"")

                }catch (e: Exception) {
                    // Any null, index or number-format failure in the block above ends up here.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Counts down from mTimeLeftInMillis in one-second ticks, refreshing the label on each tick.
     * The previous timer is cancelled first so two timers never update the same text. Reaching
     * zero only clears mTimerRunning.
     */
    private fun startTimer(it: List<Quizs>) {
        mCountDownTimer?.cancel()
        mCountDownTimer = object : CountDownTimer(mTimeLeftInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mTimeLeftInMillis = millisUntilFinished
                updateCountDownText()
            }

            override fun onFinish() {
                mTimerRunning = false
            }
        }.start()
        mTimerRunning = true
    }

    fun updateCountDownText() {
        // Converts whole seconds into minutes and seconds. For example, 125000 ms is 125 s, which
        // formats as 02:05.
        val minutes = (mTimeLeftInMillis / 1000).toInt() / 60
        val seconds = (mTimeLeftInMillis / 1000).toInt() % 60
        val timeFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        timerText.text = "Time:$timeFormatted"
    }

    /**
     * Shows the question at index dragCount. It reveals the content views, picks the media,
     * records the question's id and title, stores the list for Next, seeds and starts the timer,
     * and fills and wires the option buttons. It does nothing for a null or empty list.
     */
    private fun fetchData(
        it: List<Quizs>?,
        dragCount: Int
    ) {
        if (it != null && it.isNotEmpty()) {
            spin_kit.isVisible = false
            liniar1.isVisible = true
            next.isVisible = true
            quizProgressBar.isVisible = true
            comment_section.isVisible=true
            // A null or blank YouTube link selects the file branch. Any other value is treated as
            // a YouTube link.
            if (it[0].question_sentence_drop?.questions?.get(dragCount)?.youtube_link.isNullOrBlank()) {

                val file=it[0].question_sentence_drop?.questions?.get(dragCount)?.file

                // The file branch needs a non-null, non-empty file address. Otherwise the media
                // card is hidden.
                if (file != "" && it[0].question_sentence_drop?.questions?.get(dragCount)?.file != null) {
                    uri = Uri.parse(it[0].question_sentence_drop?.questions?.get(dragCount)?.file)
                    fragment_holderCard.isVisible=true
                    // With a blank file_type the card is shown, but neither the image view nor the
                    // player is set up.
                    if(!it[0].question_sentence_drop?.questions?.get(dragCount)?.file_type.isNullOrBlank()){
                        // Only the exact value "Image" loads a picture. Any other non-blank type
                        // is handed to ExoPlayer.
                        if (it[0].question_sentence_drop?.questions?.get(dragCount)?.file_type=="Image"){
                            image.isVisible=true
                            playerView.isVisible=false
                            circular.isVisible=false

                            // Glide fetches the file address into the image view and shows
                            // progress_animation while loading and on error.
                            Glide.with(this)
                                .load(uri)
                                .placeholder(R.drawable.progress_animation)
                                .error(R.drawable.progress_animation)
                                .fitCenter()
                                .centerCrop()
                                .into(image!!)
                        }else{
                            image.isVisible=false
                            playerView.isVisible=true
                            circular.isVisible=true

                            // Set before the player starts so that onStart and onResume rebuild
                            // the player after it has been released.
                            mediaBar=true
                            initializePlayer(uri!!)
                        }
                    }
                }else{

                    // A question without a file releases any player left over from earlier media.
                    fragment_holderCard.isVisible=false
                    releasePlayer()
                }

            } else {
                val videoUrl =
                    it[0].question_sentence_drop?.questions?.get(dragCount)?.youtube_link!!
                val videoIUrl = videoUrl.substringAfterLast("https://youtu.be/")
                youtube_player_view.isVisible = true
                // The video is requested only once the embedded player reports that it is ready. A
                // listener is added each time this branch runs.
                youtube_player_view.addYouTubePlayerListener(
                    object : AbstractYouTubePlayerListener() {
                        override fun onReady(youTubePlayer: YouTubePlayer) {
                            youTubePlayer.loadVideo(videoIUrl, 0f)
                        }
                    }
                )
            }

            // Both fields are asserted non-null. fetchData runs outside any try block, so a
            // missing id or question text throws from here.
            questionId=it[0].question_sentence_drop!!.questions?.get(dragCount)?.id!!
            questionTittle=it[0].question_sentence_drop!!.questions?.get(dragCount)?.question!!

            quizList = it
            // time_count is in seconds. For example, 90 becomes 90000 ms, which first displays as
            // 01:30.
            mTimeLeftInMillis = it[0].question_sentence_drop?.questions?.get(dragCount)?.time_count!! * 1000
            // The order matters. The option texts must be written before drugInit copies each
            // button's text into its tag, and the timer value must be set before startTimer reads
            // it.
            loadSentenceDragAndDrop(dragCount, it)
            drugInit()
            startTimer(it)
        }
    }

    /**
     * For each of the ten option buttons, stores the button's current text as its tag and makes a
     * long press start a drag that carries that tag. The button itself is passed as the drag's
     * local state so dragListen can restyle it. Buttons that loadSentenceDragAndDrop did not fill
     * keep their layout text.
     */
    private fun drugInit() {
        // The tag, not the visible text, is the drag payload, so it must be copied after the
        // option text has been set.
        sentenceButton1.tag = sentenceButton1.text
        sentenceButton1.setOnClickListener { button ->
            (button as TextView).text = sentenceButton1.text
            button.tag = button.text
        }
        sentenceButton1.setOnLongClickListener { view ->
            view as TextView
            // The tag is both the clip label and the single text item. dragListen reads the item's
            // text on drop. as? yields null when the tag is not a CharSequence.
            val item =
                ClipData.Item(view.getTag() as? CharSequence)
            val dragData = ClipData(
                view.tag as? CharSequence,
                arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN),
                item
            )
            val myShadow =
                MyDragShadowBuilder(view)
            // startDragAndDrop exists from API 24. Older devices use startDrag with the same
            // arguments. The third argument, the button, arrives in dragListen as
            // event.localState.
            if (Build.VERSION.SDK_INT >= 24) {
                view.startDragAndDrop(dragData, myShadow, view, 0)
            } else {
                view.startDrag(dragData, myShadow, view, 0)
            }
            // Returning true marks the long press as consumed.
            true
        }
        // The remaining nine buttons repeat the same wiring, each dragging its own option text.
        sentenceButton2.tag = sentenceButton2.text
        sentenceButton2.setOnClickListener { button ->
            (button as TextView).text = sentenceButton2.text
            button.tag = button.text
        }
        sentenceButton2.setOnLongClickListener { view ->
            view as TextView
            val item =
                ClipData.Item(view.getTag() as? CharSequence)
            val dragData = ClipData(
                view.tag as? CharSequence,
                arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN),
                item
            )
            val myShadow =
                MyDragShadowBuilder(view)
            if (Build.VERSION.SDK_INT >= 24) {
                view.startDragAndDrop(dragData, myShadow, view, 0)
            } else {
                view.startDrag(dragData, myShadow, view, 0)
            }
            true
        }
        sentenceButton3.tag = sentenceButton3.text
        sentenceButton3.setOnClickListener { button ->
            (button as TextView).text = sentenceButton3.text
            button.tag = button.text
        }
        sentenceButton3.setOnLongClickListener { view ->
            view as TextView
            val item =
                ClipData.Item(view.getTag() as? CharSequence)
            val dragData = ClipData(
                view.tag as? CharSequence,
                arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN),
                item
            )
            val myShadow =
                MyDragShadowBuilder(view)
            if (Build.VERSION.SDK_INT >= 24) {
                view.startDragAndDrop(dragData, myShadow, view, 0)
            } else {
                view.startDrag(dragData, myShadow, view, 0)
            }
            true
        }
        sentenceButton4.tag = sentenceButton4.text
        sentenceButton4.setOnClickListener { button ->
            (button as TextView).text = sentenceButton4.text
            button.tag = button.text
        }
        sentenceButton4.setOnLongClickListener { view ->
            view as TextView
            val item =
                ClipData.Item(view.getTag() as? CharSequence)
            val dragData = ClipData(
                view.tag as? CharSequence,
                arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN),
                item
            )
            val myShadow =
                MyDragShadowBuilder(view)
            if (Build.VERSION.SDK_INT >= 24) {
                view.startDragAndDrop(dragData, myShadow, view, 0)
            } else {
                view.startDrag(dragData, myShadow, view, 0)
            }
            true
        }
        sentenceButton5.tag = sentenceButton5.text
        sentenceButton5.setOnClickListener { button ->
            (button as TextView).text = sentenceButton5.text
            button.tag = button.text
        }
        sentenceButton5.setOnLongClickListener { view ->
            view as TextView
            val item =
                ClipData.Item(view.getTag() as? CharSequence)
            val dragData = ClipData(
                view.tag as? CharSequence,
                arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN),
                item
            )
            val myShadow =
                MyDragShadowBuilder(view)
            if (Build.VERSION.SDK_INT >= 24) {
                view.startDragAndDrop(dragData, myShadow, view, 0)
            } else {
                view.startDrag(dragData, myShadow, view, 0)
            }
            true
        }
        sentenceButton6.tag = sentenceButton6.text
        sentenceButton6.setOnClickListener { button ->
            (button as TextView).text = sentenceButton6.text
            button.tag = button.text
        }
        sentenceButton6.setOnLongClickListener { view ->
            view as TextView
            val item =
                ClipData.Item(view.getTag() as? CharSequence)
            val dragData = ClipData(
                view.tag as? CharSequence,
                arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN),
                item
            )
            val myShadow =
                MyDragShadowBuilder(view)
            if (Build.VERSION.SDK_INT >= 24) {
                view.startDragAndDrop(dragData, myShadow, view, 0)
            } else {
                view.startDrag(dragData, myShadow, view, 0)
            }
            true
        }
        sentenceButton7.tag = sentenceButton7.text
        sentenceButton7.setOnClickListener { button ->
            (button as TextView).text = sentenceButton7.text
            button.tag = button.text
        }
        sentenceButton7.setOnLongClickListener { view ->
            view as TextView
            val item =
                ClipData.Item(view.getTag() as? CharSequence)
            val dragData = ClipData(
                view.tag as? CharSequence,
                arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN),
                item
            )
            val myShadow =
                MyDragShadowBuilder(view)
            if (Build.VERSION.SDK_INT >= 24) {
                view.startDragAndDrop(dragData, myShadow, view, 0)
            } else {
                view.startDrag(dragData, myShadow, view, 0)
            }
            true
        }
        sentenceButton8.tag = sentenceButton8.text
        sentenceButton8.setOnClickListener { button ->
            (button as TextView).text = sentenceButton8.text
            button.tag = button.text
        }
        sentenceButton8.setOnLongClickListener { view ->
            view as TextView
            val item =
                ClipData.Item(view.getTag() as? CharSequence)
            val dragData = ClipData(
                view.tag as? CharSequence,
                arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN),
                item
            )
            val myShadow =
                MyDragShadowBuilder(view)
            if (Build.VERSION.SDK_INT >= 24) {
                view.startDragAndDrop(dragData, myShadow, view, 0)
            } else {
                view.startDrag(dragData, myShadow, view, 0)
            }
            true
        }
        sentenceButton9.tag = sentenceButton9.text
        sentenceButton9.setOnClickListener { button ->
            (button as TextView).text = sentenceButton9.text
            button.tag = button.text
        }
        sentenceButton9.setOnLongClickListener { view ->
            view as TextView
            val item =
                ClipData.Item(view.getTag() as? CharSequence)
            val dragData = ClipData(
                view.tag as? CharSequence,
                arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN),
                item
            )
            val myShadow =
                MyDragShadowBuilder(view)
            if (Build.VERSION.SDK_INT >= 24) {
                view.startDragAndDrop(dragData, myShadow, view, 0)
            } else {
                view.startDrag(dragData, myShadow, view, 0)
            }
            true
        }
        sentenceButton10.tag = sentenceButton10.text
        sentenceButton10.setOnClickListener { button ->
            (button as TextView).text = sentenceButton10.text
            button.tag = button.text
        }
        sentenceButton10.setOnLongClickListener { view ->
            view as TextView
            val item =
                ClipData.Item(view.getTag() as? CharSequence)
            val dragData = ClipData(
                view.tag as? CharSequence,
                arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN),
                item
            )
            val myShadow =
                MyDragShadowBuilder(view)
            if (Build.VERSION.SDK_INT >= 24) {
                view.startDragAndDrop(dragData, myShadow, view, 0)
            } else {
                view.startDrag(dragData, myShadow, view, 0)
            }
            true
        }
    }

    /**
     * Shows the question text and the instruction for index count. It then reveals the first N
     * slots and buttons, where N is the number of options, and writes option i onto button i+1.
     * Slots and buttons beyond N keep whatever visibility the layout gave them.
     */
    private fun loadSentenceDragAndDrop(count: Int, it: List<Quizs>) {
        // A null or blank question leaves the question view's current text in place.
        if (!it[0].question_sentence_drop!!.questions?.get(count)?.question.isNullOrBlank()) question.text =
            it[0].question_sentence_drop!!.questions?.get(count)?.question
        if (!it[0].question_sentence_drop!!.questions?.get(count)?.instruction.isNullOrBlank()) {
            // The spanner is built with the view's own text colour and size, so the HTML
            // instruction renders in the same style as plain text.
            val hs = HtmlSpanner(instraction.currentTextColor, instraction.textSize)
            hs.setBackgroundColor(instraction.solidColor)
            instraction.text = hs.fromHtml(it[0].question_sentence_drop!!.questions?.get(count)?.instruction)
        } else {
            // The instruction view is hidden when the question has no instruction.
            instraction.isVisible = false
        }
        // For example, 3 options reveal sentence1 to sentence3 and sentenceButton1 to
        // sentenceButton3, with options[0], options[1] and options[2] as the button texts. Next
        // then joins sentence1 to sentence3 in that order.
        when (it[0].question_sentence_drop!!.questions!![count].options!!.size) {
            1 -> {
                sentence1.isVisible = true
                sentenceButton1.isVisible = true
                sentenceButton1.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![0]
            }
            // Each larger case adds one slot and one button, keeping slot k paired with option
            // index k-1.
            2 -> {
                sentence1.isVisible = true
                sentence2.isVisible = true
                sentenceButton1.isVisible = true
                sentenceButton1.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![0]
                sentenceButton2.isVisible = true
                sentenceButton2.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![1]
            }
            3 -> {
                sentence1.isVisible = true
                sentence2.isVisible = true
                sentence3.isVisible = true
                sentenceButton1.isVisible = true
                sentenceButton1.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![0]
                sentenceButton2.isVisible = true
                sentenceButton2.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![1]
                sentenceButton3.isVisible = true
                sentenceButton3.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![2]
            }
            4 -> {
                sentence1.isVisible = true
                sentence2.isVisible = true
                sentence3.isVisible = true
                sentence4.isVisible = true
                sentenceButton1.isVisible = true
                sentenceButton1.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![0]
                sentenceButton2.isVisible = true
                sentenceButton2.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![1]
                sentenceButton3.isVisible = true
                sentenceButton3.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![2]
                sentenceButton4.isVisible = true
                sentenceButton4.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![3]
            }
            5 -> {
                sentence1.isVisible = true
                sentence2.isVisible = true
                sentence3.isVisible = true
                sentence4.isVisible = true
                sentence5.isVisible = true
                sentenceButton1.isVisible = true
                sentenceButton1.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![0]
                sentenceButton2.isVisible = true
                sentenceButton2.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![1]
                sentenceButton3.isVisible = true
                sentenceButton3.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![2]
                sentenceButton4.isVisible = true
                sentenceButton4.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![3]
                sentenceButton5.isVisible = true
                sentenceButton5.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![4]
            }
            6 -> {
                sentence1.isVisible = true
                sentence2.isVisible = true
                sentence3.isVisible = true
                sentence4.isVisible = true
                sentence5.isVisible = true
                sentence6.isVisible = true
                sentenceButton1.isVisible = true
                sentenceButton1.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![0]
                sentenceButton2.isVisible = true
                sentenceButton2.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![1]
                sentenceButton3.isVisible = true
                sentenceButton3.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![2]
                sentenceButton4.isVisible = true
                sentenceButton4.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![3]
                sentenceButton5.isVisible = true
                sentenceButton5.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![4]
                sentenceButton6.isVisible = true
                sentenceButton6.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![5]
            }
            7 -> {
                sentence1.isVisible = true
                sentence2.isVisible = true
                sentence3.isVisible = true
                sentence4.isVisible = true
                sentence5.isVisible = true
                sentence6.isVisible = true
                sentence7.isVisible = true
                sentenceButton1.isVisible = true
                sentenceButton1.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![0]
                sentenceButton2.isVisible = true
                sentenceButton2.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![1]
                sentenceButton3.isVisible = true
                sentenceButton3.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![2]
                sentenceButton4.isVisible = true
                sentenceButton4.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![3]
                sentenceButton5.isVisible = true
                sentenceButton5.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![4]
                sentenceButton6.isVisible = true
                sentenceButton6.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![5]
                sentenceButton7.isVisible = true
                sentenceButton7.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![6]
            }
            8 -> {
                sentence1.isVisible = true
                sentence2.isVisible = true
                sentence3.isVisible = true
                sentence4.isVisible = true
                sentence5.isVisible = true
                sentence6.isVisible = true
                sentence7.isVisible = true
                sentence8.isVisible = true
                sentenceButton1.isVisible = true
                sentenceButton1.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![0]
                sentenceButton2.isVisible = true
                sentenceButton2.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![1]
                sentenceButton3.isVisible = true
                sentenceButton3.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![2]
                sentenceButton4.isVisible = true
                sentenceButton4.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![3]
                sentenceButton5.isVisible = true
                sentenceButton5.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![4]
                sentenceButton6.isVisible = true
                sentenceButton6.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![5]
                sentenceButton7.isVisible = true
                sentenceButton7.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![6]
                sentenceButton8.isVisible = true
                sentenceButton8.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![7]
            }
            9 -> {
                sentence1.isVisible = true
                sentence2.isVisible = true
                sentence3.isVisible = true
                sentence4.isVisible = true
                sentence5.isVisible = true
                sentence6.isVisible = true
                sentence7.isVisible = true
                sentence8.isVisible = true
                sentence9.isVisible = true
                sentenceButton1.isVisible = true
                sentenceButton1.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![0]
                sentenceButton2.isVisible = true
                sentenceButton2.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![1]
                sentenceButton3.isVisible = true
                sentenceButton3.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![2]
                sentenceButton4.isVisible = true
                sentenceButton4.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![3]
                sentenceButton5.isVisible = true
                sentenceButton5.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![4]
                sentenceButton6.isVisible = true
                sentenceButton6.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![5]
                sentenceButton7.isVisible = true
                sentenceButton7.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![6]
                sentenceButton8.isVisible = true
                sentenceButton8.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![7]
                sentenceButton9.isVisible = true
                sentenceButton9.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![8]
            }
            // The largest supported case. A list of more than ten options matches no branch and
            // reveals nothing.
            10 -> {
                sentence1.isVisible = true
                sentence2.isVisible = true
                sentence3.isVisible = true
                sentence4.isVisible = true
                sentence5.isVisible = true
                sentence6.isVisible = true
                sentence7.isVisible = true
                sentence8.isVisible = true
                sentence9.isVisible = true
                sentence10.isVisible = true
                sentenceButton1.isVisible = true
                sentenceButton1.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![0]
                sentenceButton2.isVisible = true
                sentenceButton2.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![1]
                sentenceButton3.isVisible = true
                sentenceButton3.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![2]
                sentenceButton4.isVisible = true
                sentenceButton4.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![3]
                sentenceButton5.isVisible = true
                sentenceButton5.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![4]
                sentenceButton6.isVisible = true
                sentenceButton6.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![5]
                sentenceButton7.isVisible = true
                sentenceButton7.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![6]
                sentenceButton8.isVisible = true
                sentenceButton8.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![7]
                sentenceButton9.isVisible = true
                sentenceButton9.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![8]
                sentenceButton10.isVisible = true
                sentenceButton10.text =
                    it[0].question_sentence_drop!!.questions!![count].options!![9]
            }
        }
    }

    /**
     * Builds a player only when none exists, so repeated calls reuse it. It then attaches the
     * player to playerView, loads the address, restores the saved play flag and position, and
     * starts preparing.
     */
    private fun initializePlayer(uri: Uri) {
        if (player == null) {
            val trackSelector = DefaultTrackSelector(this)
            // Limits track selection to standard-definition video sizes.
            trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd())
            player = SimpleExoPlayer.Builder(this)
                .setTrackSelector(trackSelector)
                .build()
        }
        playerView.player = player
        val mediaItem = MediaItem.fromUri(uri)
        player!!.setMediaItem(mediaItem)
        player!!.playWhenReady = playWhenReady
        // Restores the window and position saved by releasePlayer. On the first call both are 0,
        // so playback starts at the beginning.
        player!!.seekTo(currentWindow, playbackPosition)
        // Shows the circular spinner while buffering and hides it once ready. The idle and ended
        // states are only logged.
        player!!.addListener(object : Player.EventListener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_IDLE -> Log.d(ContentValues.TAG, "onPlayerStateChanged - STATE_IDLE")
                    Player.STATE_BUFFERING -> {
                        circular.isVisible = true
                        Log.d(ContentValues.TAG, "onPlayerStateChanged - STATE_BUFFERING")
                    }
                    Player.STATE_READY -> {
                        circular.isVisible = false
                        Log.d(ContentValues.TAG, "onPlayerStateChanged - STATE_READY")
                    }
                    Player.STATE_ENDED -> Log.d(ContentValues.TAG, "onPlayerStateChanged - STATE_ENDED")
                }
            }
        })
        playerView.requestFocus()
        // Playback begins after preparation if playWhenReady is true.
        player!!.prepare()
    }

    /**
     * Saves position, play flag and window before releasing, so the next initializePlayer
     * continues where playback stopped. Clearing the field forces a fresh player next time. It
     * does nothing when no player exists.
     */
    private fun releasePlayer() {
        player?.let {
            playbackPosition = it.currentPosition
            playWhenReady = it.playWhenReady
            currentWindow = it.currentWindowIndex
            it.release()
            player = null
        }
    }

    /**
     * Sets immersive-sticky full-screen flags on playerView, hiding the status and navigation
     * bars. A swipe shows them briefly before they hide again. It runs on every resume, even
     * without media.
     */
    @SuppressLint("InlinedApi")
    private fun hideSystemUi() {
        playerView.systemUiVisibility=SYSTEM_UI_FLAG_LOW_PROFILE or
                SYSTEM_UI_FLAG_FULLSCREEN or
                SYSTEM_UI_FLAG_LAYOUT_STABLE or
                SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    /**
     * On API 24 and above, the player follows the visible lifecycle, created in onStart and
     * released in onStop. Below 24 the onResume and onPause pair does this instead.
     */
    override fun onStart() {
        super.onStart()
        if (Util.SDK_INT >= 24&&mediaBar) {
            initializePlayer(uri!!)
        }
    }

    override fun onResume() {
        super.onResume()
        hideSystemUi()
        // Also covers API 24 and above when onStart found no player to build, or when it was
        // released in between.
        if ((Util.SDK_INT < 24 || player == null)&&mediaBar) {
            initializePlayer(uri!!)
        }
    }

    /**
     * Below API 24 the player is released as soon as the activity is paused.
     */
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
     * Stops the ticks so the countdown no longer updates timerText after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCountDownTimer?.cancel()
    }

    /**
     * Leaving with Back stops the countdown without grading or changing any counter.
     */
    override fun onBackPressed() {
        super.onBackPressed()
            mCountDownTimer?.cancel()
            finish()
    }

    /**
     * Drag shadow drawn as a light grey rectangle at 1/1.2 of the dragged view's size, held at its
     * centre.
     */
    class MyDragShadowBuilder(v: View) : View.DragShadowBuilder(v) {
        private val shadow: ColorDrawable = ColorDrawable(Color.LTGRAY)
        override fun onProvideShadowMetrics(size: Point, touch: Point) {
            // For example, a 240 by 96 view gives a 200 by 80 shadow touched at (100, 40).
            val width = (view.width / 1.2f).toInt()
            val height = (view.height / 1.2f).toInt()
            shadow.setBounds(0, 0, width, height)
            // Kotlin's indexed-set form calls Point.set(x, y), so this sets the shadow size to
            // width by height. The next line places the touch point at the centre.
            size[width] = height
            touch[width / 2] = height / 2
        }

        override fun onDrawShadow(canvas: Canvas) {
            // Only the grey rectangle is drawn; the view's text is not part of the shadow.
            shadow.draw(canvas)
        }
    }

    /**
     * This drag listener is shared by all ten sentence slots. It highlights the slot and the
     * dragged button while the drag hovers, restores their backgrounds on exit or end, and
     * writes the dropped sentence into the slot.
     */
    private val dragListen =
        View.OnDragListener { v, event ->
            when (event.action) {
                // Gives the slot under the drag the rounded_corners5 background and the dragged
                // button the rounded_corners6 background.
                DragEvent.ACTION_DRAG_ENTERED -> {
                    v.setBackgroundResource(R.drawable.rounded_corners5)
                    (event.localState as View).setBackgroundResource(R.drawable.rounded_corners6)
                }
                // Restores the slot and the button to their resting backgrounds, rounded_corners4
                // and rounded_corners2.
                DragEvent.ACTION_DRAG_EXITED -> {
                    v.setBackgroundResource(R.drawable.rounded_corners4)
                    (event.localState as View).setBackgroundResource(R.drawable.rounded_corners2)
                }
                // Every slot that accepted the drag start receives this event, so all ten reset
                // themselves and the button whether or not a drop happened.
                DragEvent.ACTION_DRAG_ENDED -> {
                    v.setBackgroundResource(R.drawable.rounded_corners4)
                    (event.localState as View).setBackgroundResource(R.drawable.rounded_corners2)
                }
                DragEvent.ACTION_DROP -> {
                    // This is the button passed to startDrag, so its highlight can be cleared once
                    // the drop lands.
                    val view = event.localState as View
                    // The dropped sentence fills the slot (Next grades the slots' texts); a
                    // second drop replaces it.
                    (v as TextView).text = event.clipData.getItemAt(0).text
                    view.setBackgroundResource(R.drawable.rounded_corners2)
                    v.setBackgroundResource(R.drawable.rounded_corners4)
                }
                // Each of the ten slots receives this event, so the button gets the same highlight
                // from each of them.
                DragEvent.ACTION_DRAG_STARTED -> {
                    (event.localState as View).setBackgroundResource(R.drawable.rounded_corners6)
                }
            }
            // Returning true for every event, including the drag start, keeps each slot receiving
            // the rest of this drag's events and reports a drop as accepted.
            true
        }
}
