/*
 * Binds one row per chapter showing its title, score, percentage and image, plus a section that
 * expands to reveal a nested list of quiz results. Each bind sets the row's open or closed look
 * from the model's expanded flag. It then requests that chapter's quiz performance, using the two
 * constructor strings, the chapter_id and a token from shared preferences. On success, a
 * QuizProgressAdapter fills the nested RecyclerView. Tapping the title bar flips the flag and
 * rebinds the row, which also sends a fresh request.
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
import com.tortator.essence.api.APIClient
import com.tortator.essence.model.response.progress.ChapterResponseForProgress
import com.tortator.essence.model.response.progress.QuizResponseForProgress

import retrofit2.Call
import retrofit2.Response

/**
 * courseListPrevious and lessonList are passed unchanged as the first two arguments of every quiz
 * request. The expanded state lives in the list items, so it stays with the chapter when views are
 * recycled.
 */
class ChapterProgressAdapter(
    private val courseListPrevious:String,
    private val lessonList:String,
    private var courseList: List<ChapterResponseForProgress>, private val context: Context
) :
    RecyclerView.Adapter<ChapterProgressAdapter.ViewHolder>() {

    @NonNull
    override fun onCreateViewHolder(
        @NonNull parent: ViewGroup,
        viewType: Int
    ): ChapterProgressAdapter.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.chapter_progress_layout, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(
        @NonNull holder: ViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        holder.tittle.text = courseList[position].chapter_title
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
        // Auto-measure with a non-fixed size lets the nested list grow to fit all its rows. With
        // nested scrolling disabled, the outer list does the scrolling.
        layoutManager.isAutoMeasureEnabled = true
        holder.course.setHasFixedSize(false)
        holder.course.isNestedScrollingEnabled = false

        holder.course.layoutManager = layoutManager

        // Load the quiz results of this chapter into the nested list
        val apii = APIClient.client()?.getQuizPerformance(
            courseListPrevious,lessonList,
            courseList[position].chapter_id,
            "application/json",
            "Token " + sharedPreferences.getString("key", "")!!
        )

        apii!!.enqueue(object : retrofit2.Callback<List<QuizResponseForProgress>> {
            override fun onResponse(
                call: Call<List<QuizResponseForProgress>>,
                response: Response<List<QuizResponseForProgress>>
            ) {
                Log.d("get:", "::" + response.raw())
                // A recycled holder may now show another chapter. A response is applied only if
                // the holder still sits at the position it was bound for; otherwise it is dropped.
                // Each applied response replaces the nested adapter with a new one.
                if (holder.adapterPosition == position && response.isSuccessful && response.body() != null) {
                    holder.course.adapter = QuizProgressAdapter(response.body()!!, context)
                }
            }

            override fun onFailure(call: Call<List<QuizResponseForProgress>>, t: Throwable) {
                // Failures are only logged, and the nested list keeps its current adapter.
                Log.d("fails:", "::" + t.message)
            }
        })

        // The listener captures this bind's position. notifyItemChanged runs onBindViewHolder
        // again, which redraws the visibility and repeats the quiz request.
        holder.linearLayout.setOnClickListener { v: View? ->
            courseList[position].expanded = !courseList[position].expanded
            notifyItemChanged(position)
        }
        // Glide shows the placeholder while loading and a black color if loading fails. It first
        // displays a thumbnail at a tenth of the target size.
        Glide.with(context)
            .load(
                courseList[position].chapter_image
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
     * Looks up every child view once when the row is inflated, so binds only reuse these
     * references. All lateinit fields are assigned in init, before any bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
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
