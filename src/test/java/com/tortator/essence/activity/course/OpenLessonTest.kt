/*
 * Checks a lesson opened from the Office category list. It shows a promo card, its chapter and its
 * counts, and Join enrolls the learner. The second test deletes the lesson from the backend first,
 * so enrollment is refused and Join stays usable.
 */
package com.tortator.essence.activity.course

import android.app.Activity
import android.content.Intent
import android.view.View
import com.tortator.essence.R
import com.tortator.essence.activity.chapter.LearnTest
import com.tortator.essence.backend.Backend
import com.tortator.essence.backend.s
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OpenLessonTest : LearnTest() {
    private fun openMeetingLesson(): Activity {
        signIn()
        // The category extra chooses which courses the list shows.
        val courses = launch(CatgoryCourseActivity::class.java, Intent(app, CatgoryCourseActivity::class.java).putExtra("category", "Office"))
        click(courses.shown("Joining a Meeting").parent.parent as View)
        return next()
    }

    @Test
    fun lessonShowsPromoAndChaptersAndJoinEnrolls() {
        val lesson = openMeetingLesson()
        assertEquals(CourseActivity::class.java, lesson.javaClass)
        assertEquals(View.VISIBLE, lesson.findViewById<View>(R.id.fragment_holderCard).visibility)
        lesson.shown("Meeting Phrases")
        lesson.shown("0 Lecture, 1 Quizzes,1 Questions")
        click(lesson.findViewById(R.id.joinButton))
        // The label changes only after the enrollment call returns, so the test waits for it.
        waitFor("the enrollment") { lesson.text(R.id.joinButton) == "Lesson Enrolled" }
        assertEquals("Enrollment Success", toast())
        assertFalse(lesson.findViewById<View>(R.id.joinButton).isEnabled)
        // The backend must hold an enrollment for user 2 and lesson 9. Both are read as strings
        // through s.
        assertTrue(backend { Backend.store.table("enrollments").any { it.s("user") == "2" && it.s("lesson") == "9" } })
    }

    @Test
    fun aRefusedEnrollmentLeavesJoinOpen() {
        val lesson = openMeetingLesson()
        lesson.shown("Meeting Phrases")
        // Removing lesson 9 after the screen is already shown makes the enroll call fail while the
        // screen stays unchanged.
        backend { Backend.store.table("lessons").removeIf { it.s("id") == "9" } }
        click(lesson.findViewById(R.id.joinButton))
        waitFor("the refusal") { toast() == "Enrollment Failed" }
        // On failure the button stays enabled and keeps its original label.
        assertTrue(lesson.findViewById<View>(R.id.joinButton).isEnabled)
        assertEquals("Join lesson", lesson.text(R.id.joinButton))
    }
}
