/*
 * Builds the app's home screen: a bottom space bar, a side drawer, a home feed of banners,
 * stories, top courses and a paged course list, and a container that fragments replace. onCreate
 * wires the views and listeners and then calls loadData. loadData fires one token-authorised
 * refresh per view model and observes each result, showing cached banner and story lists from
 * SharedPrefHelper first. The paged list is fed by loadCourseData through ApiService and RxJava,
 * driven by the outer scroll listener, with page, isLoading and isLastPage shared between them.
 * Screens switch by toggling the visibility of menu, replace_fragment and content_main_frame.
 */
package com.tortator.essence.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.tortator.essence.R
import com.tortator.essence.activity.about.AboutActivity
import com.tortator.essence.activity.contact.ContactActivity
import com.tortator.essence.activity.course.CatgoryCourseActivity
import com.tortator.essence.activity.login.LoginActivity
import com.tortator.essence.activity.payment.BeforePaymentActivity
import com.tortator.essence.activity.performance.PerformanceActivity
import com.tortator.essence.activity.policy.PrivacyPolicyActivity
import com.tortator.essence.activity.policy.RefundPolicyActivity
import com.tortator.essence.activity.policy.TermsAndConditionActivity
import com.tortator.essence.adapter.course.CourseAdapter
import com.tortator.essence.adapter.course.CourseAdapterPage
import com.tortator.essence.adapter.course.CourseComunityAdapter
import com.tortator.essence.adapter.slider.SliderAdapter
import com.tortator.essence.api.ApiService
import com.tortator.essence.database.UserViewModel
import com.tortator.essence.fragment.flash.FlashCard
import com.tortator.essence.fragment.group.GroupFragment
import com.tortator.essence.fragment.notification.NotificationFragment
import com.tortator.essence.fragment.post.PostFragment
import com.tortator.essence.fragment.profile.ProfileFragment
import com.tortator.essence.model.entity.User
import com.tortator.essence.model.response.GetCourseResponse
import com.tortator.essence.model.response.GetStory
import com.tortator.essence.model.retrofit_model.DeviceId
import com.tortator.essence.model.slider.SliderItem
import com.tortator.essence.utlis.Locally
import com.tortator.essence.utlis.SharedPrefHelper
import com.tortator.essence.viewmodel.GetBannerViewModel
import com.tortator.essence.viewmodel.GetCourseViewModel
import com.tortator.essence.viewmodel.GetScoreViewModel
import com.tortator.essence.viewmodel.GetStoryViewModel
import com.tortator.essence.viewmodel.GetSubscriptionViewModel
import com.tortator.essence.viewmodel.GetTopCourseViewModel
import com.tortator.essence.viewmodel.GetUserBannedViewModel
import com.tortator.essence.viewmodel.GetUserDetailsViewModel
import com.tortator.essence.viewmodel.UpdateDeviceIdViewModel
import com.facebook.appevents.AppEventsLogger
import com.github.javiersantos.appupdater.AppUpdaterUtils
import com.github.javiersantos.appupdater.enums.AppUpdaterError
import com.github.javiersantos.appupdater.enums.UpdateFrom
import com.github.javiersantos.appupdater.objects.Update
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.luseen.spacenavigation.SpaceItem
import com.luseen.spacenavigation.SpaceOnClickListener
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.ArrayList
import java.util.Locale

import kotlinx.android.synthetic.main.activity_main.*

@SuppressLint("CheckResult")
class MainActivity: AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    GoogleApiClient.OnConnectionFailedListener {
    // Used by fragmentOpener for every fragment swap into replace_fragment.
    private val manager = supportFragmentManager
    private lateinit var getCourseViewModel: GetCourseViewModel
private lateinit var getStoryViewModel: GetStoryViewModel
private lateinit var user: User
  private lateinit var userViewModel:UserViewModel
private var chkBoo=false
    private lateinit var getScoreViewModel: GetScoreViewModel
    // Assigned in onCreate before logFacebookEvent runs, which dereferences it with !!.
    var logger: AppEventsLogger? = null
    private lateinit var getSubscriptionViewModel:GetSubscriptionViewModel
    private lateinit var getUserBannedViewModel: GetUserBannedViewModel
    private lateinit var updateDeviceIdViewModel: UpdateDeviceIdViewModel
    private lateinit var getUserDetailsViewModel: GetUserDetailsViewModel
    private lateinit var sliderView: SliderView
    private lateinit var getBannerViewModel: GetBannerViewModel
    private lateinit var courseComunityAdapter: CourseComunityAdapter
    private lateinit var getTopCourseViewModel: GetTopCourseViewModel
    // Created in onCreate and used by the location lookup in loadData, which stores the first
    // address it returns in addresses.
    var geocoder: Geocoder?=null
     var addresses: List<Address>? = null
    // Holds each course request's subscription, added in doOnSubscribe, so that onDestroy can
    // cancel any request still in flight.
    private val disposable = CompositeDisposable()
    private val apiService = ApiService()
    var courseId = ""
    var instructor = ""
   var  no_of_Lesson = ""
    var courseName = ""
    // page holds the number of the next course page to request. LAST_PAGE is read only by
    // showProgressFooter, which sets isLastPage once page passes it.
    private val FIRST_PAGE = 1
    private val LAST_PAGE = 214
    var page = FIRST_PAGE
private var mGoogleApiClient: GoogleApiClient? = null
    private  var client: FusedLocationProviderClient? = null
    // Both flags gate the scroll listener: no new page is requested while a load is running or
    // after the last page.
    var isLastPage = false
    var isLoading = false

