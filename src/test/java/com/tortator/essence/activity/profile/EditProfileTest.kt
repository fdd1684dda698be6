/*
 * Edits a profile through the form reached from the Profile tab. The test checks that the form
 * loads the stored name, gender and institute. It then changes the name and location, saves, and
 * expects the backend user and the gmailInfo shared preferences to hold the new values. After each
 * test, the backend user's fields are written back from a copy.
 */
package com.tortator.essence.activity.profile

import android.widget.EditText
import com.tortator.essence.AppTest
import com.tortator.essence.R
import com.tortator.essence.activity.openHome
import com.tortator.essence.activity.shownFragment
import com.tortator.essence.activity.tapBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class EditProfileTest : AppTest() {
    /**
     * Copied when the test instance is built, before any test runs. restore writes each copied
     * field back; a field the save adds that was not in the copy is left in place.
     */
    private val saved = backendUser("nadia@example.com").deepCopy()

    @After
    fun restore() {
        backend { backendUser("nadia@example.com").let { u -> saved.entrySet().forEach { (k, v) -> u.add(k, v) } } }
    }

    @Test
    fun fillsTheFormAndSavesTheChanges() {
        val home = openHome("nadia@example.com")
        tapBar(home, "Profile")
        click(home.shownFragment().requireView().findViewById(R.id.editprofile))
        val form = next()
        fun field(id: Int) = form.findViewById<EditText>(id)
        // The form fills after loading, so reading the other fields waits until the name has
        // arrived.
        waitFor("the form") { field(R.id.name1).text.toString() == "Nadia Rahman" }
        assertEquals("Female", field(R.id.gender1).text.toString())
        assertEquals("Essence Academy", field(R.id.institute1).text.toString())

        field(R.id.name1).setText("Nadia R. Chowdhury")
        field(R.id.locations).setText("Sylhet,Bangladesh")
        click(form.findViewById(R.id.send))
        // The form closes only once saving is done, so the backend checks below follow the wait.
        waitFor("the screen to close") { form.isFinishing }
        backend {
            assertEquals("Nadia R. Chowdhury", backendUser("nadia@example.com").get("fullname").asString)
            assertEquals("Sylhet,Bangladesh", backendUser("nadia@example.com").get("location").asString)
        }
        // The name and location are also kept locally, under the keys name and apiLocation.
        val stored = app.getSharedPreferences("gmailInfo", 0)
        assertEquals("Nadia R. Chowdhury", stored.getString("name", ""))
        assertEquals("Sylhet,Bangladesh", stored.getString("apiLocation", ""))
    }
}
