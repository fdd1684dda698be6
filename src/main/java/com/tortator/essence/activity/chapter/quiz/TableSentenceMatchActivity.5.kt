package com.tortator.essence.activity.chapter.quiz

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipDescription
import android.content.ContentValues.TAG
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.CountDownTimer
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import com.tortator.essence.R
import com.tortator.essence.model.response.Quizs
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.Util
import java.util.Locale

class TableSentenceMatchActivity : AppCompatActivity() {

    private var chapId: String? = null
    private var quiz: List<Quizs> = ArrayList()
    private var currentQuiz: Int = 0
    var size: Int = 0
    private var word: String? = null
    private var fromWord: String? = null
    private var toWord: String? = null
    private var currentIdx: Int = 0
    private var txtSentense: TextView? = null
    private var score: Int = 0


    private var mCountDownTimer: CountDownTimer? = null
    internal var mTimeLeftInMillis: Long = 0
    internal var mTimerRunning: Boolean = false




    /**
     * mTimeLeftInMillis must be set before this call, because the timer counts down from it.
     * onTick keeps it current, so a new timer resumes from the time left.
     */
    private fun startTimer(quizList: List<Quizs>) {
        // Count down the remaining time and open the result screen when it runs out
        mCountDownTimer = object : CountDownTimer(mTimeLeftInMillis, 1000) {
            override fun onTick(l: Long) {
                mTimeLeftInMillis = l
                updateCountDownText()
            }

            // Runs only if the timer was not cancelled. The result screen reads score as a String,
            // Total as an Int and chapter_id as a String. A null chapId is sent as the text
            // "null".
            override fun onFinish() {
                val intent = Intent(this@TableSentenceMatchActivity, TableSentenceMatchResult::class.java)
                intent.putExtra("score", score.toString())
                intent.putExtra("Total", quizList.size)
                intent.putExtra("chapter_id", chapId.toString())
                startActivity(intent)
                finish()

            }
        }.start()

        mTimerRunning = true

    }



    internal fun updateCountDownText() {
        // Whole seconds split into minutes and seconds, e.g. 125000 ms is 125 s, shown as
        // "Time:02:05". Partial seconds are dropped.
        val minutes = (mTimeLeftInMillis / 1000).toInt() / 60
        val seconds = (mTimeLeftInMillis / 1000).toInt() % 60

        val timeLeftFormatted = String.format(Locale.getDefault(),
            "%02d:%02d", minutes, seconds)

        findViewById<TextView>(R.id.timerText).text = "Time:$timeLeftFormatted"
    }

