/*
 * Shows the student's level after an assignment and sends their updated record to the server once.
 * onCreate logs a finish event, works out the level from the stored scores and writes status and
 * level to the local user row. It then waits for that row, fetches the remote score and posts a
 * StudentUpdate. The posted flag and the shown level are kept in the saved instance state, so a
 * recreated screen neither repeats the post nor recomputes the level. A successful response clears
 * the stored scores and reveals Home, which leads to PreferenceActivity.
 */
package com.tortator.essence.activity.congrat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.tortator.essence.R
import com.tortator.essence.activity.preperrence.PreferenceActivity
import com.tortator.essence.api.APIClient
import com.tortator.essence.database.UserViewModel
import com.tortator.essence.model.entity.User
import com.tortator.essence.model.retrofit_model.Score
import com.tortator.essence.model.retrofit_model.StudentUpdate
import com.tortator.essence.viewmodel.GetScoreViewModel
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CongratsActivity : AppCompatActivity() {
    private var firebaseAnalytics: FirebaseAnalytics? = null
    var logger: AppEventsLogger? = null
    private var userViewModel: UserViewModel? = null
    private lateinit var getScoreViewModel: GetScoreViewModel
    /**
     * Holds the level that onCreate computed or restored, so onSaveInstanceState can store exactly
     * what the screen shows.
     */
    private var shownLevel = ""
    /**
     * Becomes true just before the update request is queued. It blocks a second post from later
     * score emissions and, once saved, from a recreated screen.
     */
    private var posted = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_congrat)
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        getScoreViewModel = ViewModelProvider(this).get(GetScoreViewModel::class.java)
        //FBAnalytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        logger = AppEventsLogger.newLogger(this)
        val bundle = Bundle()
        val  log_event1 = "Student  finish assignment"
        bundle.putString("value", log_event1)
        // Both events are logged on every onCreate with no check of savedInstanceState, so a
        // rotated screen logs the finish again.
        firebaseAnalytics!!.logEvent("Number_of_student_finished_assignment", bundle)
        logger!!.logEvent("Number of student finished assignment")
        val preference = getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        val scorePreference = getSharedPreferences("score", Context.MODE_PRIVATE)
        // Both values fall back to 0 when their keys are absent, for example after a successful
        // update has cleared this file.
        val scoreValueOne = scorePreference.getFloat("fullScore", 0.0f)
        val scoreValueTwo = scorePreference.getFloat("score", 0.0f)
        var level = ""
        // Level compares the stored score with the full score. With fullScore 10: score 10 is
        // Expert, 8 is Intermediate (above 7), and 7 or less is Beginner. If neither key is
        // stored, both default to 0 and the level is Expert. A recreated screen keeps its saved level.
        level = savedInstanceState?.getString("level") ?: if(scoreValueOne == scoreValueTwo){
            "Expert"
        }else if(scoreValueTwo > (scoreValueOne - 3)){
            "Intermediate"
        }else{
            "Beginner"
        }
        shownLevel = level
        // A fresh launch has no bundle, so posted starts false and the post flow below runs.
        posted = savedInstanceState?.getBoolean("posted") ?: false
        val levelText = findViewById<TextView>(R.id.levelText)
        val text = getString(R.string.your_level)
        levelText.text = "$text\n$level"

        val gm_email = getSharedPreferences("gmailInfo", Context.MODE_PRIVATE)
        val repoProgressBar = findViewById<ProgressBar>(R.id.progress_circular)
        // The spinner shows and Home stays hidden until a successful update response. Only that
        // success path, or a recreated screen whose update was already sent, makes Home visible.
        repoProgressBar.visibility = if (!posted) View.VISIBLE else View.GONE
        val home = findViewById<Button>(R.id.home)
        home.visibility = if (!posted) View.GONE else View.VISIBLE

        // These writes run on every onCreate, including recreation. The email stored in gmailInfo
        // selects the row for both writes and for the read below.
        userViewModel!!.updateStatus("true", gm_email.getString("email", "")!!)
        userViewModel!!.updateLevel(level, gm_email.getString("email", "")!!)
        val userRow = userViewModel!!.getUser(gm_email.getString("email", "")!!)
        if (!posted) userRow.observe(this@CongratsActivity, object : Observer<User> {
                override fun onChanged(user: User?) {
                    if (user != null) {
                        // Once: the status and level writes above change the row again, and each
                        // run would fetch and add the quiz's score anew.
                        userRow.removeObserver(this)
                        // The key from userInfo, prefixed with "Token ", authorises the score
                        // fetch, and the update request below sends the same header.
                        getScoreViewModel.refresh("Token " + preference.getString("key", "")!!)
                        getScoreViewModel.score
                            .observe(this@CongratsActivity,
                                object : Observer<Score> {
                                    override fun onChanged(scoreApi: Score?) {
                                        // The score stream can emit more than once, and posted
                                        // lets only the first non-null score through.
                                        if (scoreApi != null && !posted) {
                                            val num_of_complete_course =
                                                user.num_of_courses_complete ?: "0"
                                            val num_of_enroll_course =
                                                user.num_of_courses_enrolled ?: "0"

                                            // The total is the stored quiz score plus the server's
                                            // score. With 8 stored and a server score of 20, the
                                            // update sends 28.
                                            val scoreValue =
                                                scoreValueTwo.plus(scoreApi.scores.toFloat())
                                            val location = user.student_location ?: "not set"
                                            // Missing course counts are sent as "0" and a missing
                                            // location as "not set". Status is always "true", and
                                            // the level is the one shown on screen.
                                            val student = StudentUpdate(
                                                num_of_enroll_course,
                                                num_of_complete_course,
                                                level,
                                                scoreValue,
                                                location,
                                                "true",
                                                user.user!!
                                            )
                                            // Set before the call, so any score emitted while the
                                            // request is in flight is ignored.
                                            posted = true
                                            val api = APIClient.client()
                                            api?.updateStudent(
                                                "application/json",
                                                "Token " + preference.getString(
                                                    "key",
                                                    ""
                                                )!!, student,
                                                user.student_id!!
                                            )?.enqueue(object : Callback<ResponseBody?> {
                                                override fun onResponse(
                                                    call: Call<ResponseBody?>?,
                                                    response: Response<ResponseBody?>?
                                                ) {
                                                    val progressBar =
                                                        findViewById<ProgressBar>(R.id.progress_circular)
                                                    Log.d("Url:", ":${call!!.request().url()}")
                                                    Log.d("Urlllll:", ":${response!!.message()}")
                                                    // Any non-success status leaves the spinner showing
                                                    // and Home hidden.
                                                    if (response.isSuccessful) {
                                                        progressBar.visibility = View.GONE
                                                        val home =
                                                            findViewById<Button>(R.id.home)
                                                        home.visibility = View.VISIBLE

                                                        // Clearing the score file makes both fullScore and
                                                        // score read back as 0 the next time this screen
                                                        // opens.
                                                        val editor = scorePreference.edit()
                                                        editor.clear()
                                                        editor.apply()
                                                        editor.commit()
                                                    }
                                                }

                                                // A failed request is only logged, so the spinner
                                                // stays visible and Home stays hidden.
                                                override fun onFailure(
                                                    call: Call<ResponseBody?>?,
                                                    t: Throwable?
                                                ) {
                                                    Log.d(
                                                        "Failed from update:",
                                                        "${t!!.message}"
                                                    )
                                                }
                                            })
                                        }
                                    }
                                })
                    }
                }
            })
        // finish() removes this screen from the back stack, so Back from PreferenceActivity does
        // not return to the result.
        findViewById<Button>(R.id.home).setOnClickListener {
            val intent = Intent(this@CongratsActivity, PreferenceActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Together with the restores in onCreate, this keeps a rotation from recomputing the level or
     * repeating the update.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("level", shownLevel)
        outState.putBoolean("posted", posted)
    }
}
