/*
 * Shows the signed-in user's profile screen. Name, picture, location, subscription details and
 * level come from shared preferences and a user record looked up by email. Score, recent posts and
 * enrolled lessons are requested through view models using a "Token " plus stored key string.
 * onCreateView binds every view, creates the view models, runs loadData once and again on each
 * swipe-to-refresh, and wires buttons that open other activities. loadData writes into the
 * lateinit fields, so it must only run after they are assigned.
 */
package com.tortator.essence.fragment.profile

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.activity.certificate.CirtificateActivity
import com.tortator.essence.activity.payment.BeforePaymentActivity
import com.tortator.essence.activity.performance.PerformanceActivity
import com.tortator.essence.activity.preperrence.PreferenceActivity
import com.tortator.essence.activity.profile.EditProfileActivity
import com.tortator.essence.activity.quiz.QuizActivity
import com.tortator.essence.adapter.course.CourseComunityAdapter
import com.tortator.essence.adapter.course.EnrollLessonApiAdapter
import com.tortator.essence.database.UserViewModel
import com.tortator.essence.viewmodel.GetEnRollLessonViewModel
import com.tortator.essence.viewmodel.GetPostByUserViewModel
import com.tortator.essence.viewmodel.GetScoreViewModel
import de.hdodenhof.circleimageview.CircleImageView

