/*
 * Shows a vertical list of courses in which each course row holds its own horizontal, paged list
 * of lessons. The outer adapter keeps courses in contents and can append a blank entry as a
 * loading footer; isLoadingAdded marks it so that getItemViewType reports the last position as
 * LOADING. When a CourseHolder is bound, it wires a scroll listener and a CourseApiAdapterPage
 * into its lessonList. It then fetches lesson pages from ApiService on an IO thread and applies
 * the results on the main thread. The holder's page, isLoading and isLastPage fields carry paging
 * state between the scroll listener and loadLessonData.
 */
package com.tortator.essence.adapter.course

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortator.essence.R
import com.tortator.essence.activity.course.ShowAllLessonActivity
import com.tortator.essence.api.ApiService
import com.tortator.essence.model.response.GetCourseResponse
import com.tortator.essence.model.response.GetLessonResponse
import com.tortator.essence.utlis.PageScrollListener
import com.facebook.shimmer.ShimmerFrameLayout
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class CourseAdapterPage(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
    }

    /**
     * True while the last element of contents is the blank footer entry; addLoadingFooter sets it,
     * and removeLoadingFooter and clear reset it.
     */
    private var isLoadingAdded = false
    private val contents: MutableList<GetCourseResponse> = ArrayList()

    /**
     * Row for one course that owns the paging state and subscriptions for that course's lesson
     * list.
     */
    inner class CourseHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tittle: TextView? = null
        var SHOW_ALL: TextView? = null
        var shimmer_view_container_lesson: ShimmerFrameLayout? = null
        var lessonList: RecyclerView? = null
        val FIRST_PAGE = 1
        // Upper page bound handed to the scroll listener through getLastPage and compared against
        // in showProgressFooter.
        val LAST_PAGE = 214
        var isLastPage = false
        var isLoading = false
        // Next page to request. Each loadLessonData(page++) passes the current value and then
        // advances the field, and onError winds it back.
        var page = 1
        private val apiService = ApiService()
        var id = ""
        // Collects every lesson request subscription made by this holder, added in doOnSubscribe.
        val disposable = CompositeDisposable()
        var courseContentAdapter: CourseApiAdapterPage? = null
        private val manager: LinearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)


        init {
            tittle = itemView.findViewById(R.id.list_tittle)
            SHOW_ALL = itemView.findViewById(R.id.SHOW_ALL)
            shimmer_view_container_lesson = itemView.findViewById(R.id.shimmer_view_container_lesson)
            lessonList = itemView.findViewById(R.id.lessonList)
        }

        fun bind(getCourseResponse: GetCourseResponse, context: Context) {
            // Keeps this holder out of the recycle pool, so its nested list, listener and paging
            // fields stay tied to this row.
            setIsRecyclable(false)
            tittle!!.text = getCourseResponse.course_title
            id = getCourseResponse.id!!

            lessonList!!.layoutManager = manager
            lessonList!!.itemAnimator = DefaultItemAnimator()
            lessonList!!.isNestedScrollingEnabled = false
            // The listener reads the holder's own flags, so setting isLoading or isLastPage here
            // is what stops further loadMoreItems calls.
            lessonList!!.addOnScrollListener(object : PageScrollListener(manager) {
                override fun isLastPage(): Boolean {
                    return this@CourseHolder.isLastPage
                }

                override fun isLoading(): Boolean {
                    return this@CourseHolder.isLoading
                }

                override fun loadMoreItems() {
                    this@CourseHolder.isLoading = true
                    Log.d("aaaaaaaaaaaa", "a:aaaaaaa;::::::::;")
                    // Handler() binds to the calling thread's Looper, and the load starts 500 ms
                    // after the listener asks for more items.
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            loadLessonData(page++)
                        }
                    }, 500)
                }

                override fun getLastPage(): Int {
                    return LAST_PAGE
                }
            })
            courseContentAdapter = CourseApiAdapterPage(context)
            lessonList!!.adapter = courseContentAdapter
            // First call passes 1, so loadLessonData takes the shimmer path, and page becomes 2
            // for the next scroll-triggered load.
            loadLessonData(page++)
            shimmer_view_container_lesson!!.startShimmerAnimation()

            // Passes the course id, instructor, lesson count and title to ShowAllLessonActivity,
            // using "Not found" and "0" when those fields are null.
            SHOW_ALL?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val intent = Intent(context, ShowAllLessonActivity::class.java)
                    intent.putExtra("course_id", getCourseResponse.id!!)
                    intent.putExtra("instructor", getCourseResponse.instructor ?: "Not found")
                    intent.putExtra(
                        "no_of_lesson", getCourseResponse.number_of_lesson ?: "0"
                    )
                    intent.putExtra("couseName", getCourseResponse.course_title)
                    context.startActivity(intent)
                }
            })

        }

        private fun showProgressFooter() {
            // Reads the field page, which the caller's page++ has already advanced. A request for
            // page 3 compares 4 with LAST_PAGE, and a request for page 214 compares 215, so that
            // call sets isLastPage instead of adding a footer.
            if (page <= LAST_PAGE) courseContentAdapter!!.addLoadingFooter() else isLastPage = true
        }

        fun loadLessonData(page: Int) {
            // Page 1 relies on the shimmer placeholder started in bind; later pages show a footer
            // in the lesson adapter instead.
            if (page == FIRST_PAGE) {
                Log.d("First", "page")
            } else {
                showProgressFooter()
            }
            val prefs = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE)
            // The auth value is "Token " followed by whatever is stored under "key" in the
            // "userInfo" preferences.
            apiService.getLesson(id, "Token " + prefs.getString("key", "")!!, page)
                .doOnSubscribe(object : Consumer<Disposable> {
                    override fun accept(disposable: Disposable) {
                        isLoading = true
                        this@CourseHolder.disposable.add(disposable)
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribeWith(object : DisposableSingleObserver<List<GetLessonResponse>>() {
                    override fun onSuccess(listGetCoursResponse: List<GetLessonResponse>) {
                        // An empty page stops the shimmer on the first page and tries to drop the
                        // footer. isLoading is not cleared on this path.
                        if (!listGetCoursResponse.isEmpty()) {
                            if (page == FIRST_PAGE) {
                                shimmer_view_container_lesson!!.stopShimmerAnimation()
                                shimmer_view_container_lesson!!.visibility = View.GONE
                            } else {
                                // removeLoadingFooter can throw, for example when no footer was
                                // added, so failures are only printed and addAll still runs.
                                try {
                                    courseContentAdapter!!.removeLoadingFooter()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            isLoading = false
                            courseContentAdapter!!.addAll(listGetCoursResponse)
                        } else {
                            if (page == FIRST_PAGE) {
                                shimmer_view_container_lesson!!.stopShimmerAnimation()
                                shimmer_view_container_lesson!!.visibility = View.GONE
                            }
                            try {
                                courseContentAdapter!!.removeLoadingFooter()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        isLoading = false
                        // Rewinds the field to the failed page, so the next loadMoreItems retries
                        // it. If page 3 fails, the field goes from 4 back to 3.
                        this@CourseHolder.page = page
                        if (page == FIRST_PAGE) {
                            shimmer_view_container_lesson!!.stopShimmerAnimation()
                            shimmer_view_container_lesson!!.visibility = View.GONE
                        }
                        try {
                            courseContentAdapter!!.removeLoadingFooter()
                        } catch (
                            e: Exception
                        ) {
                            e.printStackTrace()
                        }
                    }
                })
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        var viewHolder: RecyclerView.ViewHolder? = null
        // ITEM and any unknown type both inflate a course row; only LOADING inflates the progress
        // layout.
        when (viewType) {
            ITEM -> {
                val vto = inflater.inflate(
                    R.layout.course_layout,
                    viewGroup, false
                )
                viewHolder = CourseHolder(vto)
            }
            LOADING -> {
                val v2 = inflater.inflate(R.layout.item_progress, viewGroup, false)
                viewHolder = LoadingViewHolder(v2)
            }
            else -> {
                val vto = inflater.inflate(
                    R.layout.course_layout,
                    viewGroup, false
                )
                viewHolder = CourseHolder(vto)
            }
        }
        return viewHolder!!
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        Log.d("aaaaaaaaaaaaaa", "nnnnnnnnnn::::" + contents.size)
        when (getItemViewType(i)) {
            // The footer position binds nothing because it shows only the progress layout.
            ITEM ->
                (viewHolder as CourseHolder).bind(contents[i], context)
            LOADING -> {
            }
            else -> (viewHolder as CourseHolder).bind(contents[i], context)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With five entries and the flag set, position 4 is the footer; without the flag, every
        // position is a course.
        return if (position == contents.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun getItemCount(): Int {
        // Includes the blank footer entry when one is present, since it lives in contents.
        return contents.size
    }


    fun add(groupContent: GetCourseResponse) {
        contents.add(groupContent)
        notifyItemInserted(contents.size - 1)
    }

    fun addAll(groupContents: List<GetCourseResponse>) {
        for (groupContent in groupContents) {
            add(groupContent)
        }
    }

    fun remove(groupContent: GetCourseResponse) {
        // Removes the first entry equal to the argument and does nothing when none matches.
        val position = contents.indexOf(groupContent)
        if (position > -1) {
            contents.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        isLoadingAdded = false
        // Removes from the front one entry at a time, sending one removal notice per item.
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }


    fun addLoadingFooter() {
        isLoadingAdded = true
        // The footer is an empty GetCourseResponse at the end of contents, so its index is always
        // size - 1 while the flag is set.
        add(
            GetCourseResponse()
        )
    }

    fun removeLoadingFooter() {
        isLoadingAdded = false

        // Removes the last entry whatever it holds; on an empty list this index is -1, and the
        // list access throws.
        val position = contents.size - 1
        getItem(position)

        contents.removeAt(position)
        notifyItemRemoved(position)
    }


    fun getItem(position: Int): GetCourseResponse {
        return contents[position]
    }

    fun removeAt(position: Int) {
        contents.removeAt(position)
        notifyItemRemoved(position)
        // After the removal, rows from position onward are rebound so their positions match the
        // shifted list.
        notifyItemRangeChanged(position, contents.size)
    }


    inner class LoadingViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)
}
