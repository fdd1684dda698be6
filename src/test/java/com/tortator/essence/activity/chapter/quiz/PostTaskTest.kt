/*
 * Tests the post-type task in chapter 2. With the chapter's five earlier quizzes marked done,
 * opening the chapter leads to the post screen. A written answer is sent as a comment on post 1
 * and stored as the answer to question 13. The done button then opens the review screen.
 */
package com.tortator.essence.activity.chapter.quiz

import android.widget.EditText
import com.tortator.essence.R
import com.tortator.essence.activity.chapter.ans.AnsActivity
import com.tortator.essence.backend.Backend
import com.tortator.essence.backend.s
import org.junit.Assert.assertEquals
import org.junit.Test

class PostTaskTest : QuizTest() {
    @Test
    fun answerIsPostedAsACommentOnTheTasksPost() {
        signIn()
        // The five done flags also set the chapter's finish count to 5, and the chapter then opens
        // the post screen.
        val quiz = openChapter("2", "dragIsFinish7" to "dragWordFinish", "dragIsFinish8" to "sentence_MatchingFinish",
            "dragIsFinish9" to "tableFinish", "check10" to "writingFinish", "check11" to "speakingFinish")
        assertEquals(PostTypeActivity::class.java, quiz.javaClass)
        waitFor("the post") { quiz.text(R.id.tittle).isNotEmpty() }
        quiz.findViewById<EditText>(R.id.writeComment).setText("Hello, I am Karim from Dhaka.")
        click(quiz.findViewById(R.id.send))
        waitFor("the toast") { toast() == "Success " }
        assertEquals("1", backend { Backend.store.table("comments").last { it.s("content") == "Hello, I am Karim from Dhaka." }.s("post") })
        assertEquals("Hello, I am Karim from Dhaka.", storedAnswer("karim@example.com", 13).get("student_answer").asString)
        click(quiz.findViewById(R.id.done))
        assertEquals(AnsActivity::class.java, next().javaClass)
    }
}
