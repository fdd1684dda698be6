/*
 * Shows the signed-in user's daily notifications in a refreshable list. onCreate sets up the
 * ViewModel and header avatar, then calls loadData once and again on each swipe-to-refresh.
 * loadData passes "Token " plus the key saved in "userInfo" to the ViewModel and observes its
 * list; a non-empty list becomes a new adapter and is also saved to shared preferences under
 * "listCommonNotification".
 */
package com.tortator.essence.activity.notification

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.adapter.notification.CommonNotificationAdapter
import com.tortator.essence.model.response.CommonNotificationResponse
import com.tortator.essence.utlis.SharedPrefHelper
import com.tortator.essence.viewmodel.GetDailyNotificationViewModel
import de.hdodenhof.circleimageview.CircleImageView

class DailyNotificationActivity : AppCompatActivity() {
    private var getNotificationViewModel: GetDailyNotificationViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daily_notification)
        // Scoped to this activity, so every loadData call reuses the same ViewModel instance.
        getNotificationViewModel = ViewModelProvider(this).get(
            GetDailyNotificationViewModel::class.java
        )

        // get user image from shared pref
        val sh: SharedPreferences = getSharedPreferences("gmailInfo", Context.MODE_PRIVATE)
        // The picture source comes from the "gmailInfo" preferences, a separate file from the
        // "userInfo" one holding the key.
        Glide.with(this)
            .load(sh.getString("pic", ""))
            .into(findViewById<CircleImageView>(R.id.circleImageNav))

        loadData()
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            loadData()
            // The spinner is hidden as soon as loadData returns, not when the observer later
            // receives data.
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
        }

        findViewById<Button>(R.id.back).setOnClickListener { finish() }
    }

    private fun loadData() {
        findViewById<RecyclerView>(R.id.notifcation).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.notifcation).layoutManager = LinearLayoutManager(this)
        val pref: SharedPreferences = getSharedPreferences("userInfo", MODE_PRIVATE)
        getNotificationViewModel!!.init("Token " + pref.getString("key", "")!!)
        getNotificationViewModel!!.getGetNotification()
            .observe(this, Observer<List<CommonNotificationResponse>?> {
                // Null or empty results leave the current adapter and saved list in place, so the
                // previous items stay visible.
                if (it != null && !it.isEmpty()) {
                    findViewById<RecyclerView>(R.id.notifcation).adapter = CommonNotificationAdapter(it, this)
                    SharedPrefHelper.saveCommonNotification(it, "listCommonNotification", this)
                }
            })
    }
}
