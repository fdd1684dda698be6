/*
 * A screen for writing a post and attaching images, one video or one audio file picked through the
 * system file chooser. Picked URIs build up in filePath, and onActivityResult sets fileType from
 * the text of the first URI. Tapping post loads the stored user to get its level. A post with
 * files goes through uploadImage, which uploads each file to Firebase Storage, collects the
 * download URLs in fileList, and posts once every URL has arrived. A text-only post is sent at
 * once. Both paths then ask the server for the review state and either show a success dialog or
 * call reload, which rebuilds the view with empty lists.
 */
package com.tortator.essence.fragment.post

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.adapter.view.ImageAndVideoAdapter
import com.tortator.essence.api.APIClient
import com.tortator.essence.database.UserViewModel
import com.tortator.essence.model.entity.User
import com.tortator.essence.model.response.ReviewState
import com.tortator.essence.model.retrofit_model.CreatePostModel
import com.tortator.essence.viewmodel.CreatePostViewModel
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.OnProgressListener
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask

import de.hdodenhof.circleimageview.CircleImageView

import java.util.UUID

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * All view references are lateinit fields that are set only in onCreateView, so any method
 * touching them before that call throws UninitializedPropertyAccessException.
 */
class PostFragment : Fragment() {
    private lateinit var circleImageNav: CircleImageView
    private lateinit var selectImage: LinearLayout
    private lateinit var post: Button
    private lateinit var selectAudio: LinearLayout
    private lateinit var selectVideo: LinearLayout
    private lateinit var imageAndVideo: RecyclerView
    /**
     * Download URL strings returned by Firebase Storage. uploadImage clears and refills this list,
     * and both post paths send it inside CreatePostModel.
     */
    private lateinit var fileList: ArrayList<String>
    /**
     * Content URIs picked by the user, in picking order. This list keeps growing across picker
     * calls until onCreateView replaces it.
     */
    private lateinit var filePath: ArrayList<Uri>
    private lateinit var content: TextInputEditText
    private lateinit var name: TextView
    /**
     * Nullable but assigned in onCreateView before any listener can run, which is why later code
     * uses it with !!.
     */
    private var userViewModel: UserViewModel? = null
    private lateinit var imageAndVideoAdapter: ImageAndVideoAdapter
    private var createPostViewModel: CreatePostViewModel? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    var logger: AppEventsLogger? = null
    //Firebase storage ..Store Video,Image,Audio.
    var storage: FirebaseStorage? = null
    /**
     * Root of the storage bucket. uploadImage places every file under the "file/" child.
     */
    var storageReference: StorageReference? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * All three pickers share this code, so onActivityResult cannot tell which picker was used. It
     * judges the media type from the URI text instead.
     */
    private val PICK_FILE_REQUEST = 22
    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_post, container, false)
        circleImageNav = view.findViewById(R.id.circleImageNav)
        selectImage = view.findViewById(R.id.selectImage)
        post = view.findViewById(R.id.post)
        selectAudio = view.findViewById(R.id.selectAudio)
        selectVideo = view.findViewById(R.id.selectVideo)
        imageAndVideo = view.findViewById(R.id.showImage_Video)
        content = view.findViewById(R.id.content)
        name = view.findViewById(R.id.name)
        val layoutManager2: LinearLayoutManager
        // Tells the RecyclerView that adapter changes do not resize it, so it can skip some layout
        // passes.
        imageAndVideo.setHasFixedSize(true)

        // A horizontal strip of the picked files.
        layoutManager2 = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        imageAndVideo.layoutManager = layoutManager2

        // Both view models are scoped to this fragment, not its view, so the same instances come
        // back each time reload reruns onCreateView.
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        createPostViewModel = ViewModelProvider(this).get(CreatePostViewModel::class.java)
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        logger = AppEventsLogger.newLogger(requireContext())
        // Fresh lists on every view creation are what make reload start with nothing selected.
        filePath = ArrayList()
        fileList = ArrayList()
        //Initialized dialog for show log message while make post . Pass context and message
        val dialog = setProgressDialog(requireContext(), "Loading..")

        //storage and pointing our url for Firebase Storage (Audio, Video, Image)
        storage = FirebaseStorage.getInstance()
        // storage was assigned on the line above, so the !! here cannot fail.
        storageReference = storage!!.reference
        //Declared sharepreferances to show name from gmailInfo shearedpreferances
        val sharedPreferences =requireContext().getSharedPreferences("gmailInfo",Context.MODE_PRIVATE)
        // The display name comes from the "gmailInfo" preferences and is blank when the key is
        // missing.
        name.text=sharedPreferences.getString("name","")
        // The profile picture is loaded by Glide from the "pic" entry of the same preferences.
        Glide.with(this).load(sharedPreferences.getString("pic","")).into(circleImageNav)
        /**
         * When clicked, calls selectPhoto()
         */
        selectImage.setOnClickListener {
            selectPhoto()
        }
        /**
         * When clicked, calls selectVideo()
         */
        selectVideo.setOnClickListener {
            selectVideo()
        }

        /**
         * When clicked, calls selectAudioFile()
         */
        selectAudio.setOnClickListener {
            selectAudioFile()
        }
        // The "key" entry of these preferences is sent as "Token <key>" on both server calls.
        val spDataInfo =
            requireContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        /**
         * When click this button, following condition check .
         * 1: Content word length must be greater than 15 characters
         * 2: Content and filePath must not both be empty
         */

        post.setOnClickListener {

            // The length must be strictly greater than 15, so 16 characters is the minimum. For
            // example, "Good morning all" (16 characters, spaces included) passes, while "Good
            // morning al" (15) shows the toast below.
            if (content.text.toString().length > 15 ) {
                //if content contains text then get level from Database via viewmodel then upload data in server
                val userRow = userViewModel!!.getUser(sharedPreferences.getString("email", "")!!)
                // Tied to viewLifecycleOwner, so no callback arrives once the view is destroyed,
                // for example after reload.
                userRow.observe(viewLifecycleOwner, object : Observer<User> {
                    override fun onChanged(user: User) {
                        // Once per tap: later changes to the stored user must not post again.
                        userRow.removeObserver(this)
                        // Condition check for empty Image and empty Content
                        if (!(filePath.isEmpty() &&content.text.toString().equals(""))) {
                            // Any picked file sends the whole post through uploadImage, which
                            // builds the model itself once the URLs are back.
                            if(filePath.isNotEmpty()){
                                /**
                                 * while filePath size is not empty(It means, image and video file is available).
                                 * uploadImage() method upload the file to Firebase storage
                                 */
                                uploadImage()
                            }
                            else{
                                /**
                                 * Show progress dialog for sending data
                                 */
                                dialog.show()
                                /**
                                 * Call CreatePostModel data class. Contain list of fileList,
                                 * content, level of user , File Type and email of user
                                 */

                                Log.d("aaaaaaaaaa",""+user.level!!)
                                // user.level!! throws if the stored level is null. fileType is the
                                // field set by onActivityResult, and fileList is sent as it
                                // stands.
                                val model =
                                    CreatePostModel(
                                        fileList,content.text.toString() ,
                                        user.level!!,
                                        fileType,
                                        sharedPreferences.getString("email", "")!!
                                    )
                                /**
                                 * Call Create() API via viewModel. The model is is parameter for Create() API
                                 */
                                createPostViewModel!!.init(model,
                                    "Token " + spDataInfo.getString("key","")!!)
                                // The observer is bound to viewLifecycleOwner. Its callback runs
                                // when the create call's result is published.
                                createPostViewModel!!.getCreate()
                                    .observe(viewLifecycleOwner, object : Observer<okhttp3.ResponseBody> {
                                        // RequiresApi only informs lint. It does not change what
                                        // runs.
                                        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                                        override fun onChanged(t: okhttp3.ResponseBody?) {
                                            // A null body means the create call gave no result.
                                            // The shorthand dismisses the dialog and leaves
                                            // onChanged in one step, since both sides are Unit.
                                            if (t == null) return dialog.dismiss()

                                            // These logs print the sent file count, text and type
                                            // after a successful create.
                                            Log.d(" mmmmmmm File:", "" + fileList.size)
                                            Log.d(" mmmmmmm content:", "" + content.text)
                                            Log.d(" mmmmmmm File type:", "" + fileType)
                                            // The text box is cleared before the review-state
                                            // request, so a second tap while waiting fails the
                                            // length check.
                                            content.setText(null)
                                            dialog.dismiss()

                                            // A separate Retrofit call, outside the view model,
                                            // sends the JSON content type and the same Token
                                            // header.
                                            val apii = APIClient.client()
                                            var callApi: Call<ReviewState>? =null
                                            callApi =apii!!.getReviewState("application/json","Token ${spDataInfo.getString("key","")!!}")
                                            // enqueue runs the request off the main thread.
                                            // Retrofit on Android delivers onResponse and
                                            // onFailure back on the main thread, so the UI calls
                                            // inside are allowed.
                                            callApi.enqueue(object : Callback<ReviewState> {
                                                override fun onResponse(call: Call<ReviewState>,
                                                                        response: Response<ReviewState>
                                                ) {
                                                    Log.d("url for getComment:", ":" + call.request().url())
                                                    Log.d("get comment:", ":" + response.message())
                                                    Log.d(" success message ", "success")

                                                    // Retrofit calls onResponse for any HTTP reply,
                                                    // error codes included, so the analytics events
                                                    // below fire even when the status is not 2xx.
                                                    val bundle = Bundle()
                                                    bundle.putString("value", "Number of group post")
                                                    firebaseAnalytics!!.logEvent("Number_of_group_post", bundle)
                                                    logger!!.logEvent("Number of group post")

                                                    // When review_state is true, the success dialog is
                                                    // shown and its button reloads the fragment;
                                                    // otherwise the fragment reloads at once. A null
                                                    // body counts as not true.
                                                    if(response.body()?.review_state==true){
                                                        loadDialog()
                                                    }
                                                    else{
                                                        reload()
                                                    }
                                                }

                                                // On a network failure the dialog is already gone
                                                // and the text already cleared. Nothing reloads, so
                                                // the picked files stay on screen.
                                                override fun onFailure(call: Call<ReviewState>, t: Throwable) {
                                                    Log.d("fail message", "::" + t.message)
                                                }
                                            })

                                        }

                                    })
                            }
                        }
                    }
                })

            }
            else{
                // Shown for any text of 15 characters or fewer, including empty text.
                Toast.makeText(requireContext(), "Type at least 1 Line ", Toast.LENGTH_SHORT).show()
            }
        }
        /**
        Declare imageAndVideoAdapter
         */
        imageAndVideoAdapter = ImageAndVideoAdapter(filePath, requireContext())

        //Every 100 ms, hide imageAndVideo (recycleview) and show all pickers when no file is selected
        val handler = Handler(Looper.getMainLooper())
        // post runs the first check on the next main-loop turn, and postDelayed then repeats it.
        handler.post(object : Runnable {
            override fun run() {
                if (this@PostFragment.view !== view) return
                // This only hides the strip when the adapter's list is empty. It never shows the
                // strip again, because the pickers do that themselves.
                if(imageAndVideoAdapter.list!!.size==0){
                    imageAndVideo.visibility=View.GONE
                    selectImage.visibility=View.VISIBLE
                    selectVideo.visibility=View.VISIBLE
                    selectAudio.visibility=View.VISIBLE
                }
                // Reposting itself keeps this check running every 100 ms on the main thread for as
                // long as this view is the fragment's view. The loop ends once the view is
                // destroyed or replaced.
                handler.postDelayed(this, 100)
            }
        })
        // The inflated view becomes the fragment's view, which the runnable above compares
        // against.
        return view
    }
    /**
     * Make and show dialog message when post success
     */
    fun loadDialog(){
        // The dialog is not cancelable, so its button is the only way out, and that button always
        // ends in reload.
        val dialog = Dialog(requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        // The layout must contain a Button with id btn_dialog, or findViewById returns null and
        // the non-null Button declaration fails.
        dialog.setContentView(R.layout.custom_dialouge_post)
        val btnDialog :Button=dialog.findViewById(R.id.btn_dialog)

        btnDialog.setOnClickListener {
            dialog.dismiss()
            reload()
        }
        dialog.show()
    }
    /**
     * whne called this function user can select multiple images from file manager
     */
    private fun selectPhoto() {
        // The strip is shown before the chooser opens. If the user cancels with nothing picked,
        // the 100 ms check hides it again.
        imageAndVideo.visibility = View.VISIBLE
        // Defining Implicit Intent for image only
        val photoPickerIntent = Intent()
        // Only image MIME types are offered to the chooser.
        photoPickerIntent.type = "image/*"
        // For only selecting multiple Image from file
        photoPickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,true)
        // ACTION_GET_CONTENT returns content URIs, in data for one file or in clipData for
        // several.
        photoPickerIntent.action = Intent.ACTION_GET_CONTENT
        // Starting from the fragment delivers the result to this fragment's onActivityResult with
        // PICK_FILE_REQUEST.
        startActivityForResult(
            Intent.createChooser(photoPickerIntent, "Select Picture"),
            PICK_FILE_REQUEST
        )
    }
    /**
     * whne called this function user can select a video from file manager
     */
    private fun selectVideo() {
        // No EXTRA_ALLOW_MULTIPLE here, so one video comes back, in data.
        imageAndVideo.visibility = View.VISIBLE
        // Defining Implicit Intent for Video only
        val photoPickerIntent = Intent()
        photoPickerIntent.type = "video/*"
        photoPickerIntent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(
            Intent.createChooser(photoPickerIntent, "Select Video"),
            PICK_FILE_REQUEST
        )
    }
    /**
     * whne called this function user can select only audio file from file manager
     */
    private fun selectAudioFile() {
        // Audio is also picked singly, and any URI that does not mention "image" or "video" is
        // later typed as audio.
        imageAndVideo.visibility = View.VISIBLE
        // Defining Implicit Intent for audio only
        val photoPickerIntent = Intent()
        photoPickerIntent.type = "audio/*"
        photoPickerIntent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(
            Intent.createChooser(photoPickerIntent, "Select Audio"),
            PICK_FILE_REQUEST
        )
    }
    /**
     * Invoked after activity completed
     * put all selected files into filePath
     */
    private var fileType:String=""

    /**
     * Appends the picked URIs to filePath, decides fileType from the first URI's text, limits
     * which pickers stay visible, and rebuilds the adapter so the strip shows the list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled picks, other request codes and null data all fall through with no change.
        super.onActivityResult(requestCode, resultCode, data)
        // checking request code and result code

        // if PICK_FILE_REQUEST is suceesfully completed

        // then get the Uri of the selected file
        if (requestCode == PICK_FILE_REQUEST && resultCode == RESULT_OK && data != null) {
            // The multi-pick branch uses clipData. The single-pick branch below uses data.
            val count: Int
            if(data.clipData != null){
                imageAndVideo.visibility=View.VISIBLE
                count = data.clipData!!.itemCount
                // URIs are appended, so a second batch of images joins the earlier ones rather
                // than replacing them.
                for (i in 0 until  count){
                    val fileUri = data.clipData!!.getItemAt(i)
                    val imageUri = fileUri.uri
                    filePath.add(imageUri)
                }
                if(filePath.size!=0){
                    // Only the first URI's text is checked for "image", and only image is handled
                    // here. Any other first URI leaves fileType and the picker visibility as they
                    // were.
                    val checkType=filePath[0].toString()
                    if(checkType.contains("image")){
                        selectImage.visibility=View.VISIBLE
                        selectVideo.visibility=View.GONE
                        selectAudio.visibility=View.GONE
                        fileType="image"
                    }
                }
                // A new adapter over the same filePath is set each time, so the strip always
                // reflects the current list.
                imageAndVideoAdapter=ImageAndVideoAdapter(filePath,requireContext())
                imageAndVideo.adapter=imageAndVideoAdapter
                Toast.makeText(requireContext(), "Selected Multiple Files" , Toast.LENGTH_SHORT).show()

            }else if (data.data !=null){
                // The single-pick branch, used by the video and audio pickers.
                imageAndVideo.visibility=View.VISIBLE
                val fileUri = data.data
                Toast.makeText(context, "Selected Single File" , Toast.LENGTH_SHORT).show()

                // data.data was already checked non-null, so this always adds.
                if(fileUri!=null){
                    filePath.add(fileUri)
                }
                // Type comes from filePath[0], the oldest entry, not from the URI just added.
                if(filePath.size!=0){
                    val checkType=filePath[0].toString()
                    if(checkType.contains("image")){
                        selectImage.visibility=View.VISIBLE
                        selectVideo.visibility=View.GONE
                        selectAudio.visibility=View.GONE
                        fileType="image"
                    }
                    else if(filePath[0].toString().contains("video")){
                        // Keeps one video. For example, picking video A gives [A], then picking
                        // video B gives [A, B], and removing index 0 leaves [B].
                        if(filePath.size==2){
                            filePath.removeAt(0)
                        }
                        selectImage.visibility=View.GONE
                        selectVideo.visibility=View.VISIBLE
                        selectAudio.visibility=View.GONE
                        fileType="video"
                    }
                    else{
                        // The same one-file rule applies to the audio branch.
                        if(filePath.size==2){
                            filePath.removeAt(0)
                        }
                        selectImage.visibility=View.GONE
                        selectVideo.visibility=View.GONE
                        selectAudio.visibility=View.VISIBLE
                        fileType="audio"
                    }

                }
                // The adapter is rebuilt after any removal above, so a replaced file vanishes from
                // the strip.
                imageAndVideoAdapter=ImageAndVideoAdapter(filePath,requireContext())

                imageAndVideo.adapter=imageAndVideoAdapter
            }
        }
    }
    /**
     * Type : Function or method
     * For Upload image to firebase storage and get image url that save uri in ArrayList fileList.
     * In this function call CreatePostModel for sending data to post
     */
    internal var counter = 0
    /**
     * Starts one upload per URI in the adapter's list and counts completed URL lookups in counter.
     * The post is sent only on the completion that brings counter up to the list size. For
     * example, with 3 files the third URL triggers it, whatever order the uploads finish in.
     */
    internal fun uploadImage() {
        val spDataInfo =
            requireContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE)

        val dialog = setProgressDialog(requireContext(), "Loading..")
        // Defining progress dialog

        dialog.show()

        // Count uploads of this batch only
        counter = 0
        // Clearing fileList together with counter means a repeated call does not mix URLs from an
        // earlier attempt.
        fileList.clear()
        // Defining Child in Firebase Storage
        for (i in imageAndVideoAdapter.list!!) {
            // A random UUID name for each file keeps two uploads from overwriting each other, even
            // when they share a file name.
            val ref = storageReference!!.child("file/" + UUID.randomUUID().toString())
            // adding on success listener for uploading file
            val uploadTask = ref.putFile(i)
            // Runs only when the upload succeeded. continueWithTask on the finished task then
            // chains a request for its download URL.
            uploadTask.addOnSuccessListener(
                object : OnSuccessListener<UploadTask.TaskSnapshot> {
                    override fun onSuccess(snapshot: UploadTask.TaskSnapshot?) {
                        // called if upload is successful
                        uploadTask.continueWithTask(
                            object : Continuation<UploadTask.TaskSnapshot, Task<Uri>> {
                                @Throws(Exception::class)
                                override fun then(task: Task<UploadTask.TaskSnapshot>): Task<Uri> {
                                    // Rethrowing makes the chained task fail, so onComplete sees
                                    // isSuccessful false.
                                    if (!task.isSuccessful()) {
                                        throw task.getException()!!
                                    }

                                    // Continue with the task to get the download URL
                                    return ref.downloadUrl
                                }
                            }).addOnCompleteListener(object : OnCompleteListener<Uri> {
                            override fun onComplete(task: Task<Uri>) {
                                // URLs are appended in completion order, which can differ from
                                // picking order. If any lookup fails, counter stays short, this
                                // block never posts, and the dialog stays up.
                                if (task.isSuccessful()) {
                                    val downloadUri = task.result
                                    counter++
                                    fileList.add(downloadUri.toString())
                                    // The list size is read again at each completion, so it must
                                    // not change while uploads are running.
                                    if(counter==imageAndVideoAdapter.list!!.size){
                                        val sharedPreferences =requireContext().getSharedPreferences("gmailInfo",Context.MODE_PRIVATE)
                                        Log.d("aaaaaaaaaaaa", "aa" + fileList.size)
                                        //get user data via UserViewModel
                                        val userRow = userViewModel!!.getUser(sharedPreferences.getString("email", "")!!)
                                        // The same look-up of the stored user as the text-only
                                        // path, but run only after all URLs are in.
                                        userRow.observe(viewLifecycleOwner, object : Observer<User> {
                                            override fun onChanged(user: User) {
                                                // Once per tap: later changes to the stored user must not post again.
                                                userRow.removeObserver(this)
                                                //declar instatnce of createPostModel
                                                val model =
                                                    CreatePostModel(
                                                        fileList, content.text.toString(),
                                                        user.level!!,
                                                        fileType,
                                                        sharedPreferences.getString("email", "")!!
                                                    )
                                                // Send data for creating post using viewModel.
                                                createPostViewModel!!.init(
                                                    model,
                                                    "Token " + spDataInfo.getString("key", "")!!
                                                )
                                                // This observer follows the same result rules as the
                                                // text-only path. It also toasts on success.
                                                createPostViewModel!!.getCreate()
                                                    .observe(
                                                        viewLifecycleOwner,
                                                        object : Observer<okhttp3.ResponseBody> {

                                                            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                                                            override fun onChanged(t: okhttp3.ResponseBody?) {
                                                                // A null result ends this attempt. The URLs are
                                                                // already uploaded and stay in storage.
                                                                if (t == null) return dialog.dismiss()
                                                                Log.d(" mmmmmmm File:", "" + fileList.size)
                                                                Log.d(" mmmmmmm content:", "" + content.text)
                                                                Log.d(" mmmmmmm File type:", "" + fileType)
                                                                Toast.makeText(requireContext(), "Post Success" , Toast.LENGTH_SHORT).show()

                                                                dialog.dismiss()
                                                                content.setText(null)
                                                                // The review-state request and its outcome match the
                                                                // text-only path: a true review_state shows the
                                                                // dialog, and anything else reloads.
                                                                val apii = APIClient.client()
                                                                var callApi: Call<ReviewState>? =null
                                                                callApi =apii!!.getReviewState("application/json","Token ${spDataInfo.getString("key","")!!}")
                                                                callApi.enqueue(object : Callback<ReviewState> {
                                                                    override fun onResponse(call: Call<ReviewState>,
                                                                                            response: Response<ReviewState>
                                                                    ) {
                                                                        Log.d("url for getComment:", ":" + call.request().url())
                                                                        Log.d("get comment:", ":" + response.message())
                                                                        Log.d(" success message ", "success")

                                                                        val bundle = Bundle()
                                                                        bundle.putString("value", "Number of group post")
                                                                        firebaseAnalytics!!.logEvent("Number_of_group_post", bundle)
                                                                        logger!!.logEvent("Number of group post")

                                                                        if(response.body()?.review_state==true){
                                                                            loadDialog()
                                                                        }
                                                                        else{
                                                                            reload()
                                                                        }
                                                                    }

                                                                    // Logs only. The dialog and cleared text are already
                                                                    // handled, and the picked files remain.
                                                                    override fun onFailure(call: Call<ReviewState>, t: Throwable) {
                                                                        Log.d("fail message", "::" + t.message)
                                                                    }
                                                                })

                                                            }

                                                        })
                                            }
                                        })

                                    }
                                }
                            }
                        })

                    }
                }).addOnFailureListener(object : OnFailureListener{
                // One failed upload dismisses the shared dialog while the other uploads keep
                // running. Since counter then cannot reach the list size, no post is sent.
                override fun onFailure(e: Exception) {
                    dialog.dismiss()
                    Toast.makeText(requireContext(), "Failed " + e.message, Toast.LENGTH_SHORT).show()
                }
            }).addOnProgressListener(object : OnProgressListener<UploadTask.TaskSnapshot> {
                    override fun onProgress(taskSnapshot: UploadTask.TaskSnapshot) {
                        // Upload progress percentage, not displayed
                        val progress =
                            (100.0 * taskSnapshot.bytesTransferred / taskSnapshot.totalByteCount)
                    }

                })

        }

    }
    /**
     * Show a progressDialog while send data to server
     */

    private fun setProgressDialog(context: Context, message: String): AlertDialog {
        // setPadding takes pixels, so this is 30 px on every side, not dp.
        val llPadding = 30
        val ll = LinearLayout(context)
        ll.orientation = LinearLayout.HORIZONTAL
        ll.setPadding(llPadding, llPadding, llPadding, llPadding)
        ll.gravity = Gravity.CENTER
        var llParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        llParam.gravity = Gravity.CENTER
        ll.layoutParams = llParam

        // The progress bar reuses the same params object as the row, and a new one is created
        // below for the text.
        val progressBar = ProgressBar(context)
        progressBar.isIndeterminate = true
        progressBar.setPadding(0, 0, llPadding, 0)
        progressBar.layoutParams = llParam

        llParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        llParam.gravity = Gravity.CENTER
        val tvText = TextView(context)
        tvText.text = message
        // The text is always black, whatever the theme.
        tvText.setTextColor(Color.parseColor("#000000"))
        tvText.textSize = 20.toFloat()
        tvText.layoutParams = llParam

        ll.addView(progressBar)
        ll.addView(tvText)

        val builder = AlertDialog.Builder(context)
        // Not cancelable, so back and outside taps do nothing. Only code calling dismiss closes
        // it.
        builder.setCancelable(false)
        builder.setView(ll)

        val dialog = builder.create()
        val window = dialog.window
        // dialog.window can be null before the dialog is shown. The check skips sizing in that
        // case.
        if (window != null) {
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window!!.attributes)
            // WRAP_CONTENT here is the shared ViewGroup.LayoutParams constant, so it means the
            // same for the window's attributes.
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            dialog.window!!.attributes = layoutParams
        }
        // The dialog is returned unshown, and callers decide when to show and dismiss it.
        return dialog
    }
    /*
    * Type: Function or method
    * Call when need new result from database
    *  */
    internal fun reload() {
        // Reload current fragment
        // Detaching and attaching the same fragment tears down and rebuilds its view, so
        // onCreateView runs again with empty lists and a cleared form. Each is its own transaction,
        // run at once: in one transaction the two cancel out and the view is kept.
        requireFragmentManager().beginTransaction().detach(this).commitNow()
        // requireFragmentManager throws IllegalStateException if the fragment is no longer
        // attached, for example when a late review-state reply arrives after the user has left.
        requireFragmentManager().beginTransaction().attach(this).commitNow()
    }
}
