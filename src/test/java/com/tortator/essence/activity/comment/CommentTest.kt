/*
 * Exercises the comment screen opened from a post in the group feed. It covers comments with and
 * without a picked file, the owner's notification, liking a comment, and the loading dialog
 * closing on a failed upload. It also covers two files in one comment and a file's type taken from
 * its content type. openComments posts as user 1 and opens that post's comments, send types text
 * and taps send, and each test reads back the stored rows.
 */
package com.tortator.essence.activity.comment

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tortator.essence.CommunityTest
import com.tortator.essence.R
import com.tortator.essence.backend.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog

class CommentTest : CommunityTest() {
    /** Posts [content] as Nadia and opens its comments from Karim's group feed. */
    private fun openComments(content: String): Activity {
        // Finding the row by the post's text means each test needs content that is unique in the
        // feed.
        post(1, content)
        val feed = home(tab = "Group").findViewById<RecyclerView>(R.id.content)
        click(row(feed, content).at(R.id.comment))
        return next()
    }

    private fun Activity.send(text: String) {
        findViewById<EditText>(R.id.writeComment).setText(text)
        click(findViewById(R.id.send))
    }

    @Test
    fun commentsWithAndWithoutAnAttachmentAndLikesAComment() {
        val screen = openComments("Share a photo of something you read in English today.") as CommentActivity
        // The header shows the full name of the post's owner.
        assertEquals("Nadia Rahman", screen.text(R.id.tittle))

        click(screen.findViewById(R.id.selectFile))
        // This address has "image" in its path, unlike the downloads address used in the last
        // test.
        pick(screen, "content://com.android.providers.media.documents/document/image%3A77")
        screen.send("The menu of my favourite cafe.")
        val withFile = waitFor("the comment with its picture") { stored("comments", "The menu of my favourite cafe.") }
        assertEquals("image", withFile.get("file_type").asString)
        assertEquals(1, withFile.getAsJsonArray("file").size())
        // Commenting on someone else's post also stores a notification whose text names the
        // commenter and the action.
        waitFor("the note to the owner") { stored("notifications", "Karim Hossain Comment on your post") }

        // Waiting for send to be enabled again keeps the second comment from being sent while the
        // first is still in progress.
        waitFor("the send button back") { screen.findViewById<TextView>(R.id.send).isEnabled }
        screen.send("A news article about rain.")
        val textOnly = waitFor("the text comment") { stored("comments", "A news article about rain.") }
        // The file picked for the first comment is not carried into the second, which is stored
        // with an empty file list.
        assertEquals(0, textOnly.getAsJsonArray("file").size())

        val list = screen.findViewById<RecyclerView>(R.id.commentList)
        click(row(list, "A news article about rain.").at(R.id.like))
        // textOnly is the backend's own stored object, so polling its liked_by array sees the like
        // as soon as it is stored.
        waitFor("the comment's like") { textOnly.getAsJsonArray("liked_by").size() == 1 }
    }

    @Test
    fun aFailedUploadClosesTheLoadingDialog() {
        val screen = openComments("Record yourself reading this sentence aloud.")
        click(screen.findViewById(R.id.selectFile))
        // With bytes = null, the picked file has no content to upload, and the failure shows as a
        // toast starting with "Failed".
        pick(screen, "content://com.android.providers.media.documents/document/video%3A5", bytes = null)
        screen.send("My recording.")
        waitFor("the failure") { toast()?.startsWith("Failed") }
        // After the failure, no AlertDialog may still be showing.
        assertTrue(ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().none { it.isShowing })
    }

    @Test
    fun twoAttachmentsMakeOneCommentAndTheNextCarriesNone() {
        val screen = openComments("Show us two pages of your notebook.")
        // Two picks before one send must end up as a single comment carrying both files.
        for (n in 1..2) {
            click(screen.findViewById(R.id.selectFile))
            pick(screen, "content://com.android.providers.media.documents/document/image%3A$n")
        }
        screen.send("Both pages.")
        assertEquals(2, waitFor("the comment") { stored("comments", "Both pages.") }.getAsJsonArray("file").size())
        waitFor("the send button back") { screen.findViewById<TextView>(R.id.send).isEnabled }
        screen.send("Only words.")
        assertEquals(0, waitFor("the text comment") { stored("comments", "Only words.") }.getAsJsonArray("file").size())
        // Exactly one comment with this text exists, so the two files did not produce two
        // comments.
        assertEquals(1, backend { Backend.store.table("comments").count { it.get("content").asString == "Both pages." } })
    }

    @Test
    fun aPickedFileIsKnownByItsTypeWhenItsAddressNamesNone() {
        // A downloads folder hands back an address without "image" in it; only its type says so.
        ShadowContentResolver.registerProviderInternal("com.android.providers.downloads.documents", object : ContentProvider() {
            // The provider registered for the downloads authority answers getType with image/png
            // for any address. Its other operations return nothing.
            override fun onCreate() = true
            override fun getType(uri: Uri) = "image/png"
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
            override fun insert(uri: Uri, values: ContentValues?) = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        val screen = openComments("Show us a page you downloaded.")
        click(screen.findViewById(R.id.selectFile))
        pick(screen, "content://com.android.providers.downloads.documents/document/42")
        screen.send("My worksheet.")
        val comment = waitFor("the comment") { stored("comments", "My worksheet.") }
        // The resolver's image/png type alone gives the comment file_type image with its one file.
        assertEquals(listOf("image", 1), listOf(comment.get("file_type").asString, comment.getAsJsonArray("file").size()))
    }
}
