package com.tortator.essence.activity.chapter.quiz

import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TableLayout
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.model.response.Quizs
import com.tortator.essence.utlis.progressbar.StateProgressBar
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.exoplayer2.ui.PlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class TableSentenceMatchActivity : AppCompatActivity() {

    private var uri: Uri? = null
    private var mediaBar = false

    private var quizList: List<Quizs>? = null
    private var mTimeLeftInMillis: Long = 0

    // id and title of the current question
    private var questionId: String = ""
    private var questionTittle: String = ""

    // Fills the quiz screen for the question at the given index: shows the views, shows a
    // YouTube video, image or media file from the question, and stores the question id,
    // title and timer.
    private fun fetechData(it: List<Quizs>?, dragCount: Int) {

        // A null or empty list leaves the screen unchanged, with the loading spinner still
        // showing.
        if (!it.isNullOrEmpty()) {

            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
            findViewById<TableLayout>(R.id.table1).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.liniar1).visibility = View.VISIBLE
            findViewById<Button>(R.id.next).visibility = View.VISIBLE
            findViewById<StateProgressBar>(R.id.quizProgressBar).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.comment_section).visibility = View.VISIBLE


            if (it[0].question_sentence_matching?.questions?.get(dragCount)?.youtube_link!=null
                && it[0].question_sentence_matching?.questions?.get(dragCount)?.youtube_link?.isNotBlank()!!) {

                val url = it[0].question_sentence_matching?.questions?.get(dragCount)?.youtube_link
                val videoId = url!!.substringAfterLast("https://youtu.be/")
                findViewById<YouTubePlayerView>(R.id.youtube_player_view).visibility = View.VISIBLE
                // Each call adds another listener, and the video loads only once the player
                // reports ready.
                findViewById<YouTubePlayerView>(R.id.youtube_player_view).addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                    override fun onReady(youTubePlayer: YouTubePlayer) {
                        youTubePlayer.loadVideo(videoId, 0F)
                    }
                })
            } else {

                if (it[0].question_sentence_matching?.questions?.get(dragCount)?.file != "" &&
                    it[0].question_sentence_matching?.questions?.get(dragCount)?.file != null) {

                    uri = Uri.parse(it[0].question_sentence_matching?.questions?.get(dragCount)?.file)
                    findViewById<FrameLayout>(R.id.fragment_holderCard).visibility = View.VISIBLE
                    // With a blank file_type the card stays visible but neither the image nor the
                    // player view is changed.
                    if (!it[0].question_sentence_matching?.questions?.get(dragCount)?.file_type.isNullOrBlank()) {

                        // Only the exact value "Image" shows a picture; any other non-blank type
                        // goes to the media player.
                        if (it[0].question_sentence_matching?.questions?.get(dragCount)?.file_type == "Image") {

                            findViewById<ImageView>(R.id.image).visibility = View.VISIBLE
                            findViewById<PlayerView>(R.id.playerView).visibility = View.GONE
                            findViewById<ProgressBar>(R.id.circular).visibility = View.GONE

                            Glide.with(this)
                                .load(uri)
                                .placeholder(R.drawable.progress_animation)
                                .error(R.drawable.progress_animation)
                                .fitCenter()
                                .centerCrop()
                                .into(findViewById<ImageView>(R.id.image)!!)
                        } else {

                            findViewById<ImageView>(R.id.image).visibility = View.GONE
                            findViewById<PlayerView>(R.id.playerView).visibility = View.VISIBLE
                            findViewById<ProgressBar>(R.id.circular).visibility = View.VISIBLE

                            // mediaBar is set only on the media-player path, never for images or
                            // YouTube.
                            mediaBar = true
                            initializePlayer(uri!!)
                        }
                    }
                } else {
                    // With no file, the card is hidden and any earlier player is released.
                    findViewById<FrameLayout>(R.id.fragment_holderCard).visibility = View.GONE
                    releasePlayer()
                }
            }


            // save question id and title
            questionId = it[0].question_sentence_matching!!.questions?.get(dragCount)?.id!!
            questionTittle = it[0].question_sentence_matching!!.questions?.get(dragCount)?.question!!

            // time_count is scaled by 1000, e.g. 30 gives 30000 ms.
            mTimeLeftInMillis = it[0].question_sentence_matching?.questions?.get(dragCount)?.time_count!! * (1000).toLong()
            quizList = it

            loadData(dragCount, it)
            drugInit()

            startTimer(it)

        }

    }

}
