/*
 * Tests opening a chapter. From a course's lesson list, a chapter goes through its intro and
 * chapter screens to its content, and finishing the content opens its first quiz. A chapter whose
 * quizzes are all marked done shows the finish screen instead and resets its progress. The test
 * writes that progress straight into per-chapter and per-quiz preference files.
 */
package com.tortator.essence.activity.chapter

import android.content.Context
import android.content.Intent
import android.view.View
import com.tortator.essence.R
import com.tortator.essence.activity.chapter.quiz.McqTypeActivity
import com.tortator.essence.activity.congrat.QuizFinishActivity
import com.tortator.essence.activity.course.CourseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class OpenChapterTest : LearnTest() {
    /**
     * Opens course 1's lesson list with the extras that screen reads, keys spelled exactly as it
     * expects them.
     */
    private fun lesson() = launch(CourseActivity::class.java, Intent(app, CourseActivity::class.java).putExtra("id", "1")
        .putExtra("tittle", "Greetings and Introductions").putExtra("promoVideo", "").putExtra("isinrolled", "false").putExtra("courseId", "1"))

    @Test
    fun chapterOpensItsFirstUnfinishedQuizThroughItsContent() {
        signIn()
        val title = lesson().shown("Saying Hello")
        waitFor("the chapter title given room beside its image") { title.width > 0 }
        // The click goes to the title's third ancestor, the whole chapter row, rather than to the
        // title text.
        click(title.parent.parent.parent as View)
        assertEquals(ChapterIntroActivity::class.java, next().javaClass)
        assertEquals(ChapterActivity::class.java, next().javaClass)
        val content = next()
        assertEquals(ContentActivity::class.java, content.javaClass)
        assertEquals("Greetings through the day", content.text(R.id.contentTittleT))
        assertTrue(content.text(R.id.contentDetails).startsWith("Say Good morning before noon"))
        click(content.findViewById(R.id.contentDone))
        val quiz = next()
        assertEquals(McqTypeActivity::class.java, quiz.javaClass)
        quiz.shown("Which greeting fits 8 a.m.?")
    }

    @Test
    fun chapterWithEveryQuizFinishedShowsTheFinishScreenAndStartsOver() {
        signIn()
        // The "finish3" count of 1 and the MCQ flag in "check13" are, as the finish screen shows,
        // enough for chapter 3 to count as completed.
        app.getSharedPreferences("finish3", Context.MODE_PRIVATE).edit().putInt("finish", 1).commit()
        app.getSharedPreferences("check13", Context.MODE_PRIVATE).edit().putInt("mcqFinish", 1).commit()
        launch(ChapterActivity::class.java, Intent(app, ChapterActivity::class.java).putExtra("id", "3").putExtra("courseId", "1"))
        assertEquals(QuizFinishActivity::class.java, next().javaClass)
        assertTrue(app.getSharedPreferences("finishChk3", Context.MODE_PRIVATE).getBoolean("chk", false))
        // Starting over sets the MCQ flag back to 0 and leaves a "chk" mark in the chapter's
        // finishChk file.
        assertEquals(0, app.getSharedPreferences("check13", Context.MODE_PRIVATE).getInt("mcqFinish", 0))
    }
}
