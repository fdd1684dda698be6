/*
 * Shows the user's course progress. Name, picture and location come from the "gmailInfo"
 * preferences. The stored token from "userInfo" is used for an asynchronous course-performance
 * request, and its result fills the RecyclerView. A progress bar stays on screen until a
 * successful response arrives. Two text buttons open the profile-editing and certificate screens.
 */
package com.tortator.essence.activity.performance

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.activity.certificate.CirtificateActivity
import com.tortator.essence.activity.profile.EditProfileActivity
import com.tortator.essence.adapter.progress.CourseProgressAdapter
import com.tortator.essence.api.APIClient
import com.tortator.essence.api.APIInterface
import com.tortator.essence.model.response.progress.CourseResponseForProgress
import de.hdodenhof.circleimageview.CircleImageView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PerformanceActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_performance)
        // A missing name or picture yields an empty string, while a missing location shows the
        // literal default text instead.
        val sharedpreferences = getSharedPreferences("gmailInfo", Context.MODE_PRIVATE)
        val name=sharedpreferences.getString("name","")
        findViewById<TextView>(R.id.name).setText(name)
        val img=sharedpreferences.getString("pic","")
        val location=sharedpreferences.getString("apiLocation","Not Found")
        findViewById<TextView>(R.id.locationText).setText(location)
        val imgview=findViewById<CircleImageView>(R.id.circleImageNav)
        Glide.with(this).load(img).into(imgview)

        // The value stored under "key" here is the token sent with the course request below.
        val sharedpreferences1 = getSharedPreferences("userInfo", Context.MODE_PRIVATE)

        //Recycler view
        val layoutManager = LinearLayoutManager(this)
        // Auto-measure together with setHasFixedSize(false) lets the list recompute its size as
        // items change. Disabling nested scrolling keeps it out of a parent's nested scroll
        // handling.
        layoutManager.setAutoMeasureEnabled( true)
        findViewById<RecyclerView>(R.id.course).setHasFixedSize(false)
        findViewById<RecyclerView>(R.id.course).setNestedScrollingEnabled(false)
        findViewById<RecyclerView>(R.id.course).setLayoutManager(layoutManager)

        // The theme-aware getDrawable overload needs API 21, so older devices keep the
        // indeterminate drawable defined in the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            val mDrawable = resources.getDrawable(R.drawable.progress_animation1, applicationContext.theme)
           findViewById<ProgressBar>(R.id.progress_bar).setIndeterminateDrawable(mDrawable);
        }


        findViewById<TextView>(R.id.edit_profile).setOnClickListener(object  :View.OnClickListener{
            override fun onClick(v: View?) {
                val mainIntent = Intent(this@PerformanceActivity, EditProfileActivity::class.java)
                startActivity(mainIntent)
            }


        })

        findViewById<TextView>(R.id.getCertificate).setOnClickListener(object  :View.OnClickListener{
            override fun onClick(v: View?) {
                val mainIntent = Intent(this@PerformanceActivity, CirtificateActivity::class.java)
                startActivity(mainIntent)
            }
        })


        // The request carries "Token " plus the stored key. enqueue runs it off the main thread,
        // and Retrofit on Android delivers both callbacks on the main thread, which is why views
        // are touched directly inside them.
        val apii: APIInterface? = APIClient.client()
        val call = apii?.getCoursePerformance(
            "application/json",
            "Token " + sharedpreferences1.getString("key", "")!!
        )
        call!!.enqueue(object : Callback<List<CourseResponseForProgress>> {

            override fun onResponse(
                call: Call<List<CourseResponseForProgress>>,
                response: Response<List<CourseResponseForProgress>>
            ){
                Log.d("get:", "::" + response.raw())

                // Only a successful response with a body hides the spinner and installs the
                // adapter. Any other outcome leaves the spinner showing and the list empty, with
                // only the log line as a trace.
                if(response.isSuccessful()){
                    if(response.body()!=null)
                    {
                        findViewById<ProgressBar>(R.id.progress_bar).setVisibility(View.GONE);
                        findViewById<RecyclerView>(R.id.course).adapter=CourseProgressAdapter(response.body()!!,this@PerformanceActivity)
                    }
                }



            }

            // Network or conversion failures are only logged, and the screen keeps its progress
            // bar.
            override fun onFailure(call: Call<List<CourseResponseForProgress>>?, t: Throwable?) {
                Log.d("fails:", "::" + t!!.message)
            }
        })
    }
}
