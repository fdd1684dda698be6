/*
 * When the player is ready, onReady loads the videoId held as a constructor property, starting at
 * 0 seconds.
 */
package com.tortator.essence.activity.chapter.quiz

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class TableQuestionVideoListener(private val videoId: String) :
    AbstractYouTubePlayerListener() {

    override fun onReady(youTubePlayer: YouTubePlayer) {
        youTubePlayer.loadVideo(videoId, 0f)
    }
}
