/*
 * Checks the speaking quiz, reached with the four earlier chapter-2 quizzes marked done. The
 * screen requests the microphone permission, and pressing the record button switches it to
 * recording. On release the recording file is uploaded and its URL is stored as the answer. Touch
 * events are built by hand so the down and up actions reach the button directly.
 */
package com.tortator.essence.activity.chapter.quiz

import android.Manifest
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.tortator.essence.R
import com.tortator.essence.activity.chapter.ans.AnsActivity
import com.tortator.essence.backend.Backend
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

class SpeakingTest : QuizTest() {
    /**
     * Builds one touch event at point (1, 1), using the current uptime as both its down time and
     * its event time. It then dispatches the event straight to the view.
     */
    private fun touch(v: View, action: Int) =
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1f, 1f, 0))

    @Test
    fun heldRecordingIsUploadedAndItsUrlSubmitted() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        signIn()
        val quiz = openChapter("2", "dragIsFinish7" to "dragWordFinish", "dragIsFinish8" to "sentence_MatchingFinish",
            "dragIsFinish9" to "tableFinish", "check10" to "writingFinish")
        assertEquals(SpeakingTypeActivity::class.java, quiz.javaClass)
        // The screen starts a permission request even though the permission was granted
        // beforehand. The test only checks that the request was made.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).nextStartedActivity.action)
        waitFor("the question") { quiz.text(R.id.question) == "Introduce yourself in 30 seconds." }
        val record = quiz.findViewById<View>(R.id.rcord)
        touch(record, MotionEvent.ACTION_DOWN)
        assertEquals("recording", quiz.text(R.id.rcord))
        // The host's recorder writes no sound; the microphone's bytes stand here.
        val voice = byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112)
        // The bytes must be in the external cache's record.mp4 before the release, because that is
        // the file the upload sends.
        File(quiz.externalCacheDir, "record.mp4").writeBytes(voice)
        touch(record, MotionEvent.ACTION_UP)
        assertEquals("Recording done", quiz.text(R.id.rcord))
        click(quiz.findViewById(R.id.next))
        assertEquals(AnsActivity::class.java, next().javaClass)
        val url = storedAnswer("karim@example.com", 12).get("audio_file").asString
        // The part of the URL after "/files/" is the key the backend keeps the upload under. That
        // key sits under record/ and ends in .mp4.
        val path = url.substringAfter("/files/")
        assertEquals(true, path.startsWith("record/") && path.endsWith(".mp4"))
        // The uploaded content must match, byte for byte, what was written before the release.
        assertArrayEquals(voice, backend { Backend.store.files[path]!!.second })
    }
}
