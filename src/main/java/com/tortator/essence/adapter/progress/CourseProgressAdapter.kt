/*
 * Binds one row per course with its title, score, percentage and image, plus an expandable section
 * holding a nested list of lesson results. Each bind applies the model's expanded flag to the row,
 * then requests that course's lesson performance by course_id with a token from shared
 * preferences. The pending call is stored as the nested RecyclerView's tag, so only a holder's
 * latest request can install its response. That response becomes a LessonProgressAdapter. Tapping
 * the title bar flips the flag and rebinds the row, which sends a new request.
 */
package com.tortator.essence.adapter.progress

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.adapter.ans.AnsAdapter
import com.tortator.essence.api.APIClient
import com.tortator.essence.model.response.progress.CourseResponseForProgress
import com.tortator.essence.model.response.progress.LessonResponseForProgress

import retrofit2.Call
import retrofit2.Response

/**
 * The expanded flag is held by each item, so a course's open or closed state is kept when its view
 * is recycled for another course.
 */
class CourseProgressAdapter(
    private var courseList: List<CourseResponseForProgress>, private val context: Context
) : RecyclerView.Adapter<CourseProgressAdapter.ViewHolder>() {

    @NonNull
    override fun onCreateViewHolder(
        @NonNull parent: ViewGroup,
        viewType: Int
    ): CourseProgressAdapter.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.course_progress_layout, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(
        @NonNull holder: ViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        holder.tittle.text = courseList[position].course_title
        // Values are joined without a space, so a score of 8 and a percentage of 75 display as
        // "Scores:8" and "Percentage:75%".
        holder.score.text = "Scores:" + courseList[position].score
        holder.q_number.text = "Percentage:" + courseList[position].percentage + "%"
        val open = courseList[position].expanded
        // Exactly one arrow icon is visible at a time: up when expanded, down when collapsed.
        if (open) {
            holder.expandableLayout.visibility = View.VISIBLE
            holder.up.visibility = View.VISIBLE
            holder.down.visibility = View.GONE
        } else {
            holder.expandableLayout.visibility = View.GONE
            holder.down.visibility = View.VISIBLE
            holder.up.visibility = View.GONE
        }
        // The request token is read from the "key" entry of this preferences file on every bind.
        val sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE)

        val layoutManager = LinearLayoutManager(context)
        // Auto-measure with a non-fixed size lets the nested list grow to fit all its lessons.
        // With nested scrolling disabled, the outer list does the scrolling.
        layoutManager.isAutoMeasureEnabled = true
        holder.course.setHasFixedSize(false)
        holder.course.isNestedScrollingEnabled = false

        holder.course.layoutManager = layoutManager

        // Load the lesson results of this course into the nested list
        val apii = APIClient.client()?.getLessonPerformance(
            courseList[position].course_id,
            "application/json",
            "Token " + sharedPreferences.getString("key", "")!!
        )

        // Tagging the nested list with this call lets the callback test identity. If the holder is
        // rebound before the response arrives, the tag points to the newer call, and this response
        // fails the === check.
        holder.course.tag = apii
        apii!!.enqueue(object : retrofit2.Callback<List<LessonResponseForProgress>> {
            override fun onResponse(
                call: Call<List<LessonResponseForProgress>>,
                response: Response<List<LessonResponseForProgress>>
            ) {
                Log.d("get:", "::" + response.raw())
                // Only a successful response with a body, for the row's latest request, replaces
                // the nested adapter. The row's course_id is passed along with the lessons.
                if (holder.course.tag === apii && response.isSuccessful && response.body() != null) {
                    // courseList[position] is read when the response arrives, using the position
                    // captured at bind time. Each accepted response replaces the nested adapter
                    // with a new instance.
                    holder.course.adapter = LessonProgressAdapter(courseList[position].course_id,response.body()!!, context)
                }
            }

            override fun onFailure(call: Call<List<LessonResponseForProgress>>, t: Throwable) {
                // Failures are only logged, and the nested list keeps its current adapter.
                Log.d("fails:", "::" + t.message)
            }
        })

        // The listener captures this bind's position. notifyItemChanged runs onBindViewHolder
        // again, which redraws the visibility, replaces the tag with a new call and fetches the
        // lessons again.
        holder.linearLayout.setOnClickListener { v: View? ->
            courseList[position].expanded = !courseList[position].expanded
            notifyItemChanged(position)
        }
        // Glide shows the placeholder while loading and a black color if loading fails. It first
        // displays a thumbnail at a tenth of the target size.
        Glide.with(context)
            .load(
                courseList[position].course_image
            )
            .placeholder(R.drawable.progress_animation)
            .error(R.color.black)
            .fitCenter()
            .centerCrop()
            .thumbnail(0.1f)
            .into(holder.circleImageNav)

    }


    override fun getItemCount(): Int {
        return courseList.size
    }


    /**
     * Looks up the row's child views once at inflation, so every bind reuses them. All lateinit
     * view fields are assigned in init, before any bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var itemClickListener //field for interface
                : AnsAdapter.ItemClickListener? = null

        lateinit var linearLayout: LinearLayout
        lateinit var expandableLayout: ConstraintLayout
        lateinit var tittle: TextView
        lateinit var score: TextView
        lateinit var q_number: TextView

        lateinit var up: ImageView
        lateinit var down: ImageView
        lateinit var course: RecyclerView
        lateinit var circleImageNav: ImageView


        init {
            linearLayout = itemView.findViewById<LinearLayout>(R.id.tittleLayout)
            expandableLayout = itemView.findViewById<ConstraintLayout>(R.id.expandableLayout)
            tittle = itemView.findViewById<TextView>(R.id.tittle)
            score = itemView.findViewById<TextView>(R.id.score)
            q_number=itemView.findViewById<TextView>(R.id.q_number)
            up = itemView.findViewById<ImageView>(R.id.up)
            down = itemView.findViewById<ImageView>(R.id.down)

            course = itemView.findViewById<RecyclerView>(R.id.course)
            circleImageNav = itemView.findViewById(R.id.circleImageNav)


        }
    }
}
