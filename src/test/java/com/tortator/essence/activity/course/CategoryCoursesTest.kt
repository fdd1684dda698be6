/*
 * Checks the Class 9&10 tile on the main screen. It opens a course list showing the course and its
 * lessons, with a free lesson unlocked and a paid lesson locked. Tapping the paid lesson shows a
 * subscription toast and starts the payment screen.
 */
package com.tortator.essence.activity.course

import android.view.View
import android.widget.ImageView
import com.tortator.essence.R
import com.tortator.essence.activity.MainActivity
import com.tortator.essence.activity.chapter.LearnTest
import com.tortator.essence.activity.payment.BeforePaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CategoryCoursesTest : LearnTest() {
    /**
     * The lock icon shares a parent with the title text. Its drawable is null for a free lesson
     * and set for a paid one.
     */
    private fun lock(card: View) = (card.parent as View).findViewById<ImageView>(R.id.lock).drawable

    @Test
    fun classNineTenTileListsCoursesWithTheirLessonsAndLocksPaidOnes() {
        signIn()
        click(launch(MainActivity::class.java).findViewById(R.id.class9_10))
        val courses = next()
        assertEquals("Class 9&10 Courses", courses.text(R.id.courseTittle))
        courses.shown("Class 9-10 English Second Paper")
        val free = courses.shown("Reading a Seen Passage")
        val paid = courses.shown("Right Forms of Verbs")
        assertNull(lock(free))
        assertNotNull(lock(paid))
        // The tappable row sits two levels above the title text.
        click(paid.parent.parent as View)
        assertEquals("Please update your subscription", toast())
        assertEquals(BeforePaymentActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
