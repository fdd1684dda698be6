/*
 * Marks the end of a chapter. Each onCreate logs a chapter-finished event to Firebase Analytics
 * and to the Facebook app-events logger, and the done button closes the screen.
 */
package com.tortator.essence.activity.congrat

import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.tortator.essence.R
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

class QuizFinishActivity : AppCompatActivity() {

    private var firebaseAnalytics: FirebaseAnalytics? = null
    var logger: AppEventsLogger? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz_finish)
        //FBAnalytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        logger = AppEventsLogger.newLogger(this)
        val bundle = Bundle()
        val  log_event = "Student chapter finish"
        bundle.putString("value", log_event)
        firebaseAnalytics!!.logEvent("Number_of_student_finished_chapter", bundle)
        logger!!.logEvent("Number of student finished chapter")
        val done = findViewById<Button>(R.id.doneQuiz)
        // finish() returns to whichever screen started this one, and no result is passed back.
        done.setOnClickListener { finish() }
    }
}
