/*
 * Checks the reply screen. A comment by user 3 and a reply to it are put into the backend first.
 * The comment's reply button opens ReplyActivity, which shows the commenter's name and the
 * existing reply. A typed reply is then sent and stored against that comment, and liking it adds
 * one entry to its liked_by.
 */
package com.tortator.essence.activity.comment

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.tortator.essence.CommunityTest
import com.tortator.essence.R
import com.tortator.essence.backend.Backend
import com.tortator.essence.backend.now
import com.tortator.essence.backend.obj
import org.junit.Assert.assertEquals
import org.junit.Test

class ReplyTest : CommunityTest() {
    @Test
    fun showsRepliesRepliesAndLikesAReply() {
        val post = post(1, "Tell us about your weekend in three sentences.")
        // Stores a row in the named table with the given fields, plus no file, no type, the
        // current time and no likes.
        fun add(table: String, vararg p: Pair<String, Any>) = backend { Backend.store.add(table, obj(*p, "file" to emptyList<String>(),
            "file_type" to "", "created_at" to now(), "liked_by" to emptyList<Int>())) }
        val comment = add("comments", "post" to post.get("id").asInt, "user" to 3, "content" to "I visited my grandmother.")
        add("replies", "comment" to comment.get("id").asInt, "user" to 1, "content" to "Where does she live?")
        val feed = home(tab = "Group").findViewById<RecyclerView>(R.id.content)
        click(row(feed, "your weekend").at(R.id.comment))
        click(row(next().findViewById(R.id.commentList), "I visited my grandmother.").at(R.id.reply))
        val screen = next() as ReplyActivity
        // The header names the comment's author, user 3, not the post's owner.
        assertEquals("Rina Akter", screen.text(R.id.name))
        val list = screen.findViewById<RecyclerView>(R.id.commentList)
        row(list, "Where does she live?")

        screen.findViewById<EditText>(R.id.writeComment).setText("That sounds lovely.")
        click(screen.findViewById(R.id.send))
        val reply = waitFor("the stored reply") { stored("replies", "That sounds lovely.") }
        // The new reply must point at the comment whose reply button opened the screen.
        assertEquals(comment.get("id").asString, reply.get("comment").asString)
        click(row(list, "That sounds lovely.").at(R.id.like))
        waitFor("the reply's like") { reply.getAsJsonArray("liked_by").size() == 1 }
    }
}
