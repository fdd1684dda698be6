package com.tortator.essence.activity.chapter.quiz

import android.content.ContentValues.TAG
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.CountDownTimer
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.tortator.essence.R
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.Util

class TableTypeActivity : AppCompatActivity()
{
    private var player: SimpleExoPlayer? = null
    private var mCountDownTimer: CountDownTimer? = null
    private var mediaBar = false
    private var playWhenReady = true
    private var currentWindow = 0
    private var playbackPosition = 0L
    private var uri: Uri? = null
    var size = 0
    private fun initializePlayer(uri: Uri)
    {
        // Reuses an existing player and only builds a new one after releasePlayer has cleared it.
        if (player == null)
        {
            val trackSelector = DefaultTrackSelector(this)
            // Limits track selection to standard-definition video.
            trackSelector.parameters = trackSelector.buildUponParameters().setMaxVideoSizeSd()
            player = SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build()
        }

        val playerView = findViewById<PlayerView>(R.id.playerView)
        playerView.player = player
        val mediaItem = MediaItem.fromUri(uri)
        player!!.setMediaItem(mediaItem)
        player!!.playWhenReady = playWhenReady
        // Resumes from the state saved by releasePlayer. On first start this is window 0, position
        // 0.
        player!!.seekTo(currentWindow, playbackPosition)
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
                        // The circular spinner shows while buffering and hides once the player is
                        // ready.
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
        // Prepares only after the media item and seek position are set, so loading starts at the
        // restored position.
        player!!.prepare()
    }

    private fun releasePlayer()
    {
        // Saves playWhenReady, the position and the window index before releasing, so the next
        // initializePlayer seeks back to the same point.
        player?.let { player ->
            playWhenReady = player.playWhenReady
            playbackPosition = player.currentPosition
            currentWindow = player.currentWindowIndex
            player.release()
            this.player = null
        }
    }

    /**
     * Called from every onResume because the system bars can come back while the activity is in
     * the background.
     */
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

    override fun onStart()
    {
        super.onStart()
        // From API 24 an activity can stay visible while paused in multi-window mode, so the
        // player is created in onStart and released in onStop there. Playback starts only when
        // mediaBar is true, and uri must then be non-null or the !! throws.
        if (Util.SDK_INT >= 24 && mediaBar)
        {
            initializePlayer(uri!!)
        }
    }

    override fun onResume()
    {
        super.onResume()
        hideSystemUi()
        // Older APIs create the player here, paired with the release in onPause. The player ==
        // null check skips a second build when onStart already made one.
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
        // Cancels any pending countdown so its callbacks do not run after the activity is gone.
        mCountDownTimer?.cancel()
    }

    override fun onBackPressed()
    {
        super.onBackPressed()
        mCountDownTimer?.cancel()
        finish()
    }

    class MyDragShadowBuilder(v: View) : View.DragShadowBuilder(v)
    {
        private val shadow: ColorDrawable = ColorDrawable(Color.LTGRAY)

        /**
         * A 120x60 view gives a 100x50 shadow touched at (50, 25). A 100-pixel side gives 83,
         * since toInt() truncates.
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
