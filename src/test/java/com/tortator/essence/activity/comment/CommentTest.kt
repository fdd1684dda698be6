package com.tortator.essence.activity.comment

import android.app.AlertDialog
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tortator.essence.CommunityTest
import com.tortator.essence.R
import com.tortator.essence.backend.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class CommentTest : CommunityTest() {
    @Test
    fun commentsWithAndWithoutAnAttachmentAndLikesAComment() {
        post(1, "Share a photo of something you read in English today.")
        val feed = home(tab = "Group").findViewById<RecyclerView>(R.id.content)
        click(row(feed, "something you read").at(R.id.comment))
        val screen = next() as CommentActivity
        assertEquals("Nadia Rahman", screen.text(R.id.tittle))
        fun send(text: String) {
            screen.findViewById<EditText>(R.id.writeComment).setText(text)
            click(screen.findViewById(R.id.send))
        }

        click(screen.findViewById(R.id.selectFile))
        pick(screen, "content://com.android.providers.media.documents/document/image%3A77")
        send("The menu of my favourite cafe.")
        val withFile = waitFor("the comment with its picture") { stored("comments", "The menu of my favourite cafe.") }
        assertEquals("image", withFile.get("file_type").asString)
        assertEquals(1, withFile.getAsJsonArray("file").size())
        waitFor("the note to the owner") { stored("notifications", "Karim Hossain Comment on your post") }

        waitFor("the send button back") { screen.findViewById<TextView>(R.id.send).isEnabled }
        send("A news article about rain.")
        val textOnly = waitFor("the text comment") { stored("comments", "A news article about rain.") }
        assertEquals(0, textOnly.getAsJsonArray("file").size())

        val list = screen.findViewById<RecyclerView>(R.id.commentList)
        click(row(list, "A news article about rain.").at(R.id.like))
        waitFor("the comment's like") { textOnly.getAsJsonArray("liked_by").size() == 1 }
    }

    @Test
    fun aFailedUploadClosesTheLoadingDialog() {
        post(1, "Record yourself reading this sentence aloud.")
        val feed = home(tab = "Group").findViewById<RecyclerView>(R.id.content)
        click(row(feed, "reading this sentence").at(R.id.comment))
        val screen = next()
        click(screen.findViewById(R.id.selectFile))
        pick(screen, "content://com.android.providers.media.documents/document/video%3A5", bytes = null)
        screen.findViewById<EditText>(R.id.writeComment).setText("My recording.")
        click(screen.findViewById(R.id.send))
        waitFor("the failure") { toast()?.startsWith("Failed") }
        assertTrue(ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().none { it.isShowing })
    }

    @Test
    fun twoAttachmentsMakeOneCommentAndTheNextCarriesNone() {
        post(1, "Show us two pages of your notebook.")
        val feed = home(tab = "Group").findViewById<RecyclerView>(R.id.content)
        click(row(feed, "two pages").at(R.id.comment))
        val screen = next()
        for (n in 1..2) {
            click(screen.findViewById(R.id.selectFile))
            pick(screen, "content://com.android.providers.media.documents/document/image%3A$n")
        }
        screen.findViewById<EditText>(R.id.writeComment).setText("Both pages.")
        click(screen.findViewById(R.id.send))
        assertEquals(2, waitFor("the comment") { stored("comments", "Both pages.") }.getAsJsonArray("file").size())
        waitFor("the send button back") { screen.findViewById<TextView>(R.id.send).isEnabled }
        screen.findViewById<EditText>(R.id.writeComment).setText("Only words.")
        click(screen.findViewById(R.id.send))
        assertEquals(0, waitFor("the text comment") { stored("comments", "Only words.") }.getAsJsonArray("file").size())
        assertEquals(1, backend { Backend.store.table("comments").count { it.get("content").asString == "Both pages." } })
    }
}
