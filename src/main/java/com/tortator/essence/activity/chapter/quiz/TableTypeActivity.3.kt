package com.tortator.essence.activity.chapter.quiz

import android.net.Uri
import android.os.CountDownTimer
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TableLayout
import android.widget.TextView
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
import java.util.Locale

class TableTypeActivity : AppCompatActivity() {

    private var quizList: List<Quizs>? = null
    private var questionId = ""
    private var questionTittle = ""
    private lateinit var mCountDownTimer: CountDownTimer
    private var uri: Uri? = null
    private var mediaBar = false

    public var mTimerRunning: Boolean = false
    public var mTimeLeftInMillis: Long = 0


    private fun startTimer(it: List<Quizs>) {
        // Ticks every 1000 ms. Each tick stores the time remaining so the label can show it.
        mCountDownTimer = object : CountDownTimer(mTimeLeftInMillis, 1000L) {

            override fun onTick(millisUntilFinished: Long) {
                mTimeLeftInMillis = millisUntilFinished
                updateCountDownText()
            }

            override fun onFinish() {
                mTimerRunning = false
                findViewById<Button>(R.id.next).isEnabled = true
                // The label changes to "Finish" only when drag_count is the last index of the list
                // passed in.
                if (drag_count == it.size - 1) {
                    findViewById<Button>(R.id.next).text = "Finish"
                }
                // Next gets its click handler only when the timer finishes, so a question cannot
                // be skipped early. Each finish replaces the previous handler.
                findViewById<Button>(R.id.next).setOnClickListener { view ->
                    drag_count += 1
                    view.isHovered = false
                    findViewById<Button>(R.id.next).text = "Next"
                    // Once drag_count goes past the last index, a click only increments it and
                    // loads nothing.
                    if (drag_count <= it.size - 1) {
                        fetchData(it, drag_count)
                    }
                }
            }
        }.start()
        mTimerRunning = true
    }

    //check the quiz have data or not
    private fun fetchData(it: List<Quizs>?, drag_count: Int) {
        if (!it.isNullOrEmpty()) {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
            findViewById<Button>(R.id.next).visibility = VISIBLE
            findViewById<TableLayout>(R.id.table1).visibility = VISIBLE
            findViewById<LinearLayout>(R.id.liniar1).visibility = VISIBLE
            findViewById<StateProgressBar>(R.id.quizProgressBar).visibility = VISIBLE
            findViewById<LinearLayout>(R.id.comment_section).visibility = VISIBLE
            // A non-blank YouTube link takes priority, and the file fields are ignored.
            if (it?.get(0)?.question_table?.questions?.get(drag_count)?.youtube_link.isNullOrBlank()) {
                val mediaLink =
                    it?.get(0)?.question_table?.questions?.get(drag_count)?.file
                if (mediaLink.equals("") || mediaLink == null) {
                    findViewById<FrameLayout>(R.id.fragment_holderCard).visibility = GONE
                    releasePlayer()
                } else {
                    uri = Uri.parse(mediaLink)
                    findViewById<FrameLayout>(R.id.fragment_holderCard).visibility = VISIBLE
                    // If file_type is blank, the media holder stays visible but neither an image
                    // nor a video is loaded.
                    if (!it?.get(0)?.question_table?.questions?.get(drag_count)?.file_type.isNullOrBlank()) {
                        // The match is case-sensitive. Any other non-blank type is treated as
                        // video.
                        if (it?.get(0)?.question_table?.questions?.get(drag_count)?.file_type.equals(
                                "Image"
                            )
                        ) {
                            //setting image for question
                            findViewById<ImageView>(R.id.image).visibility = VISIBLE
                            findViewById<PlayerView>(R.id.playerView).visibility = GONE
                            findViewById<ProgressBar>(R.id.circular).visibility = GONE
                            Glide.with(this)
                                .load(uri)
                                .placeholder(R.drawable.progress_animation)
                                .error(R.drawable.progress_animation)
                                .fitCenter()
                                .centerCrop()
                                .into(findViewById<ImageView>(R.id.image)!!)
                        } else {
                            //setting video for quetions
                            findViewById<ImageView>(R.id.image).visibility = GONE
                            findViewById<PlayerView>(R.id.playerView).visibility = VISIBLE
                            findViewById<ProgressBar>(R.id.circular).visibility = VISIBLE
                            mediaBar = true
                            initializePlayer(uri!!) //setting media source
                        }
                    }
                }
            } else {
                // substringAfterLast returns the whole link if the prefix is absent, so other link
                // forms are passed unchanged as the id.
                val youtubeDataId =
                    it?.get(0)?.question_table?.questions?.get(drag_count)?.youtube_link!!.substringAfterLast(
                        "https://youtu.be/"
                    )
                findViewById<YouTubePlayerView>(R.id.youtube_player_view).visibility = VISIBLE
                findViewById<YouTubePlayerView>(R.id.youtube_player_view)
                    .addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                        override fun onReady(youTubePlayer: YouTubePlayer) {
                            youTubePlayer.loadVideo(youtubeDataId, 0f)
                        }
                    })
            }
            // Throws if the question has no id or no question text.
            questionId = it[0].question_table!!.questions?.get(drag_count)?.id!!
            questionTittle = it[0].question_table!!.questions?.get(drag_count)?.question!!
            quizList = it

            // time_count is in seconds and the timer runs in milliseconds, so 30 becomes 30000.
            // This must be set before startTimer, which reads it when the timer is built.
            mTimeLeftInMillis = it[0].question_table?.questions?.get(drag_count)?.time_count!! * 1000
            loadData(drag_count, it)
            // Loading and drag setup run before the countdown starts.
            drugInit()
            startTimer(it)
        }

    }

    internal fun updateCountDownText() {
        // Whole seconds only, e.g. 90500 ms gives 90 s, shown as 01:30.
        val minutes = (mTimeLeftInMillis / 1000).toInt() / 60
        val seconds = (mTimeLeftInMillis / 1000).toInt() % 60
        val timeLeftFormatted: String = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        findViewById<TextView>(R.id.timerText).text = "Timer:$timeLeftFormatted"
    }

}
