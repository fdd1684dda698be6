/*
 * Lets the user edit an existing post. onCreate reads the post from Intent extras, shows the
 * author image, name and text, lists the attachments in a horizontal RecyclerView and wires the
 * buttons. Each file picked through the system chooser has its URI appended to filePath, and the
 * adapter is rebuilt. On Post, an edit with no attachments is sent straight to updatePost.
 * Otherwise uploadImage puts each local URI into Firebase Storage, gathers the download URLs in
 * fileList beside the entries that were already remote, and sends one update once counter equals
 * the number of local files.
 */
package com.tortator.essence.activity.post

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.adapter.view.ImageAndVideoAdapter1
import com.tortator.essence.api.APIClient
import com.tortator.essence.model.response.GroupContent
import com.tortator.essence.model.response.PostUpdateBody
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.OnProgressListener
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList
import java.util.UUID

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * filePath holds the current attachment strings: the URLs passed in through the Intent plus any
 * content URIs picked here. fileList and counter are per-upload state that uploadImage resets on
 * each call.
 */
class EditPostActivity : AppCompatActivity() {
    var storage: FirebaseStorage? = null
    /**
     * Both are set in onCreate, and uploadImage dereferences storageReference with !!, so uploads
     * must start after onCreate has run.
     */
    var storageReference: StorageReference? = null
    var postId = ""
    var fileType = ""
    lateinit var filePath: ArrayList<String>
    lateinit var imageAndVideoAdapter: ImageAndVideoAdapter1
    /**
     * All three pickers share this request code, so onActivityResult cannot tell which picker
     * returned and goes by fileType instead.
     */
    private val PICK_FILE_REQUEST = 22
    var counter = 0
    lateinit var fileList: ArrayList<String>


