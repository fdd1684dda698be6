/*
 * Checks the screen shown before payment for a subscribed learner. The test writes a Monthly
 * package ending twelve days from now, plus one paid enrolment, onto the account, then waits for
 * home to show the package label and taps it. The summary must show the package, the days left and
 * the lesson rows. Its Next button must start the plans screen and close the summary.
 */
package com.tortator.essence.activity.payment

import android.widget.TextView
import com.tortator.essence.R
import com.tortator.essence.activity.MainActivity
import com.tortator.essence.backend.Backend
import com.tortator.essence.backend.now
import com.tortator.essence.backend.obj
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BeforePaymentTest : PaymentTest() {
    @Test
    fun showsThePackageDaysLeftAndLessonsThenThePlans() {
        backend {
            val u = backendUser(email)
            u.addProperty("package_tag", "Monthly")
            u.addProperty("is_subscribed", true)
            // Twelve days ahead in milliseconds, 12 × 86,400,000; the summary shows this as 12
            // days left.
            u.addProperty("package_end", System.currentTimeMillis() + 12 * 86_400_000L)
            Backend.store.add("enrollments", obj("user" to u.get("id").asInt, "lesson" to 2, "enrollment_date" to now(), "is_paid_subscription" to true))
        }
        signIn(email)
        val label = launch(MainActivity::class.java).findViewById<TextView>(R.id.subcription)
        // The label is filled after the account loads, so the tap waits until it reads Monthly.
        waitFor("the package on home") { label.text.toString() == "Monthly" }
        click(label)
        val before = next()
        assertEquals("Monthly", before.text(R.id.packagse))
        assertEquals("12 days left", before.text(R.id.dayleft1))
        row(before.findViewById(R.id.lesson), R.id.tittle, "Small Talk")
        row(before.findViewById(R.id.lessonTutorial), R.id.tittle, "Your First Lesson")
        click(before.findViewById(R.id.tvNext))
        assertEquals(PaymentActivity::class.java.name, started())
        // Going on to the plans also finishes the summary, so back does not return to it.
        assertTrue(before.isFinishing)
    }
}
