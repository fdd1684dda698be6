/*
 * Runs one speaking question per activity instance. It loads the quiz questions and shows the one
 * at the stored index, with optional YouTube, image or audio/video media. It records the answer
 * while the record button is held, and on Next uploads the recording to Firebase Storage and sends
 * its download URL to the server. The index lives in the "chapter_count"+id preferences, read in
 * onCreate. Moving on or back rewrites it and starts a fresh copy of this activity with the same
 * extras. The first question loads from the server and caches the list under "listQuestion"+id.
 */
package com.tortator.essence.activity.chapter.quiz

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.model.response.Quizs
import com.tortator.essence.utlis.SharedPrefHelper
import com.tortator.essence.utlis.progressbar.StateProgressBar
import com.tortator.essence.viewmodel.GetChapterQuizQuestionViewModel
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.OnProgressListener
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.sysdata.htmlspanner.HtmlSpanner

import com.tortator.essence.api.APIClient
import com.tortator.essence.model.retrofit_model.SubmitAnswer
import com.tortator.essence.utlis.quizHelper.AnsIntent

import kotlinx.android.synthetic.main.activity_speaking_type.*

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.io.File
import java.io.IOException
import java.util.UUID

private const val LOG_TAG = "AudioRecordTest"

private const val REQUEST_RECORD_AUDIO_PERMISSION = 200

class SpeakingTypeActivity : AppCompatActivity() {
    /**
     * Supplies the questions: refresh starts a load and chapterQuiz is observed for the result.
     */
    lateinit var getChapterQuizQuestionViewModel: GetChapterQuizQuestionViewModel
    /**
     * Stays empty until fetchData has shown a question without error. Next only uploads when it is
     * non-empty, and the upload callbacks read the current question from it.
     */
    private var quizList: List<Quizs>? = null
    /**
     * File "check"+quizId; gets speakingFinish = 1 when the last question is submitted.
     */
    private lateinit var chkSharedPreferences: SharedPreferences

    /**
     * Number of progress-bar steps from the "size" extra. Only 1 to 10 change the bar, and the
     * value is passed on unchanged when the activity restarts itself.
     */
    private var size = 0
    /**
     * Zero-based index of the question on screen, read once from chapter_count in onCreate and
     * used by fetchData and uploadFile.
     */
    private var count = 0
    /**
     * Score of the shown question, taken in fetchData and sent with the answer.
     */
    private var questionScore: Float = 0.0f
    /**
     * File "finish"+id; its "finish" value counts finished parts and picks the current progress
     * step.
     */
    private lateinit var finishSharedPreferences: SharedPreferences
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * File "chapter_count"+id, holding the current question index across restarts of this
     * activity.
     */
    var countSharedPreferences: SharedPreferences? = null
    var storage: FirebaseStorage? = null
    var storageReference: StorageReference? = null

    private var permissionToRecordAccepted = false
    /**
     * Path of the single recording file; each recording overwrites it and each upload reads it.
     */
    private var fileName: String =""
    /**
     * Non-null only after a recording has started successfully.
     */
    private var recorder: MediaRecorder? = null
    private var permissions = arrayOf(Manifest.permission.RECORD_AUDIO)

    private var quizId: String = ""
    private var id: String = ""
    private var type: String = ""
    private var courseId: String = ""
    private var lessonId: String = ""
    /**
     * Cancelled, when set, on pause, stop, destroy and back press.
     */
    private var mCountDownTimer: CountDownTimer? = null
    private var mTimerRunning = false
    /**
     * Set from the question's time_count in fetchData.
     */
    private var mTimeLeftInMillis: Long = 0

