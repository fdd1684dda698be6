/*
 * Opens the leaderboard from the home screen and checks the signed-in user's name, institute and
 * position. It also checks that another learner appears in the top list and that the social button
 * reveals the group section, which starts hidden.
 */
package com.tortator.essence.fragment.group

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tortator.essence.CommunityTest
import com.tortator.essence.R
import com.tortator.essence.backend.Backend
import com.tortator.essence.backend.f
import com.tortator.essence.backend.i
import com.tortator.essence.backend.o
import com.tortator.essence.backend.s
import org.junit.Assert.assertEquals
import org.junit.Test

class BigBossTest : CommunityTest() {
    @Test
    fun showsMyPositionAndTheTopList() {
        val main = home()
        click(main.findViewById(R.id.findBoss))
        waitFor("my position") { main.text(R.id.nameB) == "Karim Hossain" }
        assertEquals("Institute:Dhaka College", main.text(R.id.instituteName))
        // Ranks users the way the user/position route does, by score descending and then by id
        // ascending, so the expected position follows the seed data instead of a fixed number.
        val rank = backend { Backend.store.table("users").sortedWith(compareBy({ -it.o("student").f("scores") }, { it.i("id") })) }
        // indexOfFirst counts from zero, hence the +1: the top scorer reads "Position:1".
        assertEquals("Position:" + (rank.indexOfFirst { it.s("fullname") == "Karim Hossain" } + 1), main.text(R.id.position))
        assertEquals(View.GONE, main.findViewById<View>(R.id.groupSection).visibility)
        row(main.findViewById<RecyclerView>(R.id.bigboss), "Nadia Rahman")
        click(main.findViewById(R.id.social_button))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.groupSection).visibility)
    }
}
