/*
 * Shows one course's details from intent extras, loads its chapter list through
 * GetChapterViewModel into a RecyclerView, plays a promo video and lets the user enroll. The promo
 * URL that loadData parses decides the player: a link containing the youtu.be prefix goes to the
 * embedded YouTube view, and any other link goes to an ExoPlayer built by initializePlayer. The
 * ExoPlayer follows the lifecycle callbacks: it is built in onStart or onResume and released in
 * onStop or onPause, and releasePlayer saves the playback state so the next build resumes there.
 * Enrollment posts to the API, and a successful status stores a per-course flag that later clicks
 * check before posting again.
 */
package com.tortator.essence.activity.course

import android.annotation.SuppressLint
import android.content.ContentValues.TAG
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tortator.essence.R
import com.tortator.essence.adapter.course.ChapterApiAdapter
import com.tortator.essence.api.APIClient
import com.tortator.essence.api.APIInterface
import com.tortator.essence.model.retrofit_model.Enrollment
import com.tortator.essence.viewmodel.GetChapterViewModel
import com.facebook.appevents.AppEventsLogger
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.Util
import com.google.firebase.analytics.FirebaseAnalytics
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import kotlinx.android.synthetic.main.activity_course.*
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("DEPRECATION")
class CourseActivity : AppCompatActivity() {
    /**
     * Null until initializePlayer builds it and again after releasePlayer; the early return in
     * initializePlayer keeps one instance at a time.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * These three are written by releasePlayer and read back by initializePlayer, so a rebuilt
     * player resumes where the released one stopped; the first build starts at window 0, position
     * 0, playing.
     */
    private var playWhenReady = true
    private var currentWindow = 0
    private var playbackPosition: Long = 0
    lateinit var getChapterViewModel: GetChapterViewModel
    /**
     * Set by loadData from the promoVideo extra; onCreate reads it only after loadData has run.
     */
    private var uri: Uri? = null
    /**
     * True only when the ExoPlayer branch is chosen, so the lifecycle callbacks never build an
     * ExoPlayer for a YouTube promo.
     */
    private var mediaBar = false
    var firebaseAnalytics: FirebaseAnalytics? = null
    var logger: AppEventsLogger? = null
    var courseId : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course)

        logger = AppEventsLogger.newLogger(this)

        // A string template turns a missing extra into the text "null", so these values are never
        // null; isinrolled is compared with the exact text "true".
        val isinrolled = "${intent.getStringExtra("isinrolled")}"
        val id = "${intent.getStringExtra("id")}"
        courseId = "${intent.getStringExtra("courseId")}"
        Log.d("llllllllllllll",":::$id")
        // Must be assigned before loadData, which calls refresh on it.
        getChapterViewModel= ViewModelProvider(this)[GetChapterViewModel::class.java]
        // Runs before the promo check below because it is what sets uri.
        loadData(id, isinrolled)

        refreshLayout.setOnRefreshListener {
            loadData(id,isinrolled)
            // The spinner is hidden as soon as the request starts; the chapters arrive later
            // through the LiveData observer in loadData.
            refreshLayout.isRefreshing = false
        }
        firebaseAnalytics=FirebaseAnalytics.getInstance(this)

        lifecycle.addObserver(youtube_player_view)

        if ("$uri".contains("https://youtu.be/")){
            youtube_player_view.visibility=View.VISIBLE
            val videoId: String = "$uri".substringAfterLast("https://youtu.be/")

            youtube_player_view.visibility=View.VISIBLE
            youtube_player_view.addYouTubePlayerListener(object: AbstractYouTubePlayerListener(){

                override fun onReady(youTubePlayer: YouTubePlayer) {
                    youTubePlayer.loadVideo(videoId,0F)
                    val bundle=Bundle()
                    bundle.putString("value","promo video")
                    firebaseAnalytics!!.logEvent("Number_of_promo_video_watched",bundle)
                    logger!!.logEvent("Number of promo video watched")
                }

                override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                    // The state is matched by its enum name.
                    if (state.name == "ENDED") {
                        val bundle=Bundle()
                        bundle.putString("value","promo video")
                        firebaseAnalytics!!.logEvent("Number_of_promo_video_completely_watched",bundle)
                        logger!!.logEvent("Number of promo video completely watched")
                    }
                }
            })
        }
        else{
            fragment_holderCard.visibility=View.VISIBLE
            // Setting this lets onStart and onResume call initializePlayer too; those calls return
            // early while this player exists.
            mediaBar = true
            initializePlayer(uri!!)
        }

        val userPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        Log.d("kkkkkkkkkkkk","false")

        Log.d("kkkkkkkkkkkk",id)

        // Falls back to "0" when no user id is stored.
        val userId = userPreferences.getString("id", "0")!!
        Log.d("kkkkkkkkkkkk",userId)

        Log.d("aaaaaaaaaa",isinrolled)
        // The intent flag only disables the button here; the stored per-course flag below is
        // checked separately on click.
        if (isinrolled=="true"){
            joinButton.text= "Lesson Enrolled"
            joinButton.isEnabled=false
        }

        // The file name carries the course id, for example "inroll12" for id "12", so each course
        // keeps its own enrolled flag.
        val inrollPreferences = getSharedPreferences("inroll"+id, Context.MODE_PRIVATE)

        joinButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {

                // Only an unset flag sends a request; a set flag only updates the button.
                if (!inrollPreferences.getBoolean("inroll",false)){
                    joinProgress.visibility=View.VISIBLE
                    joinButton.visibility=View.GONE
                    val courseDTO = Enrollment("False", id, userPreferences.getString("id", "0")!!)

                    val apii: APIInterface? = APIClient.client()

                    // The client is nullable; if it is null, call is null and the non-null
                    // assertion below throws.
                    val call: Call<ResponseBody>? = apii?.courseEnrollment(
                        "application/json",
                        "Token " + userPreferences.getString("key","")!!, courseDTO
                    )

                    // Retrofit delivers these callbacks on the Android main thread, which the view
                    // updates inside them depend on.
                    call!!.enqueue(object :Callback<ResponseBody> {
                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            Log.d("url:", ":${call.request().url()}")
                            Log.d("Message:", ":${response?.code()}")
                            Log.d("Message:", ":${response?.message()}")
                            Log.d("Message:", ":${response?.raw()}")
                            Log.d("Message:", ":${response?.headers()}")

                            // Retrofit calls onResponse for any HTTP reply, whatever its status
                            // code. Only a successful status sets the flag and the success UI.
                            if (!response.isSuccessful) {
                                joinProgress.visibility=View.GONE
                                joinButton.visibility=View.VISIBLE
                                Toast.makeText(this@CourseActivity,"Enrollment Failed",Toast.LENGTH_SHORT).show()
                                return
                            }
                            // The flag is stored before the UI changes, so any later click takes
                            // the Already Enrolled branch without a request.
                            val editor  = inrollPreferences.edit()
                            editor.putBoolean("inroll",true)
                            editor.apply()
                            editor.commit()
                            joinProgress.visibility=View.GONE
                            joinButton.visibility=View.VISIBLE
                            Toast.makeText(this@CourseActivity,"Enrollment Success",Toast.LENGTH_SHORT).show()
                            val bundle=Bundle()
                            bundle.putString("value","Student Enrollment")
                            firebaseAnalytics!!.logEvent("Number_of_student_enrolled",bundle)
                            logger!!.logEvent("Number of student enrolled")
                            joinButton.text= "Lesson Enrolled"
                            joinButton.isEnabled=false
                        }

                        // Called when no HTTP reply arrives; the flag stays unset and the button
                        // returns so the user can retry.
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            Log.d("fail message","::${t.message}")
                            joinProgress.visibility=View.GONE
                            joinButton.visibility=View.VISIBLE
                            Toast.makeText(this@CourseActivity,"Enrollment Failed",Toast.LENGTH_SHORT).show()
                        }
                    })
                }
                else{
                    Toast.makeText(this@CourseActivity,"Already Enrolled",Toast.LENGTH_SHORT).show()
                    joinButton.text= "Lesson Enrolled"
                    joinButton.isEnabled=false
                }
            }
        })

        back.setOnClickListener(object :View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }

        })


    }

    /**
     * Reads the display extras again on each call, shows title and description, resets uri and
     * asks the ViewModel to fetch the chapters for this course id.
     */
    private fun loadData(id:String, isinrolled:String) {
        val userPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        val tittle = "${intent.getStringExtra("tittle")}"
        val des = "${intent.getStringExtra("des")}"
        val promo = "${intent.getStringExtra("promoVideo")}"
        val instructor = "${intent.getStringExtra("instructor")}"
        uri = Uri.parse(promo)

        lessonTittle.text= tittle
        lessonDes.text=des
        Log.d("aaaaaaaa","promo:::$promo")

        val userKey = userPreferences.getString("key","")!!
        // Each non-empty emission builds a new ChapterApiAdapter; a null or empty list leaves the
        // progress bar showing.
        getChapterViewModel.refresh(id,"Token $userKey")
        getChapterViewModel.chapter.observe(this, Observer {
            if (it != null && it.isNotEmpty()){
                progress_bar54.visibility=View.GONE
                lessonList.setHasFixedSize(true)
                lessonList.layoutManager= LinearLayoutManager(this)
                lessonList.adapter= ChapterApiAdapter(courseId,it,this,instructor,isinrolled)
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initializePlayer(uri: Uri) {
        // An existing player is kept as it is, so repeated lifecycle calls do not stack players or
        // log the watched event again.
        if (player != null) return
        if (player == null) {
            //Log Firebase Event
            val bundle=Bundle()
            bundle.putString("value","promo video")
            firebaseAnalytics!!.logEvent("Number_of_promo_video_watched",bundle)
            logger!!.logEvent("Number of promo video watched")
            val trackSelector = DefaultTrackSelector(this)
            // Caps the selected video tracks at SD resolution.
            trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd())
            player = SimpleExoPlayer.Builder(this)
                .setTrackSelector(trackSelector)
                .build()
        }
        playerView.player = player
        val mediaItem1 = MediaItem.fromUri(uri)
        player!!.setMediaItem(mediaItem1)
        player!!.setPlayWhenReady(playWhenReady)
        // Restores the window and position saved by releasePlayer; on the first build this seeks
        // to window 0, position 0.
        player!!.seekTo(currentWindow, playbackPosition)


        player!!.addListener(object : Player.EventListener {
            override fun onPlaybackStateChanged(state: Int) {
                when(state)
                {
                    Player.STATE_BUFFERING -> {
                        // The spinner shows while buffering and is hidden once the player reports
                        // ready.
                        circular.visibility= View.VISIBLE
                        com.google.android.exoplayer2.util.Log.d(TAG, "onPlayerStateChanged - STATE_BUFFERING")
                    }

                    Player.STATE_ENDED -> {
                        // Only the Facebook logger records completion here; Firebase gets no event
                        // for this state.
                        logger!!.logEvent("Number of promo video completely watched")
                        com.google.android.exoplayer2.util.Log.d(TAG, "onPlayerStateChanged - STATE_ENDED")
                    }

                    Player.STATE_IDLE -> com.google.android.exoplayer2.util.Log.d(TAG, "onPlayerStateChanged - STATE_IDLE")

                    Player.STATE_READY -> {
                        circular.visibility= View.GONE
                        com.google.android.exoplayer2.util.Log.d(TAG, "onPlayerStateChanged - STATE_READY")
                    }
                }
            }
        })
        playerView.requestFocus()
        // Loading starts here; with playWhenReady true, playback begins as soon as the player is
        // ready.
        player!!.prepare()
    }

    /**
     * Copies the player's state into the fields before release, then nulls the reference so
     * initializePlayer will build a new one.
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

    private fun hideSystemUi() {
        // These flags hide the status and navigation bars; the sticky immersive flag brings them
        // back only briefly after a swipe.
        playerView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    override fun onStart() {
        super.onStart()
        // On API 24 and above the player lives from onStart to onStop, because the activity can be
        // visible in multi-window while paused; below 24 it lives from onResume to onPause.
        if (Util.SDK_INT >= 24 && mediaBar) {
            initializePlayer(uri!!)
        }
    }

    override fun onResume() {
        super.onResume()
        hideSystemUi()
        // The null check also covers API 24 and above when no player was built in onStart.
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
