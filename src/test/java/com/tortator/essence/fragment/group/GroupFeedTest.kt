/*
 * Adds eleven two-image posts from user 3, then checks the feed header and the feed itself. The
 * header must show the most-liked post's author and like count. The newest post must be listed
 * with its author, "2+" files and 0 likes. Scrolling to the bottom must load a further page that
 * contains the eleventh newest post.
 */
package com.tortator.essence.fragment.group

import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.tortator.essence.CommunityTest
import com.tortator.essence.R
import com.tortator.essence.backend.Backend
import com.tortator.essence.backend.latestPosts
import org.junit.Assert.assertEquals
import org.junit.Test

class GroupFeedTest : CommunityTest() {
    @Test
    fun showsTheTopPostAndPagesThroughTheFeed() {
        // Eleven new posts make latestPosts()[10] one of them, and the test expects that post to
        // appear only once the second page loads.
        repeat(11) { post(3, "Practice sentence number $it", listOf("files/p$it.png", "files/q$it.png"), "image") }
        val main = home(tab = "Group")
        // The header's post is the one with the longest liked_by list among latestPosts.
        val top = backend { Backend.store.latestPosts().maxByOrNull { it.getAsJsonArray("liked_by").size() }!! }
        val author = backend { Backend.store.get("users", top.get("user").asString).get("fullname").asString }
        waitFor("the top post's author") { main.shown().at<TextView>(R.id.tittle).text == author }
        assertEquals(top.getAsJsonArray("liked_by").size().toString(), main.shown().at<TextView>(R.id.like).text)
        val feed = main.shown().at<RecyclerView>(R.id.content)
        val newest = row(feed, "Practice sentence number 10")
        assertEquals("Rina Akter", newest.at<TextView>(R.id.tittle).text)
        assertEquals("2+", newest.at<TextView>(R.id.count).text)
        assertEquals("0", newest.at<TextView>(R.id.like).text)
        val secondPage = backend { Backend.store.latestPosts()[10].get("content").asString }
        val scroll = main.shown().at<NestedScrollView>(R.id.scroll)
        // Each poll scrolls back to the top and then to the full content height, so every attempt
        // is a fresh scroll that reaches the end of whatever has loaded so far.
        waitFor("the second page") { scroll.scrollTo(0, 0); scroll.scrollTo(0, scroll.getChildAt(0).height); hasText(feed, secondPage) }
    }
}
