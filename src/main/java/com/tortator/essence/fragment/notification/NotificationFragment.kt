/*
 * Shows a notifications screen with a daily entry and a group entry, each with a count, the newest
 * item's text and a relative time. Tapping an entry opens the matching list activity. onCreateView
 * binds the views, gets the view models, loads the user's picture and calls loadData, and
 * pull-to-refresh calls loadData again. loadData sends one token header to an unseen-count request
 * and to both list view models, whose LiveData are observed for the life of the view. The daily
 * count is the loaded list size minus the size of a list kept by SharedPrefHelper.
 */
package com.tortator.essence.fragment.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.activity.notification.DailyNotificationActivity
import com.tortator.essence.activity.notification.GroupNotificationActivity
import com.tortator.essence.api.APIClient
import com.tortator.essence.api.APIInterface
import com.tortator.essence.database.UserViewModel
import com.tortator.essence.model.response.UnSeen
import com.tortator.essence.utlis.Helper
import com.tortator.essence.utlis.SharedPrefHelper
import com.tortator.essence.viewmodel.GetDailyNotificationViewModel
import com.tortator.essence.viewmodel.GetNotificationViewModel
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.Date
import org.ocpsoft.prettytime.PrettyTime
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationFragment : Fragment() {
    /**
     * Every view field is lateinit and assigned in onCreateView, and loadData and its callbacks
     * read them, so none of them may run before that point.
     */
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var groupNotificarion: FrameLayout
    private lateinit var dailyNotificarion: LinearLayout
    private lateinit var circleImageNav: CircleImageView
    private lateinit var groupCount: TextView
    private lateinit var dailyCount: TextView
    /**
     * Obtained through ViewModelProvider(this), so these instances belong to the fragment and
     * outlive a recreated view while the fragment lives.
     */
    private lateinit var getNotificationViewModel: GetNotificationViewModel
    private lateinit var getDailyNotificationViewModel: GetDailyNotificationViewModel
    private lateinit var userViewModel: UserViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_notification, container, false)
        circleImageNav = view.findViewById(R.id.circleImageNav)
        groupNotificarion = view.findViewById(R.id.groupNotificarion)
        dailyNotificarion = view.findViewById(R.id.dailyNotification)
        refreshLayout = view.findViewById(R.id.refreshLayout)
        groupCount = view.findViewById(R.id.groupCount)
        dailyCount = view.findViewById(R.id.dailyCount)

        getNotificationViewModel = ViewModelProvider(this).get(GetNotificationViewModel::class.java)
        getDailyNotificationViewModel =
            ViewModelProvider(this).get(GetDailyNotificationViewModel::class.java)
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)

        // The avatar URL comes from the "pic" entry of the "gmailInfo" preferences, which are
        // separate from the "userInfo" preferences that hold the token.
        val sharedPreferences = requireContext().getSharedPreferences("gmailInfo", Context.MODE_PRIVATE)
        Glide.with(this)
            .load(sharedPreferences.getString("pic", ""))
            .into(circleImageNav)

        loadData()

        refreshLayout.setOnRefreshListener {
            loadData()
            // The spinner is cleared as soon as loadData returns, and the requests are
            // asynchronous, so results can arrive after it has stopped.
            refreshLayout.isRefreshing = false
        }

        dailyNotificarion.setOnClickListener {
            // Both intents carry no extras.
            val i = Intent(context, DailyNotificationActivity::class.java)
            startActivity(i)
        }

        groupNotificarion.setOnClickListener {
            val i = Intent(context, GroupNotificationActivity::class.java)
            startActivity(i)

        }

        return view
    }

    /**
     * Starts three asynchronous loads that share one header, "Token " plus the "key" entry of
     * "userInfo": the group unseen count through Retrofit, and the daily and group lists through
     * their view models. Each writes to the views from its own callback, so they may finish in any
     * order.
     */
    private fun loadData() {
        val sharedPreferences = requireContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        val apii: APIInterface? = APIClient.client()
        apii?.getCommonNotificationUnseen(
            "application/json",
            "Token " + sharedPreferences.getString("key", "")!!
        )!!.enqueue(object : Callback<UnSeen> {
            override fun onResponse(call: Call<UnSeen>, response: Response<UnSeen>) {
                // Only a successful response with a body changes the badge. An error leaves the
                // previous count in place, and onFailure only logs.
                if (response.isSuccessful && response.body() != null) {
                    groupCount.text = response.body()!!.unseen_count
                }
            }

            override fun onFailure(call: Call<UnSeen>, t: Throwable) {
                Log.d("fail message single", "::" + t.message)
            }
        })

        getDailyNotificationViewModel.init("Token " + sharedPreferences.getString("key", "")!!)
        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed and
        // requireView inside the callback has a view to search.
        getDailyNotificationViewModel.getGetNotification().observe(
            viewLifecycleOwner
        ) { list ->
            val formatt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
            // A null or empty list changes nothing, so the title, time and count keep what they
            // showed before.
            if (!list.isNullOrEmpty()) {

                requireView().findViewById<TextView>(R.id.tittle).text = list[0].title
                // The text before the first "+" is parsed in the zone given by the offset after
                // it; without an offset the device's default zone is used.
                val ft = list[0].created_at!!.split("+").toTypedArray()
                Helper.readInOffsetZone(formatt, list[0].created_at!!)
                val p = PrettyTime()
                // SimpleDateFormat.parse throws ParseException when the text before the plus does
                // not begin with this pattern, including the three millisecond digits.
                val d: Date = formatt.parse(ft[0])
                // PrettyTime words the date relative to the moment it is called, and the label
                // does not update itself afterwards.
                requireView().findViewById<TextView>(R.id.time).text = p.format(d)

                // With 10 items loaded and 7 stored the badge shows 3; with nothing stored it
                // shows the full list size.
                if (SharedPrefHelper.getCommonNotification("listCommonNotification", requireContext())!!.isNotEmpty()) {
                    val l =
                        list.size - SharedPrefHelper.getCommonNotification("listCommonNotification", requireContext())!!.size
                    dailyCount.text = l.toString()
                } else {
                    dailyCount.text = list.size.toString()
                }

            }
        }

        getNotificationViewModel.init("Token " + sharedPreferences.getString("key", "")!!)
        getNotificationViewModel.getNotification.observe(
            viewLifecycleOwner
        ) { list ->
            if (!list.isNullOrEmpty()) {

                // The entry is made visible here because the else branch below hides it when an
                // empty list arrives.
                groupNotificarion.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tittle1).text = list[0].content
                // A missing or empty file list shows the fixed default image; otherwise the first
                // file is loaded.
                if (list[0].post!!.file.isNullOrEmpty()) {
                    Glide.with(requireContext())
                        .load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/file%2Fdefault%20image.png?alt=media&token=YOUR_TOKEN")
                        .fitCenter()
                        .centerCrop()
                        .into(requireView().findViewById<ImageView>(R.id.circleImage))
                } else {
                    // Only the first file of the newest post is shown.
                    Glide.with(requireContext())
                        .load(list[0].post!!.file!![0])
                        .fitCenter()
                        .centerCrop()
                        .into(requireView().findViewById<ImageView>(R.id.circleImage))
                }

                // Handles the timestamp the same way as the daily observer, but writes to time1.
                val formatt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
                val ft = list[0].created_at!!.split("+").toTypedArray()
                Helper.readInOffsetZone(formatt, list[0].created_at!!)
                val p = PrettyTime()
                val d: Date = formatt.parse(ft[0])
                requireView().findViewById<TextView>(R.id.time1).text = p.format(d)

            } else {
                // With no group notifications the group entry is hidden until some arrive.
                groupNotificarion.visibility = View.GONE
            }
        }

    }

    override fun onResume() {
        super.onResume()

    }

    override fun onPause() {
        super.onPause()

    }


}