    /**
     * Each of the ten sentence buttons gets its tag from its current text, a shared long-click
     * drag listener, and a click handler. The tag must stay a CharSequence for startDragging.
     */
    private fun drugInit() {

        //////Drug init setup

        // set the tag of target views to the text of the target view
        findViewById<TextView>(R.id.sentenceButton1).tag = findViewById<TextView>(R.id.sentenceButton1).text

        // start dragging the button on a long click
        findViewById<TextView>(R.id.sentenceButton1).setOnLongClickListener(DrugInitLongClick2)

        // on click, copy the button text into the clicked view and its tag
        findViewById<TextView>(R.id.sentenceButton1).setOnClickListener { view ->
            val targetView = view as TextView
            targetView.text = findViewById<TextView>(R.id.sentenceButton1).text
            targetView.tag = targetView.text
        }

        // set the tag of target views to the text of the target view
        findViewById<TextView>(R.id.sentenceButton2).tag = findViewById<TextView>(R.id.sentenceButton2).text

        // start dragging the button on a long click
        findViewById<TextView>(R.id.sentenceButton2).setOnLongClickListener(DrugInitLongClick4)

        // on click, copy the button text into the clicked view and its tag
        findViewById<TextView>(R.id.sentenceButton2).setOnClickListener { view ->
            val targetView = view as TextView
            targetView.text = findViewById<TextView>(R.id.sentenceButton2).text
            targetView.tag = targetView.text
        }

        // set the tag of target views to the text of the target view
        findViewById<TextView>(R.id.sentenceButton3).tag = findViewById<TextView>(R.id.sentenceButton3).text

        // start dragging the button on a long click
        findViewById<TextView>(R.id.sentenceButton3).setOnLongClickListener(DrugInitLongClick6)

        // on click, copy the button text into the clicked view and its tag
        findViewById<TextView>(R.id.sentenceButton3).setOnClickListener { view ->
            val targetView = view as TextView
            targetView.text = findViewById<TextView>(R.id.sentenceButton3).text
            targetView.tag = targetView.text
        }

        // set the tag of target views to the text of the target view
        findViewById<TextView>(R.id.sentenceButton4).tag = findViewById<TextView>(R.id.sentenceButton4).text

        // start dragging the button on a long click
        findViewById<TextView>(R.id.sentenceButton4).setOnLongClickListener(DrugInitLongClick8)

        // on click, copy the button text into the clicked view and its tag
        findViewById<TextView>(R.id.sentenceButton4).setOnClickListener { view ->
            val targetView = view as TextView
            targetView.text = findViewById<TextView>(R.id.sentenceButton4).text
            targetView.tag = targetView.text
        }

        // set the tag of target views to the text of the target view
        findViewById<TextView>(R.id.sentenceButton5).tag = findViewById<TextView>(R.id.sentenceButton5).text

        // start dragging the button on a long click
        findViewById<TextView>(R.id.sentenceButton5).setOnLongClickListener(DrugInitLongClick10)

        // on click, copy the button text into the clicked view and its tag
        findViewById<TextView>(R.id.sentenceButton5).setOnClickListener { view ->
            val targetView = view as TextView
            targetView.text = findViewById<TextView>(R.id.sentenceButton5).text
            targetView.tag = targetView.text
        }

        // set the tag of target views to the text of the target view
        findViewById<TextView>(R.id.sentenceButton6).tag = findViewById<TextView>(R.id.sentenceButton6).text

        // start dragging the button on a long click
        findViewById<TextView>(R.id.sentenceButton6).setOnLongClickListener(DrugInitLongClick12)

        // on click, copy the button text into the clicked view and its tag
        findViewById<TextView>(R.id.sentenceButton6).setOnClickListener { view ->
            val targetView = view as TextView
            targetView.text = findViewById<TextView>(R.id.sentenceButton6).text
            targetView.tag = targetView.text
        }

        // set the tag of target views to the text of the target view
        findViewById<TextView>(R.id.sentenceButton7).tag = findViewById<TextView>(R.id.sentenceButton7).text

        // start dragging the button on a long click
        findViewById<TextView>(R.id.sentenceButton7).setOnLongClickListener(DrugInitLongClick14)

        // on click, copy the button text into the clicked view and its tag
        findViewById<TextView>(R.id.sentenceButton7).setOnClickListener { view ->
            val targetView = view as TextView
            targetView.text = findViewById<TextView>(R.id.sentenceButton7).text
            targetView.tag = targetView.text
        }

        // set the tag of target views to the text of the target view
        findViewById<TextView>(R.id.sentenceButton8).tag = findViewById<TextView>(R.id.sentenceButton8).text

        // start dragging the button on a long click
        findViewById<TextView>(R.id.sentenceButton8).setOnLongClickListener(DrugInitLongClick16)

        // on click, copy the button text into the clicked view and its tag
        findViewById<TextView>(R.id.sentenceButton8).setOnClickListener { view ->
            val targetView = view as TextView
            targetView.text = findViewById<TextView>(R.id.sentenceButton8).text
            targetView.tag = targetView.text
        }

        // set the tag of target views to the text of the target view
        findViewById<TextView>(R.id.sentenceButton9).tag = findViewById<TextView>(R.id.sentenceButton9).text

        // start dragging the button on a long click
        findViewById<TextView>(R.id.sentenceButton9).setOnLongClickListener(DrugInitLongClick18)

        // on click, copy the button text into the clicked view and its tag
        findViewById<TextView>(R.id.sentenceButton9).setOnClickListener { view ->
            val targetView = view as TextView
            targetView.text = findViewById<TextView>(R.id.sentenceButton9).text
            targetView.tag = targetView.text
        }

        // set the tag of target views to the text of the target view
        findViewById<TextView>(R.id.sentenceButton10).tag = findViewById<TextView>(R.id.sentenceButton10).text

        // start dragging the button on a long click
        findViewById<TextView>(R.id.sentenceButton10).setOnLongClickListener(DrugInitLongClick20)

        // on click, copy the button text into the clicked view and its tag
        findViewById<TextView>(R.id.sentenceButton10).setOnClickListener { view ->
            val targetView = view as TextView
            targetView.text = findViewById<TextView>(R.id.sentenceButton10).text
            targetView.tag = targetView.text
        }
    }



    private var player: SimpleExoPlayer? = null
    private var uri: Uri? = null
    private var playWhenReady = true
    private var currentWindow = 0
    private var playbackPosition:Long = 0
    private var mediaBar : Boolean = false