    private lateinit var courseContentAdapter: CourseAdapterPage
  // Vertical layout for the paged course list course3, created with the activity as context.
  private val  managers= LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    // Order matters here: the view models are fetched before loadData uses them, and
    // courseContentAdapter is set before the first loadCourseData call, whose callbacks use it.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)
        // ViewModelProvider(this) scopes each view model to this activity, so it outlives
        // configuration changes such as rotation.
        getCourseViewModel = ViewModelProvider(this)[GetCourseViewModel::class.java]
        getStoryViewModel = ViewModelProvider(this)[GetStoryViewModel::class.java]
        userViewModel = ViewModelProvider(this)[UserViewModel::class.java]
        getScoreViewModel = ViewModelProvider(this)[GetScoreViewModel::class.java]
        getSubscriptionViewModel = ViewModelProvider(this)[GetSubscriptionViewModel::class.java]
        getUserBannedViewModel = ViewModelProvider(this)[GetUserBannedViewModel::class.java]
        updateDeviceIdViewModel = ViewModelProvider(this)[UpdateDeviceIdViewModel::class.java]
        getUserDetailsViewModel = ViewModelProvider(this)[GetUserDetailsViewModel::class.java]
        getBannerViewModel = ViewModelProvider(this)[GetBannerViewModel::class.java]
        getTopCourseViewModel = ViewModelProvider(this)[GetTopCourseViewModel::class.java]
        // Sends the "mainActivity" event to Firebase In-App Messaging, so campaigns triggered by
        // that event can show here.
        val fiam: FirebaseInAppMessaging = FirebaseInAppMessaging.getInstance()
        fiam.triggerEvent("mainActivity")
val context=this
        // Checks Google Play for a newer build. Only a successful check that reports an update
        // opens the update dialog; a failure is only logged.
        AppUpdaterUtils(context)
            .setUpdateFrom(UpdateFrom.GOOGLE_PLAY)
            .withListener(object : AppUpdaterUtils.UpdateListener {
                override fun onSuccess(update: Update, isUpdateAvailable: Boolean?) {
                    Log.d("Latest Version", update.getLatestVersion())
                    Log.d("Release notes", "" + update.getReleaseNotes())
                    Log.d("URL", update.getUrlToDownload().toString())
                    Log.d("Is update available?", isUpdateAvailable.toString())
                    // isUpdateAvailable is nullable, so comparing to true treats null the same as
                    // false.
                    if (isUpdateAvailable == true) {

                        loadUpdateDialog(update?.getLatestVersion(), update?.getUrlToDownload().toString())

                    }
                }

                override fun onFailed(error: AppUpdaterError) {
                    Log.d("AppUpdater Error", "Something went wrong")
                }
            }).start()
        // Must run before logFacebookEvent, which uses this logger.
        logger = AppEventsLogger.newLogger(this)
        logFacebookEvent()

        // Restores the bar's saved state. It is saved again in onSaveInstanceState.
        space.initWithSaveInstanceState(savedInstanceState)
        space.addSpaceItem(SpaceItem("Home", R.drawable.ic_baseline_home_24))
        space.addSpaceItem(SpaceItem("Group", R.drawable.ic_chat))
        space.addSpaceItem(SpaceItem("Notification", R.drawable.ic_outline_filter_none_24))
        space.addSpaceItem(SpaceItem("Profile", R.drawable.ic_baseline_account_circle_24))
     // Shows icons without labels on the bottom bar.
     space.showIconOnly()

