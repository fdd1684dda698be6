/*
 * Checks the Grammar category list's Show all link. It opens ShowAllLessonActivity with the course
 * name, both of the course's lessons, and the count label L:2.
 */
package com.tortator.essence.activity.course

import android.content.Intent
import android.view.View
import com.tortator.essence.R
import com.tortator.essence.activity.chapter.LearnTest
import org.junit.Assert.assertEquals
import org.junit.Test

class ShowAllLessonsTest : LearnTest() {
    @Test
    fun showAllListsEveryLessonOfTheCourse() {
        signIn()
        val courses = launch(CatgoryCourseActivity::class.java, Intent(app, CatgoryCourseActivity::class.java).putExtra("category", "Grammar"))
        // SHOW_ALL is looked up inside the course title's parent, so the link tapped belongs to
        // this course's row.
        val row = courses.shown("Grammar Basics").parent as View
        click(row.findViewById(R.id.SHOW_ALL))
        val all = next()
        assertEquals(ShowAllLessonActivity::class.java, all.javaClass)
        assertEquals("Grammar Basics", all.text(R.id.coursename))
        all.shown("Parts of Speech")
        all.shown("Building Sentences")
        all.shown("L:2")
    }
}
