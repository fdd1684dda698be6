/*
 * Shows one post passed in through intent extras, lets the user like it, and lists and adds
 * comments with optional image or video attachments. onCreate reads the extras, fills the header,
 * and picks either an auto-cycling image slider (for images, or for a fixed default image when the
 * file list is empty) or an ExoPlayer view for any other file type. Likes and comments go through
 * APIClient with a "Token " header built from the "userInfo" preferences. Unless the viewer owns
 * the post, each action also hands a PushNotification addressed to deviceID to
 * Helper.sendNotification. Picked files queue in filePath, uploadImage turns them into download
 * URLs in fileList before posting, and the player is built and released across the lifecycle
 * callbacks, keeping its position in fields.
 */
package com.tortator.essence.activity.preview

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.adapter.comment.CommentAdapter
import com.tortator.essence.adapter.slider.ImagePreviewAdapter
import com.tortator.essence.api.APIClient
import com.tortator.essence.firebase.notification.NotificationData
import com.tortator.essence.firebase.notification.PushNotification
import com.tortator.essence.model.retrofit_model.CreateCommentModel
import com.tortator.essence.model.retrofit_model.LikePost
import com.tortator.essence.utlis.Helper
import com.tortator.essence.viewmodel.GetCommentViewModel
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Util
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.skyhope.showmoretextview.ShowMoreTextView
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView

import de.hdodenhof.circleimageview.CircleImageView

