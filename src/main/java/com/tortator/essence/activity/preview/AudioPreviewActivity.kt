/*
 * Plays one audio or media URI, passed as the "audioFile" intent extra, in an ExoPlayer bound to a
 * PlayerView, with a circular progress bar shown while buffering. On API 24 and up the player is
 * built in onStart and released in onStop; below 24 this happens in onResume and onPause instead.
 * releasePlayer saves the play flag, window and position into fields, and initializePlayer
 * reapplies them, so a rebuilt player resumes where the last one stopped. The mediaBar flag keeps
 * those lifecycle calls from running before onCreate has set uri.
 */
package com.tortator.essence.activity.preview

import android.annotation.SuppressLint
import android.content.ContentValues
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity

import com.tortator.essence.R
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Util

class AudioPreviewActivity : AppCompatActivity() {
    /**
     * Set once in onCreate and passed again by onStart and onResume, which assert it non-null.
     */
    var uri: Uri? = null
    private var player: SimpleExoPlayer? = null
    /**
     * These three are written by releasePlayer and read by initializePlayer; the starting values
     * true, 0 and 0 make the first play start at the beginning on its own.
     */
    private var playWhenReady = true
    private var currentWindow = 0
    private var playbackPosition: Long = 0
    /**
     * Stays false until onCreate has parsed uri, so onStart and onResume never dereference a null
     * uri.
     */
    private var mediaBar = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audio_preview)

        // Throws if the extra is missing, before any player exists.
        val audio = intent.getStringExtra("audioFile")!!
        uri = Uri.parse(audio)
        Log.d("scscscscscscscscscscsc", "" + uri)
        mediaBar = true
        // On API 24 and up onStart runs right after this, but the null check in initializePlayer
        // reuses this same player instead of building a second one.
        initializePlayer(uri!!)
        findViewById<Button>(R.id.finish).setOnClickListener{
            finish()
        }
    }

    /**
     * Builds the player only when none exists, then binds it, sets the item, restores the saved
     * state and prepares it on every call.
     */
    private fun initializePlayer(uri: Uri) {
        if (player == null) {

            val bundle = Bundle()
            bundle.putString("value", "Number of audio listened")

            // 1. Create a default TrackSelector
            val trackSelector = DefaultTrackSelector(this)
            // Caps any video track the selector picks to standard definition.
            trackSelector.setParameters(
                    trackSelector.buildUponParameters().setMaxVideoSizeSd())

            // 2. Create the player
            player = SimpleExoPlayer.Builder(this)
                    .setTrackSelector(trackSelector)
                    .build()
        }

        // Bind the player to the view.
        findViewById<PlayerView>(R.id.playerView).player = player
        val mediaItem = MediaItem.fromUri(uri)
        player!!.setMediaItem(mediaItem)
        player!!.playWhenReady = playWhenReady
        // Restores the window and position saved by releasePlayer, or window 0 at 0 ms on first
        // start.
        player!!.seekTo(currentWindow, playbackPosition)
        player!!.addListener(object : Player.EventListener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_IDLE -> {
                        com.google.android.exoplayer2.util.Log.d(ContentValues.TAG, "onPlayerStateChanged - STATE_IDLE")
                    }
                    Player.STATE_BUFFERING -> {
                        // The spinner is visible only between buffering and ready.
                        findViewById<ProgressBar>(R.id.circular).visibility = View.VISIBLE
                        com.google.android.exoplayer2.util.Log.d(ContentValues.TAG, "onPlayerStateChanged - STATE_BUFFERING")
                    }
                    Player.STATE_READY -> {
                        findViewById<ProgressBar>(R.id.circular).visibility = View.GONE
                        com.google.android.exoplayer2.util.Log.d(ContentValues.TAG, "onPlayerStateChanged - STATE_READY")
                    }
                    Player.STATE_ENDED -> {
                        val bundle = Bundle()
                        bundle.putString("value", "Number of content audio completely listened")
                        com.google.android.exoplayer2.util.Log.d(ContentValues.TAG, "onPlayerStateChanged - STATE_ENDED")
                    }
                }
            }
        })

        findViewById<PlayerView>(R.id.playerView).requestFocus()

        // Called last, so the media item and seek position are already in place when loading
        // starts.
        player!!.prepare()
    }

    private fun releasePlayer() {
        if (player != null) {
            // State is read before release(), because the released instance is discarded; setting
            // player to null then lets initializePlayer build a fresh one.
            playWhenReady = player!!.playWhenReady
            playbackPosition = player!!.currentPosition
            currentWindow = player!!.currentWindowIndex
            player!!.release()
            player = null
        }
    }

    @SuppressLint("InlinedApi")
    private fun hideSystemUi() {
        // Hides the status and navigation bars, and the sticky immersive flag hides them again
        // after the user swipes them into view.
        findViewById<PlayerView>(R.id.playerView).systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onStart() {
        super.onStart()
        // From API 24 an activity can stay visible while paused in multi-window mode, so the
        // player follows start and stop there.
        if (Util.SDK_INT >= 24) {
            if (mediaBar) {
                initializePlayer(uri!!)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        hideSystemUi()
        // The null check also rebuilds a player on API 24 and up if none exists by the time the
        // activity resumes.
        if ((Util.SDK_INT < 24) || player == null) {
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
}
