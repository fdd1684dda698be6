/*
 * Builds a feed screen with two switchable sections: a paged list of group posts under a pinned
 * top-post card, and a leaderboard showing the user's own position above a ranked list.
 * onCreateView binds the views, starts the top-post and leaderboard view model requests, wires the
 * section buttons and loads post page 1. Later pages load when the outer NestedScrollView reaches
 * its bottom. The fields page, isLoading and isLastPage are shared by the scroll listener,
 * loadPostData, showProgressFooter and the pull-to-refresh listener. The leaderboard is cached
 * through SharedPrefHelper under "bigBoss", and RxJava subscriptions collect in a
 * CompositeDisposable that onDestroyView clears.
 */
package com.tortator.essence.fragment.group

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.activity.comment.CommentActivity
import com.tortator.essence.adapter.boss.BigBossAdapter
import com.tortator.essence.adapter.group.GroupAdapter
import com.tortator.essence.api.APIClient
import com.tortator.essence.api.ApiService
import com.tortator.essence.database.UserViewModel
import com.tortator.essence.firebase.notification.NotificationData
import com.tortator.essence.firebase.notification.PushNotification
import com.tortator.essence.model.response.BigBoss
import com.tortator.essence.model.response.GroupContent
import com.tortator.essence.model.retrofit_model.LikePost
import com.tortator.essence.utlis.Helper
import com.tortator.essence.utlis.SharedPrefHelper
import com.tortator.essence.viewmodel.GetBigBossViewModel
import com.tortator.essence.viewmodel.GetPostViewModel
import com.tortator.essence.viewmodel.GetTopPostViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.skyhope.showmoretextview.ShowMoreTextView

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

import java.text.SimpleDateFormat

import okhttp3.ResponseBody

import org.ocpsoft.prettytime.PrettyTime

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Hosts both sections in one view. The nullable view fields below belong to the pinned top-post
 * card and are filled once by the top-post observer, not by an adapter.
 */
class GroupFragment : Fragment() {
    private lateinit var getPostViewModel: GetPostViewModel
    private lateinit var getBigBossViewModel: GetBigBossViewModel
    private var userViewModel: UserViewModel? = null
    private lateinit var getTopPostViewModel: GetTopPostViewModel
    /**
     * Hidden when the top-post list arrives empty; top is made visible instead when the list has
     * an item.
     */
    var cardView: CardView? = null
    private lateinit var circleImageNav: CircleImageView
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var mShimmerViewContainer: ShimmerFrameLayout
    var time:TextView? = null
    var tittle:TextView? = null
    var contents: ShowMoreTextView? = null
    var circleImage: CircleImageView? = null
    var image: ImageView? = null
    var isVideo: ImageView? = null
    var imageContainer: FrameLayout? = null
    var frameLayout: FrameLayout? = null
    var like: Button? = null
    var comment: Button? = null
    var count: TextView? = null
    var top:LinearLayout? = null


    /**
     * Source of the paged post Single that loadPostData subscribes to.
     */
    private val apiService = ApiService()
    /**
     * isLoading stops the scroll listener from starting a second load while one is pending.
     * isLastPage stops loads once showProgressFooter finds page past LAST_PAGE, and only the
     * refresh listener clears it again.
     */
    var isLoading = false
    var isLastPage = false
    /**
     * Receives each subscription handle in doOnSubscribe, so onDestroyView can cancel requests
     * still in flight.
     */
    private val disposable = CompositeDisposable()
    private val FIRST_PAGE = 1
    /**
     * Compared in showProgressFooter against page after the caller's post-increment, not against
     * the page being requested.
     */
    private val LAST_PAGE = 214
    /**
     * Next page to request. Every call site passes page++, so the request uses the current value
     * and page then points one past it: after the first load in onCreateView, page is 2.
     */
    var page = FIRST_PAGE
    private lateinit var groupContentAdapter: GroupAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Order matters here: the view models exist before loadData and the observers use them, and
     * groupContentAdapter is assigned before the final loadPostData call, whose onSuccess writes
     * into it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        // Inflate the layout for this fragment
        // Inflates fragment_group with attachToRoot false, since the fragment manager adds the
        // returned view to the container itself.
        val view: View = inflater.inflate(R.layout.fragment_group, container, false)

