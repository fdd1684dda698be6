/*
 * Shows a screen with one button that opens QuizActivity. The intent carries no extras, and this
 * activity is not finished, so pressing back from the quiz returns here.
 */
package com.tortator.essence.activity.before_assignment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.tortator.essence.R
import com.tortator.essence.activity.quiz.QuizActivity

class BeforeAssignmentActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_before_assignment)
        findViewById<Button>(R.id.startQuiz).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(this@BeforeAssignmentActivity,QuizActivity::class.java))
            }

        })
    }
}
