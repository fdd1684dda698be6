// Stands in for Firebase Storage's UploadTask and OnProgressListener: one upload of a file's bytes,
// sent by HTTP PUT to the backend stand-in off the main thread; listeners run on the main thread.
package com.google.firebase.storage

import android.app.ActivityThread
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

/**
 * TaskSnapshot here carries only the two byte counts, unlike Firebase Storage's, which also gives
 * the upload's metadata and its storage reference.
 */
class UploadTask internal constructor(url: String, file: Uri) {

    private val source = TaskCompletionSource<TaskSnapshot>()
    private val progressListeners = ArrayList<OnProgressListener<in TaskSnapshot>>()

    init {
        val main = Handler(Looper.getMainLooper())
        // A file already at url (one this storage gave out) is neither read nor sent again.
        if (file.toString() == url) main.post { source.setResult(TaskSnapshot(0, 0)) } else Thread {
            try {
                val resolver = ActivityThread.currentApplication().contentResolver
                val bytes = resolver.openInputStream(file)!!.use { it.readBytes() }
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "PUT"
                connection.doOutput = true
                val type = resolver.getType(file) ?: URLConnection.guessContentTypeFromName(file.lastPathSegment ?: "")
                connection.setRequestProperty("Content-Type", type ?: "application/octet-stream")
                connection.outputStream.use { it.write(bytes) }
                val status = connection.responseCode
                connection.disconnect()
                if (status !in 200..299) throw IOException("Upload to $url failed: HTTP $status")
                val snapshot = TaskSnapshot(bytes.size.toLong(), bytes.size.toLong())
                main.post {
                    // Progress is reported only once here, with all bytes already sent, just
                    // before success, and never for a file that is not sent again; Firebase
                    // Storage reports progress repeatedly while the bytes go out.
                    progressListeners.forEach { it.onProgress(snapshot) }
                    source.setResult(snapshot)
                }
            } catch (e: Exception) {
                main.post { source.setException(e) }
            }
        }.start()
    }

    fun addOnSuccessListener(listener: OnSuccessListener<in TaskSnapshot>) =
        apply { source.task.addOnSuccessListener(listener) }

    fun addOnFailureListener(listener: OnFailureListener) = apply { source.task.addOnFailureListener(listener) }

    fun addOnProgressListener(listener: OnProgressListener<in TaskSnapshot>) = apply { progressListeners.add(listener) }

    @Suppress("UNCHECKED_CAST")
    fun <R> continueWithTask(continuation: Continuation<in TaskSnapshot, Task<R>>): Task<R> =
        source.task.continueWithTask(continuation as Continuation<TaskSnapshot, Task<R>>)

    class TaskSnapshot internal constructor(val bytesTransferred: Long, val totalByteCount: Long)
}

fun interface OnProgressListener<ProgressT> {
    fun onProgress(snapshot: ProgressT)
}
