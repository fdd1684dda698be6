/*
 * Shows one lesson content item (a title, an HTML description and at most one media element), then
 * sends the learner to the quiz screen that matches the item's type. onCreate reads all state from
 * intent extras. It then shows a YouTube player if a youtube link is present; otherwise it shows
 * an image, an ExoPlayer stream from the file extra, or no media. The ExoPlayer is created and
 * released in lifecycle callbacks chosen by API level, and releasePlayer saves the position so
 * that initializePlayer resumes from it. Video and audio start and completion events are logged to
 * both FirebaseAnalytics and AppEventsLogger.
 */
package com.tortator.essence.activity.chapter

import android.annotation.SuppressLint
import android.content.ContentValues.TAG
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.activity.chapter.quiz.BlankTypeActivity
import com.tortator.essence.activity.chapter.quiz.DragSentenceActivity
import com.tortator.essence.activity.chapter.quiz.DragWordActivity
import com.tortator.essence.activity.chapter.quiz.McqTypeActivity
import com.tortator.essence.activity.chapter.quiz.PostTypeActivity
import com.tortator.essence.activity.chapter.quiz.SpeakingTypeActivity
import com.tortator.essence.activity.chapter.quiz.TableSentenceMatchActivity
import com.tortator.essence.activity.chapter.quiz.TableTypeActivity
import com.tortator.essence.activity.chapter.quiz.WritingTypeActivity
import com.facebook.appevents.AppEventsLogger
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Util
import com.google.firebase.analytics.FirebaseAnalytics
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.sysdata.htmlspanner.HtmlSpanner
import kotlinx.android.synthetic.main.activity_content.*
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class ContentActivity : AppCompatActivity() {
    /**
     * Playback state saved by releasePlayer and reapplied by initializePlayer. On the first build
     * these are 0 and 0, so playback starts at the beginning and plays immediately.
     */
    private var playWhenReady = true
    private var currentWindow = 0
    private var playbackPosition: Long = 0
    private var player: SimpleExoPlayer? = null
    /**
     * Assigned only when the file extra is non-blank. mediaBar is set only after that, so the
     * uri!! calls in onStart and onResume never see null.
     */
    private var uri : Uri? = null
    /**
     * True only for a non-image file with no youtube link. It is the single gate that decides
     * whether the lifecycle callbacks build an ExoPlayer.
     */
    private var mediaBar = false
    private var youtube : String = ""
    private var quizId : String=""
    private var id : String=""
    private var type : String=""
    private var qtype : String=""
    private var size : Int= 0
    private var courseId : String=""
    private var lessonId : String=""
    private var VIDEO_ID : String=""
    private var firebaseAnalytics: FirebaseAnalytics? = null
    var logger : AppEventsLogger? = null
    private var contentTittle : String = ""
    private var contentDes : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content)


         // Every extra read with !! must be supplied by the caller, or onCreate throws. The size
         // extra falls back to 0.
         quizId = intent.getStringExtra("quizId")!!
         id = intent.getStringExtra("id")!!
         type = intent.getStringExtra("type")!!
         size = intent.getIntExtra("size", 0)
         contentTittle = intent.getStringExtra("contentTittle")!!
         contentDes = intent.getStringExtra("contentDes")!!
        qtype = intent.getStringExtra("qtype")!!
         youtube = intent.getStringExtra("youtube")!!
         courseId = intent.getStringExtra("courseId")!!
         lessonId = intent.getStringExtra("lessonId")!!


        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // fileType is required, but file may be absent; a missing or blank file hides the media
        // container.
        val fildType = intent.getStringExtra("fileType")!!
        val file = intent.getStringExtra("file")

        contentTittleT.text=contentTittle
        Log.d("kkkkkkkkkk","::$contentDes")
         // Building the spanner from the text view's own color, size and background keeps the
         // rendered HTML visually consistent with the view it fills.
         var htmlSpanner = HtmlSpanner(contentDetails.currentTextColor, contentDetails.textSize);
         htmlSpanner.setBackgroundColor(contentDetails.solidColor);
         contentDetails.text = htmlSpanner.fromHtml(contentDes);


        logger = AppEventsLogger.newLogger(this)

        VIDEO_ID= youtube.substringAfterLast("https://youtu.be/")
        Log.d("llllllll","::$VIDEO_ID")

        // The YouTube view is registered as a lifecycle observer even when it stays hidden, so it
        // follows this activity's lifecycle in every case.
        lifecycle.addObserver(youtube_player_view)

        if(youtube.isNotBlank()) {
            youtube_player_view.visibility = View.VISIBLE
            youtube_player_view.addYouTubePlayerListener((object : AbstractYouTubePlayerListener() {
                override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                    // Completion is detected by comparing the enum constant's name. The event
                    // fires each time the video reaches its end.
                    if(state.name=="ENDED") {

                        val params = Bundle()
                        params.putString("value", "Number of content video completely watched")
                        firebaseAnalytics!!.logEvent("Number_of_content_video_completely", params)

                        logger!!.logEvent("Number of content video completely watched")

                    }
                }
                // onReady runs once the embedded player can accept commands. Loading the video,
                // attaching the full-screen handling and logging the "watched" event all wait
                // until then.
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    youTubePlayer.loadVideo(VIDEO_ID, 0f)
                    addFullScreenListenerToPlayer()


                    val params = Bundle()
                    params.putString("value", "Number of content video watched")
                    firebaseAnalytics!!.logEvent("Number_of_content_video_watched", params)


                    logger!!.logEvent("Number of content video  watched")
                }

            }))
        }
        else{
            if(file.isNullOrBlank()){
                container.visibility=View.GONE
            }else{

                container.visibility=View.VISIBLE
                uri = Uri.parse(file)
                // Only the exact string "Image" selects the image path; any other fileType,
                // including a different case, is treated as playable media.
                if(fildType == "Image"){
                    contentImage.visibility=View.VISIBLE
                    Glide.with(this)
                            .load(file)
                            .placeholder(R.drawable.progress_animation)
                            .error(R.drawable.progress_animation)
                            .into(contentImage)
                }else{

                    playerView.setUseArtwork(true)
                    // The artwork is downloaded on a background thread and applied on the UI
                    // thread. Playback starts without waiting, so the default artwork appears
                    // whenever the download finishes. A null bitmap from a failed download is
                    // still wrapped.
                    Thread {
                        val bitmap =  getBitmapFromURL("https://firebasestorage.googleapis.com/v0/b/sample-project.appspot.com/o/file%2Fdefault%20image.png?alt=media&token=YOUR_TOKEN")
                        runOnUiThread {
                            val bmpDp = BitmapDrawable(resources, bitmap)
                            playerView.setDefaultArtwork(bmpDp)
                        }
                    }.start()
                    playerView.visibility=View.VISIBLE
                    // Setting mediaBar before initializePlayer makes the later onStart or onResume
                    // checks see a player already present and skip building a second one.
                    mediaBar=true
                    initializePlayer(uri!!)
                }

            }

        }




        back.setOnClickListener(){
            finish()
        }

        // Routes to a quiz activity by type. Every branch forwards the same six extras and calls
        // finish, so back navigation from the quiz skips this screen. A type that matches no
        // branch does nothing, and the learner stays here.
        contentDone.setOnClickListener(){

            if(type.equals("MCQ") || type.equals("Blank") || type.equals("Listening") || type.equals("Video")

            )
            {
                // Within the four shared types, qtype "Blanks" picks the fill-in-blank screen;
                // every other qtype, including empty, falls through to the multiple-choice screen.
                if(qtype.equals("Blanks")){
                    val intent = Intent(this, BlankTypeActivity::class.java)
                    intent.putExtra("quizId", quizId)
                    intent.putExtra("id", id)
                    intent.putExtra("type", type)
                    intent.putExtra("size", size)
                    intent.putExtra("courseId", courseId)
                    intent.putExtra("lessonId", lessonId)
                    startActivity(intent)
                    finish()
                }
                else {
                    val intent = Intent(this, McqTypeActivity::class.java)
                    intent.putExtra("quizId", quizId)
                    intent.putExtra("id", id)
                    intent.putExtra("type", type)
                    intent.putExtra("size", size)
                    intent.putExtra("courseId", courseId)
                    intent.putExtra("lessonId", lessonId)
                    startActivity(intent)
                    finish()
                }
            }
            else if(type.equals("Writing")){
                val intent = Intent(this, WritingTypeActivity::class.java)
                intent.putExtra("quizId", quizId)
                intent.putExtra("id", id)
                intent.putExtra("type", type)
                intent.putExtra("size", size)
                intent.putExtra("courseId", courseId)
                intent.putExtra("lessonId", lessonId)
                startActivity(intent)
                finish()
            }

            else if(type.equals("Word_Drop")){
                val intent = Intent(this, DragWordActivity::class.java)
                intent.putExtra("quizId", quizId)
                intent.putExtra("id", id)
                intent.putExtra("type", type)
                intent.putExtra("size", size)
                intent.putExtra("courseId", courseId)
                intent.putExtra("lessonId", lessonId)
                startActivity(intent)
                finish()
            }

            else if(type.equals("Sentence_Drop")){
                val intent = Intent(this, DragSentenceActivity::class.java)
                intent.putExtra("quizId", quizId)
                intent.putExtra("id", id)
                intent.putExtra("type", type)
                intent.putExtra("size", size)
                intent.putExtra("courseId", courseId)
                intent.putExtra("lessonId", lessonId)
                startActivity(intent)
                finish()
            }

            else if(type.equals("Speaking")){
                val intent = Intent(this, SpeakingTypeActivity::class.java)
                intent.putExtra("quizId", quizId)
                intent.putExtra("id", id)
                intent.putExtra("type", type)
                intent.putExtra("size", size)
                intent.putExtra("courseId", courseId)
                intent.putExtra("lessonId", lessonId)
                startActivity(intent)
                finish()
            }

            else if(type.equals("Sentence_Matching")){
                val intent = Intent(this, TableSentenceMatchActivity::class.java)
                intent.putExtra("quizId", quizId)
                intent.putExtra("id", id)
                intent.putExtra("type", type)
                intent.putExtra("size", size)
                intent.putExtra("courseId", courseId)
                intent.putExtra("lessonId", lessonId)
                startActivity(intent)
                finish()
            }

            else if(type.equals("Table")){
                val intent = Intent(this, TableTypeActivity::class.java)
                intent.putExtra("quizId", quizId)
                intent.putExtra("id", id)
                intent.putExtra("type", type)
                intent.putExtra("size", size)
                intent.putExtra("courseId", courseId)
                intent.putExtra("lessonId", lessonId)
                startActivity(intent)
                finish()
            }

            else if(type.equals("Post")){
                val intent = Intent(this, PostTypeActivity::class.java)
                intent.putExtra("quizId", quizId)
                intent.putExtra("id", id)
                intent.putExtra("type", type)
                intent.putExtra("size", size)
                intent.putExtra("courseId", courseId)
                intent.putExtra("lessonId", lessonId)
                startActivity(intent)
                finish()
            }

        }


    }


    /**
     * Entering full screen hides the title, description and done button, stretches the player and
     * forces landscape. Exiting shows the three views again and forces portrait.
     */
    private fun addFullScreenListenerToPlayer() {
        // hides the text and button and switches to landscape while the video is full screen
        youtube_player_view.addFullScreenListener(object : YouTubePlayerFullScreenListener {
            override fun onYouTubePlayerEnterFullScreen() {

                contentTittleT.visibility = View.GONE
                contentDetails.visibility = View.GONE
                contentDone.visibility = View.GONE

                youtube_player_view.layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            override fun onYouTubePlayerExitFullScreen() {

                contentTittleT.visibility = View.VISIBLE
                contentDetails.visibility = View.VISIBLE
                contentDone.visibility = View.VISIBLE

                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                removeCustomActionsFromPlayer()
            }
        })
    }



    private fun removeCustomActionsFromPlayer() {
        // androidyoutubeplayer 11 (the oldest served) exposes no controller of its built-in UI, and
        // that UI shows no custom actions, so there is nothing to hide.
    }


    /**
     * Returns null on any IOException. BitmapFactory.decodeStream can also return null when the
     * bytes are not a decodable image. The StrictMode change applies only to the calling thread;
     * here that is the download thread started in onCreate. The stream is closed by use and the
     * connection is disconnected in finally, even if decoding throws.
     */
    fun getBitmapFromURL(src: String): Bitmap? {
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
        return try {
            val url = URL(src)
            val connection: HttpURLConnection = url.openConnection() as HttpURLConnection
            connection.setDoInput(true)
            connection.connect()
            val input: InputStream = connection.getInputStream()
            try {
                input.use { BitmapFactory.decodeStream(it) }
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {

            null
        }
    }


    /**
     * The player is built only when none exists, so the audio-listened events are logged once per
     * player creation. Because onStop releases the player, a stop followed by a start logs them
     * again. The media item, saved position and listener are applied on every call.
     */
    private fun initializePlayer(url: Uri) {
        if (player == null) {
            val params = Bundle()
            params.putString("value", "Number of audio listened")
            firebaseAnalytics!!.logEvent("Number_of_audio_listened", params)

            logger!!.logEvent("Number of audio listened")
            val trackSelector = DefaultTrackSelector(this)
            // setMaxVideoSizeSd limits video track selection to standard-definition resolutions.
            trackSelector.setParameters(
                trackSelector.buildUponParameters().setMaxVideoSizeSd()
            )
            player = SimpleExoPlayer.Builder(this)
                .setTrackSelector(trackSelector)
                .build()
        }




        playerView.player = player
        val mediaItem: MediaItem = MediaItem.fromUri(url)
        player!!.setMediaItem(mediaItem)
        player!!.playWhenReady = playWhenReady
        player!!.seekTo(currentWindow, playbackPosition)

        player!!.addListener(object : Player.EventListener{
            // The spinner is shown while buffering and hidden once ready. STATE_ENDED logs the
            // completion events and leaves the spinner as it is.
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_IDLE -> {
                        com.google.android.exoplayer2.util.Log.d(TAG, "onPlayerStateChanged - STATE_IDLE");
                    }
                    Player.STATE_BUFFERING -> {
                        circular.visibility=View.VISIBLE
                        com.google.android.exoplayer2.util.Log.d(TAG, "onPlayerStateChanged - STATE_BUFFERING");
                    }
                    Player.STATE_READY -> {
                        circular.visibility=View.GONE
                        com.google.android.exoplayer2.util.Log.d(TAG, "onPlayerStateChanged - STATE_READY");

                    }
                    Player.STATE_ENDED -> {
                        val params = Bundle()
                        params.putString("value", "Number of content audio completely listened")
                        firebaseAnalytics!!.logEvent("content_audio_completly_listened", params)

                        logger!!.logEvent("Number of audio completely listened")
                        com.google.android.exoplayer2.util.Log.d(TAG, "onPlayerStateChanged - STATE_ENDED");
                    }
                    else -> {
                        // nothing
                    }
                }

            }
        })


        playerView.requestFocus()

        // prepare is called last, after the media item, play flag and seek position are set, so
        // loading starts at the restored position.
        player!!.prepare()
    }

    /**
     * Saves the play flag, position and window before release so the next initializePlayer can
     * seek back. For example, releasing at 42000 ms resumes at 42000 ms. Setting player to null is
     * what lets the lifecycle checks build a fresh one.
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
        // Applies immersive sticky full-screen flags through the player view on every resume,
        // whether or not media is showing.
        playerView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    /**
     * From API 24 the activity can be visible but paused in multi-window mode, so there the player
     * is built in onStart and released in onStop. Below 24 it is built in onResume and released in
     * onPause.
     */
    override fun onStart() {
        super.onStart()
        if (Util.SDK_INT >= 24 && mediaBar && player == null) {
            initializePlayer(uri!!)
        }
    }

    override fun onResume() {
        super.onResume()
        hideSystemUi()
        // On API 24 and above this rebuilds the player only if none exists, which covers a resume
        // that follows a pause without a stop. Below 24 it always builds here, since onPause has
        // released the player.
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


}