        space.setCentreButtonIconColorFilterEnabled(true)
        Locally.loadLocally(this)
        space.setSpaceOnClickListener(object : SpaceOnClickListener {
            override fun onCentreButtonClick() {
                space.setCentreButtonSelectable(true)
                // The centre button hides the drawer button and the home content, shows the
                // fragment container and opens PostFragment.
                menu.visibility=View.GONE
                replace_fragment.visibility=View.VISIBLE
                content_main_frame.visibility=View.GONE
                fragmentOpener(PostFragment(), "")

            }

            override fun onItemClick(itemIndex: Int, itemName: String?) {
                // The indices follow the order of addSpaceItem above: 0 Home, 1 Group, 2
                // Notification, 3 Profile. Index 0 shows the home content again and opens no
                // fragment.
                when (itemIndex) {
                    0 -> {
                        menu.visibility=View.VISIBLE
                        replace_fragment.visibility=View.GONE
                        content_main_frame.visibility=View.VISIBLE

                    }
                    // Group passes "0" as the show argument; findBoss and the nav_bigBoss drawer
                    // item open the same fragment with "1".
                    1->{

                        menu.visibility=View.GONE
                        replace_fragment.visibility=View.VISIBLE
                        content_main_frame.visibility=View.GONE
fragmentOpener(GroupFragment(),"0")
                    } 2->{

menu.visibility=View.GONE
                        replace_fragment.visibility=View.VISIBLE
                        content_main_frame.visibility=View.GONE
                        fragmentOpener(FlashCard(),"")


                    }
                    3 -> {
menu.visibility=View.GONE
                        replace_fragment.visibility=View.VISIBLE
                        content_main_frame.visibility=View.GONE
                        fragmentOpener(ProfileFragment(),"")

                    }
                }
            }

            // Left empty, so tapping the selected tab again changes nothing.
            override fun onItemReselected(itemIndex: Int, itemName: String?) {
            }
        })
        // Selects the Group tab (index 1) and opens GroupFragment with show set to "1".
        findBoss.setOnClickListener {
            space.changeCurrentItem(1)

            menu.visibility=View.GONE
            replace_fragment.visibility=View.VISIBLE
            content_main_frame.visibility=View.GONE
            fragmentOpener(GroupFragment(),"1")
        }
        motificationBell.setOnClickListener {
            // Uses index -1, which is none of the four items added above, before opening the
            // notification fragment.
            space.changeCurrentItem(-1)
            menu.visibility=View.GONE
            replace_fragment.visibility=View.VISIBLE
            content_main_frame.visibility=View.GONE
            fragmentOpener(NotificationFragment(),"")

    }



        // Google Sign In Client Object Initialization
        mGoogleApiClient = GoogleApiClient.Builder(context).enableAutoManage(this@MainActivity,this)
            .addApi(Auth.GOOGLE_SIGN_IN_API).build()


        // The default locale sets the language of the place names that loadData stores.
        geocoder = Geocoder(applicationContext, Locale.getDefault())
addresses=ArrayList()
        // check requestPermissions
        requestPermission()
        // requestPermissions returns before the user answers. On a first launch loadData's
        // permission check may run without a grant and skip location until loadData runs again,
        // for example on pull-to-refresh.
        client= LocationServices.getFusedLocationProviderClient(this)

