/*
 * Shows the user's profile header and a list of course certificates fetched from the server. Name,
 * location and picture come from the "gmailInfo" preferences, while the authorization key comes
 * from "userInfo". A Retrofit call is enqueued in onCreate, and its callbacks hide the progress
 * spinner and then either fill the RecyclerView through CourseProgressAdapterCirtificate or show a
 * short message.
 */
package com.tortator.essence.activity.certificate

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.activity.profile.EditProfileActivity
import com.tortator.essence.adapter.progress.CourseProgressAdapterCirtificate
import com.tortator.essence.api.APIClient
import com.tortator.essence.api.APIInterface
import com.tortator.essence.model.response.progress.CourseCertificate

import de.hdodenhof.circleimageview.CircleImageView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CirtificateActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cirtificate)
        val sh = getSharedPreferences("gmailInfo", Context.MODE_PRIVATE)

        findViewById<TextView>(R.id.name).text = (sh.getString("name", ""))
        // The location falls back to the text "Not Found" when no value is stored.
        findViewById<TextView>(R.id.locationText).text =
            (sh.getString("apiLocation", "Not Found"))
        // Glide loads the stored picture source asynchronously into the round image view, tied to
        // this activity's lifecycle.
        Glide.with(this)
            .load(sh.getString("pic", ""))
            .into(findViewById<CircleImageView>(R.id.circleImageNav))
        findViewById<RecyclerView>(R.id.course).setHasFixedSize(true)
        // The list uses a vertical linear layout; its adapter is set only once the certificates
        // arrive.
        findViewById<RecyclerView>(R.id.course).layoutManager = LinearLayoutManager(this)
        val sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        findViewById<TextView>(R.id.edit_profile).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(this@CirtificateActivity,EditProfileActivity::class.java))
            }

        })
        // The getDrawable overload that takes a theme exists from API 21, so older devices keep
        // the bar's default indeterminate drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val progressDrawable: Drawable =
                resources.getDrawable(R.drawable.progress_animation1, applicationContext.theme)
            findViewById<ProgressBar>(R.id.progress_bar).indeterminateDrawable = progressDrawable
        }

        val apii: APIInterface? = APIClient.client()
        // The header is "Token " followed by the stored key, the same form the basic info screen
        // sends with its update.
        val call = apii?.getCertificate(
            "application/json",
            "Token " + sharedPreferences.getString("key", "")!!
        )
        // The !! requires both a client and a call to exist. Retrofit's enqueue runs the request
        // off the main thread and delivers the callbacks back on it.
        call!!
            .enqueue(object : Callback<List<CourseCertificate>> {
                override fun onResponse(
                    call: Call<List<CourseCertificate>>,
                    response: Response<List<CourseCertificate>>
                ) {
                    Log.d("get:", "::" + response.raw())
                    // Any response hides the spinner. A successful response with a body fills the list.
                    // Error responses and failures are logged and shown as a short message.
                    findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                    if (response.isSuccessful) {
                        // A successful response with no body leaves the list without an adapter
                        // and shows no message.
                        if (response.body() != null) {
                            findViewById<RecyclerView>(R.id.course).adapter =
                                CourseProgressAdapterCirtificate(response.body()!!, this@CirtificateActivity)
                        }
                    } else {
                        Toast.makeText(this@CirtificateActivity, "Could not load certificates", Toast.LENGTH_SHORT).show()
                    }
                }

                // Called when no response is received, such as on a network error or a body that
                // cannot be converted.
                override fun onFailure(call: Call<List<CourseCertificate>>, t: Throwable) {
                    Log.d("fails:", "::" + t.message)
                    findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                    Toast.makeText(this@CirtificateActivity, "Could not load certificates", Toast.LENGTH_SHORT).show()
                }
            })
    }
}
