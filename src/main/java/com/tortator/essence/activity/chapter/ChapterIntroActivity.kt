/*
 * Lets the student into a chapter only once they are enrolled in its lesson, then hands off to
 * ChapterActivity and closes itself. onCreate reads the launch extras and keeps a per-lesson flag
 * in SharedPreferences. If the flag is set, it opens the chapter at once; otherwise it posts an
 * enrollment request. The Retrofit callback sets the flag, logs analytics and opens the chapter
 * only on a successful HTTP status. Any other outcome shows a toast and finishes without opening
 * the chapter.
 */
package com.tortator.essence.activity.chapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.tortator.essence.R
import com.tortator.essence.api.APIClient
import com.tortator.essence.model.retrofit_model.Enrollment
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChapterIntroActivity : AppCompatActivity() {

    /**
     * Facebook app-events logger, created in onCreate before the request is enqueued, so it is
     * ready when onResponse logs the enrollment.
     */
    lateinit var logger: AppEventsLogger
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chapter_intro)


        logger = AppEventsLogger.newLogger(this)

        val id = intent.getStringExtra("id")
        val lessonId = intent.getStringExtra("lessonId")
        val chapter_goal = intent.getStringExtra("chapter_goal")
        val chapter_skill = intent.getStringExtra("chapter_skill")
        // courseId is required: !! throws at launch if the extra is missing, while the other
        // extras may be null here.
        val courseId = intent.getStringExtra("courseId")!!
        val inroll = intent.getStringExtra("inroll")

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val result = getSharedPreferences("userInfo", Context.MODE_PRIVATE)

        // One preferences file per lesson, e.g. lessonId "12" gives file "inroll12"; a missing
        // lessonId gives "inrollnull", since Kotlin string concatenation writes null as text.
        val inrolldata = getSharedPreferences("inroll" + lessonId, Context.MODE_PRIVATE)

        Log.d("iiiiiiiiiiii", ":" + inroll)

        // A caller passing "true" stores the flag, so the check below skips the network; any other
        // value, or no extra, leaves the stored flag as it was.
        if (inroll == "true") {
            val editor = inrolldata.edit()
            editor.putBoolean("inroll", true)
            editor.apply()
            editor.commit()
        }
        // Enroll the student once per lesson before opening the chapter
        if (!inrolldata.getBoolean("inroll", false)) {
            // lessonId must be non-null on this path; the user id falls back to "0" when userInfo
            // has none.
            val enrollment = Enrollment("False", lessonId!!, result.getString("id", "0")!!)
            val commentResponseCall = APIClient.client()?.courseEnrollment(
                "application/json",
                "Token " + result.getString("key", "")!!,
                enrollment
            )

            // onFailure does not save the flag; it reports the error and closes this screen, so
            // the next launch tries enrollment again.
            commentResponseCall!!.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>?, response: Response<ResponseBody?>?
                ) {

                    Log.d("url:", ":" + call!!.request().url())
                    Log.d("Message:", ":" + response?.code())
                    Log.d("Message:", ":" + response?.message())
                    Log.d("Message:", ":" + response?.raw())
                    Log.d("Message:", ":" + response?.headers())

                    // Retrofit calls onResponse for every HTTP status, so only a successful code
                    // is treated as enrolled.
                    if (response?.isSuccessful != true) {
                        Toast.makeText(this@ChapterIntroActivity, "Enrollment failed", Toast.LENGTH_SHORT)
                            .show()
                        finish()
                        return
                    }
                    val editor = inrolldata.edit()
                    editor.putBoolean("inroll", true)
                    editor.apply()
                    editor.commit()

                    Toast.makeText(this@ChapterIntroActivity, "Enrollment Success", Toast.LENGTH_SHORT)
                        .show()

                    // Analytics events fire only here, for an enrollment the server accepted, not
                    // when the flag came from the extra or an earlier launch.
                    val bundle = Bundle()
                    bundle.putString("value", "Student Enrollment")

                    firebaseAnalytics.logEvent("Number_of_student_enrolled", bundle)
                    logger.logEvent("Number of student enrolled")

                    // Only id and courseId are forwarded to ChapterActivity; finish() drops this
                    // screen so Back does not return to it.
                    val intent = Intent(this@ChapterIntroActivity, ChapterActivity::class.java)
                    intent.putExtra("id", id)
                    intent.putExtra("courseId", courseId)
                    startActivity(intent)
                    finish()
                }

                override fun onFailure(call: Call<ResponseBody?>?, t: Throwable?) {
                    Log.d("fail message", "::" + t!!.message)
                    Toast.makeText(this@ChapterIntroActivity, "Enrollment failed", Toast.LENGTH_SHORT)
                        .show()
                    finish()

                }
            })

        } else {
            val intent = Intent(this, ChapterActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("courseId", courseId)
            startActivity(intent)
            finish()
        }

    }
}
