/*
 * Tests the certificate screen. A course whose questions were all answered gets its certificate
 * PDF stored by the backend and downloaded. A course with unanswered lessons gets a refusal dialog
 * instead. The user's answers are cleared before seeding and again at the end, so no other test
 * sees them.
 */
package com.tortator.essence.activity.certificate

import android.app.DownloadManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.tortator.essence.AppTest
import com.tortator.essence.R
import com.tortator.essence.activity.performance.answered
import com.tortator.essence.activity.performance.clearAnswers
import com.tortator.essence.activity.performance.views
import com.tortator.essence.backend.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class CertificateTest : AppTest() {
    @Test
    fun aFinishedCourseIsDownloadedAndAnUnfinishedOneIsRefused() {
        signIn("rina@example.com")
        clearAnswers("rina@example.com")
        // Grammar Basics: both of its questions right; Everyday Conversation: one of many answered.
        answered("rina@example.com", 17, 19, 2f)
        answered("rina@example.com", 18, 20, 2f)
        answered("rina@example.com", 13, 14, 2f)
        val screen = launch(CirtificateActivity::class.java)
        // Finds the course's title text anywhere in the window, then looks for the certificate
        // button inside the title's parent row.
        fun certificateOf(course: String): View {
            val title = waitFor(course) { views(screen.window.decorView).firstOrNull { it is TextView && it.text == course } }
            return (title.parent as View).findViewById(R.id.c_commit)
        }
        click(certificateOf("Grammar Basics"))
        waitFor("the download") { toast() == "start Downloading.." }
        val downloads = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // A request count of 1 on the shadow download manager means exactly one download was
        // queued.
        assertEquals(1, downloads.requestCount)
        assertTrue(backend { Backend.store.files.containsKey("certificates/3-5.pdf") })
        // The dialog that came with the download is closed before the unfinished course is tried.
        click(dialogView(R.id.btn_dialog))
        click(certificateOf("Everyday Conversation"))
        assertEquals("Finish every lesson of this course to get its certificate.",
            views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>().first().text.toString())
        clearAnswers("rina@example.com")
    }
}
