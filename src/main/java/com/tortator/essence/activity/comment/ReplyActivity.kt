/*
 * Shows one comment with its replies and lets the user post a reply made of text, attached images
 * or videos, or both. onCreate reads the parent comment from the intent extras, sets up the
 * reversed reply list and wires the buttons. loadData asks GetReplyViewModel for the replies and
 * rebuilds the adapter whenever its LiveData emits. A picked file is added to filePath by
 * onActivityResult. On send, a text-only reply is posted directly through APIClient, while a reply
 * with files goes through uploadImage, which uploads each file to Firebase Storage, collects the
 * download URLs in fileList and posts once all of them have resolved.
 */
package com.tortator.essence.activity.comment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.NonNull
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.adapter.comment.ReplyCommentAdapter
import com.tortator.essence.api.APIClient
import com.tortator.essence.model.retrofit_model.CreateReplyModel
import com.tortator.essence.viewmodel.GetReplyViewModel
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask

import kotlinx.android.synthetic.main.activity_reply.*

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.UUID

class ReplyActivity : AppCompatActivity() {

    /**
     * Request code passed to the file chooser and matched in onActivityResult to recognise its
     * result.
     */
    private val PICK_FILE_REQUEST = 22
    var storage: FirebaseStorage? = null
    var storageReference: StorageReference? = null
    /**
     * Each successful pick appends one URI, so several picks before sending queue several files,
     * while the preview shows only the latest one.
     */
    var filePath: ArrayList<Uri>? = null
    /**
     * Holds the download URLs gathered during uploadImage. Its size is compared against filePath
     * to detect when every upload has resolved. It is assigned in onCreate before any listener can
     * run.
     */
    lateinit var fileList : ArrayList<String>
    private var commentAdapter : ReplyCommentAdapter? = null
    private var getReplyViewModel: GetReplyViewModel? = null
    private var linearLayoutManager : LinearLayoutManager? = null
    var commentId = ""
    /**
     * Set by the latest pick to "image" or "video" and sent with a file reply; the text-only path
     * sends an empty type instead.
     */
    var fileType = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reply)

        val cimage = intent.getStringExtra("cimage")
        val cname = intent.getStringExtra("cname")
        val ccontent = intent.getStringExtra("ccontent")

        // A provider scoped to this activity returns the same ViewModel instance across
        // configuration changes.
        getReplyViewModel = ViewModelProvider(this).get(GetReplyViewModel::class.java)

        storage = FirebaseStorage.getInstance()
        storageReference = storage!!.getReference()

        filePath = ArrayList()

        fileList = ArrayList()
        // getStringExtra returns null when the extra is absent, and toString then yields the text
        // "null", so commentId is never a Kotlin null.
        commentId = intent.getStringExtra("cid").toString()
        // Runs only after commentId is set, because loadData requests replies for that id.
        loadData()

        commentList.setHasFixedSize(true)
        linearLayoutManager = LinearLayoutManager(this)
        // With reverseLayout the first adapter item sits at the bottom, so the scroll to itemCount
        // - 1 in loadData moves to the item drawn at the top.
        linearLayoutManager!!.reverseLayout = true
        commentList.layoutManager = linearLayoutManager

        Glide.with(this).load(cimage).fitCenter().centerCrop().into(circleImageNav)
        name.text = cname
        contents.setText(ccontent)

        selectFile.setOnClickListener {
            selectFile()
        }

        // The "key" stored here becomes the "Token …" authorization header in both the text-only
        // and the upload paths.
        val userPreferences: SharedPreferences = getSharedPreferences("userInfo", 0)
        send.setOnClickListener {
            // A reply needs an attached file or non-empty text. Send stays disabled from here
            // until the post finishes, so repeated taps cannot post twice.
            if (!filePath!!.isEmpty() || writeComment.text.toString() != "") {
                send.isEnabled = false
                if (!filePath!!.isEmpty()) {
                    hideKeyboard(it)
                    uploadImage()
                } else {
                    // The sender email defaults to an empty string when it is absent, so the
                    // non-null assertion does not throw for a missing value.
                    val gmailInfo: SharedPreferences = getSharedPreferences("gmailInfo", 0)
                    // On this path no file was picked, so the model carries the still-empty
                    // fileList and an empty file type.
                    val createReplyModel =
                        CreateReplyModel(
                            fileList,
                            writeComment.text.toString(),
                            "",
                            commentId,
                            gmailInfo.getString("email", "")!!
                        )
                    val api =
                        APIClient.client()
                    val call = api!!.createReply(
                        "application/json",
                        "Token " + userPreferences.getString("key", "")!!,
                        createReplyModel
                    )

                    // Retrofit delivers these Android callbacks on the main thread, so they can
                    // touch views and the send button directly.
                    call!!.enqueue(object : Callback<ResponseBody?> {
                        override fun onResponse(
                            call: Call<ResponseBody?>,
                            response: Response<ResponseBody?>
                        ) {
                            if (response.isSuccessful) {
                                hideKeyboard(it)
                                Toast.makeText(this@ReplyActivity, "Success ", Toast.LENGTH_SHORT)
                                    .show()
                                writeComment.setText(null)
                                frame.visibility = View.GONE
                                if (!filePath!!.isEmpty()) {
                                    filePath!!.removeAt(0)
                                }
                                send.isEnabled = true
                                // Reloads the replies so the newly posted one appears in the list.
                                loadData()

                            } else {
                                Toast.makeText(this@ReplyActivity, "Failed", Toast.LENGTH_SHORT).show()
                                send.isEnabled = true
                            }
                        }

                        override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                            Toast.makeText(this@ReplyActivity, "Failed " + t.message, Toast.LENGTH_SHORT).show()
                            send.isEnabled = true
                        }
                    })
                }
            }
        }

        // Discards every queued file, not only the one shown in the preview, and hides the
        // attachment frame.
        remove.setOnClickListener {
            frame.visibility = View.GONE
            filePath!!.clear()
        }

        back.setOnClickListener {
            finish()
        }
    }

    /**
     * Uses the window token of the given view, here the send button, to close the soft keyboard
     * for that window.
     */
    fun hideKeyboard(view: View) {
        val inputMethodManager =
            view.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Each call starts a refresh with the stored token. It removes this activity's earlier
     * observers before observing again, so repeated reloads after posts do not stack observers.
     * Each emission that holds at least one element replaces the adapter, using the first
     * element's comment_reply. A null or empty emission leaves the list and the progress bar
     * unchanged.
     */
    fun loadData() {
        val gmailInfo: SharedPreferences = getSharedPreferences("userInfo", 0)
        getReplyViewModel!!.refresh(commentId, "Token " + gmailInfo.getString("key", "")!!)
        getReplyViewModel!!.comments.removeObservers(this)
        getReplyViewModel!!.comments.observe(this, Observer {
            if (it != null && !it.isEmpty()) {
                progressBar3.visibility = View.GONE
                // A new adapter is built on every emission instead of updating the existing one.
                commentAdapter = ReplyCommentAdapter(it[0].comment_reply!!, this)
                commentList.adapter = commentAdapter
                commentList.scrollToPosition(commentAdapter!!.itemCount - 1)
            }
        })
    }

    /**
     * Asks for any content type but narrows the chooser to images and videos through
     * EXTRA_MIME_TYPES. The chosen item returns to onActivityResult under PICK_FILE_REQUEST.
     */
    private fun selectFile() {
        val intent = Intent()
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(
            Intent.createChooser(intent, "Select File"),
            PICK_FILE_REQUEST
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results for other request codes are ignored.
        if (requestCode == PICK_FILE_REQUEST && resultCode == RESULT_OK ) {
            if (data!!.data != null) {
                val uri = data!!.data
                // The media kind is the provider's MIME type, or the URI text when it has none. A
                // kind containing neither "image" nor "video" adds nothing and leaves the frame as it was.
                val kind = contentResolver.getType(uri!!) ?: uri.toString()
                // For example, a provider type of "image/jpeg" takes this branch, and "video/mp4"
                // takes the next one.
                if (kind.contains("image")) {
                    frame.visibility = View.VISIBLE
                    filePath!!.add(uri)

                    fileType = "image"
                    isVideo.visibility = View.GONE
                    Glide.with(this).load(uri).fitCenter().centerCrop().into(preview)

                } else if (kind.contains("video")) {
                    frame.visibility = View.VISIBLE
                    filePath!!.add(uri)
                    isVideo.visibility = View.VISIBLE
                    fileType = "video"
                    // thumbnail(0.1f) first shows a version loaded at a tenth of the size while
                    // the full preview loads.
                    Glide.with(this).load(uri).fitCenter().centerCrop().thumbnail(0.1f)
                        .into(preview)
                }
            }
        }
    }

    /**
     * Called only from the send listener when filePath is not empty. It shows a blocking progress
     * dialog, then starts one upload per queued file. Each success resolves that file's download
     * URL, and the callback that brings fileList up to filePath's size posts the reply. Every
     * ending of the post, and each failure, dismisses the dialog and re-enables send.
     */
    fun uploadImage() {
        val userPreferences: SharedPreferences = getSharedPreferences("userInfo", 0)
        // The dialog cannot be cancelled, so it blocks input until a post response or a failure
        // dismisses it.
        val dialog: AlertDialog = this.setProgressDialog(this, "Loading..")
        dialog.show()

        // Each file is uploaded separately. The reply is posted once every file has resolved its
        // URL, carrying all URLs collected in fileList.
        for (filePathItem in filePath!!) {
            // A random UUID gives each upload its own name under "file/", so uploads in one batch
            // do not share a path.
            var ref :
                    StorageReference =
                storageReference!!.child(
                    "file/" +
                            UUID.randomUUID().toString()
                )
            val task = ref.putFile(filePathItem)
            task
                .addOnSuccessListener(object : OnSuccessListener<UploadTask.TaskSnapshot> {
                    override fun onSuccess(taskSnapshot: UploadTask.TaskSnapshot?) {
                        // Resolve the download URL of the uploaded file, then post the reply with it
                        task.continueWithTask(Continuation<UploadTask.TaskSnapshot, Task<Uri>> { task ->
                            if (!task.isSuccessful) {
                                throw task.exception!!
                            }
                            ref.downloadUrl
                        }).addOnCompleteListener(object : OnCompleteListener<Uri> {
                            override fun onComplete(@NonNull task: Task<Uri>) {
                                if (task.isSuccessful) {
                                    fileList.add(task.result.toString())
                                    // For example, with three files the first two completions
                                    // return here at sizes 1 and 2, and the third, at size 3,
                                    // posts. URLs are therefore ordered by completion, not by pick
                                    // order.
                                    if (fileList.size < filePath!!.size) {
                                        return
                                    }
                                    val gmailInfo: SharedPreferences = getSharedPreferences("gmailInfo", 0)
                                    val createReplyModel =
                                        CreateReplyModel(
                                            fileList,
                                            writeComment.text.toString(),
                                            fileType,
                                            commentId,
                                            gmailInfo.getString("email", "")!!
                                        )
                                    val api =
                                        APIClient.client()

                                    val call = api!!.createReply("application/json", "Token " + userPreferences.getString("key", "")!!, createReplyModel)
                                    call!!.enqueue(object : Callback<ResponseBody?> {
                                        override fun onResponse(
                                            call: Call<ResponseBody?>,
                                            response: Response<ResponseBody?>
                                        ) {
                                            if (response.isSuccessful) {
                                                Toast.makeText(this@ReplyActivity, "Success ", Toast.LENGTH_SHORT).show()
                                                writeComment.setText(null)
                                                frame.visibility = View.GONE
                                                // Both lists are emptied so the next send starts
                                                // with no queued files or leftover URLs.
                                                filePath!!.clear()
                                                fileList.clear()
                                                dialog.dismiss()
                                                loadData()
                                                send.isEnabled = true
                                            } else {
                                                // On a rejected post the URLs are dropped but
                                                // filePath is kept, so pressing send again uploads
                                                // the same files anew.
                                                fileList.clear()
                                                dialog.dismiss()
                                                send.isEnabled = true
                                            }
                                        }

                                        override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                                            fileList.clear()
                                            dialog.dismiss()
                                            send.isEnabled = true
                                        }
                                    })
                                } else {
                                    fileList.clear()
                                    dialog.dismiss()
                                    send.isEnabled = true
                                }
                            }
                        })
                    }
                })

                .addOnFailureListener(object : OnFailureListener {
                    override fun onFailure(@NonNull e: java.lang.Exception) {
                        // An upload failure shows a toast and releases the screen. Nothing is
                        // posted for that file.
                        Toast.makeText(this@ReplyActivity, "Failed " + e.message, Toast.LENGTH_SHORT).show()
                        fileList.clear()
                        dialog.dismiss()
                        send.isEnabled = true
                    }
                })
        }

    }

    /**
     * Builds a horizontal row holding an indeterminate spinner and the message, with 30-pixel
     * padding, in a dialog that cannot be cancelled. The dialog window is then sized to wrap its
     * content.
     */
    private fun setProgressDialog(context: Context, message: String): AlertDialog {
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

        val progressBar = ProgressBar(context)
        progressBar.isIndeterminate = true
        // Right padding on the spinner separates it from the message text.
        progressBar.setPadding(0, 0, llPadding, 0)
        progressBar.layoutParams = llParam

        // The text gets fresh layout params, so it does not share the params object already set on
        // the row and the spinner.
        llParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        llParam.gravity = Gravity.CENTER
        val tvText = TextView(context)
        tvText.text = message
        tvText.setTextColor(Color.parseColor("#000000"))
        tvText.textSize = 20.toFloat()
        tvText.layoutParams = llParam
        ll.addView(progressBar)
        ll.addView(tvText)
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setView(ll)
        val dialog = builder.create()
        val window = dialog.window
        if (window != null) {
            val layoutParams = WindowManager.LayoutParams()
            // Copying the current attributes first keeps the dialog's other window settings, so
            // only the width and height change.
            layoutParams.copyFrom(dialog.window!!.attributes)
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            dialog.window!!.attributes = layoutParams
        }
        return dialog
    }

    /**
     * Finishes the activity, then lets the default back handling run.
     */
    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }
}
