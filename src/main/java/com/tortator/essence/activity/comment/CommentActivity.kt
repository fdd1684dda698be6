/*
 * Shows one post with its author, text, like count and attached media, lists the post's comments,
 * and lets the user like the post or send a comment with optional image or video files. onCreate
 * reads the post from intent extras, shows images in a slider or a video in an ExoPlayer view, and
 * wires the like, send, attach and remove buttons. A comment with files goes through uploadImage,
 * which stores each picked URI in Firebase Storage, collects the download URLs in fileList and
 * then posts one createComment request; a text-only comment is posted at once. Both paths keep the
 * send button disabled until a request ends, then call loadData to refresh the list through
 * GetCommentViewModel. The player is created and released in lifecycle callbacks that differ by
 * SDK level, and releasePlayer saves its position so the next initializePlayer resumes there.
 */
package com.tortator.essence.activity.comment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.activity.preview.ImagePreviewActivity
import com.tortator.essence.adapter.comment.CommentAdapter
import com.tortator.essence.adapter.slider.ImagePreviewAdapter
import com.tortator.essence.api.APIClient
import com.tortator.essence.firebase.notification.NotificationData
import com.tortator.essence.firebase.notification.PushNotification
import com.tortator.essence.model.response.PostComment
import com.tortator.essence.model.retrofit_model.CreateCommentModel
import com.tortator.essence.model.retrofit_model.LikePost
import com.tortator.essence.utlis.Helper
import com.tortator.essence.viewmodel.GetCommentViewModel
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import com.skyhope.showmoretextview.ShowMoreTextView
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView

import de.hdodenhof.circleimageview.CircleImageView

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response

import java.util.ArrayList
import java.util.UUID

/**
 * Screen for a single post and its comments; the pending attachments live in filePath and the
 * uploaded URLs in fileList, both shared by the send click, onActivityResult and uploadImage.
 */
class CommentActivity : AppCompatActivity() {

    // request code
    private val PICK_FILE_REQUEST = 22

    // instance for firebase storage and StorageReference
    var storage: FirebaseStorage? = null
    /**
     * Root of the app's Firebase Storage bucket; uploadImage puts each file under "file/" with a
     * random UUID name.
     */
    var storageReference: StorageReference? = null

    /**
     * URIs the user has picked and not yet sent, in pick order; cleared by the remove button or
     * after a successful upload comment.
     */
    var filePath: ArrayList<Uri>? = null
    /**
     * Download URLs of the files uploaded for the current comment; uploadImage compares its size
     * with filePath to know when every upload is done.
     */
    lateinit var fileList : ArrayList<String>
    var postId: String = ""
    /**
     * Kind of the most recent pick ("image" or "video"), sent with an upload comment; the onCreate
     * local of the same name, read from the intent, shadows it there.
     */
    var fileType: String = ""

    private var commentAdapter : CommentAdapter? = null

    private var getCommentViewModel: GetCommentViewModel? = null
    private var linearLayoutManager: LinearLayoutManager? = null

    /**
     * Holds the single fallback image shown when the post has no files.
     */
    private var item: ArrayList<String>? = null

    //Exo Player
    private var playbackPosition: Long = 0
    private var currentWindow = 0
    private var playWhenReady = true
    /**
     * True only when the post's media is a video; onStart and onResume create the player only when
     * it is set.
     */
    private var mediaBar: Boolean = false
    /**
     * First file of the post, the source the player loads.
     */
    private var uri: Uri?=null

    /**
     * Null whenever the player is released; initializePlayer creates it only when null.
     */
    private var player: SimpleExoPlayer? = null