    /**
     * The player is built only when none exists. The media item, saved position and listener are
     * applied on every call.
     */
    private fun initializePlayer(uri: Uri) {
        // 1. Create a default TrackSelector
        if (player == null) {
            val trackSelector = DefaultTrackSelector(this)
            // Limits the chosen video track to standard definition.
            trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd())
            val builder = SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector)
            player = builder.build()
        }
        findViewById<PlayerView>(R.id.playerView).player = this.player

        // 2. Create the media item
        val mediaItem = MediaItem.fromUri(uri)
        player!!.setMediaItem(mediaItem)

        player!!.playWhenReady = playWhenReady
        // currentWindow and playbackPosition are 0 on first start and hold the values saved by
        // releasePlayer after that.
        player!!.seekTo(currentWindow, playbackPosition)
        player!!.addListener(object : Player.EventListener {

            override fun onPlaybackStateChanged(playbackState: Int) {

                when (playbackState) {

                    Player.STATE_ENDED ->
                        Log.d(TAG, "onPlayerStateChanged - STATE_ENDED")
                    // The spinner is hidden once playback can start and shown again while
                    // buffering.
                    Player.STATE_READY ->{
                        findViewById<ProgressBar>(R.id.circular).visibility = View.GONE
                        Log.d(TAG, "onPlayerStateChanged - STATE_READY")
                    }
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
        player!!.prepare()
    }

    /**
     * Saves play/pause state, window and position before release so the next initializePlayer call
     * resumes at the same spot through seekTo.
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
        // Hides the status and navigation bars. Sticky immersive mode lets a swipe show them only
        // for a moment. LAYOUT_STABLE and LAYOUT_HIDE_NAVIGATION keep the layout from shifting as
        // the bars come and go.
        findViewById<PlayerView>(R.id.playerView).systemUiVisibility =(View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    override fun onStart() {
        super.onStart()
        // From API 24 the activity can stay visible while paused in multi-window mode, so the
        // player is created in onStart and released in onStop there, and tied to onResume and
        // onPause below 24. The uri must be set whenever mediaBar is true, or uri!! throws.
        if (Util.SDK_INT >= 24 && mediaBar ) {
            initializePlayer(uri!!)
        }

    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, so the bars are hidden again whenever the activity comes back
        // to the front.
        hideSystemUi()
        // Below 24 the player is always rebuilt here. On 24 and up this only catches the case
        // where onStart made no player.
        if ((Util.SDK_INT < 24 || player == null) && mediaBar ) {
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
        // Cancelling stops onFinish from opening the result screen after this activity is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Leaving by back cancels the timer so the result screen does not open later.
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
        }
        finish()
    }

    companion object {
        /**
         * Kept in the companion object, so these listeners hold no reference to the activity.
         */
        private val DrugInitLongClick2 = View.OnLongClickListener { v -> startDragging(v) }
        private val DrugInitLongClick4 = View.OnLongClickListener { v -> startDragging(v) }
        private val DrugInitLongClick6 = View.OnLongClickListener { v -> startDragging(v) }
        private val DrugInitLongClick8 = View.OnLongClickListener { v -> startDragging(v) }
        private val DrugInitLongClick10 = View.OnLongClickListener { v -> startDragging(v) }
        private val DrugInitLongClick12 = View.OnLongClickListener { v -> startDragging(v) }
        private val DrugInitLongClick14 = View.OnLongClickListener { v -> startDragging(v) }
        private val DrugInitLongClick16 = View.OnLongClickListener { v -> startDragging(v) }
        private val DrugInitLongClick18 = View.OnLongClickListener { v -> startDragging(v) }
        private val DrugInitLongClick20 = View.OnLongClickListener { v -> startDragging(v) }

        // drag the view's tag text with a reduced gray shadow
        private fun startDragging(v: View): Boolean {
            val item = ClipData.Item(v.tag as CharSequence)
            // The label and the single item both carry the tag text as plain text.
            val dragData = ClipData(v.tag as CharSequence, arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN), item)
            v.startDrag(dragData, MyDragShadowBuilder(v), v, 0)
            return true
        }
    }

    //draging shadow
    private class MyDragShadowBuilder(v: View) : View.DragShadowBuilder(v) {
        private val shadow: ColorDrawable = ColorDrawable(Color.LTGRAY)
        /**
         * The shadow is the view size divided by 1.2 and truncated, with the touch point at its
         * center. For example, a 240x120 view gives a 200x100 shadow touched at 100,50.
         */
        override fun onProvideShadowMetrics(size: Point, touch: Point) {
            val width: Int = (view.width/1.2f).toInt()
            val height: Int = (view.height/1.2f).toInt()
            // Bounds must match the reported size, or onDrawShadow paints outside or short of the
            // shadow area.
            shadow.setBounds(0, 0, width, height)
            size.set(width, height)
            touch.set(width / 2, height / 2)
        }
        override fun onDrawShadow(canvas: Canvas) {
            shadow.draw(canvas)
        }
    }
}
