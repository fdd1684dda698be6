/*
 * Shows one question of a post-type quiz as a social post (author, text, media and comments) and
 * takes the user's answer as a comment with text and optional image or video attachments. onCreate
 * loads the quiz through GetChapterQuizQuestionViewModel, picks the question at an index kept in a
 * per-chapter preferences file, fills the views, then calls loadData to fetch the post's comments.
 * Sending either submits the answer and the comment straight away, or first uploads every picked
 * file to Firebase Storage in uploadImage and submits once all download URLs are back. The done
 * button either advances the stored index and restarts this activity, or records completion and
 * hands off to AnsIntent. The video player is created and released around onStart/onStop on API
 * level N and above, and around onResume/onPause below it.
 */
package com.tortator.essence.activity.chapter.quiz

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.activity.preview.ImagePreviewActivity
import com.tortator.essence.adapter.comment.CommentAdapter
import com.tortator.essence.adapter.slider.ImagePreviewAdapter
import com.tortator.essence.api.APIClient
import com.tortator.essence.model.response.PostComment
import com.tortator.essence.model.response.Quizs
import com.tortator.essence.model.retrofit_model.CreateCommentModel
import com.tortator.essence.utlis.quizHelper.AnsIntent
import com.tortator.essence.utlis.quizHelper.SubmitAnsHelper
import com.tortator.essence.viewmodel.GetChapterQuizQuestionViewModel
import com.tortator.essence.viewmodel.GetCommentViewModel
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations

import kotlinx.android.synthetic.main.activity_post_type.*