    @SuppressLint("MissingInflatedId", "NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_post)
        // getStringExtra returns null for a missing extra, and toString on null gives the text
        // "null", so absent extras become "null" rather than empty.
        postId = intent.getStringExtra("id").toString()
        val userID = intent.getStringExtra("userID").toString()
        val name = intent.getStringExtra("name").toString()
        val image = intent.getStringExtra("image").toString()
        val content = intent.getStringExtra("content").toString()
        val comment = intent.getStringExtra("count_Comment").toString()
        val like = intent.getStringExtra("likes").toString()
        val imageFile = intent.getStringArrayListExtra("imageFile")
        fileType = intent.getStringExtra("file_type").toString()
        val deviceID = intent.getStringExtra("deviceID").toString()
        val isLike = intent.getStringExtra("islike").toString()

        storage = FirebaseStorage.getInstance()
        storageReference = storage!!.reference
        filePath = ArrayList()
        fileList= ArrayList()
        // This dialog serves only the attachment-free update in the Post listener; uploadImage
        // builds its own.
        val progressDialog = setProgressDialog(this, "Loading..")

        Glide.with(this@EditPostActivity)
            .load(image)
            .into(findViewById<CircleImageView>(R.id.circleImageNav))

        findViewById<TextView>(R.id.nameT).text = name
        findViewById<RecyclerView>(R.id.showImage_Video).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.showImage_Video).setLayoutManager(
            LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false
            )
        )

        // A missing "imageFile" extra makes the !! throw, while an empty list just leaves filePath
        // empty.
        if (imageFile!!.isNotEmpty()) {
            filePath.addAll(imageFile)
        }

        findViewById<TextInputEditText>(R.id.contentt).setText(content)
        // Supplies the API token under "key" and the user id under "id". A missing value falls
        // back to "", which turns the header into "Token ".
        val sharedPreferences: SharedPreferences =
            getSharedPreferences("userInfo", Context.MODE_PRIVATE)

        // The adapter is built before fileType is normalized below, so it gets the raw extra, for
        // example "image/jpeg" rather than "image". The adapters rebuilt in onActivityResult get
        // the normalized word.
        imageAndVideoAdapter =
            ImageAndVideoAdapter1(fileType, filePath, this)

        findViewById<RecyclerView>(R.id.showImage_Video).setAdapter(imageAndVideoAdapter)


        findViewById<Button>(R.id.post).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Post does something only if there is at least one attachment or some text.
                // Otherwise the click is ignored.
                if (filePath.isNotEmpty() || findViewById<TextInputEditText>(R.id.contentt).text.toString() != "") {
                    // With no attachments there is nothing to upload, so the update is sent at
                    // once with the empty filePath as its file list.
                    if (filePath.isEmpty()) {
                        progressDialog.show()
                        val postUpdateBody =
                            PostUpdateBody(filePath, fileType, findViewById<TextInputEditText>(R.id.contentt).text.toString())

                        val apiInterface = APIClient.client()
                        val call = apiInterface!!.updatePost(
                            "application/json",
                            "Token " + sharedPreferences.getString("key", "")!!,
                            postId,
                            sharedPreferences.getString("id", "")!!,
                            postUpdateBody
                        )

                        call!!.enqueue(object : Callback<GroupContent?> {
                            override fun onResponse(
                                call: Call<GroupContent?>,
                                response: Response<GroupContent?>
                            ) {
                                Log.d("url for quiz:", ":" + call.request().url())
                                Log.d("message for signup:", ":" + response.raw())
                                Log.d(" success message ", "success")
                                progressDialog.dismiss()
                                // The dialog closes on any response, but the screen finishes only
                                // on a 2xx status. An error status leaves the user on the edit
                                // screen.
                                if (response.isSuccessful) {
                                    finish()
                                }
                            }

                            override fun onFailure(call: Call<GroupContent?>, t: Throwable) {
                                Log.d("fail message", "aaaaaa::" + t.message)
                                progressDialog.dismiss()
                            }

                        })
                    } else {
                        // At least one attachment is present. uploadImage handles both new local
                        // files and entries that are already remote.
                        uploadImage()
                    }
                }
            }
        })



        findViewById<Button>(R.id.back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        findViewById<LinearLayout>(R.id.selectImage).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                selectPhoto()
            }
        })

        findViewById<LinearLayout>(R.id.selectVideo).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                selectVideo()
            }
        })

        findViewById<LinearLayout>(R.id.selectAudio).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                selectAudioFile()
            }
        })



        // Reduces fileType to one of three words and shows only the matching picker. Anything
        // without "image" or "video", including "null" from a missing extra, counts as audio. For
        // example, "video/mp4" becomes "video" and shows only selectVideo.
        if (fileType.contains("image")) {
            findViewById<LinearLayout>(R.id.selectImage).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.selectVideo).visibility = View.GONE
            findViewById<LinearLayout>(R.id.selectAudio).visibility = View.GONE
            fileType = "image"
        } else if (fileType.contains("video")) {
            findViewById<LinearLayout>(R.id.selectImage).visibility = View.GONE
            findViewById<LinearLayout>(R.id.selectVideo).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.selectAudio).visibility = View.GONE
            fileType = "video"
        } else {
            findViewById<LinearLayout>(R.id.selectImage).visibility = View.GONE
            findViewById<LinearLayout>(R.id.selectVideo).visibility = View.GONE
            findViewById<LinearLayout>(R.id.selectAudio).visibility = View.VISIBLE
            fileType = "audio"
        }


    }


    private fun selectPhoto() {
        val intent = Intent()
        intent.type = "image/*"
        // Only the photo picker asks for multiple selection, so the clipData branch in
        // onActivityResult is expected mainly from here.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(
            Intent.createChooser(intent, "Select Picture"),
            PICK_FILE_REQUEST
        )

    }

    private fun selectVideo() {
        val intent = Intent()
        intent.type = "video/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(
            Intent.createChooser(intent, "Select Video"),
            PICK_FILE_REQUEST
        )
    }

    private fun selectAudioFile() {
        val intent = Intent()
        intent.type = "audio/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(
            Intent.createChooser(intent, "Select Audio"),
            PICK_FILE_REQUEST
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        if (requestCode == PICK_FILE_REQUEST && resultCode == Activity.RESULT_OK
            && data != null
        ) {


            // A multi-select result arrives as clipData and a single pick as data. In both cases
            // the URI strings are appended after the entries already in filePath.
            if (data.clipData != null) {
                val count = data.clipData!!.itemCount
                (0 until count).forEach { i ->
                    val item = data.clipData!!.getItemAt(i)
                    val uri = item.uri
                    filePath.add(uri.toString())
                }

                // The adapter is replaced and reattached rather than notified, so the list is
                // redrawn from filePath.
                imageAndVideoAdapter =
                    ImageAndVideoAdapter1(fileType, filePath, this)

                findViewById<RecyclerView>(R.id.showImage_Video).setAdapter(imageAndVideoAdapter)


                Toast.makeText(this@EditPostActivity, "Selected Multiple Files", Toast.LENGTH_SHORT)
                    .show()
            } else if (data.data != null) {
                val fileUri = data.data
                Toast.makeText(this@EditPostActivity, "Selected Single File", Toast.LENGTH_SHORT)
                    .show()
                if (fileUri != null) {
                    filePath.add(fileUri.toString())
                }

                // Video and audio posts keep only the most recently picked file
                if (filePath.size != 0) {
                    // For example, a video post that arrived with one URL gains a second entry
                    // from a new pick. The size becomes 2, and removeAt(0) drops the old URL,
                    // leaving only the new URI.
                    if (fileType.contains("video")) {
                        if (filePath.size == 2) {
                            filePath.removeAt(0)
                        }
                    } else if (fileType.contains("audio")) {
                        if (filePath.size == 2) {
                            filePath.removeAt(0)
                        }
                    }
                }
                imageAndVideoAdapter = ImageAndVideoAdapter1(fileType, filePath, this)

                findViewById<RecyclerView>(R.id.showImage_Video).setAdapter(imageAndVideoAdapter)
            }
        }
    }

    /**
     * Splits the adapter's list into remote "https" entries and local URIs. It uploads each local
     * URI and sends a single updatePost once every upload has its download URL, or sends at once
     * when nothing is local.
     */
    fun uploadImage() {
        val sharedPreferences: SharedPreferences =
            getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        // A new non-cancelable dialog is made on each call. show() is called once per local file
        // on this same dialog, and it is dismissed by the API callbacks or by an upload failure.
        val progressDialog = setProgressDialog(this, "Loading..")

        // Entries starting with "https" count as already uploaded. They go into fileList as they
        // are, beside the new uploads; localFiles keeps only the local URIs, so the check inside
        // the loop holds for every entry.
        fileList.clear()
        // Resetting counter keeps an earlier round's count from triggering an early send in this
        // one.
        counter = 0
        fileList.addAll(imageAndVideoAdapter.list!!.filter { it.startsWith("https") })
        val localFiles = imageAndVideoAdapter.list!!.filter { !it.startsWith("https") }

        // When every entry was remote, nothing is uploaded and the update is sent with fileList,
        // which holds them all.
        if (localFiles.isNotEmpty()) {
            for (i in localFiles) {
                if (!i.startsWith("https")) {
                    progressDialog.show()
                    // Each upload gets its own random path under "file/", so picking the same file
                    // twice stores two separate objects.
                    val ref = storageReference!!.child(
                        "file/"
                                + UUID.randomUUID().toString()
                    )
                    val uri = Uri.parse(i)

                    val uploadTask =
                        ref.putFile(uri)

                    uploadTask
                        .addOnSuccessListener(object :
                            OnSuccessListener<UploadTask.TaskSnapshot?> {
                            override fun onSuccess(taskSnapshot: UploadTask.TaskSnapshot?) {
                                // The chain rethrows a failed upload's exception so it fails as
                                // well. Otherwise it continues to ref.getDownloadUrl(), whose
                                // result reaches the completion listener below.
                                uploadTask.continueWithTask(Continuation<UploadTask.TaskSnapshot?, Task<Uri>> { task ->
                                    if (!task.isSuccessful()) {
                                        throw task.getException()!!
                                    }

                                    ref.getDownloadUrl()
                                })
                                    .addOnCompleteListener(object : OnCompleteListener<Uri> {
                                        override fun onComplete(task: Task<Uri>) {

                                            // Worked case: one https entry and two local files.
                                            // fileList starts with 1 entry, and counter reaches 2
                                            // after both URLs arrive, so the update carries 3
                                            // entries. New URLs are appended in arrival order,
                                            // which need not match the order they were picked.
                                            if (task.isSuccessful) {
                                                counter++
                                                fileList.add(
                                                    task.result.toString()
                                                )

                                                // Send the update once every file has its download URL
                                                if (counter == localFiles.size) {
                                                    val settings =
                                                        getSharedPreferences(
                                                            "gmailInfo", MODE_PRIVATE
                                                        )
                                                    Log.d("aaaaaaaaaaaa", "aa" + fileList.size)

                                                            // The body uses fileList, not filePath, so the
                                                            // server receives storage download URLs in place of
                                                            // local content URIs.
                                                            val postUpdateBody =
                                                                PostUpdateBody(fileList, fileType, findViewById<TextInputEditText>(R.id.contentt).text.toString())
                                                            val apiInterface = APIClient.client()
                                                            val call = apiInterface!!.updatePost(
                                                                "application/json",
                                                                "Token " + sharedPreferences.getString("key", "")!!,
                                                                postId,
                                                                sharedPreferences.getString("id", "")!!,
                                                                postUpdateBody
                                                            )

                                                            call!!.enqueue(object : Callback<GroupContent?> {
                                                                override fun onResponse(
                                                                    call: Call<GroupContent?>,
                                                                    response: Response<GroupContent?>
                                                                ) {
                                                                    Log.d(
                                                                        "url for quiz:",
                                                                        ":" + call.request().url()
                                                                    )
                                                                    Log.d(
                                                                        "message for signup:",
                                                                        ":" + response.raw()
                                                                    )
                                                                    Log.d(" success message ", "success")
                                                                    progressDialog.dismiss()
                                                                    if (response.isSuccessful) {
                                                                        finish()
                                                                    }
                                                                }

                                                                override fun onFailure(
                                                                    call: Call<GroupContent?>,
                                                                    t: Throwable
                                                                ) {
                                                                    Log.d("fail message", "aaaaaa::" + t.message)
                                                                    progressDialog.dismiss()
                                                                }

                                                            })

                                                }
                                            }
                                        }
                                    });
                            }
                        })
                        .addOnFailureListener(object : OnFailureListener {
                            // A failed upload never increments counter, so no update is sent for
                            // this round. Pressing Post again starts over from the adapter's list.
                            override fun onFailure(e: Exception) {
                                Toast.makeText(
                                    this@EditPostActivity,
                                    "Failed ${e.message}",
                                    Toast.LENGTH_SHORT
                                ).show()
                                progressDialog.dismiss()
                            }
                        })
                        .addOnProgressListener(object :
                            OnProgressListener<UploadTask.TaskSnapshot> {
                            override fun onProgress(taskSnapshot: UploadTask.TaskSnapshot) {
                                val progress = (100.0
                                        * taskSnapshot.bytesTransferred
                                        / taskSnapshot.totalByteCount)
                            }
                        })
                }
            }
        }
        else{
            // Every entry was already remote, so fileList holds the complete set and no upload is
            // needed.
            progressDialog.show()

            val postUpdateBody =
                PostUpdateBody(fileList, fileType, findViewById<TextInputEditText>(R.id.contentt).text.toString())

            val apiInterface = APIClient.client()
            val call = apiInterface!!.updatePost(
                "application/json",
                "Token " + sharedPreferences.getString("key", "")!!,
                postId,
                sharedPreferences.getString("id", "")!!,
                postUpdateBody
            )

            call!!.enqueue(object : Callback<GroupContent?> {
                override fun onResponse(
                    call: Call<GroupContent?>,
                    response: Response<GroupContent?>
                ) {
                    Log.d("url for quiz:", ":" + call.request().url())
                    Log.d("message for signup:", ":" + response.raw())
                    Log.d(" success message ", "success")
                    progressDialog.dismiss()
                    if (response.isSuccessful) {
                        finish()
                    }
                }

                override fun onFailure(call: Call<GroupContent?>, t: Throwable) {
                    Log.d("fail message", "aaaaaa::" + t.message)
                    progressDialog.dismiss()
                }

            })

        }

    }


    @SuppressLint("MissingInflatedId")
    private fun setProgressDialog(context: Context, message: String): AlertDialog {
        // setPadding takes pixels, so this is 30 px on every side, not dp.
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
        // A fresh LayoutParams is made for the text, because the first object is already set on
        // both the container and the progress bar.
        llParam = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        llParam.gravity = Gravity.CENTER
        val tvText = TextView(context)
        tvText.text = message
        tvText.setTextColor(Color.parseColor("#000000"))
        // TextView.setTextSize(float) reads the value as sp, so the message is 20 sp.
        tvText.textSize = 20f
        tvText.layoutParams = llParam
        ll.addView(progressBar)
        ll.addView(tvText)
        val builder = AlertDialog.Builder(context)
        // Because the dialog is not cancelable, back presses and outside taps leave it open. Only
        // the dismiss() calls in the callbacks close it.
        builder.setCancelable(false)
        builder.setView(ll)
        val dialog = builder.create()
        val window = dialog.window
        // The dialog's current window attributes are copied first, so only width and height
        // change. Both become wrap content, sizing the dialog to the spinner and text.
        if (window != null) {
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window?.attributes)
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            dialog.window?.attributes = layoutParams
        }
        return dialog
    }
}
