/*
 * Checks the FlashCard fragment for one backend user: the first card's word, meaning and synonyms,
 * the spoken word, and what the right and wrong buttons do. forget clears that user's memorized
 * list and sets flash_cursor to 0, both before the test and after it, so every run starts from the
 * same first card.
 */
package com.tortator.essence.fragment.flash

import android.view.View
import android.widget.TextView
import com.google.gson.JsonArray
import com.tortator.essence.AppTest
import com.tortator.essence.R
import com.tortator.essence.activity.openHome
import com.tortator.essence.activity.shownFragment
import com.tortator.essence.activity.tapBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class FlashCardTest : AppTest() {
    @After
    fun forget() {
        // An empty memorized array with cursor 0 is the state in which the first card is expected
        // to be "abundant".
        backend { backendUser("karim@example.com").apply { add("memorized", JsonArray()); addProperty("flash_cursor", 0) } }
    }

    @Test
    fun speaksTheWordRightSavesItWrongFlipsTheCard() {
        forget()
        val home = openHome()
        tapBar(home, "Notification")
        val flash = home.shownFragment() as FlashCard
        val card = flash.requireView()
        fun text(id: Int) = card.findViewById<TextView>(id).text.toString()
        fun backShown() = card.findViewById<View>(R.id.detailSection).visibility == View.VISIBLE

        waitFor("the first card") { text(R.id.flashWord) == "abundant" }
        assertEquals("more than enough", text(R.id.flashWordMeaning))
        assertEquals("plentiful, ample", text(R.id.synomyms))
        // total follows the memorized count: 0 here, 1 after the right answer, and still 1 after
        // the wrong one.
        assertEquals("0", text(R.id.total))
        click(card.findViewById(R.id.sound))
        assertEquals("abundant", shadowOf(flash.t1).lastSpokenText)

        // Right is expected to store the word in memorized on the backend and move to the next
        // card, leaving the detail section visible.
        click(card.findViewById(R.id.rightI))
        waitFor("the next card") { text(R.id.flashWord) == "brief" }
        assertEquals("1", text(R.id.total))
        assertEquals(true, backShown())
        assertEquals("[\"abundant\"]", backend { backendUser("karim@example.com").get("memorized").toString() })

        // Wrong hides the detail section at once, which is checked before waiting. It then moves
        // to another card without adding to total.
        click(card.findViewById(R.id.wrongI))
        assertEquals(false, backShown())
        waitFor("another card") { text(R.id.flashWord) == "candid" }
        assertEquals("1", text(R.id.total))
    }
}