     // Logs each extra in the launch intent as a key and value pair.
     val broadCastIntent:Intent=getIntent()
        val bundle=broadCastIntent.extras
        if (bundle!=null){
            for (key in bundle.keySet()){
                Log.d("Message", "Key: $key Value: ${getIntent().extras?.get(key)}")
            }
        }
        // Ties the drawer to the toolbar's navigation icon; syncState matches the icon to the
        // drawer's current open or closed state.
        val toggle = ActionBarDrawerToggle(
            this,
            drawer_layout,
            toolbar,
            R.string.open,
            R.string.close
        )
        drawer_layout.addDrawerListener(toggle)
        toggle.syncState()
        val nv = findViewById<NavigationView>(R.id.nav_view)
        nv.setNavigationItemSelectedListener(this)
        // Inflates a header into the drawer and fills it from the gmailInfo preferences, which the
        // user-details observer in loadData rewrites.
        val headerView: View = nv.inflateHeaderView(R.layout.nav_header_main)
        val navProfileImage: ImageView=headerView.findViewById(R.id.profileImageNav)
        val navName: TextView=headerView.findViewById(R.id.nameNav)
        val navEmail: TextView=headerView.findViewById(R.id.emailNav)
        val UserInfo=getSharedPreferences("gmailInfo", Context.MODE_PRIVATE)
        // Both caches are skipped, so a new picture saved under the same URL is fetched fresh on
        // each launch.
        Glide.with(this).load(UserInfo.getString("pic","")).diskCacheStrategy(
            DiskCacheStrategy.NONE).skipMemoryCache(true).into(navProfileImage)
        navName.text=UserInfo.getString("name","")
        navEmail.text=UserInfo.getString("email","")
        // user is lateinit and is set only when this Room query emits a row. delete() reads it
        // only once set, so logging out before this emission deletes no row.
        userViewModel.getUser(UserInfo.getString("email","")!!).observe(this,{
                users->users?.let {
            if (users!=null){
                user=users


            }

        }
        })
        // First load of all home sections. Every later call comes from the refresh listener below.
        loadData()
        // Pull-to-refresh resets paging to page 1, then reloads the list through refresh, which
        // leaves page at 2. It also empties the cached slider and story lists, so the next
        // loadData renders fresh API data instead of the cache.
        refreshLayout.setOnRefreshListener {
          page=FIRST_PAGE
            refresh()
        SharedPrefHelper.saveSliderList(emptyList(),"sliderList",this)
SharedPrefHelper.saveStoryList(emptyList(),"storyList",this)
            // loadData adds a new observer to each of these LiveData on every call. Removing the
            // old ones first keeps one observer per LiveData, so results are not handled twice.
            getScoreViewModel.score.removeObservers(this)
            getSubscriptionViewModel.subscribed.removeObservers(this)
            getUserBannedViewModel.isBanned.removeObservers(this)
            updateDeviceIdViewModel.deviceIdByResponse.removeObservers(this)
            getTopCourseViewModel.courses.removeObservers(this)
            getBannerViewModel.banner.removeObservers(this)
            getStoryViewModel.story.removeObservers(this)
            getUserDetailsViewModel.getUserDetails.removeObservers(this)
            loadData()
      // Cleared right after the requests start, so the spinner does not wait for the data to
      // arrive.
      refreshLayout.isRefreshing=false


        }

        menu.setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
        }
        subcription.setOnClickListener {
            val intent= Intent(this,BeforePaymentActivity::class.java)
            startActivity(intent)
        }
        // Each category button opens the same course list screen, told apart by the category
        // extra: "Spoken", "Class_9_10", "Grammar" or "Office".
        spoken_english.setOnClickListener {
            val intent=Intent(this,CatgoryCourseActivity::class.java)
            intent.putExtra("category","Spoken")
            startActivity(intent)
        }
        class9_10.setOnClickListener {
            val intent=Intent(this,CatgoryCourseActivity::class.java)
            intent.putExtra("category","Class_9_10")
            startActivity(intent)
        }
        grammer.setOnClickListener {
            val intent=Intent(this,CatgoryCourseActivity::class.java)
            intent.putExtra("category","Grammar")
            startActivity(intent)
        }
        officeENglish.setOnClickListener {
            val intent=Intent(this,CatgoryCourseActivity::class.java)
            intent.putExtra("category","Office")
            startActivity(intent)
        }
        progress.setOnClickListener {
            val intent=Intent(this, PerformanceActivity::class.java)
         startActivity(intent)
        }

// Endless scrolling: loads more when the bottom is reached while scrolling down. For example, with
// a 3000 px child in a 1000 px scroll view, it fires once scrollY reaches 2000, if no load is
// running and the last page is not reached.
scroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v: NestedScrollView?, scrollX, scrollY, oldScrollX, oldScrollY ->
    if (v == null) {
        return@OnScrollChangeListener
    }
    // Reads the scroll view's last child, whose height sets how far the view can scroll.
    val view = v.getChildAt(v.childCount - 1)
    if (view != null && scrollY >= (view.measuredHeight - v.measuredHeight) && scrollY > oldScrollY && !isLoading && !isLastPage) {

        //code to fetch more data for endless scrolling
isLoading=true
        Log.d("aaaaaaaaaaaa", "a:aaaaaaa;::::::::;")
        // page++ passes the current page and then advances the field, so each request asks for the
        // next page once. For example, the first call loads page 1 and leaves page at 2, so
        // the first scroll load fetches page 2 and leaves page at 3.
        Handler().postDelayed({ loadCourseData(page++) }, 500)
    }
})

