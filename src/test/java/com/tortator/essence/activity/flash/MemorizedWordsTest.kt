/*
 * Checks the memorized-words list reached from the Notification tab. With two words set on the
 * learner's backend row, it lists both and hides the message view. Again on the first row closes
 * the list and opens the word's detail screen with its meaning and example sentence. The detail
 * screen closes after the word is marked right, and the stored list is unchanged.
 */
package com.tortator.essence.activity.flash

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.tortator.essence.AppTest
import com.tortator.essence.R
import com.tortator.essence.activity.openHome
import com.tortator.essence.activity.shownFragment
import com.tortator.essence.activity.tapBar
import com.tortator.essence.backend.gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MemorizedWordsTest : AppTest() {
    @After
    fun forget() {
        // Empties the memorized list after each test, so the words set here don't carry into later
        // tests.
        backend { backendUser("karim@example.com").add("memorized", JsonArray()) }
    }

    @Test
    fun listsTheWordsAndShowsSpeaksAndMarksOne() {
        // The words are set on the backend row before the home screen opens.
        backend { backendUser("karim@example.com").add("memorized", gson.toJsonTree(listOf("candid", "eager"))) }
        val home = openHome()
        tapBar(home, "Notification")
        click(home.shownFragment().requireView().findViewById(R.id.memoWord))
        val list = next()
        val words = list.findViewById<RecyclerView>(R.id.content)
        waitFor("two words") { words.adapter?.itemCount == 2 }
        assertEquals(View.GONE, list.findViewById<View>(R.id.message).visibility)
        val row = waitFor("a row") { words.getChildAt(0) }
        assertEquals("candid", row.findViewById<TextView>(R.id.memoword_textView_bangla).text)

        click(row.findViewById(R.id.againButton))
        // Again finishes the list screen as it opens the detail screen.
        assertTrue(list.isFinishing)
        val detail = next() as FlashDetailsActivity
        assertEquals("honest and direct", detail.text(R.id.flashWordMeaning))
        assertEquals("Thank you for your candid feedback.", detail.text(R.id.sentence))
        click(detail.findViewById(R.id.sound))
        assertEquals("candid", shadowOf(detail.t1).lastSpokenText)
        click(detail.findViewById(R.id.rightI))
        waitFor("the word marked") { detail.isFinishing }
        // Marking the word right leaves both words stored, in their original order.
        assertEquals("[\"candid\",\"eager\"]", backend { backendUser("karim@example.com").get("memorized").toString() })
    }
}
