/*
 * Lists the words the user has memorized. It loads the profile picture from the "gmailInfo"
 * preferences. It calls `getMemorized` with the "userInfo" token and shows the `memorized` list of
 * the response body in a `MemorizeAdapter`. If that list comes back empty, a message view is shown
 * instead.
 */
package com.tortator.essence.activity.flash

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.adapter.memorize.MemorizeAdapter
import com.tortator.essence.api.APIClient
import com.tortator.essence.model.response.Memorized

import kotlinx.android.synthetic.main.activity_memorized.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MemorizedActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_memorized)

        val pref: SharedPreferences =
            getSharedPreferences("userInfo", Context.MODE_PRIVATE)

        // `false` lets the RecyclerView remeasure itself when its item count changes.
        content.setHasFixedSize(false)
        content.layoutManager = LinearLayoutManager(this)

        val pref1: SharedPreferences =
            getSharedPreferences("gmailInfo", Context.MODE_PRIVATE)

        Glide.with(this).load(pref1?.getString("pic", "")).into(circleImageNav)

        val apii = APIClient.client()
        // `apii!!` throws if `APIClient.client()` returns null.
        val call = apii!!.getMemorized(
            "application/json", "Token " + pref.getString("key", "")!!
        )

        call.enqueue(object : Callback<Memorized?> {

            override fun onResponse(call: Call<Memorized?>, response: Response<Memorized?>) {

                Log.d("vvvvvvvvv", "" + response.raw())

                // Retrofit leaves `body()` null for non-2xx replies, so error statuses show
                // neither the list nor the empty message.
                if (response.body() != null) {

                    Log.d("vvvvvvvvv", "tttttt" + response.body()!!.memorized.size)
                    if (!response.body()!!.memorized.isEmpty()) {
                        content.adapter = MemorizeAdapter(
                            response.body()!!.memorized,
                            this@MemorizedActivity
                        )
                    } else {
                        // The message becomes visible only for a successful reply with zero
                        // memorized words.
                        message.visibility = View.VISIBLE
                    }
                }
            }

            override fun onFailure(call: Call<Memorized?>, t: Throwable) {
                // Network or parse failures are only logged, which leaves the screen blank.
                Log.d("fail message", "vvvvvvvvv::" + t.message)
            }
        })
    }

}
