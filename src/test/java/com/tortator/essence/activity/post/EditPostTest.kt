package com.tortator.essence.activity.post

import android.widget.EditText
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.tortator.essence.CommunityTest
import com.tortator.essence.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

class EditPostTest : CommunityTest() {
    private fun menu(row: android.view.View, item: Int) {
        click(row.at(R.id.menuButton))
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    @Test
    fun editsThenDeletesOwnPost() {
        val post = post(2, "I have went to the market yesterday.")
        val feed = home(tab = "Group").findViewById<RecyclerView>(R.id.content)
        menu(row(feed, "I have went"), R.id.action_popup_edit)
        val edit = next() as EditPostActivity
        edit.findViewById<EditText>(R.id.contentt).setText("I went to the market yesterday.")
        click(edit.findViewById(R.id.post))
        waitFor("the edit saved") { edit.isFinishing }
        assertEquals("I went to the market yesterday.", backend { post.get("content").asString })

        val before = feed.adapter!!.itemCount
        menu(row(feed, "I have went"), R.id.action_popup_delete)
        waitFor("the row gone") { feed.adapter!!.itemCount == before - 1 }
        assertTrue(stored("posts", "I went to the market yesterday.") == null)
    }
}
