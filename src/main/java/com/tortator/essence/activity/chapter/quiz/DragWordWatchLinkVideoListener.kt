/*
 * Waits for the YouTube player to become ready, then loads the video with the given id, starting
 * at second 0.
 */
package com.tortator.essence.activity.chapter.quiz

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class DragWordWatchLinkVideoListener(id:String):AbstractYouTubePlayerListener() {

    private val videoId=id
    override fun onReady(youTubePlayer: YouTubePlayer) {
        youTubePlayer.loadVideo(videoId,0F)

    }
}