import java.util.UUID

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostTypeActivity : AppCompatActivity() {
    /**
     * Playback position saved by releasePlayer and restored by initializePlayer, so a rebuilt
     * player resumes where the old one stopped.
     */
    private var currentWindow = 0
    private var playbackPosition: Long = 0
    /**
     * Request code passed to the file chooser and matched in onActivityResult.
     */
    private val PICK_FILE_REQUEST = 22
    private var courseId: String = ""
    private var lessonId: String = ""
    /**
     * Id of the current question's post; loadData and both comment models need it, so it must be
     * set before either runs.
     */
    private var postId: String = ""
    /**
     * Set from the post's file_type when the question loads, then overwritten with the kind of
     * each picked attachment; uploadImage sends the last value.
     */
    private var fileType: String = ""
    private var playWhenReady = true
    /**
     * Not used in this screen; only passed on unchanged when the activity restarts itself for the
     * next question.
     */
    private var size:Int=0
    private var id:String=""
    private var quizId:String=""
    /**
     * Index of the question to show, read from the chapter_count preference; 0 when the preference
     * is absent.
     */
    private var count:Int=0
    /**
     * Holds the single fallback image shown when the post has no files.
     */
    private var item : ArrayList<String>? = null
    /**
     * First file of the post; onStart and onResume pass it to initializePlayer again after the
     * player has been released.
     */
    private var uri: Uri? = null
    private var questionId:String=""
    private var questionScore=0.0f
    private var player: SimpleExoPlayer? = null
    private lateinit var sharedPreferences: SharedPreferences
    lateinit var getChapterQuizQuestionViewModel : GetChapterQuizQuestionViewModel
    private  var type:String=""
    var countSharedPreferences: SharedPreferences? = null
    var chkSharedPreferences: SharedPreferences? = null
    var finishSharedPreferences: SharedPreferences? = null
    var token:String=""
    private  var linearLayoutManager: LinearLayoutManager? = null
    private  var commentAdapter: CommentAdapter? = null
    private  var getCommentViewModel: GetCommentViewModel? = null
    /**
     * Attachments picked but not yet sent; a non-empty list sends the upload path instead of the
     * text-only path.
     */
    var filePath: ArrayList<Uri>? = null
    var storageReference: StorageReference? = null
    var storage: FirebaseStorage? = null
    /**
     * Download URLs gathered by uploadImage; reset at each send so URLs from an earlier comment
     * are not sent again.
     */
    private lateinit var fileList:ArrayList<String>
    /**
     * True only when the post's media is not an image, which is the only case where the lifecycle
     * methods build a player.
     */
    private var mediaBar=false
    private var quizList : List<Quizs>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_type)

        storage = FirebaseStorage.getInstance()
        storageReference = storage!!.reference

        item= ArrayList()
        filePath = ArrayList()
        fileList= ArrayList()
        quizList= emptyList()

        getCommentViewModel = ViewModelProvider(this).get(GetCommentViewModel::class.java)
        commentList.setHasFixedSize(true)
        linearLayoutManager= LinearLayoutManager(this)
        // Reverse layout starts filling from the bottom, so the adapter's first comment appears at
        // the bottom of the list.
        linearLayoutManager!!.reverseLayout=true
        commentList.layoutManager = linearLayoutManager

        // Each of these extras is required; the !! makes onCreate throw if the starting intent
        // leaves one out.
        courseId = intent.getStringExtra("courseId")!!
        lessonId = intent.getStringExtra("lessonId")!!
        quizId = intent.getStringExtra("quizId")!!
        id = intent.getStringExtra("id")!!
        type=intent.getStringExtra("type")!!
        // The size extra defaults to 0 when absent.
        size= intent.getIntExtra("size",0)

        getChapterQuizQuestionViewModel = ViewModelProvider(this).get(GetChapterQuizQuestionViewModel::class.java)
        // The file name includes the chapter id, so each chapter keeps its own question counter.
        countSharedPreferences = getSharedPreferences("chapter_count$id", Context.MODE_PRIVATE)
        sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        // Keyed by quizId, so the finished flag written by the done button belongs to this quiz
        // only.
        chkSharedPreferences = getSharedPreferences("check$quizId", Context.MODE_PRIVATE) //post completed
        finishSharedPreferences = getSharedPreferences("finish$id", Context.MODE_PRIVATE)
        // The stored key gets the "Token " prefix the API calls expect; an absent key yields just
        // the prefix.
        token="Token "+sharedPreferences.getString("key", "")!!
        // Read once here; the done button reads the preference again rather than this field.
        count=countSharedPreferences!!.getInt("chapter_count", 0)

        getChapterQuizQuestionViewModel.refresh(quizId,"Token "+sharedPreferences.getString("key", "")!!)
        getChapterQuizQuestionViewModel.chapterQuiz.observe(this, Observer {

            // A null or empty result leaves the screen unfilled and loadData is not called.
            if (it!=null&&it.isNotEmpty()){

                // Only the first quiz item is used, and count must be a valid index into its
                // questions; the get call throws for an index past the end.
                questionId = it[0].question_post!!.questions?.get(count)?.id!!
                quizList= it
                postId=it[0].question_post?.questions?.get(count)?.posts?.id!!
                Glide.with(this@PostTypeActivity).load(it[0].question_post?.questions?.get(count)?.posts?.user?.image).fitCenter().centerCrop().into(circleImage)
                tittle.text=it[0].question_post?.questions?.get(count)?.posts?.user?.fullname
                contents.text=it[0].question_post?.questions?.get(count)?.posts?.content
                like.text=it[0].question_post?.questions?.get(count)?.posts?.likes
                comment.text=it[0].question_post?.questions?.get(count)?.posts?.post_comment
                questionScore=it[0].question_post?.questions?.get(count)?.score!!

                // The file list must be non-null, since ss!! below throws otherwise.
                val ss = it[0].question_post?.questions?.get(count)?.posts?.file as ArrayList<String>?
                Log.d("typttttttttttt",""+ss!!.size)

                // An empty file list goes to the fallback branch, which shows a single default
                // image.
                if (ss.size>0){
                    fileType = it[0].question_post?.questions?.get(count)?.posts?.file_type!!
                    Log.d("yyyyyyyy","zzzzzzzzz")
                    Log.d("typttttttttttt","aaaaa:::"+fileType)

                    // Only the first file is kept as the playable URI; an image post shows all
                    // files in the slider instead.
                    uri= Uri.parse(ss[0])

                    // Any file_type other than "image" is treated as media for ExoPlayer.
                    if (fileType=="image"){
                        fragment_holderCard.visibility= View.GONE
                        imageSlider.visibility=View.VISIBLE
                        view.visibility=View.VISIBLE
                        imageSlider.setSliderAdapter(ImagePreviewAdapter(ss,this@PostTypeActivity))
                        imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM)
                        imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
                        imageSlider.startAutoCycle()

                        // The overlay view opens ImagePreviewActivity with the whole image list,
                        // not just the visible slide.
                        view.setOnClickListener(object : View.OnClickListener{
                            override fun onClick(v: View?) {
                                val intent= Intent(this@PostTypeActivity,ImagePreviewActivity::class.java)
                                val bundle= Bundle()
                                bundle.putStringArrayList("imageFile",ss)
                                intent.putExtras(bundle)
                                startActivity(intent)
                            }

                        })

                    }else{

                        view.visibility=View.GONE
                        fragment_holderCard.visibility= View.VISIBLE
                        imageSlider.visibility=View.GONE
                        // Setting this flag before the first initializePlayer lets the lifecycle
                        // methods rebuild the player after a release.
                        mediaBar = true
                        initializePlayer(uri!!)
                    }

                }
                else{
                    // One fixed default image is added so the slider has content when the post has
                    // no files.
                    item!!.add("https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/file%2Fdefault%20image.png?alt=media&token=YOUR_DOWNLOAD_TOKEN")
                    fragment_holderCard.visibility = View.GONE
                    imageSlider.visibility=View.VISIBLE
                    imageSlider.setSliderAdapter(ImagePreviewAdapter(item!!,this@PostTypeActivity))
                    imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM)
                    imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
                    imageSlider.startAutoCycle()
                }

                // loadData runs only after postId has been set above, because it queries comments
                // by that id.
                loadData()
            }//End Chapter Quiz Fun
        }) //End Response

        val sharedPreferences = this.getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        selectFile.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                selectFile()
            }
        })
        send.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {

                // Sending needs a loaded question plus either a pending attachment or non-empty
                // text; for example, empty text with no files does nothing.
                if (questionId != "" && (!filePath!!.isEmpty()||writeComment.text.toString()!="")){
                    // Send stays disabled until a response or failure callback enables it again,
                    // which blocks a second tap while one send is in flight.
                    send.isEnabled = false
                    fileList = ArrayList()
                    if (!filePath!!.isEmpty()) {

                                // The upload path submits the answer and the comment itself, after
                                // every file has a download URL.
                                uploadImage()
                                v!!.hideKeyboard()

                    }else{

                        val sharedPreferencesEmail = this@PostTypeActivity.getSharedPreferences("gmailInfo", Context.MODE_PRIVATE)
                        // In this branch fileList is empty and the file type is sent as an empty
                        // string.
                        val model = CreateCommentModel(fileList,writeComment.text.toString(),"",postId,sharedPreferencesEmail.getString("email","")!!)

                        //------------------------------------Start Post Type Submit Call---------------------------------------------
                        SubmitAnsHelper.submitAns(token,quizId,Integer.parseInt(courseId),Integer.parseInt(lessonId),Integer.parseInt(id),false,questionScore,0.0f,writeComment.text.toString(),"",Integer.parseInt(questionId),"Post type","")
                        //------------------------------------------------------------------------------------------------------------


                        val apii = APIClient.client()
                        // The comment request is queued after submitAns has been called, and its
                        // outcome does not affect that call.
                        val commentSend = apii!!.createComment("application/json","Token "+sharedPreferences.getString("key", "")!!,model)
                        commentSend!!.enqueue(object : Callback<ResponseBody> {
                            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                                // Retrofit calls onResponse for any HTTP status, so this branch
                                // runs for error codes as well as for success.
                                v!!.hideKeyboard()
                                Toast.makeText(this@PostTypeActivity, "Success ",Toast.LENGTH_SHORT).show()
                                writeComment.setText(null)
                                frame.visibility= View.GONE
                                if (!filePath!!.isEmpty()){
                                    filePath!!.removeAt(0)
                                }
                                send.isEnabled = true
                                // Reloading the comments makes the new comment appear in the list.
                                loadData()
                            }
                            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                                Toast.makeText(this@PostTypeActivity, "Failed " + t.message,Toast.LENGTH_SHORT).show()
                                send.isEnabled = true
                            }})
                    }

                }


            }
        })
        // Hides the attachment preview and discards every pending file.
        remove.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                frame.visibility= View.GONE
                filePath!!.clear()
            }
        })
        back.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {

                finish()
            }
        })
       // Compares the question count with the stored index plus one; with 3 questions, index 2
       // takes the finish branch, and index 0 or 1 moves to the next question.
       done.setOnClickListener(object :View.OnClickListener{
           override fun onClick(v: View?) {

                   // Last question of the post: mark it finished and go to the answers
                   if (quizList?.get(0)?.question_post!!.questions!=null && quizList?.get(0)?.question_post!!.questions?.size==countSharedPreferences!!.getInt("chapter_count", 0)+1) {

                        // The postFinish flag goes into the per-quiz check preferences opened in
                        // onCreate.
                        val editor = chkSharedPreferences!!.edit()
                        editor.putInt("postFinish", 1)
                        editor.apply()
                        editor.commit()

                       val editor0 = finishSharedPreferences!!.edit()
                       // Adds one to the chapter's finish counter each time a question post is
                       // completed.
                       editor0.putInt("finish", finishSharedPreferences!!.getInt("finish",0)+1)
                       editor0.apply()
                       editor0.commit()

                       val editor1 = countSharedPreferences!!.edit()
                       // Clearing the counter makes the next visit to this chapter start again at
                       // question 0.
                       editor1.clear()
                       editor1.apply()
                       editor1.commit()


                       // AnsIntent takes over navigation from here with the chapter, quiz, course
                       // and type ids.
                       AnsIntent.ansIntent(this@PostTypeActivity,id, quizId, courseId, type)

                   }else {
                        val editor = countSharedPreferences!!.edit()
                        // Example: a stored index of 1 becomes 2, and the new activity shows the
                        // third question.
                        val c = countSharedPreferences!!.getInt("chapter_count", 0)+1
                        editor.putInt("chapter_count", c)
                        editor.apply()
                        editor.commit()
                        // The restarted activity reads the new counter in its own onCreate, and
                        // finish() removes this instance so Back does not return to the earlier
                        // question.
                        val intent = Intent(this@PostTypeActivity, PostTypeActivity::class.java)
                        intent.putExtra("courseId", courseId)
                        intent.putExtra("lessonId", lessonId)
                        intent.putExtra("id", id)
                        intent.putExtra("quizId", quizId)
                        intent.putExtra("type", type)
                        intent.putExtra("size", size)
                        startActivity(intent)
                        finish()
                    }

           }
       })
    }

    private fun selectFile() {	//  Select the image or video to attach to the comment
        val intent = Intent()
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(
            Intent.createChooser(intent, "Select File"),
            PICK_FILE_REQUEST
        )
    }

    /**
     * Reloads the post's comments into a new CommentAdapter built from the first result's
     * post_comment list.
     */
    fun loadData(){
        val sharedPreferences=getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        getCommentViewModel!!.refresh(postId, "Token "+sharedPreferences.getString("key", "")!!)
        // Removing earlier observers first stops repeated calls, one after each send, from
        // stacking duplicate observers on the same LiveData.
        getCommentViewModel!!.comments.removeObservers(this)
        getCommentViewModel!!.comments.observe(this, Observer<List<PostComment>>{
            // An empty or null result keeps the progress bar visible and leaves the previous
            // adapter in place.
            if(it!=null&&it.isNotEmpty()){
                progressBar3.visibility=View.GONE
                Log.d("mmmmmmmm","nnnnn:"+it.size)
                commentAdapter = CommentAdapter(it[0].post_comment!!,this@PostTypeActivity)
                commentList.adapter = commentAdapter
            }
        })
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?){
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled pick or any other request code is ignored.
        if (requestCode == PICK_FILE_REQUEST && resultCode == Activity.RESULT_OK){
            // Results with no single data URI add nothing.
            if (data!!.data != null){
                val pdf = data.data

                frame.visibility= View.VISIBLE

                // The picked file is classified by the provider's MIME type, or by the URI text
                // when it has none. Any other kind shows the preview frame but adds nothing to filePath.
                val kind = contentResolver.getType(pdf!!) ?: pdf.toString()
                // Matching is by substring, so a MIME type such as "image/jpeg" takes this branch.
                if (kind.contains("image")){
                    // Picks accumulate in filePath, while the preview shows only the latest one.
                    filePath!!.add(pdf!!)
                    fileType="image"
                    isVideo.visibility = View.GONE
                    Glide.with(this@PostTypeActivity).load(pdf).fitCenter().centerCrop().into(preview)

                }
                else if (kind.contains("video")) {

                    filePath!!.add(pdf!!)
                    isVideo.visibility = View.VISIBLE
                    fileType="video"
                    // thumbnail(0.1f) first shows a copy at one tenth of the size while the full
                    // frame loads.
                    Glide.with(this@PostTypeActivity).load(pdf).fitCenter().centerCrop().thumbnail(0.1f).into(preview)
                }
            }
        }
    }

    /**
     * Uploads every pending attachment, then submits the answer and the comment with the collected
     * URLs, showing a non-cancelable progress dialog until a callback dismisses it.
     */
    fun uploadImage(){

        val sharedPreferences=getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        val dialog=this.setProgressDialog(this, "Loading..")
        dialog.show()

        // Each pending file is uploaded separately. Once every file has its URL, one answer and
        // one comment carry them all.
        for (i in filePath!!){

            // Each upload gets a random UUID name under file/, so two uploads never overwrite each
            // other.
            val reference = storageReference!!.child("file/" + UUID.randomUUID().toString())

            val uploadTask = reference.putFile(i)

            // Only a successful upload goes on to ask for its download URL; a failed one reaches
            // the failure listener below.
            uploadTask.addOnSuccessListener(object : OnSuccessListener<UploadTask.TaskSnapshot> {
                override fun onSuccess(p0: UploadTask.TaskSnapshot?) {

                    // continueWithTask chains the download-URL request onto the finished upload,
                    // and rethrowing the exception turns a failed upload into a failed URL task.
                    uploadTask.continueWithTask(Continuation <UploadTask.TaskSnapshot, Task<Uri>> { task ->
                        if (!task.isSuccessful) {
                            throw task.exception!!
                        }
                        reference.downloadUrl
                    }).addOnCompleteListener(object : OnCompleteListener<Uri> {
                        override fun onComplete(task: Task<Uri>) {
                            if (task.isSuccessful){

                                val downloadUri = task.result
                                // fileList collects the download URLs of uploaded files, and the
                                // whole list goes into the comment model once every file has one.
                                fileList.add(downloadUri.toString())
                                // Example with two files: the first URL makes the size 1, which is
                                // less than 2, so it returns; the second makes it 2 and the send
                                // goes ahead. URLs are stored in completion order, not in pick
                                // order.
                                if (fileList.size < filePath!!.size) return

                                    val sharedPreferencesEmail = this@PostTypeActivity.getSharedPreferences("gmailInfo", Context.MODE_PRIVATE)
                                    // The model carries the last picked file kind for every
                                    // attachment in fileList.
                                    val model = CreateCommentModel(fileList,writeComment.text.toString(),fileType,postId,sharedPreferencesEmail.getString("email","")!!)

                                    //------------------------------------Start Post Type Submit Call---------------------------------------------
                                    SubmitAnsHelper.submitAns(token,quizId,Integer.parseInt(courseId),Integer.parseInt(lessonId),Integer.parseInt(id),false,questionScore,0.0f,writeComment.text.toString(),"",Integer.parseInt(questionId),"Post type","")
                                    //------------------------------------------------------------------------------------------------------------

                                val apii = APIClient.client()
                                // The answer is submitted with the same score and text as the
                                // text-only path, and then the comment is queued.
                                val commentSend = apii!!.createComment("application/json","Token "+sharedPreferences.getString("key", "")!!,model)
                                commentSend!!.enqueue(object : Callback<ResponseBody> {
                                    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {

                                        dialog.dismiss()
                                        Toast.makeText(this@PostTypeActivity, "Success ",Toast.LENGTH_SHORT).show()
                                        writeComment.setText(null)
                                        frame.visibility= View.GONE

                                        // Clearing the pending files here empties the preview
                                        // state, so the next send starts with no attachments.
                                        filePath!!.clear()

                                        loadData()
                                        send.isEnabled = true

                                    }
                                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                                        dialog.dismiss()
                                        Toast.makeText(this@PostTypeActivity, "Failed " + t.message,Toast.LENGTH_SHORT).show()
                                        send.isEnabled = true
                                    }})


                            }

                        }
                    })
                }
            })

                .addOnFailureListener(object : OnFailureListener {
                    // An upload failure closes the dialog and enables send again so the user can
                    // retry.
                    override fun onFailure(p0: Exception) {

                        dialog.dismiss()
                        Toast.makeText(this@PostTypeActivity, "Failed " + p0.message,Toast.LENGTH_SHORT).show()
                        send.isEnabled = true
                    }
                })

        }


    }

    /**
     * Builds a non-cancelable dialog with a spinner and a text label laid out side by side, sized
     * to wrap its content.
     */
    private fun setProgressDialog(context: Context, message: String): AlertDialog {
        // setPadding takes pixels, so this is 30 px on every side.
        val llPadding = 30
        val llCommnetProgressBar = LinearLayout(context)
        llCommnetProgressBar.orientation = LinearLayout.HORIZONTAL
        llCommnetProgressBar.setPadding(llPadding, llPadding, llPadding, llPadding)
        llCommnetProgressBar.gravity = Gravity.CENTER
        var llCommnetParam = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        llCommnetParam.gravity = Gravity.CENTER
        llCommnetProgressBar.layoutParams = llCommnetParam

        val progressBar = ProgressBar(context)
        progressBar.isIndeterminate = true
        progressBar.setPadding(0, 0, llPadding, 0)
        progressBar.layoutParams = llCommnetParam

        // The label gets its own layout params instead of sharing the spinner's object.
        llCommnetParam = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        llCommnetParam.gravity = Gravity.CENTER
        val tvText = TextView(context)
        tvText.text = message
        tvText.setTextColor(Color.parseColor("#000000"))
        tvText.textSize = 20f
        tvText.layoutParams = llCommnetParam

        llCommnetProgressBar.addView(progressBar)
        llCommnetProgressBar.addView(tvText)

        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setView(llCommnetProgressBar)

        val dialog = builder.create()
        val window = dialog.window
        if (window != null) {
            val layoutParams = WindowManager.LayoutParams()
            // The window's current attributes are copied first, so only the width and height
            // change.
            layoutParams.copyFrom(dialog.window?.attributes)
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog.window?.attributes = layoutParams
        }
        return dialog
    }

    /**
     * Closes the soft keyboard through the window token of the view it is called on.
     */
    fun View.hideKeyboard() {
        val imm: InputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)

    }

    override fun onBackPressed() {
        finish()

        super.onBackPressed()
    }

    /**
     * Creates the player only when none exists, binds it to playerView, loads the given URI and
     * restores the saved play state and position.
     */
    fun initializePlayer(uri: Uri){

        if (player == null) {
            // 1. Create a default TrackSelector
            val trackSelector = DefaultTrackSelector(this)
            // Track selection is capped at standard-definition video size.
            trackSelector.setParameters(
                trackSelector.buildUponParameters().setMaxVideoSizeSd()
            )

            // 2. Create the player
            player = SimpleExoPlayer.Builder(this)
                .setTrackSelector(trackSelector)
                .build()
        }
        // Bind the player to the view.
        playerView.setPlayer(player)
        // Build the media item.
        val mediaItem = MediaItem.fromUri(uri)
// Set the media item to be played.
        player!!.setMediaItem(mediaItem)
        player!!.setPlayWhenReady(playWhenReady)
        // On the first call both values are 0, so playback starts at the beginning.
        player!!.seekTo(currentWindow, playbackPosition)

        // The listener shows the circular progress while buffering and hides it once playback is
        // ready.
        player!!.addListener(object : Player.EventListener {

            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_IDLE -> {
                        com.google.android.exoplayer2.util.Log.d(ContentValues.TAG, "onPlayerStateChanged - STATE_IDLE")

                    }
                    Player.STATE_BUFFERING -> {
                        circular.visibility= View.VISIBLE
                        com.google.android.exoplayer2.util.Log.d(ContentValues.TAG, "onPlayerStateChanged - STATE_BUFFERING")

                    }
                    Player.STATE_READY -> {
                        circular.visibility= View.GONE
                        com.google.android.exoplayer2.util.Log.d(ContentValues.TAG, "onPlayerStateChanged - STATE_READY")

                    }
                    Player.STATE_ENDED -> {
                        com.google.android.exoplayer2.util.Log.d(ContentValues.TAG, "onPlayerStateChanged - STATE_ENDED")

                    }
                }
            }
        })
        playerView.requestFocus()
// Prepare the player.
        player!!.prepare()
    }


    /**
     * Saves play state, position and window before release; setting player to null makes the next
     * initializePlayer build a new player.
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
     * The flags hide the status and navigation bars, and sticky immersive mode lets them come back
     * only briefly after a swipe.
     */
    @SuppressLint("InlinedApi")
    private fun hideSystemUi() {
        playerView!!.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    /**
     * From API level N the player is built in onStart and released in onStop, so it stays alive
     * while the activity is visible but paused.
     */
    override fun onStart() {
        super.onStart()
        if (Util.SDK_INT >= Build.VERSION_CODES.N) {
            if (mediaBar){
                initializePlayer(uri!!)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        hideSystemUi()
        // Below API level N, or when no player exists yet, the player is built here; mediaBar
        // keeps image posts from creating one.
        if (Util.SDK_INT < Build.VERSION_CODES.N || player == null) {
            if (mediaBar){
                initializePlayer(uri!!)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Below API level N the player is released as soon as the activity pauses.
        if (Util.SDK_INT < Build.VERSION_CODES.N) {
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        // From API level N the release waits until the activity is no longer visible.
        if (Util.SDK_INT >= Build.VERSION_CODES.N) {
            releasePlayer()
        }
    }
}
