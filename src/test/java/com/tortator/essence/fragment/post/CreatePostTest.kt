/*
 * Posts to the group from the Centre tab. The first test checks the short-text toast, then an
 * image post: the stored row's file type and level, the uploaded bytes in the backend's file
 * store, and the cleared form. It then makes a second post with a video, which must carry only its
 * own file. The second test replaces the stored token with one that matches no user, and checks
 * that the loading dialog closes and the typed text stays.
 */
package com.tortator.essence.fragment.post

import android.app.AlertDialog
import android.os.Looper
import android.widget.EditText
import com.tortator.essence.CommunityTest
import com.tortator.essence.R
import com.tortator.essence.api.APIClient
import com.tortator.essence.backend.Backend
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class CreatePostTest : CommunityTest() {
    @Test
    fun postsTextWithAPickedImage() {
        val main = home(tab = "Centre")
        val form = main.shown()
        form.at<EditText>(R.id.content).setText("Too short")
        click(form.at(R.id.post))
        // The short text is refused with this toast, checked right after the click.
        assertEquals("Type at least 1 Line ", toast())

        click(form.at(R.id.selectImage))
        // The bytes given here are compared with the stored upload further down.
        pick(main, "content://com.android.providers.media.documents/document/image%3A41", "the picture".toByteArray())
        val text = "Here is a photo of my English notebook."
        form.at<EditText>(R.id.content).setText(text)
        click(form.at(R.id.post))
        val post = waitFor("the stored post") { stored("posts", text) }
        assertEquals("image", post.get("file_type").asString)
        assertEquals("Intermediate", post.get("post_level").asString)
        // The post's file entry holds a URL; the part after /files/ is the key under which the PUT
        // files/(.+) route saved the bytes in Store.files.
        val file = post.getAsJsonArray("file")[0].asString.substringAfter("/files/")
        assertArrayEquals("the picture".toByteArray(), backend { Backend.store.files[file]!!.second })
        waitFor("the cleared form") { main.shown().at<EditText>(R.id.content).text.isEmpty() }
        // Waits until the app's OkHttp client has no call in flight, then runs main-looper work
        // due within 100 ms, so the screen has settled before the second post.
        waitFor("the review state") { APIClient.getOkHttpClient().dispatcher().runningCallsCount() == 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // A second post from the same screen, with a video, carries that file alone.
        val again = main.shown()
        click(again.at(R.id.selectVideo))
        pick(main, "content://com.android.providers.media.documents/document/video%3A42")
        again.at<EditText>(R.id.content).setText("And here is a video of me reading it aloud.")
        click(again.at(R.id.post))
        val video = waitFor("the second post") { stored("posts", "And here is a video of me reading it aloud.") }
        // Pairs the type with the file count so one assertion checks both: a video and exactly one
        // file, with no image left over from the first post.
        assertEquals("video" to 1, video.get("file_type").asString to video.getAsJsonArray("file").size())
    }

    @Test
    fun aRejectedPostClosesTheLoadingDialogAndKeepsTheText() {
        val main = home(tab = "Centre")
        // commit writes synchronously, so the value is in place before the click. The backend's
        // byToken finds no user whose key is "expired" and answers 401.
        app.getSharedPreferences("userInfo", 0).edit().putString("key", "expired").commit()
        val form = main.shown()
        form.at<EditText>(R.id.content).setText("This post will not reach the group.")
        click(form.at(R.id.post))
        waitFor("the loading dialog shown and closed") {
            // Requires at least one AlertDialog to have been shown and none still showing, which
            // tells a dialog that closed apart from one that never appeared.
            ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().let { it.isNotEmpty() && it.none { d -> d.isShowing } }
        }
        assertEquals("This post will not reach the group.", form.at<EditText>(R.id.content).text.toString())
    }
}