    /**
     * Reads the post from the intent, fills the header, picks slider or player for the media,
     * loads comments and sets every click listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment)

        storage = FirebaseStorage.getInstance()
        storageReference = storage!!.reference

        item = ArrayList()
        filePath = ArrayList()
        fileList = ArrayList()

        // Each string extra goes through toString(), so a missing one becomes the text "null"
        // rather than null.
        postId = intent.getStringExtra("id").toString()
        val userId = intent.getStringExtra("userID").toString()
        val name = intent.getStringExtra("name").toString()
        val image = intent.getStringExtra("image").toString()
        val content = intent.getStringExtra("content").toString()
        val countComment = intent.getStringExtra("count_Comment").toString()
        var likes = intent.getStringExtra("likes").toString()
        val items = intent.getStringArrayListExtra("imageFile")
        val fileType = intent.getStringExtra("file_type").toString()
        val deviceID = intent.getStringExtra("deviceID").toString()
        var islike = intent.getStringExtra("islike").toString()
        val owner = intent.getBooleanExtra("owner",false)

        val userInfo = getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        val gmailInfo = getSharedPreferences("gmailInfo", Context.MODE_PRIVATE)

        Glide.with(this)
            .load(image)
            .fitCenter()
            .centerCrop()
            .into(findViewById<CircleImageView>(R.id.circleImage))

        findViewById<TextView>(R.id.tittle).text = name
        findViewById<ShowMoreTextView>(R.id.contents ).text = content
        findViewById<Button>(R.id.like).text = likes
        findViewById<Button>(R.id.comment).text = countComment

        // The like icon starts filled when the "islike" extra is the text "true", outlined
        // otherwise.
        if (islike.equals("true")){
            val drawableTop = ContextCompat.getDrawable(this, R.drawable.ic_baseline_favorite_241)
            findViewById<Button>(R.id.like).setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null)
        }else{
            val drawableTop = ContextCompat.getDrawable(this, R.drawable.ic_baseline_favorite_24)
            findViewById<Button>(R.id.like).setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null)
        }

        // Built once with the post id and the stored user id; every click of the like button sends
        // this same body.
        val post = LikePost(postId,
            userInfo.getString("id","")!!
        )
        findViewById<Button>(R.id.like).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val apii = APIClient.client()
                val call = apii!!.likePost("application/json",
                    "Token "+ userInfo.getString("key", "")!!,post)

                // The button state changes only on a successful response; a failed call leaves
                // icon and count as they were.
                call!!.enqueue(object : retrofit2.Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {

                        if (response.isSuccessful){
                            // islike and likes are captured locals, so the flip persists between
                            // clicks. With likes "5" and islike "true", a success shows the
                            // outline icon, sets islike to "false" and the text to "4"; the next
                            // success goes back to "5".
                            if (islike.equals("true")){
                                val drawableTop = ContextCompat.getDrawable(this@CommentActivity, R.drawable.ic_baseline_favorite_24)
                                findViewById<Button>(R.id.like).setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null)
                                islike = "false"
                                likes = (Integer.parseInt(likes)-1).toString()
                                findViewById<Button>(R.id.like).text = likes
                            }else{
                                val drawableTop = ContextCompat.getDrawable(this@CommentActivity, R.drawable.ic_baseline_favorite_241)
                                findViewById<Button>(R.id.like).setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null)
                                // Only a new like, not an unlike, notifies the post's author, and
                                // never when the viewer owns the post.
                                if (!owner){
                                    val notification = PushNotification(
                                        NotificationData("Like",
                                            gmailInfo.getString("name","")!!.plus(" like on your post")
                                        ), deviceID)
                                    Helper.sendNotification(notification,postId,userId,"Token "+ userInfo.getString("key", "")!!)
                                }
                                islike = "true"
                                likes = (Integer.parseInt(likes)+1).toString()
                                findViewById<Button>(R.id.like).text = likes
                            }
                        }

                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                    }

                })
            }

        })

        // A non-empty list shows the post's files; the first entry is kept in uri for the player.
        if (items!!.size != 0){
            uri = Uri.parse(items[0])
            // Uses the intent's file type: "image" shows all files in the auto-cycling slider,
            // anything else, including a missing extra, plays the first file as video.
            if (fileType=="image"){
                findViewById<FrameLayout>(R.id.fragment_holderCard).visibility = View.GONE
                findViewById<SliderView>(R.id.imageSlider).visibility = View.VISIBLE
                findViewById<Button>(R.id.view).visibility = View.VISIBLE
                findViewById<SliderView>(R.id.imageSlider).setSliderAdapter(ImagePreviewAdapter(items,this))
                findViewById<SliderView>(R.id.imageSlider).setIndicatorAnimation(IndicatorAnimationType.WORM)
                findViewById<SliderView>(R.id.imageSlider).setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
                findViewById<SliderView>(R.id.imageSlider).startAutoCycle()

                // The view button passes the full image list on to ImagePreviewActivity under the
                // same "imageFile" key.
                findViewById<Button>(R.id.view).setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        val intent = Intent(this@CommentActivity, ImagePreviewActivity::class.java)
                        val bundle = Bundle()
                        bundle.putStringArrayList("imageFile", items)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }

                })
            }else{
                findViewById<Button>(R.id.view).visibility = View.GONE
                findViewById<FrameLayout>(R.id.fragment_holderCard).visibility = View.VISIBLE
                findViewById<SliderView>(R.id.imageSlider).visibility = View.GONE
                // Set before initializePlayer so onStart and onResume also recreate the player
                // after it is released.
                mediaBar = true
                initializePlayer(uri!!)
            }
        }else{
            // With no files, the slider shows one fixed image URL so it is never empty; mediaBar
            // stays false and no player is built.
            item!!.add("https://firebasestorage.googleapis.com/v0/b/app-bucket.example/o/file%2Fdefault%20image.png?alt=media&token=DOWNLOAD_TOKEN_PLACEHOLDER")
            findViewById<FrameLayout>(R.id.fragment_holderCard).visibility = View.GONE
            findViewById<SliderView>(R.id.imageSlider).visibility = View.VISIBLE
            findViewById<SliderView>(R.id.imageSlider).setSliderAdapter(ImagePreviewAdapter(item!!,this))
            findViewById<SliderView>(R.id.imageSlider).setIndicatorAnimation(IndicatorAnimationType.WORM)
            findViewById<SliderView>(R.id.imageSlider).setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
            findViewById<SliderView>(R.id.imageSlider).startAutoCycle()
        }

        // Obtained before loadData, which reads it with !!; the provider keeps the same instance
        // across configuration changes.
        getCommentViewModel = ViewModelProvider(this).get(GetCommentViewModel::class.java)
        findViewById<RecyclerView>(R.id.commentList).setHasFixedSize(true)
        linearLayoutManager = LinearLayoutManager(this)

        // With reverseLayout the adapter's first item is drawn at the bottom of the list.
        linearLayoutManager!!.reverseLayout = true

        findViewById<RecyclerView>(R.id.commentList).layoutManager = linearLayoutManager
        loadData()

        findViewById<ImageView>(R.id.selectFile).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                selectFile()
            }

        })
        findViewById<Button>(R.id.send).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Nothing happens when there is neither a pending file nor any comment text.
                if (filePath!!.isEmpty() && (findViewById<EditText>(R.id.writeComment)).text.toString().equals("")){
                    return
                }
                // Disabled to stop repeat sends while a request is in flight. It is re-enabled when
                // the request finishes.
                findViewById<Button>(R.id.send).isEnabled = false

                // The notification goes out once the click passes the empty check, before the
                // upload or request starts, and does not depend on their result.
                if (!owner){
                    val notification = PushNotification(
                        NotificationData("Comment",
                            gmailInfo.getString("name","")!!.plus(" Comment on your post")
                        ), deviceID)
                    Helper.sendNotification(notification,postId,userId,"Token "+ userInfo.getString("key", "")!!)
                }
                // Pending files take the upload path, where the comment is posted only after the
                // uploads finish; otherwise the text is posted now.
                if (!filePath!!.isEmpty()){
                    uploadImage()
                    v?.hideKeyboard()
                }else{
                    // Text-only comments carry an empty file type along with the current fileList.
                    val post = CreateCommentModel(
                        fileList,(findViewById<EditText>(R.id.writeComment)).text.toString(),"",postId,gmailInfo.getString("email","")!!
                    )
                    val apii = APIClient.client()
                    val call = apii!!.createComment("application/json",
                        "Token "+ userInfo.getString("key", "")!!,post)

                    call!!.enqueue(object : retrofit2.Callback<ResponseBody> {
                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            v?.hideKeyboard()
                            // On an error response the text is kept and the button re-enabled, so
                            // the user can send again.
                            if (!response.isSuccessful) {
                                findViewById<Button>(R.id.send).isEnabled = true
                                Toast.makeText(this@CommentActivity, "Failed ", Toast.LENGTH_SHORT).show()
                                return
                            }
                            Toast.makeText(this@CommentActivity, "Success ", Toast.LENGTH_SHORT).show()
                            (findViewById<EditText>(R.id.writeComment)).setText(null)

                            // Hides the attachment preview and, on success, reloads the comment
                            // list so the new comment appears.
                            findViewById<FrameLayout>(R.id.frame).visibility = View.GONE
                            if (!filePath!!.isEmpty()) {
                                filePath!!.removeAt(0)
                            }
                            findViewById<Button>(R.id.send).isEnabled = true
                            loadData()

                        }

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            findViewById<Button>(R.id.send).isEnabled = true
                            Toast.makeText(this@CommentActivity, "Failed " + t.message, Toast.LENGTH_SHORT).show()
                        }

                    })
                }
            }

        })

        // Hides the preview and drops every pending file.
        findViewById<ImageView>(R.id.remove).setOnClickListener(object : View.OnClickListener{
            // Clearing filePath makes the next send take the text-only path.
            override fun onClick(v: View?) {
                findViewById<FrameLayout>(R.id.frame).visibility = View.GONE
                filePath!!.clear()
            }

        })

        findViewById<Button>(R.id.back).setOnClickListener {
            finish()
        }
    }

    /**
     * Opens a chooser for one file; the result arrives in onActivityResult under
     * PICK_FILE_REQUEST.
     */
    private fun selectFile() {

        // Defining Implicit Intent to mobile file manager
        val intent = Intent()
        // The wide type with EXTRA_MIME_TYPES lets the picker offer images and videos together.
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        intent.action = Intent.ACTION_GET_CONTENT

        // Launching the Intent
        startActivityForResult(
            Intent.createChooser(intent, "Select File"),
            PICK_FILE_REQUEST
        )
    }