    private var player: SimpleExoPlayer? = null
    private var uri: Uri? = null
    /**
     * playbackPosition, currentWindow and playWhenReady are saved by releasePlayer and restored by
     * initializePlayer, so a rebuilt player resumes where it stopped.
     */
    private var playbackPosition = 0L
    private var currentWindow = 0
    private var playWhenReady = true
    /**
     * True once the shown question has an audio or video file; the lifecycle callbacks rebuild the
     * player only then. uri is set just before this becomes true.
     */
    private var mediaBar: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_speaking_type)

        // Firebase Storage root under which uploadFile puts recordings.
        storage = FirebaseStorage.getInstance()
        storageReference = storage!!.reference
        fileName = externalCacheDir?.absolutePath.toString()
        fileName += "/record.mp4"
        // A fresh launch, including each relaunch for the next or previous question, starts
        // without an old recording. A recreation after a configuration change keeps it.
        if (savedInstanceState == null) File(fileName).delete()
        // The request code must match the one checked in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, permissions, REQUEST_RECORD_AUDIO_PERMISSION)
        //NEEDED VARIABLES
        quizList = emptyList()

        //Intent
        courseId = intent.getStringExtra("courseId")!!
        // The string extras read here and just above are required: a missing one makes !! throw
        // and onCreate fails.
        lessonId = intent.getStringExtra("lessonId")!!
        quizId = intent.getStringExtra("quizId")!!
        id = intent.getStringExtra("id")!!
        type = intent.getStringExtra("type")!!
        // With the default 0, neither when below changes the progress bar.
        size = intent.getIntExtra("size", 0)

        // Lets the YouTube view receive this activity's lifecycle events.
        lifecycle.addObserver(youtube_player_view)
        getChapterQuizQuestionViewModel =
            ViewModelProvider(this).get(GetChapterQuizQuestionViewModel::class.java)

        // Preference files are named per id or quizId, so each quiz keeps its own counters.
        countSharedPreferences = getSharedPreferences("chapter_count" + id, Context.MODE_PRIVATE)
        sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        chkSharedPreferences = getSharedPreferences("check" + quizId, Context.MODE_PRIVATE)
        finishSharedPreferences = this.getSharedPreferences("finish" + id, Context.MODE_PRIVATE)

        // Maps size to the bar's maximum step; values outside 1..10 leave the layout's setting.
        when (size) {
            1 -> quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.ONE)
            2 -> quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.TWO)
            3 -> quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.THREE)
            4 -> quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.FOUR)
            5 -> quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.FIVE)
            6 -> quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.SIX)
            7 -> quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.SEVEN)
            8 -> quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.EIGHT)
            9 -> quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.NINE)
            10 -> quizProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.TEN)
            else -> {
            }
        }

        when {
            // Highlights step finish + 1 only while it fits in size. For example, size 5 and
            // finish 2 shows step 3, while finish 5 would give 6 and leaves the bar as it is.
            size >= finishSharedPreferences.getInt("finish", 0) + 1 -> when (finishSharedPreferences.getInt(
                "finish",
                0
            ) + 1) {

                1 -> quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE)
                2 -> quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO)
                3 -> quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE)
                4 -> quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FOUR)
                5 -> quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FIVE)
                6 -> quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.SIX)
                7 -> quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.SEVEN)
                8 -> quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.EIGHT)
                9 -> quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.NINE)
                10 -> quizProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TEN)
                else -> {
                }

            }

        }
        // Quitting leaves chapter_count as it is, so reopening resumes at the same question.
        quitTest.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }//End Function

        })

        //COUNT FOR CHAPTER
        count = countSharedPreferences!!.getInt("chapter_count", 0)
        //COUNT FOR CHAPTER
        //GET DATA FROM SHARED PREF FALG
        val chapterQuestion = SharedPrefHelper.getChapterQuestion("listQuestion" + id, this)
        //GET DATA FROM SHARED PREF

        //FETCH DATA FROM SERVER OR SHARED PREF
        if (count == 0) {
            // On the first question the list always comes from the server, authorised with "Token
            // " plus the stored key. The observer shows the question and caches the list for later
            // questions.
            getChapterQuizQuestionViewModel.refresh(
                quizId, "Token " +
                        sharedPreferences.getString("key", "")!!
            )
            getChapterQuizQuestionViewModel.chapterQuiz
                .observe(this, Observer { it ->
                    it?.let {
                        // A null or empty result shows nothing and caches nothing.
                        if (it.isNotEmpty()) {
                            fetchData(it, count)
                            SharedPrefHelper.saveChapterQuestion(
                                it,
                                "listQuestion" + id, this
                            )
                        }//END IF
                    }//END IF

                })//END VIEWMODEL OBSERVER
        } else {
            // Later questions use the cached list, falling back to the same server load when the
            // cache is missing or empty.
            if (chapterQuestion != null && chapterQuestion.isNotEmpty()) {
                fetchData(chapterQuestion, count)
            } else {
                getChapterQuizQuestionViewModel.refresh(
                    quizId, "Token " +
                            sharedPreferences.getString("key", "")!!
                )
                getChapterQuizQuestionViewModel.chapterQuiz
                    .observe(this, Observer { it ->
                        it?.let {
                            if (it.isNotEmpty()) {
                                fetchData(it, count)
                                SharedPrefHelper.saveChapterQuestion(
                                    it,
                                    "listQuestion" + id, this
                                )
                            }//END IF
                        }//END IF

                    })//END VIEWMODEL OBSERVER
            }//END ELSE
        }//END IF ELESE

        // Pressing starts recording and releasing stops it; returning false lets the button handle
        // the touch as usual.
        findViewById<Button>(R.id.rcord).setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                startRecording()
                rcord.text = "recording"

            } else if (event.action == MotionEvent.ACTION_UP) {
                stopRecording()
                rcord.text = "Recording done"

            }
            false
        }

        // Index 0 has no previous question to go back to.
        if (count == 0) {
            Log.d("xxxxxxxxxxxxxxx", "count:" + count)
            previous!!.visibility = View.GONE

        } else {
            previous!!.visibility = View.VISIBLE


        }
        // Steps back one question: lowers chapter_count, e.g. from 2 to 1, and starts a fresh copy
        // of this activity with the same extras, which reads the new index. The button is only
        // visible when count is above 0.
        findViewById<Button>(R.id.previous)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Same file as countSharedPreferences, looked up again by name.
                val sharedPreferences =
                    getSharedPreferences("chapter_count$id", MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                editor.putInt("chapter_count", sharedPreferences.getInt("chapter_count", 0) - 1)
                editor.apply()
                editor.commit()

                val intent = Intent(this@SpeakingTypeActivity, SpeakingTypeActivity::class.java)
                intent.putExtra("id", id)
                intent.putExtra("courseId", courseId)
                intent.putExtra("lessonId", lessonId)
                intent.putExtra("quizId", quizId)
                intent.putExtra("type", type)
                intent.putExtra("size", size)
                startActivity(intent)
                finish()

            }
        })
        // Next works only after fetchData has set quizList, then uploads whatever recording is at
        // fileName.
        findViewById<Button>(R.id.next)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!quizList.isNullOrEmpty()) {
                    uploadFile()
                }

            }
        })


    }//end onCreate

    /**
     * Fills the screen from the question at index count in the first Quizs' question_speaking
     * list. Any exception, such as an index past the end or a null score, is caught and printed.
     * Because quizList is assigned last, it then keeps its old value, and on a first display Next
     * does nothing.
     */
    private fun fetchData(it: List<Quizs>, count: Int) {
        if (it.isNotEmpty()) {
            spin_kit.visibility = View.GONE
            liniar1.visibility = View.VISIBLE
            next.visibility = View.VISIBLE
            rcord.visibility = View.VISIBLE
            quizProgressBar.visibility = View.VISIBLE
            try {

                // A null or blank question text leaves the layout's text in place.
                it[0]?.question_speaking?.questions?.get(count)?.question?.let { question ->

                    if (question.isNullOrBlank()) {
                    } else {
                        findViewById<TextView>(R.id.question)!!.setText(question)
                    }
                }
                val instruction = it[0]?.question_speaking?.questions?.get(count)?.instruction

                if (instruction.isNullOrBlank()) {
                    findViewById<TextView>(R.id.instraction)!!.visibility = View.GONE
                } else {
                    // The instruction is rendered as HTML with HtmlSpanner, using the TextView's
                    // own text colour, size and background so the spans match it.
                    val bg = findViewById<TextView>(R.id.instraction)!!.solidColor
                    val htmlSpannerDefaultFontSize = HtmlSpanner.BLANK_WIDTH
                    val textColor = findViewById<TextView>(R.id.instraction)!!.currentTextColor
                    val textViewSize = findViewById<TextView>(R.id.instraction)!!.textSize
                    val spanner = HtmlSpanner(textColor, textViewSize)
                    spanner.setBackgroundColor(bg)
                    findViewById<TextView>(R.id.instraction)!!.setText(
                        spanner.fromHtml(
                            "" + instruction
                        )
                    )
                }

                val youtube_link =
                    it[0]?.question_speaking?.questions?.get(count)?.youtube_link
                if (!youtube_link.isNullOrBlank()) {
                    //Youtube Video
                    val youtubeLink = youtube_link
                    val withoutEx = youtubeLink.substringAfterLast("https://youtu.be/")
                    findViewById<YouTubePlayerView>(R.id.youtube_player_view)!!.visibility =
                        View.VISIBLE

                    // The video loads from 0 seconds once the player is ready.
                    findViewById<YouTubePlayerView>(R.id.youtube_player_view).addYouTubePlayerListener(
                        object : AbstractYouTubePlayerListener() {
                            override fun onReady(youTubePlayer: YouTubePlayer) {

                                youTubePlayer.loadVideo(withoutEx, 0f)
                            }
                        }
                    )
                } else {
                    // Without a YouTube link, a file URL decides what the media card shows.
                    val file = it[0]?.question_speaking?.questions?.get(count)?.file
                    if (!file.isNullOrEmpty()) {
                        uri = Uri.parse(file)
                        findViewById<FrameLayout>(R.id.fragment_holderCard)!!.visibility =
                            View.VISIBLE
                        // Only file_type "Image" uses Glide; every other type goes to ExoPlayer as
                        // audio or video.
                        if (it[0]?.question_speaking?.questions?.get(count)?.file_type == "Image") {
                            findViewById<ImageView>(R.id.image)!!.visibility =
                                View.VISIBLE
                            findViewById<PlayerView>(R.id.playerView)!!.visibility =
                                View.GONE
                            circular!!.visibility = View.GONE

                            // Glide shows the same animation while loading and on error.
                            Glide.with(this)
                                .load(uri)
                                .placeholder(R.drawable.progress_animation)
                                .error(R.drawable.progress_animation)
                                .fitCenter()
                                .centerCrop()
                                .into(findViewById<ImageView>(R.id.image)!!)

                        } else { // to audio or Video
                            findViewById<ImageView>(R.id.image)!!.visibility =
                                View.GONE
                            findViewById<PlayerView>(R.id.playerView)!!.visibility =
                                View.VISIBLE
                            circular!!.visibility = View.VISIBLE
                            // Marks the question as having playable media so onStart and onResume
                            // rebuild the player.
                            mediaBar = true
                            initializePlayer(uri!!)


                        }

                    } else {
                        // No media at all: hide the card and free any player left from before.
                        findViewById<FrameLayout>(R.id.fragment_holderCard).visibility = View.GONE
                        releasePlayer()
                    }
                }

                // score and time_count must be present; a null throws here and skips the rest of
                // the try. time_count is scaled by 1000, so 30 becomes 30000 in mTimeLeftInMillis.
                questionScore = it[0]?.question_speaking?.questions?.get(count)?.score!!
                mTimeLeftInMillis = it[0]?.question_speaking?.questions?.get(count)?.time_count!! * 1000

                // Assigned last, so it only ever holds a list whose question was displayed fully.
                quizList = it
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }//End if
    }


    /**
     * Records the microphone as AAC in an MPEG-4 file at fileName, replacing the earlier take. The
     * setters follow the order MediaRecorder requires: source, then output format, then file and
     * encoder, then prepare and start.
     */
    private fun startRecording() {
        var mr = MediaRecorder()
        mr.setAudioSource(MediaRecorder.AudioSource.MIC)
        mr.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        mr.setOutputFile(fileName)
        mr.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        try {
            // If prepare fails, the new recorder is released and recorder keeps its old value.
            mr.prepare()
        } catch (e: IOException) {
            Log.e("AudioRecordTest", "prepare() failed")
            mr.release()
            return
        }

        mr.start()
        // Stored only once start has succeeded.
        recorder = mr

    }


    /**
     * Stops and frees the active recorder, if any, which completes the file for upload. Errors
     * from stop, such as a press too short to record anything, are caught and printed.
     */
    private fun stopRecording() {
        // stopping recorder
        try {
            recorder?.let {
                it.stop()
                it.release()
            }
            recorder = null

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // this method is called when user will
        // grant the permission for audio recording.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Anything but a granted microphone permission on this request closes the screen.
        when (requestCode) {
            // An empty grantResults, as when the request is interrupted, counts as denied.
            REQUEST_RECORD_AUDIO_PERMISSION -> permissionToRecordAccepted =
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) true else false
            else -> permissionToRecordAccepted = false
        }
        if (!permissionToRecordAccepted) finish()
    }


    /**
     * Sends the answer in three chained steps: upload the file to Storage, ask for its download
     * URL, then post a SubmitAnswer carrying that URL. A blocking dialog is shown first and
     * dismissed in each success and failure callback. A failed attempt therefore leaves the same
     * question on screen for another try.
     */
    private fun uploadFile() {

        val progressDialog = setProgressDialog(this, "Loading..")
        progressDialog.show()
        // create storage reference
        val file = Uri.fromFile(File(fileName))
        // A random UUID names each upload under record/, so each take gets its own object.
        val riversRef: StorageReference = storageReference!!
            .child("record/" + UUID.randomUUID().toString() + ".mp4")

        val uploadTask = riversRef.putFile(file)
        uploadTask
            .addOnSuccessListener(OnSuccessListener<UploadTask.TaskSnapshot> { taskSnapshot ->


                uploadTask.continueWithTask(Continuation<UploadTask.TaskSnapshot, Task<Uri>> { task ->
                        if (!task.isSuccessful) {
                            // Rethrowing makes the chained task fail, so the completion listener
                            // takes its else branch.
                            throw task.exception!!
                        }

                        // Resolves to the uploaded object's download URL.
                        riversRef.downloadUrl
                    }).addOnCompleteListener(OnCompleteListener<Uri> { task ->
                        if (task.isSuccessful) {
                            Log.d(
                                "nnnnnnnnnn",
                                "" + quizList!![0]?.question_speaking?.questions?.get(count)!!.id!!
                            )
                            // The ids from the intent are parsed as Int. The answer carries the
                            // question's score, id and text, and the download URL as its last
                            // argument; the other arguments are fixed values.
                            val submitAns = SubmitAnswer(
                                Integer.parseInt(courseId),
                                Integer.parseInt(lessonId),
                                Integer.parseInt(id),
                                false,

                                questionScore,
                                0.0F,
                                "",

                                "",

                                Integer.parseInt(quizList!![0]?.question_speaking?.questions?.get(count)!!.id!!),

                                quizList!![0]?.question_speaking?.questions?.get(count)!!.question!!,

                                task.result.toString()

                            )

                            // Same "Token " authorisation as the question load; client() and
                            // submitAns are asserted non-null.
                            APIClient.client()?.submitAns(
                                "application/json",
                                "Token " + sharedPreferences.getString("key", "")!!,
                                quizId, submitAns
                            )!!
                                .enqueue(object : Callback<ResponseBody> {
                                    override fun onResponse(
                                        call: Call<ResponseBody>,
                                        response: Response<ResponseBody>
                                    ) {
                                        Log.d(
                                            "url :",
                                            ":" + call.request().url()
                                        )
                                        Log.d("message:", ":" + response.message())
                                        Log.d("uuuuuuuuuuu:", ":" + response.raw())
                                        // The dialog is dismissed so Next can be tapped again on
                                        // the same question.
                                        if (!response.isSuccessful) {
                                            progressDialog.dismiss()
                                            return
                                        }

                                        // Only a successful HTTP response advances the quiz.
                                        // With 3 questions and
                                        // a stored count of 2, 3 == 2 + 1 marks the last question;
                                        // otherwise the count moves forward by one.
                                        if (quizList!![0]?.question_speaking!!.questions?.size == countSharedPreferences!!.getInt(
                                                "chapter_count",
                                                0
                                            ) + 1
                                        ) {
                                            // Last question: flag speakingFinish, add one to
                                            // finish, and clear the counter so a later attempt
                                            // starts at index 0, then hand off to AnsIntent.
                                            var editor = chkSharedPreferences.edit()
                                            editor.putInt("speakingFinish", 1).apply()
                                            editor.commit()

                                            val editorFinish =
                                                finishSharedPreferences.edit()
                                            editorFinish.putInt(
                                                "finish",
                                                finishSharedPreferences.getInt("finish", 0) + 1
                                            )
                                            editorFinish.apply()
                                            editorFinish.commit()

                                            var countEditor = countSharedPreferences!!.edit()
                                            countEditor.clear().apply()
                                            countEditor.commit()
                                            progressDialog.dismiss()
                                            AnsIntent.ansIntent(
                                                this@SpeakingTypeActivity,
                                                id, quizId,
                                                courseId, type
                                            )
                                        } else {

                                            // Otherwise store the next index and restart this
                                            // activity with the same extras. The new instance
                                            // deletes the old recording and shows that index.
                                            var countEditor = countSharedPreferences!!.edit()
                                            countEditor.putInt(
                                                "chapter_count",
                                                countSharedPreferences!!.getInt(
                                                    "chapter_count",
                                                    0
                                                ) + 1
                                            )
                                            countEditor.apply()
                                            countEditor.commit()
                                            progressDialog.dismiss()

                                            val intent = Intent(
                                                this@SpeakingTypeActivity,
                                                SpeakingTypeActivity::class.java
                                            )
                                            intent.putExtra("id", id)
                                            intent.putExtra("courseId", courseId)
                                            intent.putExtra("lessonId", lessonId)
                                            intent.putExtra("quizId", quizId)
                                            intent.putExtra("type", type)
                                            intent.putExtra("size", size)
                                            startActivity(intent)
                                            finish()
                                        }
                                    }

                                    // A network failure only logs and dismisses, leaving the count
                                    // and the screen as they were.
                                    override fun onFailure(
                                        call: Call<ResponseBody>,
                                        t: Throwable
                                    ) {
                                        Log.d(
                                            "Please record your Ans",
                                            "::" + t.message
                                        )
                                        progressDialog.dismiss()
                                    }


                                })

                        } else {
                            // Without a download URL nothing is submitted; the dialog is simply
                            // closed.
                            progressDialog.dismiss()
                        }
                    })

            })

            .addOnFailureListener(OnFailureListener { e ->
                progressDialog.dismiss()
                // An upload failure shows its error message briefly.
                Toast.makeText(
                    this@SpeakingTypeActivity,
                    "Failed " + e.message,
                    Toast.LENGTH_SHORT
                ).show()
            })
            .addOnProgressListener(OnProgressListener<UploadTask.TaskSnapshot> { taskSnapshot ->
                val progress: Double =
                    (100.0 * taskSnapshot.bytesTransferred) / taskSnapshot.totalByteCount
            })


    }

    /**
     * Builds a non-cancelable dialog, without showing it, with an indeterminate spinner beside the
     * message. The padding of 30 is in pixels, as setPadding takes. The caller shows and dismisses
     * it.
     */
    private fun setProgressDialog(context: Context, message: String): AlertDialog {

        val llPadding = 30
        val ll = LinearLayout(context)
        ll.orientation = LinearLayout.HORIZONTAL
        ll.setPadding(llPadding, llPadding, llPadding, llPadding)
        ll.gravity = Gravity.CENTER
        var llParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        llParam.gravity = Gravity.CENTER
        ll.layoutParams = llParam

        val progressBar = ProgressBar(context)
        progressBar.isIndeterminate = true
        progressBar.setPadding(0, 0, llPadding, 0)
        progressBar.layoutParams = llParam

        llParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        llParam.gravity = Gravity.CENTER
        val tvText = TextView(context)
        tvText.text = message
        tvText.setTextColor(Color.parseColor("#000000"))
        // The textSize property takes scaled pixels, so this is 20sp.
        tvText.textSize = 20.toFloat()
        tvText.layoutParams = llParam

        ll.addView(progressBar)
        ll.addView(tvText)

        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setView(ll)

        val dialog = builder.create()
        val window = dialog.window
        // Copies the window attributes and changes only width and height, so the dialog wraps its
        // content.
        if (window != null) {
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window?.attributes)
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            dialog.window?.attributes = layoutParams
        }
        return dialog
    }


    /**
     * Plays uri in ExoPlayer, creating the player only when none exists and otherwise reusing it
     * with the new media item. Playback resumes from the position and play state saved by
     * releasePlayer, and a spinner follows the buffering state. prepare comes last, after the
     * media, position and listener are set.
     */
    private fun initializePlayer(uri: Uri) {

        if (player == null) {
            val context = this
            val trackSelector = DefaultTrackSelector(context)
            // Caps video track selection at standard definition.
            trackSelector.setParameters(trackSelector.buildUponParameters()
                .setMaxVideoSizeSd())
            player = SimpleExoPlayer.Builder(context)
                .setTrackSelector(trackSelector)
                .build()
        }

        playerView.player = player
        val mediaItem = MediaItem.fromUri(uri)
        player!!.setMediaItem(mediaItem)
        player!!.playWhenReady = playWhenReady
        // Seeks to 0 and 0 on first use, or to the spot saved by releasePlayer after a release.
        player!!.seekTo(currentWindow, playbackPosition)

        player!!.addListener(object : Player.EventListener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_IDLE -> {
                        com.google.android.exoplayer2.util.Log.d(
                            "ContentValues",
                            "onPlayerStateChanged - STATE_IDLE"
                        )
                    }
                    Player.STATE_BUFFERING -> {
                        com.google.android.exoplayer2.util.Log.d(
                            "ContentValues",
                            "onPlayerStateChanged - STATE_BUFFERING"
                        )
                        // The spinner shows while buffering and hides again once the player is
                        // ready.
                        findViewById<ProgressBar>(R.id.circular).visibility = View.VISIBLE
                    }
                    Player.STATE_READY -> {
                        com.google.android.exoplayer2.util.Log.d(
                            "ContentValues",
                            "onPlayerStateChanged - STATE_READY"
                        )
                        findViewById<ProgressBar>(R.id.circular).visibility = View.GONE
                    }
                    Player.STATE_ENDED -> {
                        com.google.android.exoplayer2.util.Log.d(
                            "ContentValues",
                            "onPlayerStateChanged - STATE_ENDED"
                        )
                    }
                }
            }
        }
        )

        findViewById<PlayerView>(R.id.playerView).requestFocus()
        player!!.prepare()
    }


    /**
     * Saves play state and position before releasing so the next initializePlayer resumes there.
     * Nulling player makes that call build a new one.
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


    /**
     * Sets full-screen immersive flags on the player view; onResume applies them each time.
     */
    private fun hideSystemUi() {
        playerView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    /**
     * From API 24 the player is built in onStart and released in onStop, since the activity can
     * stay visible while paused in multi-window. Below 24 this happens in onResume and onPause.
     * Both apply only when mediaBar is set.
     */
    public override fun onStart() {
        super.onStart()
        if (Util.SDK_INT >= 24) {
            if (mediaBar) {
                initializePlayer(uri!!)

            }
        }
    }

    public override fun onResume() {
        super.onResume()
        hideSystemUi()
        // Below API 24 the player is always rebuilt here; from 24 only when onStart left no
        // player.
        if ((Util.SDK_INT < 24 || player == null)) {
            if (mediaBar) {
                initializePlayer(uri!!)

            }
        }
    }

    /**
     * Before API 24 the player is freed here, matching its creation in onResume.
     */
    public override fun onPause() {
        super.onPause()
        if (Util.SDK_INT < 24) {
            releasePlayer()
        }
        if (mCountDownTimer != null)
            mCountDownTimer!!.cancel()
    }

    /**
     * From API 24 the player is freed here, matching its creation in onStart.
     */
    public override fun onStop() {
        super.onStop()
        if (Util.SDK_INT >= 24) {
            releasePlayer()
        }
        if (mCountDownTimer != null)
            mCountDownTimer!!.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mCountDownTimer != null)
            mCountDownTimer!!.cancel()
    }


    /**
     * Cancels any running timer before leaving.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (mCountDownTimer != null)
            mCountDownTimer!!.cancel()
        finish()
    }
}//END CLASS