        circleImageNav = view.findViewById(R.id.circleImageNav)
        refreshLayout = view.findViewById(R.id.refreshLayout)
        mShimmerViewContainer = view.findViewById(R.id.shimmer_view_container)
        time=view.findViewById(R.id.time)
        tittle=view.findViewById(R.id.tittle)
        circleImage=view.findViewById(R.id.circleImage)
        image=view.findViewById(R.id.image)
        isVideo=view.findViewById(R.id.isVideo)
        like=view.findViewById(R.id.like)
        comment=view.findViewById(R.id.comment)
        contents=view.findViewById(R.id.content_pin)
        frameLayout=view.findViewById(R.id.frames)
        imageContainer=view.findViewById(R.id.imageContainer)
        count=view.findViewById(R.id.count)
        top=view.findViewById(R.id.toppost)
        cardView=view.findViewById(R.id.cardView)
        getPostViewModel = ViewModelProvider(this).get(GetPostViewModel::class.java)
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        getBigBossViewModel=ViewModelProvider(this).get(GetBigBossViewModel::class.java)
        getTopPostViewModel=ViewModelProvider(this).get(GetTopPostViewModel::class.java)
        // requireArguments throws if the fragment was created without arguments. A "show" value of
        // "0" opens the group section; any other value, null included, opens the leaderboard.
        val showData= requireArguments().getString("show")
        // Supplies the navigation avatar URL here and, later, the name used in like notifications.
        val settings = requireContext().getSharedPreferences("gmailInfo", 0)
        Glide.with(this).load(settings.getString("pic", "")).into(
            circleImageNav
        )


        loadData(view)
        // Pull to refresh resets paging and reloads both the leaderboard and page 1 of posts. The
        // spinner is switched off at once; the shimmer started by refresh() is what shows loading.
        refreshLayout.setOnRefreshListener {
            // Overwrites the cached leaderboard with a default BigBoss before loadData reads the
            // cache again.
            SharedPrefHelper.saveTopPosition(BigBoss(),"bigBoss",requireContext())
            page = FIRST_PAGE
            isLastPage = false
            loadData(view)
            refresh()
            refreshLayout.isRefreshing = false
        }

