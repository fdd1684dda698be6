/*
 * Checks that the signed-in learner can edit and then delete their own comment, while another
 * user's comment shows no edit button. Comments are written straight into the backend store, and
 * the post's comment list is opened from the group feed.
 */
package com.tortator.essence.activity.comment

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.tortator.essence.CommunityTest
import com.tortator.essence.R
import com.tortator.essence.backend.Backend
import com.tortator.essence.backend.now
import com.tortator.essence.backend.obj
import org.junit.Assert.assertEquals
import org.junit.Test

class EditCommentTest : CommunityTest() {
    @Test
    fun editsThenDeletesOwnComment() {
        val post = post(3, "What did you eat for breakfast? Answer in a full sentence.")
        // Stores a comment row on the post for the given user, with no file, no type, the current
        // time and an empty like list.
        fun comment(user: Int, text: String) = backend { Backend.store.add("comments", obj("post" to post.get("id").asInt, "user" to user,
            "content" to text, "file" to emptyList<String>(), "file_type" to "", "created_at" to now(), "liked_by" to emptyList<Int>())) }
        // User 2 is the signed-in learner, so only this comment is theirs. The next one belongs to
        // user 3.
        val mine = comment(2, "I eated rice.")
        comment(3, "Try: I ate rice.")
        val feed = home(tab = "Group").findViewById<RecyclerView>(R.id.content)
        click(row(feed, "breakfast?").at(R.id.comment))
        val list = next().findViewById<RecyclerView>(R.id.commentList)
        assertEquals(View.GONE, row(list, "Try: I ate rice.").at<View>(R.id.edit).visibility)

        click(row(list, "I eated rice.").at(R.id.edit))
        (dialogView(R.id.editComment) as EditText).setText("I ate rice and eggs.")
        click(dialogView(R.id.btn_dialog))
        // The list must show the edited text, and the backend row it came from must hold the same
        // text.
        row(list, "I ate rice and eggs.")
        assertEquals("I ate rice and eggs.", backend { mine.get("content").asString })

        click(row(list, "I ate rice and eggs.").at(R.id.delete))
        // One row left means only the other user's comment remains, and the deleted text is no
        // longer stored.
        waitFor("the row gone") { list.adapter!!.itemCount == 1 }
        assertEquals(null, stored("comments", "I ate rice and eggs."))
    }
}
