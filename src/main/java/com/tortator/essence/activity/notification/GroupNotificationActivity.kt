/*
 * Shows the signed-in user's group notifications in a refreshable list. onCreate sets up the
 * ViewModel and header avatar, then calls loadData once and again on each swipe-to-refresh.
 * loadData hands "Token " plus the key saved in "userInfo" to the ViewModel, observes its
 * notification list and shows each non-empty list through a new NotificationAdapter; unlike the
 * daily screen, the list is not written to shared preferences.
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
import com.tortator.essence.adapter.notification.NotificationAdapter
import com.tortator.essence.model.response.NotificationResponse
import com.tortator.essence.viewmodel.GetNotificationViewModel
import de.hdodenhof.circleimageview.CircleImageView

class GroupNotificationActivity : AppCompatActivity() {

    private var getNotificationViewModel: GetNotificationViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_notification)

        // Scoped to this activity, so repeated loadData calls share one ViewModel instance.
        getNotificationViewModel = ViewModelProvider(this).get(
            GetNotificationViewModel::class.java
        )

        // get user image from shared pref
        val sh: SharedPreferences = getSharedPreferences("gmailInfo", Context.MODE_PRIVATE)
        // The avatar source is the "pic" value in "gmailInfo", not the "userInfo" file used for
        // the key.
        Glide.with(this)
            .load(sh.getString("pic", ""))
            .into(findViewById<CircleImageView>(R.id.circleImageNav))

        loadData()
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            loadData()
            // The spinner is hidden right after loadData returns rather than when data arrives.
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
        }

        findViewById<Button>(R.id.back).setOnClickListener { finish() }

    }

    private fun loadData() {
        findViewById<RecyclerView>(R.id.notifcation).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.notifcation).layoutManager = LinearLayoutManager(this)

        val pref: SharedPreferences = getSharedPreferences("userInfo", MODE_PRIVATE)

        getNotificationViewModel!!.init("Token " + pref.getString("key", "")!!)
        getNotificationViewModel!!.getNotification.observe(
            this,
            Observer<List<NotificationResponse>?> {
                // Null or empty lists keep the current adapter, so earlier items remain on screen.
                if (it != null && !it.isEmpty()) {
                    findViewById<RecyclerView>(R.id.notifcation).adapter = NotificationAdapter(it, this)
                }
            })
    }
}
