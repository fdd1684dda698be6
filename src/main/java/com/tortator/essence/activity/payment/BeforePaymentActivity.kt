/*
 * Shows the user's current subscription name and remaining days from the "subcription"
 * preferences, then loads two horizontal lesson lists through view models using the token stored
 * under "key" in "userInfo". Each view model's refresh is started right after the view model is
 * fetched, and its LiveData is observed with this activity as lifecycle owner, so the adapters are
 * only set while the screen is alive. The next button records the same click with Firebase and the
 * Facebook logger before opening PaymentActivity and closing this screen.
 */
package com.tortator.essence.activity.payment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tortator.essence.R
import com.tortator.essence.adapter.course.CourseApiAdapter
import com.tortator.essence.adapter.course.EnrollLessonApiAdapter
import com.tortator.essence.model.response.GetEnrollLessonResponse
import com.tortator.essence.model.response.GetLessonResponse
import com.tortator.essence.viewmodel.GetEnRollLessonViewModel
import com.tortator.essence.viewmodel.GetLessonViewModel
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

class BeforePaymentActivity : AppCompatActivity() {
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var getEnRollLessonViewModel: GetEnRollLessonViewModel? = null
    private var getLessonViewModel: GetLessonViewModel? = null
    var logger: AppEventsLogger? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_before_payment)
        logger = AppEventsLogger.newLogger(this)
        val sharedPreferences = this.getSharedPreferences("subcription", Context.MODE_PRIVATE)
        val dayLeft=findViewById<TextView>(R.id.dayleft)
        // An unset "remaining_days" gives an empty string, so the field shows blank rather than
        // failing.
        dayLeft.text=(sharedPreferences.getString("remaining_days", ""))
        val dayLeft1=findViewById<TextView>(R.id.dayleft1)
        // With "remaining_days" = "12" this reads "12 " plus the day_left string; when unset, the
        // text starts with a lone space.
        dayLeft1.text=(sharedPreferences.getString("remaining_days", ""))+" "+getString(
            R.string.day_left)
        val name=findViewById<TextView>(R.id.packagse)
        name.text=(sharedPreferences.getString("sub_name", ""))

        // Both view models are scoped to this activity, so they are kept across configuration
        // changes, but refresh runs again on every onCreate.
        getEnRollLessonViewModel = ViewModelProvider(this).get(GetEnRollLessonViewModel::class.java)
        getLessonViewModel = ViewModelProvider(this).get(GetLessonViewModel::class.java)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        findViewById<RecyclerView>(R.id.lesson).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.lesson).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        val sharedPreferences1 = this.getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        // The header is "Token " plus the stored key; with no key saved it becomes just "Token "
        // and the request still goes out.
        getEnRollLessonViewModel!!.refresh("Token " + sharedPreferences1.getString("key","")!!)
        getEnRollLessonViewModel!!.coursesEnrollment.observe(this, object : Observer<List<GetEnrollLessonResponse>> {
            @SuppressLint("SetTextI18n")
            override fun onChanged(t: List<GetEnrollLessonResponse>?) {
                // The spinner is hidden only when lessons arrive; a null or empty result hides the
                // whole enrolled section instead.
                if (t != null && t.isNotEmpty()) {
                    findViewById<ProgressBar>(R.id.progressBar3).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.lesson).adapter = EnrollLessonApiAdapter(t, this@BeforePaymentActivity)
                } else {
                    findViewById<LinearLayout>(R.id.inRollSection).visibility = View.GONE
                }
            }
        })

        findViewById<Button>(R.id.tvNext).setOnClickListener {
            val params = Bundle()
            params.putString("value", "No of student click before payment Screen Button ")
            // The same click goes to both analytics services, under the event name with
            // underscores for Firebase and with spaces for the Facebook logger.
            firebaseAnalytics!!.logEvent("click_before_payment_Screen_Button", params)
            logger!!.logEvent("click before payment Screen Button")
            val intent = Intent(this@BeforePaymentActivity, PaymentActivity::class.java)
            startActivity(intent)
            // Finishing here means pressing back from the payment screen does not return to this
            // one.
            this@BeforePaymentActivity.finish()
        }

        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }



        findViewById<RecyclerView>(R.id.lessonTutorial).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.lessonTutorial).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // The "50" is passed to refresh unchanged along with the same token header used above.
        getLessonViewModel!!.refresh("50","Token " +sharedPreferences1.getString("key","")!!)
        getLessonViewModel!!.lessons.observe(this, object : Observer<List<GetLessonResponse>> {
            @SuppressLint("SetTextI18n")
            override fun onChanged(t: List<GetLessonResponse>?) {
                // No else branch here: on a null or empty list, progressBar5 stays visible and the
                // tutorial list stays empty.
                if (t != null && t.isNotEmpty()) {
                    findViewById<ProgressBar>(R.id.progressBar5).visibility = View.GONE
                    // Both trailing arguments are passed as empty strings.
                    findViewById<RecyclerView>(R.id.lessonTutorial).adapter = CourseApiAdapter(t,this@BeforePaymentActivity,"","")
                }
            }
        })

    }


}