    /**
     * Asks the view model to fetch this post's comments with the stored token and rebinds the list
     * when the data arrives.
     */
    fun loadData(){
        val userInfo = getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        getCommentViewModel!!.refresh(postId,"Token "+ userInfo.getString("key", "")!!)
        // Called again after every sent comment, so old observers are removed first to keep a
        // single observer on the list.
        getCommentViewModel!!.comments.removeObservers(this)
        getCommentViewModel!!.comments.observe(this,
            Observer<List<PostComment>> { posts ->
                posts?.let{
                    if (it.isNotEmpty()) {
                        (findViewById<ProgressBar>(R.id.progressBar3)).visibility = View.GONE
                        // Only the first returned element's post_comment list is shown, in a new
                        // adapter each time; an empty result leaves the progress bar visible.
                        commentAdapter = CommentAdapter(posts[0].post_comment!!, this)
                        findViewById<RecyclerView>(R.id.commentList).adapter = commentAdapter
                    }
                }
            })
    }

    /**
     * Adds a picked image or video to the pending files and shows it in the preview frame.
     */
    override fun onActivityResult(
        requestCode: Int, resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // checking request code and result code
        // if request code is PICK_FILE_REQUEST and
        // resultCode is RESULT_OK
        // then set image in the image view
        if (requestCode == PICK_FILE_REQUEST
            && resultCode == RESULT_OK
        ) {

            // Get the Uri of data
            val file_uri = data!!.data
            if (file_uri != null) {

                // The kind is the provider's MIME type, or the URI text when it has none. A kind
                // with neither "image" nor "video" is not added to filePath and leaves the frame as it was.
                val kind = contentResolver.getType(file_uri) ?: file_uri.toString()
                if (kind.contains("image")){
                    findViewById<FrameLayout>(R.id.frame).visibility = View.VISIBLE

                    // Each pick is appended, so several files can be pending; the preview and
                    // fileType show only the latest. Picking an image and then a video leaves two
                    // URIs with fileType "video".
                    filePath!!.add(file_uri)
                    fileType = "image"
                    findViewById<ImageView>(R.id.isVideo).visibility = View.GONE
                    Glide.with(this)
                        .load(file_uri)
                        .fitCenter()
                        .centerCrop()
                        .into(findViewById<ImageView>(R.id.preview))
                }else if (kind.contains("video")){
                    findViewById<FrameLayout>(R.id.frame).visibility = View.VISIBLE
                    filePath!!.add(file_uri)
                    findViewById<ImageView>(R.id.isVideo).visibility = View.VISIBLE
                    fileType = "video"
                    // Glide loads a frame of the local video as the preview, first at a tenth of
                    // full size through thumbnail(0.1f).
                    Glide.with(this)
                        .load(file_uri)
                        .fitCenter()
                        .centerCrop()
                        .thumbnail(0.1f)
                        .into(findViewById<ImageView>(R.id.preview))
                }
            }
        }
    }

