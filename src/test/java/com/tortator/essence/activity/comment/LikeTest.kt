/*
 * Checks liking a post in the group feed. The first tap adds the learner's id to the post's
 * liked_by, stores a notification for the owner, and queues a push titled Like to the owner's
 * device id. A second tap removes the like again.
 */
package com.tortator.essence.activity.comment

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tortator.essence.CommunityTest
import com.tortator.essence.R
import com.tortator.essence.backend.Backend
import org.junit.Assert.assertEquals
import org.junit.Test

class LikeTest : CommunityTest() {
    @Test
    fun likingSomeonesPostNotifiesItsOwnerAndASecondTapUnlikes() {
        // The push is later matched against this device id on the owner's backend row.
        backend { Backend.store.byEmail("nadia@example.com")!!.addProperty("device_id", "nadia-phone") }
        val post = post(1, "Which is right: 'I am agree' or 'I agree'?")
        val main = home(tab = "Group")
        val feed = main.findViewById<RecyclerView>(R.id.content)
        click(row(feed, "I am agree").at(R.id.like))
        waitFor("one like") { row(feed, "I am agree").at<TextView>(R.id.like).text == "1" }
        // liked_by holds user ids, and 2 is the signed-in learner who tapped.
        assertEquals("[2]", backend { post.get("liked_by").toString() })
        val note = waitFor("the owner's notification") { stored("notifications", "Karim Hossain like on your post") }
        // The notification belongs to user 1, who made the post.
        assertEquals(1, note.get("user").asInt)
        waitFor("the push") { backend { Backend.store.table("pushes").any { it.get("to").asString == "nadia-phone" && it.get("title").asString == "Like" } } }

        click(row(feed, "I am agree").at(R.id.like))
        waitFor("no like") { row(feed, "I am agree").at<TextView>(R.id.like).text == "0" }
        assertEquals("[]", backend { post.get("liked_by").toString() })
    }
}