import java.util.UUID

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ViewPostActivity : AppCompatActivity() {
    /**
     * Request code that onActivityResult matches to recognise the result of the picker opened by
     * selectFile.
     */
    private val PICK_FILE_REQUEST = 22
    private var commentAdapter: CommentAdapter? = null
    private lateinit var getCommentViewModel: GetCommentViewModel
    /**
     * Uris queued for attachment. onActivityResult adds one per pick, and both the remove button
     * and a finished upload comment clear the list.
     */
    var filePath: ArrayList<Uri>? = null
    /**
     * Download URLs gathered by uploadImage, one per uploaded file. It is cleared after every
     * upload outcome so the next send starts from zero.
     */
    private lateinit var fileList: ArrayList<String>
    var storage: FirebaseStorage? = null
    var storageReference: StorageReference? = null
    /**
     * Id from the "id" extra, used for the like body, both comment bodies, the notifications and
     * loadData.
     */
    private var postId=""
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Holds only the default image URL, for posts that arrive with no files.
     */
    private lateinit var item:ArrayList<String>
    /**
     * "image" or "video", set by the most recent pick and sent with uploaded comments. Mixed picks
     * are all sent under the last type.
     */
    private var fileType=""

    private var player: SimpleExoPlayer? = null
    /**
     * playbackPosition, currentWindow and playWhenReady are saved by releasePlayer and reapplied
     * by initializePlayer, so playback resumes where it stopped after a pause or stop.
     */
    private var playbackPosition: Long = 0
    private var currentWindow = 0
    private var playWhenReady = true
    /**
     * Set only when the post shows its file in the player. It gates the player rebuild in onStart
     * and onResume.
     */
    private var mediaBar=false
    /**
     * First entry of the post's file list. The player branch reads it with !!, so it must be set
     * whenever mediaBar is true.
     */
    private var uri: Uri? = null
    @SuppressLint("WrongViewCast")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_post)

        storage = FirebaseStorage.getInstance()
        storageReference = storage!!.reference

        item=ArrayList<String>()
        filePath= ArrayList()
        fileList= ArrayList()


        // A missing extra is null, and toString turns it into the text "null" rather than failing.
        postId=intent.getStringExtra("id").toString()
        val name=intent.getStringExtra("name").toString()
        val image=intent.getStringExtra("image").toString()
        val content=intent.getStringExtra("content").toString()
        val comment=intent.getStringExtra("count_Comment").toString()
        // Kept as text and changed by the like callback. toInt needs a numeric string, so "5"
        // becomes "6" after a like, and a non-numeric value throws.
        var like=intent.getStringExtra("likes").toString()
        val imageSlide=intent.getStringArrayListExtra("imageFile")
        val file_type=intent.getStringExtra("file_type").toString()
        val deviceID=intent.getStringExtra("deviceID").toString()
        val userID=intent.getStringExtra("userID").toString()
        // Only the exact text "true" counts as liked. A missing extra reads as "null" and shows as
        // not liked.
        var islike=intent.getStringExtra("islike").toString()
        val isOwner=intent.getBooleanExtra("owner",false)



        Glide.with(this)
            .load(image)
            .fitCenter()
            .centerCrop()
            .into(findViewById<CircleImageView>(R.id.circleImage))

        findViewById<TextView>(R.id.tittle).text=name
        findViewById<ShowMoreTextView>(R.id.contents).text=content

        findViewById<Button>(R.id.like).text=like
        findViewById<Button>(R.id.comment).text=comment

        //favorite
        val sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        val onlineSharedPreferences = getSharedPreferences("gmailInfo", Context.MODE_PRIVATE)

        // The ..._241 drawable marks a liked post and ..._24 an unliked one. The like callback
        // swaps the same pair.
        if(islike=="true"){
            val img = ContextCompat.getDrawable(this, R.drawable.ic_baseline_favorite_241)
            findViewById<Button>(R.id.like).setCompoundDrawablesWithIntrinsicBounds(img, null, null, null)
        }else{
            val img = ContextCompat.getDrawable(this, R.drawable.ic_baseline_favorite_24)
            findViewById<Button>(R.id.like).setCompoundDrawablesWithIntrinsicBounds(img, null, null, null)
        }

        // Built once with postId and the stored user id. The same body is sent for both like and
        // unlike, and the local islike decides which way the icon and count move.
        val post=LikePost(postId,sharedPreferences.getString("id","")!!)
        // Icon and count change only after a successful response. A failed call or an error status
        // leaves them as they were.
        findViewById<Button>(R.id.like).setOnClickListener(View.OnClickListener {
                var apii=APIClient.client()
                var call=apii!!.likePost("application/json","Token "+sharedPreferences.getString("key","")!!,post)
                call!!.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {

                        if(response.isSuccessful){
                            if(islike=="true"){
                                val img = ContextCompat.getDrawable(this@ViewPostActivity, R.drawable.ic_baseline_favorite_24)
                                findViewById<Button>(R.id.like).setCompoundDrawablesWithIntrinsicBounds(
                                    img,
                                    null,
                                    null,
                                    null
                                )
                                islike="false"
                                like = (like.toInt() - 1).toString()
                                findViewById<Button>(R.id.like).text=like
                            }else{
                                val img = ContextCompat.getDrawable(this@ViewPostActivity, R.drawable.ic_baseline_favorite_241)
                                findViewById<Button>(R.id.like).setCompoundDrawablesWithIntrinsicBounds(
                                    img,
                                    null,
                                    null,
                                    null
                                )

                                // A notification goes out only on a like, never on an unlike, and
                                // never when the viewer owns the post.
                                if(!isOwner){
                                    val notification= PushNotification(
                                        NotificationData("Like",
                                            onlineSharedPreferences.getString("name","")!!+" like on your post"),
                                        deviceID
                                    )

                                    Helper.sendNotification(notification,postId,userID,"Token "+sharedPreferences.getString("key","")!!)
                                }

                                islike="true"
                                like = (like.toInt() + 1).toString()
                                findViewById<Button>(R.id.like).text=like
                            }
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    }
                })
        })

        // imageSlide!! throws if the "imageFile" extra is absent. Any file_type other than "image"
        // takes the player branch.
        if(imageSlide!!.size!=0){
            uri=Uri.parse(imageSlide[0])

            if(file_type=="image"){
                findViewById<FrameLayout>(R.id.fragment_holderCard).visibility=View.GONE
                findViewById<SliderView>(R.id.imageSlider).visibility=View.VISIBLE
                findViewById<Button>(R.id.view).visibility=View.VISIBLE
                // The slider gets the whole list, and the view button passes the same list on to
                // ImagePreviewActivity.
                findViewById<SliderView>(R.id.imageSlider).setSliderAdapter(
                    ImagePreviewAdapter(imageSlide,this)
                )

                findViewById<SliderView>(R.id.imageSlider).setIndicatorAnimation(
                    IndicatorAnimationType.WORM)
                findViewById<SliderView>(R.id.imageSlider).setSliderTransformAnimation(
                    SliderAnimations.SIMPLETRANSFORMATION)
                findViewById<SliderView>(R.id.imageSlider).startAutoCycle()


                findViewById<Button>(R.id.view).setOnClickListener(View.OnClickListener {
                    val preview=Intent(this@ViewPostActivity,ImagePreviewActivity::class.java)
                    val bundle=Bundle()
                    bundle.putStringArrayList("imageFile",imageSlide)
                    preview.putExtras(bundle)
                    startActivity(preview)
                })
            }else{
                findViewById<Button>(R.id.view).visibility=View.GONE
                findViewById<FrameLayout>(R.id.fragment_holderCard).visibility=View.VISIBLE
                findViewById<SliderView>(R.id.imageSlider).visibility=View.GONE

                // Setting this makes onStart and onResume rebuild the player after it has been
                // released.
                mediaBar=true

                // Builds the player now. Later lifecycle calls to initializePlayer reuse it while
                // it is still set.
                initializePlayer(uri!!)

            }
        }else{
            // Fixed default image shown in the slider when the post has no files.
            item.add("https://storage.example/v0/b/sample-bucket/o/file%2Fdefault%20image.png?alt=media&token=YOUR_DOWNLOAD_TOKEN")
            findViewById<FrameLayout>(R.id.fragment_holderCard).visibility=View.GONE
            findViewById<SliderView>(R.id.imageSlider).visibility=View.VISIBLE

            findViewById<SliderView>(R.id.imageSlider).setSliderAdapter(
                ImagePreviewAdapter(item,this)
            )
            findViewById<SliderView>(R.id.imageSlider).setIndicatorAnimation(
                IndicatorAnimationType.WORM)
            findViewById<SliderView>(R.id.imageSlider).setSliderTransformAnimation(
                SliderAnimations.SIMPLETRANSFORMATION)
            findViewById<SliderView>(R.id.imageSlider).startAutoCycle()
        }

        // Scoped to this activity, so the same view model survives for loadData's repeated
        // refreshes.
        getCommentViewModel=ViewModelProvider(this).get(GetCommentViewModel::class.java)

        findViewById<RecyclerView>(R.id.commentList).setHasFixedSize(true)
        linearLayoutManager= LinearLayoutManager(this)
        // Lays items out from the bottom, so the adapter's first comment sits at the bottom of the
        // list.
        linearLayoutManager.reverseLayout = true
        findViewById<RecyclerView>(R.id.commentList).layoutManager=linearLayoutManager


        loadData()

        findViewById<ImageView>(R.id.selectFile).setOnClickListener(View.OnClickListener { selectFile() })
        findViewById<Button>(R.id.send).setOnClickListener(View.OnClickListener  {
            // No file and empty text does nothing. Only an exactly empty string is rejected, so
            // whitespace-only text is sent.
            if(filePath!!.isEmpty() && findViewById<EditText>(R.id.writeComment).text.toString()==""){

            }else{
                // The button stays disabled until the comment request completes, whether it
                // succeeds or fails.
                findViewById<Button>(R.id.send).isEnabled=false
                // Sent as soon as send is tapped, before either the upload or the comment request
                // has a result.
                if(!isOwner){
                    val notification= PushNotification(
                        NotificationData("Comment",
                            onlineSharedPreferences.getString("name","")!!+" Comment on your post"),
                        deviceID
                    )

                    Helper.sendNotification(notification,postId,userID,"Token "+sharedPreferences.getString("key","")!!)
                }


                // With files queued, uploadImage posts the comment itself, using the typed text,
                // once every URL is in. Otherwise a text-only comment goes straight to the API.
                if(filePath!!.isNotEmpty()){
                    uploadImage()


                    // On the upload path the keyboard is hidden right away. The text path hides it
                    // in the response callback.
                    hideKeyboard(it)

                }else{
                    val sharedPreferences2 = getSharedPreferences("gmailInfo", Context.MODE_PRIVATE)

                    // fileList is passed as the attachment list. uploadImage clears it after each
                    // outcome, so here it usually holds nothing, and the file type is sent as "".
                    var addComment=CreateCommentModel(fileList,
                        findViewById<EditText>(R.id.writeComment).text.toString(),
                        "",
                        postId,
                        sharedPreferences2.getString("email","")!!
                    )
                    var apii=APIClient.client()
                    var call=apii!!.createComment("application/json","Token "+sharedPreferences.getString("key","")!!,addComment)
                    call!!.enqueue(object : Callback<ResponseBody>{
                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            // Runs for any HTTP reply. It resets the input, hides the preview
                            // frame, reloads the comments and re-enables send.
                            hideKeyboard(it)
                            Toast.makeText(this@ViewPostActivity,"Success ",Toast.LENGTH_SHORT).show()

                            findViewById<EditText>(R.id.writeComment).setText(null)
                            findViewById<FrameLayout>(R.id.frame).visibility=View.GONE
                            if(filePath!!.isNotEmpty()){
                                filePath!!.removeAt(0)
                            }

                            loadData()
                            findViewById<Button>(R.id.send).isEnabled=true

                        }

                        // Only a transport failure lands here. The typed text is kept so the user
                        // can resend.
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            Toast.makeText(this@ViewPostActivity,"Failed " + t.message,Toast.LENGTH_SHORT).show()
                            findViewById<Button>(R.id.send).isEnabled=true
                        }
                    })


                }
            }
        })


        // Hides the attachment preview. Since filePath is emptied, the next send takes the
        // text-only path.
        findViewById<ImageView>(R.id.remove).setOnClickListener(View.OnClickListener {
            findViewById<FrameLayout>(R.id.frame).visibility=View.GONE
            // Removing the preview drops every queued file.
            if(filePath!!.isNotEmpty()){
                filePath!!.clear()
            }
        })

        findViewById<Button>(R.id.back).setOnClickListener(View.OnClickListener { finish() })
    }

    /**
     * Opens a system chooser for the picker. The chosen file comes back through onActivityResult
     * under PICK_FILE_REQUEST.
     */
    private fun selectFile(){
        val intent = Intent()
        // Any type is allowed here, narrowed to images and videos by EXTRA_MIME_TYPES.
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        intent.action = Intent.ACTION_GET_CONTENT

        startActivityForResult(
            Intent.createChooser(
                intent,
                "Select File"
            ),
            PICK_FILE_REQUEST
        )
    }


    /**
     * Asks the view model to refresh with postId and the saved token, then re-attaches the
     * observer. Each non-empty emission builds a new adapter, and an empty list leaves the
     * progress bar showing.
     */
    fun loadData(){
        val sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        getCommentViewModel.refresh(postId, "Token " + sharedPreferences.getString("key", "")!!)

        // Each call replaces this activity's observer on the LiveData with a new one.
        getCommentViewModel.comments.removeObservers(this)
        getCommentViewModel.comments.observe(this, androidx.lifecycle.Observer {
            it?.let {
                if(it.isNotEmpty()){
                    findViewById<ProgressBar>(R.id.progressBar3).visibility=View.GONE

                    Log.d("mmmmmmmm","nnnnn:"+it.size)
                    // Only the first element's post_comment list is shown, and the !! throws if
                    // that list is null.
                    commentAdapter = CommentAdapter(it[0].post_comment!!, this)
                    findViewById<RecyclerView>(R.id.commentList).adapter = commentAdapter


                }
            }
        })



    }
    /**
     * Handles only an OK result from the picker that carries a Uri. Each pick adds one entry, so
     * picks add up while the preview shows the latest.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {

        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == PICK_FILE_REQUEST
            && resultCode == Activity.RESULT_OK
            && data!!.data != null
        ) {
            val filePath = data.data
            // The kind is judged by the provider's MIME type, or by the URI text when it has none.
            val kind = contentResolver.getType(filePath!!) ?: filePath.toString()

            // For example, "image/png" takes the image branch and "video/mp4" the video branch. A
            // kind that contains neither is ignored and nothing is queued.
            if (kind.contains("image")) {
                findViewById<FrameLayout>(R.id.frame).visibility=View.VISIBLE
                this.filePath!!.add(filePath!!)
                fileType="image"
                // The isVideo marker is shown only for video picks, over the same preview view.
                findViewById<ImageView>(R.id.isVideo).visibility=View.GONE

                Glide.with(this)
                    .load(filePath)
                    .fitCenter()
                    .centerCrop()
                    .into(findViewById<ImageView>(R.id.preview))
            }else if(kind.contains("video")){
                findViewById<FrameLayout>(R.id.frame).visibility=View.VISIBLE
                this.filePath!!.add(filePath!!)
                findViewById<ImageView>(R.id.isVideo).visibility=View.VISIBLE
                fileType="video"

                Glide.with(this)
                    .load(filePath)
                    .fitCenter()
                    .centerCrop()
                    .thumbnail(0.1f)
                    .into(findViewById<ImageView>(R.id.preview))
            }
        }
    }

    /**
     * Runs every queued upload at once under one non-cancelable dialog, and posts a single comment
     * after the last URL arrives. Each outcome ends by dismissing the dialog, clearing fileList
     * and re-enabling send.
     */
    fun uploadImage() {
        val sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE)

        val progressDialog = setProgressDialog(this, "Loading..")
        progressDialog.show()



        // Each file is stored under "file/" with a random UUID name, so uploads never overwrite
        // each other. The comment is posted once every file has its URL in fileList, so two files
        // give one comment with 2 URLs.
        for (uri in filePath!!) {
            val ref = storageReference!!.child(
                "file/"
                        + UUID.randomUUID().toString()
            )
            // Starts the upload at once. The listeners below attach to this task.
            val uploadTask = ref.putFile(uri)

            uploadTask.addOnSuccessListener {
                // Chains a download-URL fetch after the upload. Rethrowing the upload's error
                // makes the complete listener see a failure.
                uploadTask.continueWithTask { task ->
                    if (!task.isSuccessful) {
                        throw task.exception!!
                    }
                    ref.downloadUrl
                }.addOnCompleteListener { task ->
                    if (task.isSuccessful) {

                        // URLs are added in the order uploads finish, not the order the files were
                        // picked.
                        fileList.add(task.result.toString())
                        // With three files, the first two completions return here, and the third
                        // builds and posts the comment.
                        if (fileList.size < filePath!!.size) return@addOnCompleteListener

                        val sharedPreferences2 = getSharedPreferences("gmailInfo", Context.MODE_PRIVATE)

                        // The text is read when the last upload finishes, not when send was
                        // tapped.
                        val addComment=CreateCommentModel(fileList,
                            findViewById<EditText>(R.id.writeComment).text.toString(),
                            fileType,
                            postId,
                            sharedPreferences2.getString("email","")!!
                        )

                        var apii=APIClient.client()
                        var call=apii!!.createComment("application/json","Token "+sharedPreferences.getString("key","")!!,addComment)
                        call!!.enqueue(object : Callback<ResponseBody> {
                            override fun onResponse(
                                call: Call<ResponseBody>,
                                response: Response<ResponseBody>
                            ) {

                                // The response closes the dialog.
                                progressDialog.dismiss()
                                // Emptied so a later send does not resend these URLs.
                                fileList.clear()
                                Toast.makeText(this@ViewPostActivity,"Success ",Toast.LENGTH_SHORT).show()

                                findViewById<EditText>(R.id.writeComment).setText(null)
                                findViewById<FrameLayout>(R.id.frame).visibility=View.GONE
                                // Clearing the queue here ends the attachment cycle, so the next
                                // send is text-only unless new files are picked.
                                if(filePath!!.isNotEmpty()){
                                    filePath!!.clear()
                                }
                                loadData()
                                findViewById<Button>(R.id.send).isEnabled=true

                            }

                            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                                progressDialog.dismiss()
                                fileList.clear()
                                Toast.makeText(this@ViewPostActivity,"Failed " + t.message,Toast.LENGTH_SHORT).show()
                                findViewById<Button>(R.id.send).isEnabled=true
                            }
                        })

                    } else {
                        // The upload worked but fetching its download URL failed. The comment is
                        // not posted.
                        progressDialog.dismiss()
                        fileList.clear()
                        Toast.makeText(this@ViewPostActivity, "Failed " + task.exception?.message, Toast.LENGTH_SHORT).show()
                        findViewById<Button>(R.id.send).isEnabled=true
                    }
                }
            }.addOnFailureListener{ e ->
                    progressDialog.dismiss()
                    fileList.clear()
                    Toast.makeText(this, "Failed " + e.message, Toast.LENGTH_SHORT).show()
                    findViewById<Button>(R.id.send).isEnabled=true
                }
        }
    }


    /**
     * Builds a spinner and message in a horizontal row inside an AlertDialog that cannot be
     * cancelled. The window is sized to wrap its content rather than fill the width.
     */
    private fun setProgressDialog(context: Context, message:String):AlertDialog {
        // Padding in pixels, used around the row and between the spinner and the text.
        val llPadding = 30
        val ll = LinearLayout(context)
        ll.orientation = LinearLayout.HORIZONTAL
        ll.setPadding(llPadding, llPadding, llPadding, llPadding)
        ll.gravity = Gravity.CENTER
        var llParam = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        llParam.gravity = Gravity.CENTER
        ll.layoutParams = llParam

        val progressBar = ProgressBar(context)
        progressBar.isIndeterminate = true
        progressBar.setPadding(0, 0, llPadding, 0)
        progressBar.layoutParams = llParam

        // A fresh params object for the text, so the spinner's params are not shared with it.
        llParam = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        llParam.gravity = Gravity.CENTER
        val tvText = TextView(context)
        tvText.text = message
        tvText.setTextColor(Color.parseColor("#000000"))
        // setTextSize with a float is in sp, so this is 20sp.
        tvText.textSize = 20.toFloat()
        tvText.layoutParams = llParam

        ll.addView(progressBar)
        ll.addView(tvText)

        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setView(ll)

        val dialog = builder.create()
        val window = dialog.window
        // The window can be null. Sizing is then skipped and the dialog keeps its default width.
        if (window != null) {
            val layoutParams = WindowManager.LayoutParams()
            // Copies the current attributes first, so only width and height change.
            layoutParams.copyFrom(dialog.window!!.attributes)
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            dialog.window!!.attributes = layoutParams
        }
        return dialog
    }

    /**
     * Hides the soft keyboard for the window that holds the given view. Any view attached to that
     * window works.
     */
    fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Finishes the activity, then lets the default back handling run.
     */
    override fun onBackPressed() {
        this@ViewPostActivity.finish()
        super.onBackPressed()
    }



    /**
     * Reuses an existing player or builds one capped at standard-definition video. It then loads
     * uri, restores the saved window and position, and shows the circular spinner while buffering.
     */
    private fun initializePlayer(uri: Uri) {
        if (player == null) {
            val trackSelector: DefaultTrackSelector = DefaultTrackSelector(this)
            // setMaxVideoSizeSd limits track selection to SD resolutions.
            trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd())
            player = SimpleExoPlayer.Builder(this)
                .setTrackSelector(trackSelector)
                .build()
        }
        findViewById<PlayerView>(R.id.playerView).player = player
        val mediaItem: MediaItem = MediaItem.fromUri(uri)
        player!!.setMediaItem(mediaItem)
        player!!.setPlayWhenReady(playWhenReady)
        // Restores the saved state. On the first run both values are 0, so playback starts at the
        // beginning.
        player!!.seekTo(currentWindow, playbackPosition)
        player!!.addListener(object:Player.EventListener{
            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_IDLE -> {
                        com.google.android.exoplayer2.util.Log.d(TAG, "onPlayerStateChanged - STATE_IDLE")
                    }
                    Player.STATE_BUFFERING -> {
                        findViewById<ProgressBar>(R.id.circular).visibility=View.VISIBLE
                        com.google.android.exoplayer2.util.Log.d(TAG, "onPlayerStateChanged - STATE_BUFFERING")
                    }
                    Player.STATE_READY -> {
                        findViewById<ProgressBar>(R.id.circular).visibility=View.GONE
                        com.google.android.exoplayer2.util.Log.d(TAG, "onPlayerStateChanged - STATE_READY")

                    }
                    Player.STATE_ENDED -> {
                        com.google.android.exoplayer2.util.Log.d(TAG, "onPlayerStateChanged - STATE_ENDED")
                    }
                }
            }
        })
        findViewById<PlayerView>(R.id.playerView).requestFocus()
        // Starts loading the media. playWhenReady, set above, decides whether it starts on its
        // own.
        player!!.prepare()
    }

    /**
     * Saves the play state before release and nulls the field, so the next initializePlayer builds
     * a fresh player at the saved spot.
     */
    private fun releasePlayer() {
        if (player != null) {
            playWhenReady = player!!.getPlayWhenReady()
            playbackPosition = player!!.getCurrentPosition()
            currentWindow = player!!.getCurrentWindowIndex()
            player!!.release()
            player = null
        }
    }


    /**
     * Hides the status and navigation bars over the player view. IMMERSIVE_STICKY lets them come
     * back briefly on a swipe.
     */
    @SuppressLint("InlinedApi")
    private fun hideSystemUi() {

        findViewById<PlayerView>(R.id.playerView).systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }


    override fun onStart() {
        super.onStart()
        // On API 24 and above the player lives from onStart to onStop. Below it, it lives from
        // onResume to onPause.
        if (Util.SDK_INT >= 24) {
            if(mediaBar){
                initializePlayer(uri!!)
            }

        }
    }

    override fun onResume() {
        super.onResume()
        hideSystemUi()
        // player == null also covers API 24 and above when onStart did not build one.
        if (Util.SDK_INT < 24 || player == null) {
            if(mediaBar){
                initializePlayer(uri!!)
            }

        }
    }

    override fun onPause() {
        super.onPause()
        // Below API 24 the player is released here, matching its setup in onResume.
        if (Util.SDK_INT < 24) {
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        // On API 24 and above release waits until onStop, matching setup in onStart.
        if (Util.SDK_INT >= 24) {
            releasePlayer()
        }
    }


}
