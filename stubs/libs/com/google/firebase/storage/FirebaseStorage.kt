// Stands in for Firebase Storage (com.google.firebase.storage), which no registry here serves:
// files are stored at the backend stand-in, under <baseUrl>files/<path>.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseStorage private constructor() {

    // Callers use both forms, the property and the getter call.
    val reference: StorageReference
        @JvmName("reference") get() = StorageReference("")

    fun getReference() = reference

    companion object {
        /** Where the backend stand-in serves files; tests may point it elsewhere. */
        @JvmField
        var baseUrl: String = System.getProperty("essence.backend", "http://127.0.0.1:8089/")

        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance() = instance
    }
}

class StorageReference internal constructor(private var path: String) {

    private val url get() = FirebaseStorage.baseUrl + "files/" + path

    // Callers use both forms, the property and the getter call.
    val downloadUrl: Task<Uri>
        @JvmName("downloadUrl") get() = Tasks.forResult(Uri.parse(url))

    fun getDownloadUrl() = downloadUrl

    fun child(pathString: String) = StorageReference(if (path.isEmpty()) pathString else "$path/$pathString")

    /** A file this storage already holds (a URL it gave out) is not uploaded again: this reference takes its path, so its URL. */
    fun putFile(uri: Uri): UploadTask {
        path = uri.toString().substringAfter(FirebaseStorage.baseUrl + "files/", path)
        return UploadTask(url, uri)
    }
}
