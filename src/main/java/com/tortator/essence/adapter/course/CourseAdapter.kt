/*
 * Shows each course as a titled row holding a horizontal list of its lessons, fetched through
 * ApiService.getLesson with the token saved in shared preferences. A shimmer placeholder runs
 * until the fetch returns, and then a CourseApiAdapter is attached to the nested list. Every
 * lesson request goes into a shared CompositeDisposable. Each holder also keeps its own latest
 * request, which is dropped when the holder is rebound and cleared when the adapter leaves its
 * RecyclerView. The optional show-all link opens ShowAllLessonActivity for that course.
 */
package com.tortator.essence.adapter.course

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tortator.essence.R
import com.tortator.essence.activity.course.ShowAllLessonActivity
import com.tortator.essence.api.ApiService
import com.tortator.essence.model.response.GetCourseResponse
import com.tortator.essence.model.response.GetLessonResponse
import com.facebook.shimmer.ShimmerFrameLayout

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class CourseAdapter(private var courseList: List<GetCourseResponse>, private val context: Context)
    : RecyclerView.Adapter<CourseAdapter.ViewHolder>() {
    /**
     * Overwritten on every successful fetch, so it refers to the adapter most recently created for
     * any row, not to a particular row.
     */
    private var courseApi: CourseApiAdapter?=null
    private val apiService = ApiService()
    /**
     * Collects all pending lesson requests so they can be cancelled together on detach.
     */
    private val disposables = CompositeDisposable()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var itemClickListener: ItemClickListener? = null
        var lessonList: RecyclerView = itemView.findViewById(R.id.lessonList)
        var tittle: TextView = itemView.findViewById(R.id.lessonTitle)
        var SHOW_ALL: TextView? = itemView.findViewById(R.id.SHOW_ALL)
        var shimmer_view_container_lesson: ShimmerFrameLayout =
            itemView.findViewById(R.id.shimmer_view_container_lesson)
        // The request started by this holder's latest bind.
        var lessonDisposable: Disposable? = null


        init {
            itemView.setOnClickListener(this)


        }

        override fun onClick(v: View) {
            itemClickListener!!.onClick(v, adapterPosition, false)

        }

    }

    override fun getItemCount(): Int = courseList.size

    /**
     * clear disposes every pending request so no callback updates holders after detaching; the
     * composite stays usable for later binds.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        disposables.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.course_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tittle.text = courseList[position].course_title
        holder.lessonList.setHasFixedSize(true)
        // Lessons scroll horizontally inside each course row, with a new layout manager on each
        // bind.
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        holder.lessonList.layoutManager = layoutManager
        /***************************token ************************/
        val sharedPreference = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE)


        holder.shimmer_view_container_lesson.startShimmerAnimation()

        // CompositeDisposable.remove also disposes the earlier request, so a slow response for a
        // previous course cannot fill this recycled holder.
        holder.lessonDisposable?.let { disposables.remove(it) }
        // Requires a non-null course id; work runs on the computation scheduler and results arrive
        // on the main thread because they touch views, and subscribeWith returns the observer so
        // it can be tracked.
        holder.lessonDisposable = apiService.getLesson(courseList[position].id!!, "Token ${sharedPreference.getString("key", "")!!}")
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<GetLessonResponse>>() {
                override fun onSuccess(t: List<GetLessonResponse>?) {

                    // On a null or empty list nothing changes: the shimmer keeps animating and no
                    // adapter is attached.
                    if (!t.isNullOrEmpty()) {

                        holder.shimmer_view_container_lesson.stopShimmerAnimation()
                        holder.shimmer_view_container_lesson.visibility = View.GONE

                        // Missing instructor becomes "Not found" and a missing lesson count
                        // becomes "0".
                        courseApi = CourseApiAdapter(
                            t,
                            context,
                            courseList[position].instructor ?:"Not found",
                            courseList[position].number_of_lesson ?:"0"
                        )

                        courseApi!!.also { holder.lessonList.adapter = it }
                    }

                }

                // The shimmer is hidden and the nested list gets no adapter.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    holder.shimmer_view_container_lesson.stopShimmerAnimation()
                    holder.shimmer_view_container_lesson.visibility = View.GONE
                }

            }).also { disposables.add(it) }



        // Nullable because the layout may lack this view; the extras use the same fallbacks as the
        // nested adapter.
        holder.SHOW_ALL?.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                val intent=Intent(context,ShowAllLessonActivity::class.java).apply{
                    putExtra("course_id",courseList[position].id!!)
                    putExtra("instructor",courseList[position].instructor ?:"Not found")
                    putExtra("no_of_lesson",courseList[position].number_of_lesson ?:"0")
                    putExtra("couseName",courseList[position].course_title)
                }

                context.startActivity(intent)

            }

        })


        // A no-op listener, so tapping the course row does nothing, but the non-null assertion in
        // ViewHolder.onClick still holds.
        holder.itemClickListener = object : ItemClickListener {
            override fun onClick(view: View?, position: Int, isLonkClick: Boolean) {


            }

        }


    }

    interface ItemClickListener {
        fun onClick(view: View?, position: Int, isLonkClick: Boolean)
    }

}
