/*
 * Opens each kind of media preview. Tapping a post's image opens the image preview, whose slider
 * must show both pages. A video attached to a comment opens the video preview, whose list must
 * show a row for Rina Akter. The audio preview is launched directly with an answer file and must
 * close on its finish button.
 */
package com.tortator.essence.activity.preview

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.smarteist.autoimageslider.SliderView
import com.tortator.essence.CommunityTest
import com.tortator.essence.R
import com.tortator.essence.backend.Backend
import com.tortator.essence.backend.now
import com.tortator.essence.backend.obj
import org.junit.Assert.assertTrue
import org.junit.Test

class PreviewTest : CommunityTest() {
    @Test
    fun previewsImagesACommentsVideoAndAnAudioAnswer() {
        val post = post(3, "Two pages from my grammar book.", listOf("files/page1.png", "files/page2.png"), "image")
        // A comment by user 3 with one video file, added straight to the backend store and linked
        // to the new post by its id.
        backend { Backend.store.add("comments", obj("post" to post.get("id").asInt, "user" to 3, "content" to "And my reading of it.",
            "file" to listOf("files/reading.mp4"), "file_type" to "video", "created_at" to now(), "liked_by" to emptyList<Int>())) }
        val feed = home(tab = "Group").findViewById<RecyclerView>(R.id.content)
        click(row(feed, "grammar book").at(R.id.image))
        val images = next() as ImagePreviewActivity
        // The slider fills after loading, so the test waits until it has one child per image.
        waitFor("both pages") { images.findViewById<SliderView>(R.id.imageSlider).childCount == 2 }

        // The same feed row is used again to open the comments screen, where the video comment's
        // preview button is.
        click(row(feed, "grammar book").at(R.id.comment))
        click(row(next().findViewById(R.id.commentList), "And my reading of it.").at(R.id.preview))
        val video = next() as VideoPreviewActivity
        row(video.findViewById(R.id.recycler_view), "Rina Akter")

        // The audio address is the backend's base url followed by files/answer.m4a.
        val audio = launch(AudioPreviewActivity::class.java, Intent(app, AudioPreviewActivity::class.java)
            .putExtra("audioFile", Backend.url + "files/answer.m4a"))
        click(audio.findViewById(R.id.finish))
        assertTrue(audio.isFinishing)
    }
}
