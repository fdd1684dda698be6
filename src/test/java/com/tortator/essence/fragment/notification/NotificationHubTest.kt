/*
 * Checks the notifications screen opened from the bell. The unseen group count, the latest group
 * and daily notifications and the daily count are all computed from the backend's tables. Tapping
 * the added like notification in the group list must open its post and mark the note read on the
 * backend. Opening the daily list and then tapping the bell again must bring the daily count to
 * zero.
 */
package com.tortator.essence.fragment.notification

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tortator.essence.CommunityTest
import com.tortator.essence.R
import com.tortator.essence.activity.notification.DailyNotificationActivity
import com.tortator.essence.activity.notification.GroupNotificationActivity
import com.tortator.essence.activity.preview.ViewPostActivity
import com.tortator.essence.backend.Backend
import com.tortator.essence.backend.now
import com.tortator.essence.backend.obj
import org.junit.Assert.assertEquals
import org.junit.Test

class NotificationHubTest : CommunityTest() {
    @Test
    fun showsCountsOpensTheNotifiedPostAndCountsDailyOnesAsSeen() {
        val post = post(2, "My first post in English: I love reading stories.")
        // An unread like notification for user 2 from user 3 about that post, created now, goes
        // straight into the store so it is the latest group notification.
        val note = backend { Backend.store.add("notifications", obj("user" to 2, "sender" to 3, "title" to "Like",
            "content" to "Rina Akter like on your post", "post" to post.get("id").asInt, "image" to "", "created_at" to now(), "is_read" to false)) }
        // Counted after the note is added, so the count includes it along with any unread seeded
        // notifications for user 2.
        val unseen = backend { Backend.store.table("notifications").count { it.get("user").asInt == 2 && !it.get("is_read").asBoolean } }
        val daily = backend { Backend.store.table("common_notifications") }
        val main = home()
        click(main.findViewById(R.id.motificationBell))
        waitFor("the unseen count") { main.shown().at<TextView>(R.id.groupCount).text == unseen.toString() }
        waitFor("the latest group notification") { main.shown().at<View>(R.id.groupNotificarion).at<TextView>(R.id.tittle1).text == "Rina Akter like on your post" }
        // The daily summary is expected to show the title of the common notification with the
        // highest id.
        waitFor("the latest daily one") { main.shown().at<View>(R.id.dailyNotification).at<TextView>(R.id.tittle).text == daily.maxByOrNull { it.get("id").asInt }!!.get("title").asString }
        assertEquals(daily.size.toString(), main.shown().at<TextView>(R.id.dailyCount).text)

        click(main.shown().at(R.id.groupNotificarion))
        val group = next() as GroupNotificationActivity
        click(row(group.findViewById(R.id.notifcation), "Rina Akter like on your post"))
        val view = next() as ViewPostActivity
        assertEquals("Karim Hossain", view.text(R.id.tittle))
        // note is the very object Store.add appended to the table, so reading its is_read sees a
        // change the server makes to that row.
        waitFor("the note read") { backend { note.get("is_read").asBoolean } }

        click(main.shown().at(R.id.dailyNotification))
        val list = next() as DailyNotificationActivity
        waitFor("the daily list") { list.findViewById<RecyclerView>(R.id.notifcation).adapter?.itemCount == daily.size }
        click(main.findViewById(R.id.motificationBell))
        // The bell shows the hub again, and the daily count must reach 0 now that the daily list
        // has been opened.
        waitFor("no unseen daily ones") { main.shown().at<TextView>(R.id.dailyCount).text == "0" }
    }
}
