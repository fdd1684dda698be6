/*
 * Edits and deletes a community post through its row menu. menu taps a row's menu button, then
 * calls the popup's item listener with the chosen entry. The first test edits the text and adds a
 * picked image, expecting the stored post to keep its old file alongside the new one; it then
 * deletes the post and expects the row and the stored post to be gone. The second test edits only
 * the text and expects the file list to stay exactly the same.
 */
package com.tortator.essence.activity.post

import android.widget.EditText
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.tortator.essence.CommunityTest
import com.tortator.essence.R
import com.tortator.essence.backend.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

class EditPostTest : CommunityTest() {
    private fun menu(row: android.view.View, item: Int) {
        click(row.at(R.id.menuButton))
        // The item listener is called directly with the chosen entry, as a tap on it in the popup
        // would.
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    @Test
    fun editsThenDeletesOwnPost() {
        // The backend file store maps a path to a content type and its bytes. The post below
        // refers to this file as files/file/old.
        backend { Backend.store.files["file/old"] = "image/png" to "the old picture".toByteArray() }
        val post = post(2, "I have went to the market yesterday.", listOf("files/file/old"), "image")
        val feed = home(tab = "Group").findViewById<RecyclerView>(R.id.content)
        menu(row(feed, "I have went"), R.id.action_popup_edit)
        val edit = next() as EditPostActivity
        edit.findViewById<EditText>(R.id.contentt).setText("I went to the market yesterday.")
        click(edit.findViewById(R.id.selectImage))
        // Answers the image picker with a document address and the bytes the upload should carry.
        pick(edit, "content://com.android.providers.media.documents/document/image%3A42", "the new picture".toByteArray())
        click(edit.findViewById(R.id.post))
        // Each entry in the post's file list is looked up by the part after /files/ and read back
        // as text. The wait ends only when both the old and the new picture are present, so the
        // edit must add the upload to the list rather than replace it.
        waitFor("the update with the new file") {
            backend { post.getAsJsonArray("file").map { String(Backend.store.files[it.asString.substringAfter("/files/")]!!.second) }.toSet() } ==
                setOf("the old picture", "the new picture")
        }
        waitFor("the edit saved") { edit.isFinishing }
        assertEquals("I went to the market yesterday.", backend { post.get("content").asString })

        // The count before deleting, so the wait can see exactly one row go.
        val before = feed.adapter!!.itemCount
        menu(row(feed, "I have went"), R.id.action_popup_delete)
        waitFor("the row gone") { feed.adapter!!.itemCount == before - 1 }
        // No stored post is left with the edited text.
        assertTrue(stored("posts", "I went to the market yesterday.") == null)
    }

    @Test
    fun keepsUploadedFilesOnTextEdit() {
        // Full addresses rather than files/ paths. An edit of the text alone must leave this list
        // as it was, order included.
        val uploaded = listOf("https://localhost/file/one.png", "https://localhost/file/two.png")
        val post = post(2, "She don't like apples.", uploaded, "image")
        val feed = home(tab = "Group").findViewById<RecyclerView>(R.id.content)
        menu(row(feed, "She don't"), R.id.action_popup_edit)
        val edit = next() as EditPostActivity
        edit.findViewById<EditText>(R.id.contentt).setText("She doesn't like apples.")
        click(edit.findViewById(R.id.post))
        waitFor("the edit saved") { edit.isFinishing }
        assertEquals("She doesn't like apples.", backend { post.get("content").asString })
        assertEquals(uploaded, backend { post.getAsJsonArray("file").map { it.asString } })
    }
}