        val key= requireContext().getSharedPreferences("userInfo", 0)
        getTopPostViewModel.refresh("Token "+ key.getString("key", "")!!)
        // Only post[0] is shown. A null emission is ignored, and an empty list hides the card.
        getTopPostViewModel.posts.observe(viewLifecycleOwner){post->
            if (post!=null){
                if (post.isNotEmpty()){
                    top!!.visibility=View.VISIBLE
                    val data=post[0]
                    tittle!!.text=data.user!!.fullname
                    // is_post_liked is a string; only exactly "true" counts as liked, so any other
                    // value, null included, shows the outline icon.
                    val islike=data.is_post_liked
                    if (islike=="true"){

                        val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_favorite_241  )
                        like!!.setCompoundDrawablesWithIntrinsicBounds(icon, null,null,null)
                    }else{
                        val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_favorite_24  )
                        like!!.setCompoundDrawablesWithIntrinsicBounds(icon, null,null,null)
                    }
                    val urlPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS"
                    val format = SimpleDateFormat(urlPattern)

                    // Splits off the "+hh:mm" offset because the pattern has no zone field. The
                    // remaining text is parsed in the zone given by that offset.
                    val dateAndTime= data.created_at!!.split("+")
                    Helper.readInOffsetZone(format, data.created_at!!)

                    val p = PrettyTime()

                    // Parses dateAndTime[0], the text before the first '+'; a value with no '+' is
                    // parsed whole. PrettyTime then turns the Date into a phrase relative to now.
                    val created_at = format.parse(dateAndTime[0])

                    val timeAgo = p.format(created_at)


                    time!!.text =timeAgo
                    val file = data.file!!
                    val fif=Glide.with(requireContext())



                    // Only file[0] is loaded as the preview. With more than one file the badge
                    // shows the total with a plus, so three files read "3+". Nothing in this
                    // observer hides frameLayout again.
                    if (file.isNotEmpty()){
                        imageContainer!!.visibility=View.VISIBLE

                        fif.load(file[0]).placeholder(
                            R.drawable.progress_animation
                        ).error(R.drawable.progress_animation)
                            .fitCenter()
                            .centerCrop()
                            .thumbnail(0.1f)
                            .into(image!!)
                        if (data.file!!.size>1){
                            frameLayout!!.visibility=View.VISIBLE
                            val count1= file.size
                            count!!.text ="$count1+"
                        }

                        // file_type!! throws when a post has files but no type.
                        if (data.file_type!! == "video" ){
                            isVideo!!.visibility=View.VISIBLE
                        }else{
                            isVideo!!.visibility=View.GONE
                        }
                    }else{
                        imageContainer!!.visibility=View.GONE
                    }

                    fif.load(data.user!!.image).into(circleImage!!)
                    like!!.text=data.likes
                    comment!!.text=data.post_comment
                    contents!!.text=data.content
                    contents!!.setShowingLine(6)
                    contents!!.addShowMoreText("Continue")
                    contents!!.addShowLessText("Less")
                    contents!!.setShowMoreColor(Color.RED)
                    contents!!.setShowLessTextColor(Color.RED)

                    // postId and userid are captured once per emission into the LikePost body, so
                    // every tap on this card sends the same body whether it likes or unlikes.
                    val postId=data.id!!
                    val userid= key.getString("id","")!!
                    val posts = LikePost(postId,userid)
                    like!!.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(p0: View?) {
                            val api = APIClient.client()!!
                            val url = key.getString("key", "")!!
                            val call: Call<ResponseBody> = api.likePost("application/json","Token $url",posts)!!
                            call.enqueue(object : Callback<ResponseBody> {
                                override fun onResponse(
                                    call: Call<ResponseBody>?,
                                    response: Response<ResponseBody>?
                                ) {
                                    // The local toggle runs only on a successful HTTP status;
                                    // other statuses leave the count and icon unchanged. The
                                    // branch is chosen from data.is_post_liked, which this
                                    // callback flips, so it follows the last successful tap.
                                    if (response!!.isSuccessful){

                                        if (data.is_post_liked == "true") {
                                            data.is_post_liked = "false"
                                            // likes must be a numeric string or parseInt throws;
                                            // "5" becomes "4" here and "6" in the other branch.
                                            val deslike = data.likes!!
                                            data.likes = (Integer.parseInt(deslike) - 1).toString()

                                            like!!.text=data.likes
                                            // getContext()!! requires the fragment to still be
                                            // attached when the response arrives.
                                            val icons = ContextCompat.getDrawable(
                                                getContext()!!, R.drawable.ic_baseline_favorite_24  )
                                            like!!.setCompoundDrawablesWithIntrinsicBounds(icons, null,null,null)

                                        } else {

                                            // The author is notified before the local state
                                            // changes; if device_id, data.id or user.id is null,
                                            // the !! throws and the count and icon stay as they
                                            // were.
                                            val message = settings.getString("name", "")!! + " like on your post"
                                            val notification =
                                                PushNotification(
                                                    NotificationData(
                                                        "Like",
                                                        message
                                                    ), data.user?.device_id!!
                                                )
                                            Helper.sendNotification(
                                                notification,
                                                data.id!!,
                                                data.user!!.id!!,
                                                "Token " + key.getString("key", "")!!
                                            )
                                            data.is_post_liked = "true"
                                            val like3 = data.likes!!
                                            data.likes = (Integer.parseInt(like3) + 1).toString()

                                            like!!.text=data.likes
                                            val icons = ContextCompat.getDrawable(
                                                getContext()!!, R.drawable.ic_baseline_favorite_241
                                            )
                                            like!!.setCompoundDrawablesWithIntrinsicBounds(icons, null,null,null)

                                        }

                                    }
                                }

                                // Network failures give no feedback, and the card keeps its
                                // previous state.
                                override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {

                                }
                            })
                        }
                    })
                    // Sends the post's fields to CommentActivity as extras. owner uses is_owner!!,
                    // so a null value throws on tap.
                    comment!!.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(p0: View?) {

                            val intent = Intent(
                                context,
                                CommentActivity::class.java
                            )
                            intent.putExtra("id", data.id)
                            intent.putExtra("name", data.user!!.fullname)
                            intent.putExtra("image", data.user!!.image)
                            intent.putExtra("content", data.content)
                            intent.putExtra("count_Comment", data.post_comment)
                            intent.putExtra("likes", data.likes)
                            intent.putExtra("file_type", data.file_type)
                            intent.putExtra("deviceID", data.user!!.device_id)
                            intent.putExtra("userID", data.user!!.id)
                            intent.putExtra("islike", data.is_post_liked)
                            intent.putExtra("owner", data.is_owner!!)

                            // The cast requires data.file to be a java.util.ArrayList at runtime;
                            // any other List type throws ClassCastException on tap.
                            val b = Bundle()
                            b.putStringArrayList(
                                "imageFile",
                                data.file as java.util.ArrayList<String?>?
                            )
                            intent.putExtras(b)
                            requireContext().startActivity(intent)

                        }

                    })
                    // Opens the same screen as the comment button.
                    image!!.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(p0: View?) {

                            val intent = Intent(
                                context,
                                CommentActivity::class.java
                            )
                            intent.putExtra("id", data.id)
                            intent.putExtra("name", data.user!!.fullname)
                            intent.putExtra("image", data.user!!.image)
                            intent.putExtra("content", data.content)
                            intent.putExtra("count_Comment", data.post_comment)
                            intent.putExtra("likes", data.likes)
                            intent.putExtra("file_type", data.file_type)
                            intent.putExtra("deviceID", data.user!!.device_id)
                            intent.putExtra("userID", data.user!!.id)
                            intent.putExtra("islike", data.is_post_liked)
                            intent.putExtra("owner", data.is_owner!!)

                            val b = Bundle()
                            b.putStringArrayList(
                                "imageFile",
                                data.file as java.util.ArrayList<String?>?
                            )
                            intent.putExtras(b)
                            requireContext().startActivity(intent)

                        }

                    })


                }else{
                    // An empty list hides the whole card.
                    cardView!!.visibility=View.GONE
                }
            }

        }

        // Runs after loadData, so even when a cached board was shown and the spinner hidden, this
        // makes it visible again. It is hidden next when the view model emits a non-null
        // leaderboard.
        val progressBar=view.findViewById<ProgressBar>(R.id.progress_bar)
        progressBar.visibility=View.VISIBLE

        // On API 21 and above the spinner uses the progress_animation1 drawable, resolved with the
        // current theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressBar.indeterminateDrawable = resources.getDrawable(R.drawable.progress_animation1, requireContext().theme)
        }

        // Sets the starting section from "show". The styling matches the two button listeners
        // below, which switch sections later.
        if (showData=="0"){
            view.findViewById<LinearLayout>(R.id.boss_section).visibility=View.GONE
            view.findViewById<LinearLayout>(R.id.groupSection).visibility=View.VISIBLE
            view.findViewById<Button>(R.id.social_button).setBackgroundResource(R.drawable.shape5_1)
            view.findViewById<Button>(R.id.boss_button).setBackgroundResource(R.drawable.shape4)
            view.findViewById<Button>(R.id.social_button).setTextColor(resources.getColor(R.color.white))
            view.findViewById<Button>(R.id.boss_button).setTextColor(resources.getColor(R.color.black))

        }else{
            view.findViewById<LinearLayout>(R.id.groupSection).visibility=View.GONE
            view.findViewById<LinearLayout>(R.id.boss_section).visibility=View.VISIBLE

            view.findViewById<Button>(R.id.boss_button).setBackgroundResource(R.drawable.shape4_1)
            view.findViewById<Button>(R.id.social_button).setBackgroundResource(R.drawable.shape5)
            view.findViewById<Button>(R.id.boss_button).setTextColor(resources.getColor(R.color.white))
            view.findViewById<Button>(R.id.social_button).setTextColor(resources.getColor(R.color.black))
        }

         view.findViewById<Button>(R.id.social_button).setOnClickListener {
             view.findViewById<LinearLayout>(R.id.boss_section).visibility=View.GONE
             view.findViewById<LinearLayout>(R.id.groupSection).visibility=View.VISIBLE
             view.findViewById<Button>(R.id.social_button).setBackgroundResource(R.drawable.shape5_1)
             view.findViewById<Button>(R.id.boss_button).setBackgroundResource(R.drawable.shape4)
             view.findViewById<Button>(R.id.social_button).setTextColor(resources.getColor(R.color.white))
             view.findViewById<Button>(R.id.boss_button).setTextColor(resources.getColor(R.color.black))

         }
        view.findViewById<Button>(R.id.boss_button).setOnClickListener {
            view.findViewById<LinearLayout>(R.id.groupSection).visibility=View.GONE
            view.findViewById<LinearLayout>(R.id.boss_section).visibility=View.VISIBLE
            view.findViewById<Button>(R.id.boss_button).setBackgroundResource(R.drawable.shape4_1)
            view.findViewById<Button>(R.id.social_button).setBackgroundResource(R.drawable.shape5)
            view.findViewById<Button>(R.id.boss_button).setTextColor(resources.getColor(R.color.white))
            view.findViewById<Button>(R.id.social_button).setTextColor(resources.getColor(R.color.black))

        }

        // Paging trigger. The RecyclerView inside has nested scrolling turned off, so this scroll
        // view carries the scroll and reports it here.
        val nestedSV = view.findViewById<NestedScrollView>(R.id.scroll)
        // adding on scroll change listener method for our nested scroll view.

        nestedSV
            .setOnScrollChangeListener({ v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                if (v == null)
                    return@setOnScrollChangeListener

                // The last child holds the scrolled content, and the bottom is reached when
                // scrollY is at least its height minus the viewport height: 3000 px of content in
                // a 1000 px viewport fires at scrollY 2000 or more, and only while scrolling down.
                val view: View? = v.getChildAt(v.childCount - 1)

                if (view != null && scrollY >= view.measuredHeight - v.measuredHeight &&
                    scrollY > oldScrollY) {
                    if (!isLoading && !isLastPage) {
                        // Set before the 500 ms delay so further scroll events in that window do
                        // not queue extra loads. It returns to false when a page arrives with
                        // posts or the request fails.
                        isLoading = true
                        Log.d("aaaaaaaaaaaa","a:aaaaaaa;::::::::;")

                        // page++ is evaluated when the delayed runnable runs, not when it is
                        // posted. Handler() binds to the looper of the thread running this
                        // listener.
                        val handler = Handler()
                        handler.postDelayed(
                            {
                                loadPostData(page++)
                            },
                            500
                        )
                        //  Retrieve Page as per count to populate in list

                    }
                }
            })

        val projectsRV = view.findViewById<RecyclerView>(R.id.content)
        projectsRV.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
        projectsRV.setItemAnimator(DefaultItemAnimator())
        projectsRV.setNestedScrollingEnabled(false)
        groupContentAdapter = GroupAdapter(requireContext())
        projectsRV.setAdapter(groupContentAdapter)
        // Loads page 1 and leaves page at 2. For FIRST_PAGE no footer is added, and success ends
        // the shimmer instead.
        loadPostData(page++)
    return view
    }
    /**
     * Shows the leaderboard, preferring the cached copy. If the cache has positions they are
     * rendered at once, and the fresh view model result is only written back for the next load; if
     * the cache is empty, the fresh result is rendered when it arrives. data is read once, so
     * later emissions in this view are judged against the cache as it stood at this call.
     * getTopPosition must not return null, or data!! throws.
     */
    private fun loadData(view: View){

        val preferences=requireContext().getSharedPreferences("userInfo",0)
        view.findViewById<RecyclerView>(R.id.bigboss).setHasFixedSize(true)
        view.findViewById<RecyclerView>(R.id.bigboss).layoutManager= LinearLayoutManager(context)
        val data=SharedPrefHelper.getTopPosition("bigBoss",requireContext())

            getBigBossViewModel.refresh("Token "+preferences.getString("key","")!!)
            getBigBossViewModel.bigBoss.observe(viewLifecycleOwner){post->
                if (post!=null){
                    view.findViewById<ProgressBar>(R.id.progress_bar).visibility=View.GONE
                    if (data!!.top_100_positions.isNullOrEmpty()){
                        loadBossBoardData(post,view)
                    }
                    // Saved on every non-null emission, including when the cached copy was the one
                    // shown.
                    SharedPrefHelper.saveTopPosition(post,"bigBoss",requireContext())
                }
            }


        if (!data!!.top_100_positions.isNullOrEmpty()){
            view.findViewById<ProgressBar>(R.id.progress_bar).visibility=View.GONE
                loadBossBoardData(data,view)
            Log.d("ccccccccccc","KKKKK"+data.my_position!!.fullname)
            Log.d("ccccccccccc","NNNNNN"+data.top_100_positions!!.size)
        }

    }
    /**
     * Fills the user's own row from my_position, gives top_100_positions to a new BigBossAdapter,
     * then makes the headers and card visible. my_position and top_100_positions must be non-null.
     * A null or blank institution shows "Institute:Not Found".
     */
    private fun loadBossBoardData(data:BigBoss,view: View){

        Glide.with(requireContext()).load(data.my_position!!.image).into(
            view.findViewById<CircleImageView>(R.id.circleImageNav1)
        )
        view.findViewById<TextView>(R.id.nameB).text=data.my_position!!.fullname
        if (data.my_position!!.institution.isNullOrBlank()){
            view.findViewById<TextView>(R.id.instituteName).text ="Institute:Not Found"
        }else {

            view.findViewById<TextView>(R.id.instituteName).text ="Institute:"+data.my_position!!.institution
        }
        view.findViewById<TextView>(R.id.score).text ="Scores:"+data.my_position!!.scores
        view.findViewById<TextView>(R.id.position).text ="Position:"+data.my_position!!.position.toString()
        view.findViewById<RecyclerView>(R.id.bigboss).adapter= BigBossAdapter(data.top_100_positions!!,requireContext())

        view.findViewById<TextView>(R.id.bigBossText).visibility=View.VISIBLE
        view.findViewById<TextView>(R.id.myPosition).visibility=View.VISIBLE
        view.findViewById<LinearLayout>(R.id.carview).visibility=View.VISIBLE
    }
    /**
     * Requests one page of posts on an IO thread and delivers it on the main thread. A page with
     * posts ends the shimmer on page 1 or removes the footer on later pages, clears isLoading and
     * appends the posts. A null or empty page removes the footer but leaves isLoading true, so the
     * scroll listener starts no more loads until a later load, such as a refresh, returns posts.
     */
    fun loadPostData(pageNumber:Int) {

       if (pageNumber == FIRST_PAGE) {
            Log.d("First", "page")
        } else {
            // showProgressFooter reads page, which the caller has already incremented.
            showProgressFooter()
        }

        val settings = requireContext().getSharedPreferences("userInfo", 0)


        apiService.getPosts(pageNumber,"Token "+settings.getString("key","")!!)
            .doOnSubscribe(object : Consumer<Disposable> {
                override fun accept(d: Disposable?) {
                    isLoading = true
                    disposable.add(d!!)
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<GroupContent>>(){
                override fun onSuccess(@io.reactivex.rxjava3.annotations.NonNull postList: List<GroupContent>?) {
                    if (!postList.isNullOrEmpty()) {
                        if (pageNumber == FIRST_PAGE) {
                            mShimmerViewContainer.stopShimmerAnimation()
                            mShimmerViewContainer.visibility = View.GONE
                        } else {
                            // Errors from removeLoadingFooter are caught and printed, so the page
                            // is still appended.
                            try {
                                groupContentAdapter.removeLoadingFooter()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        isLoading = false

                        groupContentAdapter.addAll(postList!!)
                    } else {
                        try {
                            groupContentAdapter.removeLoadingFooter()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }

                override fun onError(@io.reactivex.rxjava3.annotations.NonNull e: Throwable?) {
                    isLoading = false
                    // Rolls page back only when no other load has moved it since this one. After
                    // loadPostData(3) left page at 4, a failure sets it back to 3, so the next
                    // scroll asks for page 3 again.
                    if (page == pageNumber + 1) {
                        page = pageNumber
                    }
                    // Both teardown steps share one try; if removing the footer throws, the
                    // shimmer keeps running.
                    try {
                        groupContentAdapter.removeLoadingFooter()
                        mShimmerViewContainer.stopShimmerAnimation()
                        mShimmerViewContainer.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
    }

    /**
     * With pageNumber 213, page is 214 and a footer is added. With pageNumber 214, page is 215, so
     * isLastPage is set and no footer appears, though that request is still sent.
     */
    private fun showProgressFooter() {

        if (page <= LAST_PAGE) {
            groupContentAdapter.addLoadingFooter()
        } else {
            isLastPage = true
        }
    }


    /**
     * Clears the list and shows the shimmer, then requests whatever page holds. The refresh
     * listener resets page to FIRST_PAGE first; otherwise a later page would be fetched, and its
     * success would try to remove a footer rather than end the shimmer.
     */
    private fun refresh() {
        mShimmerViewContainer.startShimmerAnimation()
        mShimmerViewContainer.visibility = View.VISIBLE
        groupContentAdapter.clear()
        groupContentAdapter.notifyDataSetChanged()
        loadPostData(page++)
    }
    /**
     * Restarts the shimmer animation on every resume, even after page 1 has hidden the container;
     * visibility is left as it is.
     */
    override fun onResume() {
        super.onResume()

        mShimmerViewContainer.startShimmerAnimation();

    }

    override fun onPause() {
        mShimmerViewContainer.stopShimmerAnimation()

        super.onPause();
    }

    /**
     * Cancels pending requests before the view goes, so onSuccess and onError no longer touch the
     * adapter or the shimmer afterwards.
     */
    override fun onDestroyView() {
        disposable.clear()
        super.onDestroyView()
    }

}
