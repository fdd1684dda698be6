/*
 * Checks the topic preference screen for a new learner. The first visit ticks two of the six
 * topics and moves on to home, and the saved list must hold exactly those two. A second visit adds
 * a third topic, and all three must be saved.
 */
package com.tortator.essence.activity.preperrence

import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.tortator.essence.AppTest
import com.tortator.essence.R
import com.tortator.essence.activity.MainActivity
import com.tortator.essence.activity.login.loggedIn
import com.tortator.essence.activity.login.newLearner
import org.junit.Assert.assertEquals
import org.junit.Test

class PreferenceTest : AppTest() {
    @Test
    fun theCheckedTopicsAreSavedAndHomeOpens() {
        newLearner("topics@example.com", "Nusrat Jahan")
        // Stores the learner as signed in, so the screen can show their name.
        loggedIn("topics@example.com", "Nusrat Jahan")
        val prefs = launch(PreferenceActivity::class.java)
        assertEquals("Nusrat Jahan", prefs.text(R.id.name))
        val list = prefs.findViewById<RecyclerView>(R.id.prefList)
        // The wait ends only when all six topic rows are bound; fewer means the list is still
        // loading.
        val boxes = waitFor("the topics") { (0 until list.childCount).map { list.getChildAt(it).findViewById<CheckBox>(R.id.checkBox) }.takeIf { it.size == 6 } }
        // Ticks two boxes, chosen by their labels.
        boxes.filter { it.text == "Grammar" || it.text == "IELTS" }.forEach { click(it) }
        click(prefs.findViewById(R.id.tvNext))
        assertEquals(MainActivity::class.java, next().javaClass)
        // Compared as a list, so the saved order must be Grammar then IELTS.
        assertEquals(listOf("Grammar", "IELTS"), backend { backendUser("topics@example.com").getAsJsonArray("preferences").map { it.asString } })
        // A second visit: the saved topics come ticked, one more is added, and all three are saved.
        val again = launch(PreferenceActivity::class.java)
        val list2 = again.findViewById<RecyclerView>(R.id.prefList)
        // Only the new topic is tapped; the first two must already be ticked for all three to be
        // saved.
        click(waitFor("the topics again") { (0 until list2.childCount).map { list2.getChildAt(it).findViewById<CheckBox>(R.id.checkBox) }.firstOrNull { it.text == "Class 9-10" } })
        click(again.findViewById(R.id.tvNext))
        waitFor("home again") { again.isFinishing }
        // Compared as a set, so the order after the second save does not matter.
        assertEquals(setOf("Grammar", "IELTS", "Class 9-10"), backend { backendUser("topics@example.com").getAsJsonArray("preferences").map { it.asString }.toSet() })
    }
}
