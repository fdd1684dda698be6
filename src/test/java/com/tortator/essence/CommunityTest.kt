package com.tortator.essence

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.tortator.essence.activity.MainActivity
import com.tortator.essence.backend.Backend
import com.tortator.essence.backend.now
import com.tortator.essence.backend.obj
import com.tortator.essence.database.UserViewModel
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream

/** What the group jobs share: the home screen's bottom bar, rows of lists, the host's file picker, and posts in the backend. */
abstract class CommunityTest : AppTest() {
    /** Signs [email] in (with the level login stores) and opens home, then taps the bottom-bar item named [tab] ("Centre": the post button). */
    fun home(email: String = "karim@example.com", tab: String? = null): MainActivity {
        signIn(email)
        val users = UserViewModel(app)
        users.updateLevel("Intermediate", email)
        val row = users.getUser(email)
        row.observeForever { }
        waitFor("the stored level") { row.value?.level }
        val main = launch(MainActivity::class.java)
        if (tab != null) click(byDescription(main.findViewById(R.id.space), tab)!!)
        return main
    }

    /** The view of the fragment home shows in place of its content. */
    fun MainActivity.shown(): View = supportFragmentManager.findFragmentById(R.id.replace_fragment)!!.requireView()

    fun byDescription(root: View, name: String): View? = when {
        root.contentDescription == name -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { byDescription(root.getChildAt(it), name) }
        else -> null
    }

    /** Waits until [list] shows a row holding [text] and returns that row. */
    fun row(list: RecyclerView, text: String): View = waitFor("a row with \"$text\"") {
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { hasText(it, text) }
    }

    fun hasText(v: View, text: String): Boolean = when (v) {
        is TextView -> text in v.text.toString()
        is ViewGroup -> (0 until v.childCount).any { hasText(v.getChildAt(it), text) }
        else -> false
    }

    fun <V : View> View.at(id: Int): V = findViewById(id)

    /** Answers the picker [screen] opened as the host's file manager would: with [uri], whose content is [bytes] (null: unreadable). */
    fun pick(screen: Activity, uri: String, bytes: ByteArray? = "file ${uri.hashCode()}".toByteArray()) {
        if (bytes != null) shadowOf(app.contentResolver).registerInputStreamSupplier(Uri.parse(uri)) { ByteArrayInputStream(bytes) }
        val asked = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(uri)))
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** A post stored in the backend as written by the user [userId]. */
    fun post(userId: Int, content: String, file: List<String> = emptyList(), type: String = ""): JsonObject = backend {
        Backend.store.add("posts", obj("user" to userId, "content" to content, "file" to file, "file_type" to type,
            "post_level" to "Beginner", "created_at" to now(), "liked_by" to emptyList<Int>()))
    }

    fun stored(table: String, content: String): JsonObject? = backend { Backend.store.table(table).firstOrNull { it.get("content").asString == content } }
}