    /**
     * Uploads every pending file, then posts one comment with all download URLs, showing a
     * non-cancelable dialog meanwhile.
     */
    fun uploadImage( ) {
        val userInfo = getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        val dialog = setProgressDialog(this,"Loading..")
        dialog.show()
        // Starts the URL list empty so the size check below counts only this batch.
        fileList.clear()
        // Starts one storage upload per picked URI. The dialog is dismissed when the comment
        // request or an upload finishes.
        for (uri in filePath!!) {
            // Defining the child of storageReference
            val ref: StorageReference? = storageReference!!.child("file/" + UUID.randomUUID().toString())

            // adding listeners on upload
            // or failure of image
            val task: UploadTask = ref!!.putFile(uri)


            // The success listener runs once per finished upload; each asks its own reference for
            // a download URL.
            task.addOnSuccessListener {
                // Turns the upload result into the download URL task; throwing the upload's
                // exception makes the completion listener see a failed task.
                task.continueWithTask( Continuation<UploadTask.TaskSnapshot,Task<Uri>>{ Task ->
                    if (!Task.isSuccessful){
                        throw  Task.exception!!
                    }
                    return@Continuation ref.downloadUrl
                }).addOnCompleteListener (object: OnCompleteListener<Uri>{
                    override fun onComplete(task: Task<Uri>) {
                        // This reads the download URL task, which shadows the upload task of the
                        // same name.
                        if (task.isSuccessful) {
                            // The download URL is added to fileList. Once every picked file has a
                            // URL, that list, the current text and fileType are sent as one
                            // createComment request.
                            fileList.add(task.result.toString())
                            // URLs are added in completion order, not pick order. With two files,
                            // the first URL makes the size 1 of 2 and returns; the second makes it
                            // 2 and sends the comment.
                            if (fileList.size < filePath!!.size) {
                                return
                            }
                            val gmailInfo = getSharedPreferences("gmailInfo", Context.MODE_PRIVATE)
                            val post = CreateCommentModel(
                                fileList,(findViewById<EditText>(R.id.writeComment)).text.toString(),fileType,postId,gmailInfo.getString("email","")!!
                            )
                            val apii = APIClient.client()
                            val call = apii!!.createComment("application/json",
                                "Token "+ userInfo.getString("key", "")!!,post)

                            call!!.enqueue(object : retrofit2.Callback<ResponseBody> {
                                override fun onResponse(
                                    call: Call<ResponseBody>,
                                    response: Response<ResponseBody>
                                ) {
                                    // The button, dialog and URL list are reset for both success
                                    // and error responses; files and text are cleared only on
                                    // success.
                                    findViewById<Button>(R.id.send).isEnabled = true
                                    dialog.dismiss()
                                    fileList.clear()
                                    if (!response.isSuccessful) {
                                        Toast.makeText(this@CommentActivity, "Failed ", Toast.LENGTH_SHORT).show()
                                        return
                                    }
                                    Toast.makeText(this@CommentActivity, "Success ", Toast.LENGTH_SHORT).show()
                                    (findViewById<EditText>(R.id.writeComment)).setText(null)

                                    findViewById<FrameLayout>(R.id.frame).visibility = View.GONE
                                    filePath!!.clear()
                                    loadData()

                                }

                                // A transport failure keeps the pending files and text, so a new
                                // send uploads them again.
                                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                                    dialog.dismiss()
                                    findViewById<Button>(R.id.send).isEnabled = true
                                }

                            })
                        } else {
                            // A failed download URL lookup ends the wait for this batch from the
                            // user's view.
                            dialog.dismiss()
                            findViewById<Button>(R.id.send).isEnabled = true
                        }
                    }
                })
            }.addOnFailureListener { e ->
                    dialog.dismiss()
                    // A failed upload re-enables send and shows the storage error.
                    findViewById<Button>(R.id.send).isEnabled = true

                    Toast.makeText(this, "Failed " + e.message, Toast.LENGTH_SHORT).show()

            }
        }

    }

    /**
     * Builds an AlertDialog holding an indeterminate spinner and the message side by side,
     * centered, that back or an outside tap cannot close.
     */
    private fun setProgressDialog(context: Context, message: String): AlertDialog {
        // Padding is in raw pixels, as setPadding takes them.
        val llPadding = 30
        val llParam = LinearLayout(context)
        llParam.orientation = LinearLayout.HORIZONTAL
        llParam.setPadding(llPadding, llPadding, llPadding, llPadding)
        llParam.gravity = Gravity.CENTER
        var llParam1 = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        llParam1.gravity = Gravity.CENTER
        llParam.layoutParams = llParam1

        val progressBar = ProgressBar(context)
        progressBar.isIndeterminate = true
        progressBar.setPadding(0, 0, llPadding, 0)
        progressBar.layoutParams = llParam1


        // A fresh LayoutParams object is needed because the first one is already attached to the
        // spinner.
        llParam1 = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        llParam1.gravity = Gravity.CENTER
        val tvText = TextView(context)
        tvText.text = message
        tvText.setTextColor(Color.parseColor("#000000"))
        tvText.textSize = 20.toFloat()
        tvText.layoutParams = llParam1

        llParam.addView(progressBar)
        llParam.addView(tvText)


        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setView(llParam)

        val dialog = builder.create()
        // The window is sized to wrap the content instead of the default dialog width.
        if (dialog.window != null) {
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window!!.attributes)
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            if (dialog.window != null) {
                dialog.window!!.attributes = layoutParams
            }
        }
        return dialog
    }
    /**
     * Hides the soft keyboard using the window token of the view it is called on.
     */
    fun View.hideKeyboard() {
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Calls finish before super so the activity ends on back press.
     */
    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }

    ///Player Setup
    private fun initializePlayer(uri:Uri) {
        // An existing player is reused; a released one is rebuilt here.
        if (player == null) {

            // 1. Create a default TrackSelector
            val trackSelector = DefaultTrackSelector(this)
            // Limits track selection to standard-definition video sizes.
            trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd())

            // 2. Create the player
            player = SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build()
        }

        // The view must point at the current player, since each release creates a new instance.
        findViewById<PlayerView>(R.id.playerView).player = player
        // This is the MediaSource representing the media to be played.
        val item = MediaItem.fromUri(uri)
        player!!.setMediaItem(item)
        player!!.playWhenReady = playWhenReady
        // Resumes at the window and position saved by releasePlayer; on first start both are 0 and
        // playback starts at the beginning.
        player!!.seekTo(currentWindow, playbackPosition)
        // Shows the circular progress bar while buffering and hides it when ready; ended and idle
        // states are only logged.
        player!!.addListener(object : Player.EventListener {
            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_BUFFERING -> {
                        (findViewById<ProgressBar>(R.id.circular)).visibility = View.VISIBLE
                        Log.d(
                            "ContentValues",
                            "onPlayerStateChanged - STATE_BUFFERING"
                        )
                    }
                    Player.STATE_ENDED -> {
                        Log.d("ContentValues", "onPlayerStateChanged - STATE_ENDED")
                    }
                    Player.STATE_IDLE -> Log.d(
                        "ContentValues",
                        "onPlayerStateChanged - STATE_IDLE"
                    )
                    Player.STATE_READY -> {
                        (findViewById<ProgressBar>(R.id.circular)).visibility = View.GONE
                        Log.d(
                            "ContentValues",
                            "onPlayerStateChanged - STATE_READY"
                        )
                    }
                }
            }
        })

        findViewById<PlayerView>(R.id.playerView).requestFocus()
        // prepare is called last, after media, start position and listener are set.
        player!!.prepare()
    }

    /**
     * Saves play state, position and window index before releasing, so initializePlayer can
     * restore them, then drops the reference.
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
        // Applies immersive low-profile flags through the player view; onResume reapplies them
        // each time the screen comes back.
        findViewById<PlayerView>(R.id.playerView).systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    override fun onStart() {
        super.onStart()
        // On SDK 24 and above the player is built in onStart and released in onStop, so it keeps
        // running while the activity is visible but paused.
        if (Util.SDK_INT >= 24 && mediaBar) {
            initializePlayer(uri!!)
        }
    }

    override fun onResume() {
        super.onResume()
        hideSystemUi()
        // Below SDK 24 the player is built in onResume and released in onPause; on newer SDKs this
        // only rebuilds it if onStart did not.
        if ((Util.SDK_INT < 24 || player == null) && mediaBar) {
            initializePlayer(uri!!)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the onResume creation used below SDK 24.
        if (Util.SDK_INT < 24) {
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the onStart creation used on SDK 24 and above.
        if (Util.SDK_INT >= 24) {
            releasePlayer()
        }
    }

}
