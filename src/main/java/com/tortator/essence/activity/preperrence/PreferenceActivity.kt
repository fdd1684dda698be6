/*
 * Shows a list of preference choices and sends the user's selection back. One view model loads the
 * list, and each list it delivers becomes the adapter. A second view model posts the adapter's
 * current list wrapped in SendPref. Once that post returns data, the app moves to the main screen.
 * Both requests carry "Token " plus the key from the "userInfo" preferences, and Next depends on
 * the list having arrived first.
 */
package com.tortator.essence.activity.preperrence

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortator.essence.R
import com.tortator.essence.activity.MainActivity
import com.tortator.essence.adapter.pref.PrefAdapter
import com.tortator.essence.model.response.PrefListResponse
import com.tortator.essence.model.response.SendPref
import com.tortator.essence.viewmodel.GetPrefListViewModel
import com.tortator.essence.viewmodel.SendPrefViewModel
import okhttp3.ResponseBody

class PreferenceActivity : AppCompatActivity() {
    private lateinit var sendPrefViewModel: SendPrefViewModel
    private lateinit var getPrefListViewModel: GetPrefListViewModel
    private lateinit var prefAdapter: PrefAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preference)
        // ViewModelProvider scoped to this activity returns the same instances after a
        // configuration change, so loaded data is kept across rotation.
        sendPrefViewModel = ViewModelProvider(this).get(SendPrefViewModel::class.java)
        getPrefListViewModel = ViewModelProvider(this).get(GetPrefListViewModel::class.java)
        val sharedpreferences = getSharedPreferences("gmailInfo", Context.MODE_PRIVATE)
        val name=sharedpreferences.getString("name","")
        findViewById<TextView>(R.id.name).setText(name)
        val sharedpreferences1 = getSharedPreferences("userInfo", Context.MODE_PRIVATE)


        findViewById<RecyclerView>(R.id.prefList).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.prefList).setLayoutManager(
            LinearLayoutManager(
                this
            ))

        // refresh starts the load. The observer below receives the result and is bound to this
        // activity's lifecycle.
        getPrefListViewModel.refresh("Token " + sharedpreferences1.getString("key", "")!!)
        getPrefListViewModel.prefList.observe(this,
            Observer<List<PrefListResponse>?> { data ->

                if(data!=null)
                {
                    // A null value is ignored, so the spinner remains until a real list arrives.
                    // Each non-null list builds a fresh adapter that replaces the previous one.
                    findViewById<ProgressBar>(R.id.progress_bar).setVisibility(View.GONE);
                    prefAdapter= (PrefAdapter(data,this))
                findViewById<RecyclerView>(R.id.prefList).adapter = prefAdapter
                }


            })

        findViewById<Button>(R.id.tvNext).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // prefAdapter is assigned only after the list arrives; a tap before that is
                // ignored because the lateinit property is not yet set. The
                // adapter's current list is what gets sent.
                if (!::prefAdapter.isInitialized) return
                // getList() is asserted non-null and becomes the body of the send request.
                var pref=SendPref(prefAdapter.getList()!!)
                sendPrefViewModel.refresh("Token " + sharedpreferences1.getString("key", "")!!, pref)
                // Observers added by earlier taps are removed first. This leaves a single
                // observer, so repeated taps do not start MainActivity once per tap.
                sendPrefViewModel.pref.removeObservers(this@PreferenceActivity)
                sendPrefViewModel.pref.observe(this@PreferenceActivity,
                    Observer<ResponseBody?> { data ->

                        if(data!=null)
                        {
                            val mainIntent = Intent(this@PreferenceActivity, MainActivity::class.java)
                            // SINGLE_TOP reuses MainActivity if it is already on top instead of
                            // stacking a second copy. finish() then removes this screen so Back
                            // does not return to it.
                            mainIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(mainIntent)
                            finish()

                        }
                    })
            }
        })

    }
}
