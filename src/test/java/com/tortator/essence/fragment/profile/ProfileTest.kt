package com.tortator.essence.fragment.profile

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tortator.essence.AppTest
import com.tortator.essence.R
import com.tortator.essence.activity.certificate.CirtificateActivity
import com.tortator.essence.activity.payment.BeforePaymentActivity
import com.tortator.essence.activity.performance.PerformanceActivity
import com.tortator.essence.activity.preperrence.PreferenceActivity
import com.tortator.essence.activity.profile.EditProfileActivity
import com.tortator.essence.activity.quiz.QuizActivity
import com.tortator.essence.activity.openHome
import com.tortator.essence.activity.shownFragment
import com.tortator.essence.activity.tapBar
import com.tortator.essence.backend.Backend
import com.tortator.essence.backend.obj
import com.tortator.essence.database.UserViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ProfileTest : AppTest() {
    @After
    fun unenroll() {
        backend { Backend.store.table("enrollments").removeIf { it.get("user").asInt == 3 } }
    }

    @Test
    fun showsTheLearnerAndOpensWhatItsButtonsName() {
        backend { Backend.store.add("enrollments", obj("user" to 3, "lesson" to 1, "enrollment_date" to "2024-05-01T09:00:00.000+06:00")) }
        val home = openHome("rina@example.com") { UserViewModel(app).updateLevel("Beginner", "rina@example.com") }
        // Both waits poll shared preferences until a value appears, so the home screen's loading
        // has stored them before the Profile tab is opened.
        waitFor("the package") { app.getSharedPreferences("subcription", 0).getString("sub_name", null) }
        waitFor("the details") { app.getSharedPreferences("gmailInfo", 0).getString("apiLocation", null) }
        tapBar(home, "Profile")
        val page = home.shownFragment().requireView()
        fun text(id: Int) = page.findViewById<TextView>(id).text.toString()
        fun list(id: Int) = page.findViewById<RecyclerView>(id).adapter?.itemCount

        assertEquals("Rina Akter", text(R.id.name))
        assertEquals("not set", text(R.id.locationText))
        // "Free" with "0" days left matches the defaults newUser gives a row without them:
        // package_tag "Free" and package_end 0, which remainingDays clamps to 0.
        assertEquals("Free", text(R.id.packagse))
        assertEquals("0", text(R.id.leftdays1))
        waitFor("the level") { text(R.id.level) == "Beginner" }
        waitFor("the score") { text(R.id.score) == "18.0" }
        waitFor("her post") { list(R.id.posts) == 1 }
        waitFor("her lesson") { list(R.id.enrollLesson) == 1 }

        // nextStartedActivity hands out started intents in order and removes each, so every check
        // sees the intent from its own click.
        for ((id, screen) in listOf(R.id.resetLevel to QuizActivity::class.java, R.id.payment to BeforePaymentActivity::class.java,
                R.id.performance to PerformanceActivity::class.java, R.id.editprofile to EditProfileActivity::class.java,
                R.id.getCertificate to CirtificateActivity::class.java, R.id.edit to PreferenceActivity::class.java)) {
            click(page.findViewById(id))
            assertEquals(screen.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }
}