course3.layoutManager=managers
course3.itemAnimator=DefaultItemAnimator()
// The list sits inside the NestedScrollView, so its own scrolling is off. Paging is driven by the
// outer scroll listener.
course3.isNestedScrollingEnabled = false
courseContentAdapter= CourseAdapterPage(context)
        course3.adapter=courseContentAdapter
        // The first load uses page 1, so no loading footer is added.
        loadCourseData(page++)

    }
    // Starts a location lookup, then pairs each view model's refresh with an observer. Every
    // request sends "Token " plus the key stored in userInfo. Banner and story lists are drawn
    // from the cache first when it has items.
    @SuppressLint("CheckResult", "NotifyDataSetChanged")
    private fun loadData() {
        // loading Location

        val context = this
        // Location is skipped only when both fine and coarse location are denied; either grant is
        // enough.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED){


        } else {
        // lastLocation can deliver null when no recent fix exists. In that case nothing is stored.
        client!!.lastLocation.addOnSuccessListener { location: Location? ->
            Log.d("location location","aaa"+location)
            if (location != null) {
              try {
                  // Asks for at most one address. An empty result makes index 0 throw, and that,
                  // like a geocoder failure, is caught below, so no city or country is saved.
                  addresses = geocoder!!.getFromLocation(location.latitude, location.longitude, 1)
             val city=addresses!![0].locality
                val countryName = addresses!![0].countryName
                // This local name hides the location parameter. It stores the city and country in
                // the "location" preferences file.
                val location = getSharedPreferences("location", Context.MODE_PRIVATE)
                val locationEdit = location.edit()
                locationEdit.putString("city", city)
                locationEdit.putString("country", countryName)
                // apply queues the write; commit then writes the same edits synchronously.
                locationEdit.apply()
                locationEdit.commit()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            }
        }
        }
        val UserInfo=getSharedPreferences("gmailInfo", Context.MODE_PRIVATE)
        val sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        Log.d("key yyy",":"+sharedPreferences.getString("key",""))
        // The score result updates the Room user row whose email is in gmailInfo at the time of
        // this call.
        getScoreViewModel.refresh("Token "+sharedPreferences.getString("key",""))
       getScoreViewModel.score.observe(this,{
                scores->scores?.let {
            if (scores!=null){
                Log.d("Score", "UserScore:"+scores.scores)
userViewModel.updateScore(scores.scores!!,UserInfo.getString("email","")!!)
            }

        }
        })



       // When a subscription result arrives, the button shows its package_tag, and the name,
       // subscribed flag and remaining days are saved to the "subcription" preferences.
       getSubscriptionViewModel.refresh("Token "+sharedPreferences.getString("key",""))
       getSubscriptionViewModel.subscribed.observe(this, Observer { subscribe->subscribe?.let {
           if(subscribe!=null){
               subcription.text=subscribe?.package_tag
   val sharedPreferences=getSharedPreferences("subcription", Context.MODE_PRIVATE)
               val myEdit = sharedPreferences.edit()
               myEdit.putString("sub_name",subscribe!!.package_tag)
               myEdit.putBoolean("is_subscribed",subscribe.is_subscribed!!)
               myEdit.putString("remaining_days",subscribe.remaining_days!!)



                myEdit.apply()
               myEdit.commit()



           }
       } })
        getUserBannedViewModel.refresh("Token "+sharedPreferences.getString("key",""))
        // is_banned == true treats null as not banned. The dialog is not cancelable, so back and
        // outside touches do not close it.
        getUserBannedViewModel.isBanned.observe(this, Observer {isbodyLoast->isbodyLoast?.let {
            if (isbodyLoast!=null){
                if (isbodyLoast.is_banned==true){
                    val dialog = Dialog(this@MainActivity)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCancelable(false)
                    dialog.setContentView(R.layout.custom_dialouge_banned)
                    val text:TextView=dialog.findViewById(R.id.text_dialog)
                 text.text="Please Contact with admin \n you are banned"

                    dialog.show()
                }
            }
        } })

        // Sends the deviceId stored in userInfo to the server. The response is only logged.
        updateDeviceIdViewModel.refresh("Token "+sharedPreferences.getString("key",""), DeviceId(sharedPreferences.getString("deviceId","")!!))
        updateDeviceIdViewModel.deviceIdByResponse.observe(this, Observer {deviceId->deviceId?.let {
            if (deviceId!=null){
                Log.d("device Id by api ","Log::"+deviceId.device_id)

            }
        } })



        // sliderView is assigned here, so loadSlider must only run after this line. Both
        // loadSlider calls below do.
        sliderView=findViewById(R.id.imageSlider)
        setSupportActionBar(findViewById(R.id.toolbar))


// The shimmer stops and the adapter is set only for a non-empty list. An empty result leaves the
// placeholder running.
topCourseRecycleView.setHasFixedSize(true)
        topCourseRecycleView.layoutManager=LinearLayoutManager(context)
        val sharedPreferencestoken = getSharedPreferences("userInfo", Context.MODE_PRIVATE)
       getTopCourseViewModel.refresh("Token "+sharedPreferences.getString("key",""))
        getTopCourseViewModel.courses.observe(this, Observer {courseList->courseList?.let {
           if(!courseList.isNullOrEmpty()){
               shimmer_view_container_lesson.stopShimmerAnimation();
               shimmer_view_container_lesson.visibility=View.GONE
               topCourseRecycleView.adapter=CourseAdapter(courseList,this)



           }
       } })

        // storage
        // Get Saved Shared Preferences



        // Now Retrieve the Value
        val storedList: List<SliderItem>? = SharedPrefHelper.getSliderList("sliderList", context)
        // API CALL
        getBannerViewModel.refresh("Token "+sharedPreferences.getString("key",""))
        // storedList is read before the observer is added. If the cache had items, they are shown
        // at once below and the API list is only saved for next time. With an empty cache, as on a
        // first launch or after pull-to-refresh, the API list is shown and saved.
        getBannerViewModel.banner.observe(this,{
                sliderListq->sliderListq?.let {
            if (sliderListq!=null){
                if (!sliderListq.isNullOrEmpty()) {
                    Log.d(" success message ", "success")
                if (storedList == null || storedList.isEmpty()) {

                    loadSlider(sliderListq)
                }
                // Save Data in the SharedPref


                    SharedPrefHelper.saveSliderList(sliderListq, "sliderList", this)

                }
            }

        }
        })
        // Cached banners render at once, without waiting for the network.
        if(storedList!=null&&storedList.isNotEmpty()){
            loadSlider(storedList)
        }


storyRecycleView.setHasFixedSize(true)
        storyRecycleView.layoutManager= LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        // get Saved Shared Preferences
        val storedList2: List<GetStory>? = SharedPrefHelper.getStoryList("storyList", context)
        getStoryViewModel.refresh("Token "+sharedPreferencestoken.getString("key",""))
        getStoryViewModel.story.observe(this,{
                storyListq->storyListq?.let {
            if (storyListq!=null){
                if (!storyListq.isNullOrEmpty()) {
                    if (storedList2 == null || storedList2.isEmpty()) {
                        loadStory(storyListq)
                    }

                    // Save Data in the SharedPref
                    SharedPrefHelper.saveStoryList(storyListq, "storyList", this)

                }
            }

        }
        })
        if(storedList2!=null&&storedList2.isNotEmpty()){
            Log.d("load prefList xxxxx",";;;;")
            loadStory(storedList2)
        }


        // Replacing email in gmailInfo changes which Room row getUser in onCreate and the score
        // update in later loadData calls use. Any exception in this observer is caught and
        // printed.
        getUserDetailsViewModel.refresh("Token "+sharedPreferences.getString("key",""))
        getUserDetailsViewModel.getUserDetails.observe(this,{
                getUserDetailsq->getUserDetailsq?.let {
            if (getUserDetailsq!=null){
                try {

var text1:TextView=findViewById(R.id.name)

// Writes the fresh details into gmailInfo, the same file the drawer header reads when
// this activity is created.
text1.text=getUserDetailsq?.fullname
                    val UserInfo=getSharedPreferences("gmailInfo", Context.MODE_PRIVATE)
                    val myEdit = UserInfo.edit()

                    myEdit.putString("name",getUserDetailsq.fullname)
                    myEdit.putString("email",getUserDetailsq.email)
                    myEdit.putString("pic",getUserDetailsq.image)
                    myEdit.putString("apiLocation",getUserDetailsq.location)
                    myEdit.apply()
                    myEdit.commit()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
        })

    }

    // Stops the story placeholder and attaches a new adapter built from the given list on each
    // call.
    private fun loadStory(storyList: List<GetStory>) {
        shimmer_view_container_story.stopShimmerAnimation();
        shimmer_view_container_story.visibility=View.GONE
        courseComunityAdapter= CourseComunityAdapter(storyList,this)
        storyRecycleView.adapter=courseComunityAdapter
    }



    // Hides the banner placeholder and progress, gives SliderAdapter a mutable copy of the list
    // and starts auto-cycling.
    private fun loadSlider(storedList: List<SliderItem>) {
        shimmer_view_container_banner.stopShimmerAnimation()
        shimmer_view_container_banner.visibility= View.GONE
        slideProgress.visibility= View.GONE
        val item=storedList.toMutableList()
        sliderView.setSliderAdapter(SliderAdapter(item, this))
        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM)
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
        sliderView.startAutoCycle()
    }


    // The parameter is the page to fetch. Results return on the main thread and are appended to
    // courseContentAdapter. Pages after the first show a loading footer while they load.
    fun loadCourseData(page: Int) {

        if (page == FIRST_PAGE) {
            Log.d("First","page")
        } else {
            // showProgressFooter reads the field page, which page++ has already advanced. For
            // example, fetching page 214 leaves the field at 215, so no footer is added and
            // isLastPage becomes true, but page 214 is still requested.
            showProgressFooter()
        }
        val preferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE)

        apiService.getCourse(page,"Token "+preferences.getString("key","")!!)


            .doOnSubscribe { d: Disposable? ->
                isLoading = true
                // Adding the subscription here lets onDestroy's clear cancel a request still in
                // flight.
                disposable.add(
                    d!!
                )
            }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<GetCourseResponse>>() {
                override fun onSuccess(response: List<GetCourseResponse>) {
                    if (response != null) {

                        if (response.isNotEmpty()) {
                            // Page 1 never had a footer, so there is nothing to remove.
                            if (page == FIRST_PAGE) {
                                Log.d("First Page","::")
                            } else {
                                try {
                                    courseContentAdapter.removeLoadingFooter()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            // isLoading is cleared when a non-empty page arrives or a load fails.
                            // After an empty page it stays true, so the scroll listener asks for
                            // no more pages until a later non-empty load succeeds, such as after
                            // pull-to-refresh.
                            isLoading = false
                            // Appends this page after the items already in the adapter.
                            courseContentAdapter.addAll(response)


                        } else {
                            try {
                                courseContentAdapter.removeLoadingFooter()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }



                override fun onError(e: Throwable) {
                    // The next scroll asks for the failed page again.
                    isLoading = false
                    // Resets the shared counter to the failed page. For example, a failed request
                    // for page 5, made while the field was 6, sets it back to 5.
                    this@MainActivity.page = page
                    try {
                        courseContentAdapter.removeLoadingFooter()
                    } catch (i: Exception) {
                        i.printStackTrace()
                    }
                }
            })
    }


    // Show Progress Loader
    private fun showProgressFooter() {
        // Adds a footer while page is at most LAST_PAGE; past that it marks the list as finished.
        if (page<=LAST_PAGE) {
            courseContentAdapter.addLoadingFooter()
        } else {
            isLastPage = true
        }
    }

    // Every item is checked by its own if, except the profile and language items, which form one
    // else-if chain. It always returns true, so the tapped item shows as selected, and the drawer
    // closes afterwards.
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // delete always returns true, so logout always follows, after the local user row has been
        // removed.
        if (id == R.id.logout && delete()) {
            logout()
        }
        if (id == R.id.termsCondition) {
            val intent = Intent(this, TermsAndConditionActivity::class.java)
            startActivity(intent)
        }
        if (id == R.id.refundPolicy) {
            val intent = Intent(this, RefundPolicyActivity::class.java)
            startActivity(intent)
        }
        if (id == R.id.contactUs) {
            val intent = Intent(this, ContactActivity::class.java)
            startActivity(intent)
        }
        if (id == R.id.aboutUs) {
            val intent = Intent(this, AboutActivity::class.java)
            startActivity(intent)
        }
        if (id == R.id.privecy) {
            val intent = Intent(this, PrivacyPolicyActivity::class.java)
            startActivity(intent)
        }
        if (id==R.id.nav_group){
            space.changeCurrentItem(1)
            menu.visibility=View.GONE
            replace_fragment.visibility=View.VISIBLE
            content_main_frame.visibility=View.GONE
            fragmentOpener(GroupFragment(),"0")
        }
        if (id==R.id.nav_home){

            space.changeCurrentItem(0)
            menu.visibility=View.VISIBLE
            replace_fragment.visibility=View.GONE
            content_main_frame.visibility=View.VISIBLE


        }
        if (id==R.id.nav_bigBoss){

            space.changeCurrentItem(1)
            menu.visibility=View.GONE
            replace_fragment.visibility=View.VISIBLE
            content_main_frame.visibility=View.GONE
            fragmentOpener(GroupFragment(),"1")

        }
        if (id==R.id.nav_post){

            menu.visibility=View.GONE
            replace_fragment.visibility=View.VISIBLE
            content_main_frame.visibility=View.GONE
            fragmentOpener(PostFragment(),"")

        }

        if (id==R.id.nav_progress){
            val intent=Intent(this, PerformanceActivity::class.java)
            startActivity(intent)

        }
        if (id==R.id.profile){
            space.changeCurrentItem(3)
            menu.visibility=View.GONE
            replace_fragment.visibility=View.VISIBLE
            content_main_frame.visibility=View.GONE
            fragmentOpener(ProfileFragment(),"")
        }
        else if (id==R.id.english){
      // After Locally.setLocally, the activity finishes and restarts with its own intent, so
      // onCreate runs again, including Locally.loadLocally.
      Locally.setLocally("en",this)
            val refresh=intent
            finish()
            startActivity(refresh)

        }
        else if (id==R.id.bangla){
            Locally.setLocally("bn",this)
            val refresh=intent
            finish()
            startActivity(refresh)

        }
        drawer_layout.closeDrawer(GravityCompat.START)
        return true
    }


    // Logs the "open main activity" event. It needs logger to be set first, or !! throws.
    fun logFacebookEvent() {
        val logger: AppEventsLogger? = logger
        logger!!.logEvent("open main activity")
    }

    // Deletes the cached Room row only when it has been loaded. It always reports success.
    private fun delete(): Boolean{
        if (::user.isInitialized) userViewModel.delete(user)
        chkBoo = true
        return true
    }
    // Signs out of Firebase, and out of Google only while the API client is connected, then opens
    // the login screen through its launch intent and finishes.
    private fun logout() {
        val mFirebaseAuth = FirebaseAuth.getInstance()
        mFirebaseAuth.signOut()
        if (mGoogleApiClient!!.isConnected) Auth.GoogleSignInApi.signOut(mGoogleApiClient!!)

       startActivity(LoginActivity.getLaunchIntent(this@MainActivity))
        finish()
    }
// Looks up the toolbar again on each access.
val nav: Toolbar
    get() = findViewById(R.id.toolbar)




    // CLEAR_TASK with NEW_TASK starts MainActivity in a fresh task with every earlier activity
    // removed, so back cannot return to them.
    companion object {
        fun getLaunchIntent(from: Context) = Intent(from, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    // Called when the auto-managed Google API client cannot connect. It only shows a toast.
    override fun onConnectionFailed(p0: ConnectionResult) {
        Toast.makeText(this@MainActivity,"connection fail",Toast.LENGTH_SHORT).show()
    }
    // super is not called, so back does nothing here. It neither finishes the activity nor pops
    // fragments added by fragmentOpener.
    override fun onBackPressed() {

    }
    // Passes value to the fragment under the "show" key. commit is asynchronous, so the swap
    // happens on a later main-thread pass.
    private fun fragmentOpener(fragment: Fragment,value:String){
        // Create a new Fragment to be placed in the activity layout
        val bundle= Bundle()
        bundle.putString("show",value)
        val transaction = manager.beginTransaction()
        fragment.arguments=bundle
        // Replace whatever is in the fragment_container view with this fragment,
        // and add the transaction to the back stack so the user can navigate back
        transaction.replace(R.id.replace_fragment, fragment)
        transaction.addToBackStack(null)
        // Commit the transaction
        transaction.commit()

    }
    // The second parameter is the download URL. Update opens it with ACTION_VIEW and leaves the
    // dialog up; only Cancel dismisses it, since the dialog is not cancelable.
    @SuppressLint("SetTextI18n")
    private fun loadUpdateDialog(latest_Version: String?, toString: String) {
        val dialog = Dialog(this@MainActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialouge_update)
        dialog.findViewById<TextView>(R.id.version).text="New Update ("+latest_Version+") available"
        dialog.findViewById<Button>(R.id.update).setOnClickListener {
            val update = Uri.parse(toString)
            val intent = Intent(Intent.ACTION_VIEW, update)
            startActivity(intent)

        }
        dialog.findViewById<Button>(R.id.cancel).setOnClickListener { dialog.dismiss() }

        dialog.show()

    }

    // Requests only fine location, with request code 1.
    private fun requestPermission() {
        val permissionLocation = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        ActivityCompat.requestPermissions(this, permissionLocation, 1)
    }

    // Empties the list and loads the current page, then advances it. After the refresh listener
    // sets page to 1, this loads page 1 and leaves page at 2.
    @SuppressLint("NotifyDataSetChanged")
    private fun refresh() {
        courseContentAdapter.clear()
        courseContentAdapter.notifyDataSetChanged()
        loadCourseData(page++)
    }

    // Both save overloads store the space bar's state, which onCreate restores from
    // savedInstanceState.
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        space.onSaveInstanceState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        space.onSaveInstanceState(outState)
    }

    // Restarts all three placeholders on each resume. Any that loadStory, loadSlider or the
    // top-course observer already hid stay hidden.
    override fun onResume() {
        super.onResume()
        shimmer_view_container_banner.startShimmerAnimation()
        shimmer_view_container_lesson.startShimmerAnimation()
        shimmer_view_container_story.startShimmerAnimation()
        }



    // Stops the placeholder animations while the screen is not in the foreground.
    override fun onPause() {
        shimmer_view_container_banner.stopShimmerAnimation()
        shimmer_view_container_lesson.stopShimmerAnimation()
        shimmer_view_container_story.stopShimmerAnimation()
        super.onPause()
    }

    // clear cancels pending course requests, so their callbacks do not touch views after the
    // activity is destroyed.
    override fun onDestroy() {
        disposable.clear()
        super.onDestroy()
    }


}