class ProfileFragment : Fragment() {
    private lateinit var userViewModel: UserViewModel
    private lateinit var getPostByUserViewModel: GetPostByUserViewModel
    private lateinit var getScoreViewModel: GetScoreViewModel
    private lateinit var getEnRollLessonViewModel: GetEnRollLessonViewModel
    private lateinit var resetLevel: TextView
    private lateinit var name: TextView
    private lateinit var score: TextView
    private lateinit var level: TextView
    private lateinit var payment: TextView
    private lateinit var packagse: TextView
    private lateinit var leftdays1: TextView
    private lateinit var circleImageNav: CircleImageView
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var posts: RecyclerView
    private lateinit var lesson: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_profile, container, false)
        circleImageNav = view.findViewById(R.id.circleImageNav)
        name = view.findViewById(R.id.name)
        resetLevel = view.findViewById(R.id.resetLevel)
        refreshLayout = view.findViewById(R.id.refreshLayout)
        score = view.findViewById(R.id.score)
        level = view.findViewById(R.id.level)
        payment = view.findViewById(R.id.payment)
        posts = view.findViewById(R.id.posts)
        lesson = view.findViewById(R.id.enrollLesson)
        leftdays1 = view.findViewById(R.id.leftdays1)
        packagse = view.findViewById(R.id.packagse)
        // The view models are scoped to the fragment rather than its view, so they outlive view
        // recreation; loadData asks them for fresh data each time it runs.
        userViewModel=ViewModelProvider(this).get(UserViewModel::class.java)
        getPostByUserViewModel=ViewModelProvider(this)[GetPostByUserViewModel::class.java]
        getEnRollLessonViewModel=ViewModelProvider(this)[GetEnRollLessonViewModel::class.java]
        getScoreViewModel=ViewModelProvider(this)[GetScoreViewModel::class.java]
        // Runs only after every findViewById and view model assignment above, because loadData
        // reads all of those fields.
        loadData(view)
        refreshLayout.setOnRefreshListener {
            // Each refresh re-reads preferences, issues new requests and attaches another observer
            // to each LiveData; the observers are bound to viewLifecycleOwner, so they are removed
            // when the view is destroyed.
            loadData(view)
            // The spinner is cleared at once, not when the requests finish, so it gives no sign of
            // whether the data has arrived.
            refreshLayout.isRefreshing=false
        }
        resetLevel.setOnClickListener {
            startActivity(Intent(requireContext(), QuizActivity::class.java))
        }
        payment.setOnClickListener {
            startActivity(Intent(requireContext(), BeforePaymentActivity::class.java))
        }
        view.findViewById<TextView>(R.id.performance).setOnClickListener {
            startActivity(Intent(requireContext(), PerformanceActivity::class.java))
        }
        view.findViewById<TextView>(R.id.editprofile).setOnClickListener {
            startActivity(Intent(requireContext(), EditProfileActivity::class.java))
        }
        view.findViewById<TextView>(R.id.getCertificate).setOnClickListener {
            startActivity(Intent(requireContext(), CirtificateActivity::class.java))
        }
        return view
    }
    @SuppressLint("SetTextI18n")
    private fun loadData(view: View) {
        // "gmailInfo" supplies the email used for the user lookup, plus name, picture URL and
        // location; missing keys fall back to the defaults given in each getString call.
        val sharedpref1 = requireContext().getSharedPreferences("gmailInfo", Context.MODE_PRIVATE)
        val sub=requireContext().getSharedPreferences("subcription", Context.MODE_PRIVATE)
        // Remaining days and package name are shown exactly as stored; if nothing is stored, the
        // text views are set to empty strings.
        leftdays1.text = sub.getString("remaining_days", "")
        packagse.text = sub.getString("sub_name", "")
        // The level is updated only when the lookup yields a non-null user, so a missing record
        // leaves whatever text the level view already had.
        userViewModel.getUser(sharedpref1.getString("email","")!!).observe(viewLifecycleOwner, Observer{
            if(it!=null)
                level.text=it.level
        })
         view.findViewById<TextView>(R.id.locationText)
            .text = sharedpref1.getString("apiLocation", "Not Found")!!
        name.text = sharedpref1.getString("name", "")
        Glide.with(this).load(sharedpref1.getString("pic", "")).into(circleImageNav)
        val sharedpref = requireContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        // The header is built by prefixing the stored key, e.g. key "abc" gives "Token abc"; with
        // no stored key the value is just "Token ".
        getScoreViewModel.refresh("Token "+sharedpref.getString("key","")!!)
        getScoreViewModel.score.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if(it!=null){
                // Any exception while reading or formatting the score is printed and swallowed, so
                // the previous score text stays on screen.
                try {
                    score.text=it.scores.toString()
                }catch (ex:Exception){
                    ex.printStackTrace()
                }
            }
        })
        posts.setHasFixedSize(true)
        // Posts scroll horizontally, not reversed.
        posts.layoutManager=LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        getPostByUserViewModel.init("Token "+sharedpref.getString("key","")!!)
        getPostByUserViewModel.getStory.observe(viewLifecycleOwner, Observer{
            // Only the first element's recent_post list is used; a null or empty response changes
            // nothing, leaving the progress bar visible.
            if(it!=null&&it.isNotEmpty()){
                if(it[0].posts!!.recent_post!!.isNotEmpty()){
                    view.findViewById<ProgressBar>(R.id.progressBar4).visibility = View.GONE
                    posts.adapter = CourseComunityAdapter(
                        it[0].posts!!.recent_post!!, requireContext()
                    )
                }else{
                    // The whole post section is hidden when the first element has no recent posts.
                    view.findViewById<LinearLayout>(R.id.postSection).visibility = View.GONE
                }
            }
        })
        lesson.setHasFixedSize(true)
        lesson.layoutManager=LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        getEnRollLessonViewModel.refresh("Token "+sharedpref.getString("key","")!!)
        getEnRollLessonViewModel.coursesEnrollment.observe(viewLifecycleOwner, Observer{
            // Unlike posts, a null or empty enrollment list hides the lesson section instead of
            // leaving the spinner showing.
            if(it!=null&&it.isNotEmpty()){
                view.findViewById<ProgressBar>(R.id.progressBar3).visibility= View.GONE
                lesson.adapter= EnrollLessonApiAdapter(it, requireContext())
            }else{
                view.findViewById<LinearLayout>(R.id.inroolSection).visibility=View.GONE
            }
        })
        // This listener is set again on every refresh; each call replaces the previous one, so
        // only one handler is ever active.
        view.findViewById<TextView>(R.id.edit).setOnClickListener {
            startActivity(Intent(requireContext(), PreferenceActivity::class.java))
        }
    }


}
