/*
 * Binds one row per chapter, showing its one-based number, title, lecture, quiz and question
 * counts, and a progress bar read from per-chapter shared preferences. Chapters whose stored flag
 * is set are restyled as completed; the others get the layout's original look back. The chapter
 * image loads through Glide. Each bind installs a click listener on the holder, which the
 * ViewHolder calls with its adapter position to open ChapterIntroActivity with that chapter's
 * details plus the adapter's courseId and inroll.
 */
package com.tortator.essence.adapter.course

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.activity.chapter.ChapterIntroActivity
import com.tortator.essence.model.response.ChapterResponse

/**
 * List order sets the displayed numbers, and courseId and inroll are passed unchanged to every
 * chapter intro screen.
 */
class ChapterApiAdapter(
    private var courseId: String, private var courseList: List<ChapterResponse>, private val context: Context,
    private var instructor: String, private var inroll: String
) : RecyclerView.Adapter<ChapterApiAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
         var itemClickListener: ItemClickListener? = null
        var backgroundLiniar: LinearLayout = itemView.findViewById(R.id.backgroundLiniar)
        var lessonNumber: TextView = itemView.findViewById(R.id.lessonNumber)
        var lessonTitle: TextView = itemView.findViewById(R.id.lessonTitle)
        var instractor: TextView = itemView.findViewById(R.id.instractor)
        var background: ImageView = itemView.findViewById(R.id.background)
        var progressBar: ProgressBar = itemView.findViewById(R.id.progressBar2)
        var completeText: TextView = itemView.findViewById(R.id.completeText)
        /**
         * Captured once from the freshly inflated layout, before any bind restyles the row, so the
         * not-completed branch can undo completed styling on a recycled view.
         */
        val defaultBackground = backgroundLiniar.background
        val defaultNumberColors = lessonNumber.textColors
        val defaultCompleteColors = completeText.textColors




        init {
            itemView.setOnClickListener(this)


        }

        /**
         * Depends on onBindViewHolder having set itemClickListener first; the long-click argument
         * is always false.
         */
        override fun onClick(v: View) {
            itemClickListener!!.onClick(v, adapterPosition, false)

        }

    }

    override fun getItemCount(): Int = courseList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.lessionlist, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position 0 shows "1", position 1 shows "2", and so on.
        holder.lessonNumber.text=(position+1).toString()
        holder.lessonTitle.text = courseList[position].chapter_title
        holder.instractor.text = "${courseList[position].lecture_count} Lecture, ${courseList[position].quiz_count} Quizzes," +
                "${courseList[position].question_count} Questions"


        // Per-chapter completion flag and finished-quiz count
        val finishChk =
            context.getSharedPreferences("finishChk${courseList[position].id}", Context.MODE_PRIVATE)
        // Each chapter id gets its own preferences files: "finishChk<id>" holds the boolean "chk"
        // and "finish<id>" holds the int "finish", both defaulting to false and 0.
        val finish=
            context.getSharedPreferences("finish${courseList[position].id}", Context.MODE_PRIVATE)


        // number_practice must be a non-null numeric string; for example "5" as max with a stored
        // finish of 3 fills the bar three fifths.
        holder.progressBar.max=courseList[position].number_practice!!.toInt()
        holder.progressBar.progress=finish.getInt("finish",0)


        // Both branches set every styled attribute because holders are recycled; otherwise one
        // chapter's completed look would show on another.
        if( finishChk.getBoolean("chk", false)){
            holder.backgroundLiniar.setBackgroundResource(R.drawable.shape_course1)
            holder.lessonNumber.setTextColor(Color.parseColor("#FFFFFF"))
            holder.completeText.setTextColor(Color.parseColor("#FFFFFF"))
            holder.completeText.text="Completed"
        }else{
            holder.backgroundLiniar.background = holder.defaultBackground
            holder.lessonNumber.setTextColor(holder.defaultNumberColors)
            holder.completeText.setTextColor(holder.defaultCompleteColors)
            // With progress 3 this reads "Quiz done:3".
            holder.completeText.text="Quiz done:${holder.progressBar.progress}"


        }

        // Shows the placeholder while loading and black on failure, and requests a 10% thumbnail
        // first.
        Glide.with(context)
            .load(courseList[position].chapter_image)
            .placeholder(R.drawable.progress_animation)
            .error(R.color.black)
            .fitCenter()
            .centerCrop()
            .thumbnail(0.1f)
            .into(holder.background)


        // Rebuilt on every bind; it indexes courseList with the position handed over by the
        // ViewHolder at click time, not the bind position.
        holder.itemClickListener = object : ItemClickListener {
            override fun onClick(view: View?, position: Int, isLonkClick: Boolean) {
       /*********************** Clicking a chapter opens its intro page *********************/


                val intent = Intent(context, ChapterIntroActivity::class.java).apply {
                    putExtra("id", courseList[position].id)
                    putExtra("chapter_goal", courseList[position].chapter_goal)
                    putExtra("chapter_skill", courseList[position].chapter_skill)
                    putExtra("lessonId", courseList[position].lesson)
                    putExtra("inroll", inroll)
                    putExtra("courseId", courseId)
                }
                context.startActivity(intent)


            }

        }

    }

    interface ItemClickListener {
        fun onClick(view: View?, position: Int, isLonkClick: Boolean)
    }

}
