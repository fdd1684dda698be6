/*
 * Plays at most one video at a time, using one player and one PlayerView shared by all rows.
 * playVideo runs after the first layout and whenever scrolling stops. It picks a row, calls
 * stopRow on the previous one, then prepares the new URL. The player listener adds the video view
 * to the chosen row once playback is ready. holder and playPosition track the playing row, and
 * stopRow resets both. Call releasePlayer when done; after that, playVideo returns at once.
 */
package com.tortator.essence.utlis

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView

/**
 * A list of videos that plays the most visible row's video, one at a time, in that row's
 * media_container (rows from VideoPlayerRecyclerAdapter). The video view replaces the thumbnail
 * once playback is ready.
 */
class VideoPlayerRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    /**
     * playVideo indexes this list by adapter position, so it must line up with the adapter's rows.
     */
    private var mediaObjects: ArrayList<String> = ArrayList()
    private val videoSurfaceView = PlayerView(context)
    private var videoPlayer: SimpleExoPlayer? = SimpleExoPlayer.Builder(context).build()
    /**
     * -1 means nothing is playing. onLayout uses this value to start playback, and stopRow returns
     * to it.
     */
    private var playPosition = -1
    /**
     * The row that playback events update. While it is null, the listener ignores those events.
     */
    private var holder: VideoPlayerRecyclerAdapter.VideoPlayerViewHolder? = null

    init {
        videoSurfaceView.useController = false
        videoSurfaceView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        videoSurfaceView.player = videoPlayer
        videoPlayer!!.addListener(object : Player.EventListener {
            override fun onPlaybackStateChanged(state: Int) {
                val row = holder ?: return
                when (state) {
                    Player.STATE_BUFFERING -> row.progressBar.visibility = View.VISIBLE
                    Player.STATE_READY -> {
                        row.progressBar.visibility = View.GONE
                        // The view is added only when it has no parent, that is, on the first
                        // ready state after a new row is chosen. A later rebuffer that returns to
                        // ready does not add it again, which would throw because it already has a
                        // parent.
                        if (videoSurfaceView.parent == null) {
                            row.mediaContainer.addView(videoSurfaceView)
                            row.thumbnail.visibility = View.GONE
                        }
                    }
                    // playWhenReady stays true, so seeking back to 0 makes the video loop.
                    Player.STATE_ENDED -> videoPlayer?.seekTo(0)
                }
            }
        })
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // When the list can no longer scroll down, the last video is played, since at the
                // bottom the last row may be less visible than the one above it.
                if (newState == SCROLL_STATE_IDLE) playVideo(!recyclerView.canScrollVertically(1))
            }
        })
        addOnChildAttachStateChangeListener(object : OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}

            override fun onChildViewDetachedFromWindow(view: View) {
                // The row being recycled or scrolled away must not keep the video view or keep
                // playing.
                if (holder?.itemView == view) stopRow()
            }
        })
    }

    fun setMediaObjects(mediaObjects: ArrayList<String>) {
        this.mediaObjects = mediaObjects
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Starts the first visible video once rows are laid out.
        if (playPosition == -1 && childCount > 0) post { playVideo(false) }
    }

    private fun playVideo(isEndOfList: Boolean) {
        val player = videoPlayer ?: return
        val manager = layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        if (first == NO_POSITION || mediaObjects.isEmpty()) return
        // At the end of the list the last index is used. Otherwise the row with the most on-screen
        // height between first and last is used.
        val target = if (isEndOfList) mediaObjects.size - 1 else mostVisible(manager, first, last)
        // If the row is already playing, nothing happens, so every idle scroll state does not
        // restart it. The list may also hold fewer URLs than the adapter has rows.
        if (target == playPosition || target >= mediaObjects.size) return
        // If the row has no laid-out holder yet, the method gives up and waits for the next idle
        // scroll or layout.
        val row = findViewHolderForAdapterPosition(target) as? VideoPlayerRecyclerAdapter.VideoPlayerViewHolder ?: return

        // Must come before holder and playPosition are replaced, because stopRow restores the old
        // row through holder and then clears both.
        stopRow()
        playPosition = target
        holder = row
        // Switches between muted and full volume. The listener is set again each time a row starts
        // playing.
        row.volumeControl.setOnClickListener { player.volume = if (player.volume > 0f) 0f else 1f }
        player.setMediaItem(MediaItem.fromUri(Uri.parse(mediaObjects[target])))
        player.prepare()
        player.playWhenReady = true
    }

    /**
     * Measures each visible row by the pixels it shows inside the list. For a list 1000 px high, a
     * row from -300 to 400 counts 400, and a row from 400 to 1100 is clipped to 600, so the second
     * row wins. On a tie the strict > keeps the earlier row, and if no view is found the first
     * position is returned.
     */
    private fun mostVisible(manager: LinearLayoutManager, first: Int, last: Int): Int {
        var best = first
        var bestHeight = -1
        for (position in first..last) {
            val view = manager.findViewByPosition(position) ?: continue
            val top = maxOf(view.top, 0)
            val bottom = minOf(view.bottom, height)
            if (bottom - top > bestHeight) {
                bestHeight = bottom - top
                best = position
            }
        }
        return best
    }

    /**
     * Takes the video view out of the playing row and shows its thumbnail again.
     */
    private fun stopRow() {
        // The player is stopped before its view is detached, so no frame is shown in a row that is
        // being dropped.
        videoPlayer?.stop()
        (videoSurfaceView.parent as? ViewGroup)?.removeView(videoSurfaceView)
        holder?.thumbnail?.visibility = View.VISIBLE
        holder?.progressBar?.visibility = View.GONE
        holder = null
        playPosition = -1
    }

    fun releasePlayer() {
        // holder is cleared so that no late event touches a row. With videoPlayer null, playVideo
        // stops at its first line from now on.
        videoPlayer?.release()
        videoPlayer = null
        holder = null
    }
}
