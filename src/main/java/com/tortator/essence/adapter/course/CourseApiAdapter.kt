/*
 * Shows lesson responses as RecyclerView rows, each with title, description, chapter count, an
 * image loaded through Glide, and a lock icon for paid lessons when the "subcription" preferences
 * have no true is_subscribed flag. A tap goes from the ViewHolder's onClick to a listener attached
 * during binding. That listener opens CourseActivity with the lesson's details for free lessons or
 * subscribed users, and otherwise shows a toast and opens BeforePaymentActivity. The subscription
 * flag is read once at bind time for the lock and again at tap time for navigation, so a change
 * between the two can make them disagree.
 */
package com.tortator.essence.adapter.course

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.tortator.essence.R
import com.tortator.essence.activity.course.CourseActivity
import com.tortator.essence.activity.payment.BeforePaymentActivity
import com.tortator.essence.model.response.GetLessonResponse

/**
 * The instructor string is forwarded unchanged to every CourseActivity launched from a row.
 */
class CourseApiAdapter(
    private var courseList: List<GetLessonResponse>,
    private val context: Context,
    private val instructor: String,
    private val noOfLesson: String) : RecyclerView.Adapter<CourseApiAdapter.ViewHolder>() {

    /**
     * Looks up its views once and registers itself as the row's click handler, passing taps on to
     * whatever listener the adapter set last.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private var itemClickListener: ItemClickListener? = null

        /**
         * These are nullable because findViewById returns null for an id missing from the layout;
         * binding dereferences them with !!, so a missing id throws there.
         */
        var tittle: TextView?
        var intro: TextView?
        var image: ImageView?
        var lock: ImageView?
        var noOfChapter: Button?

        init {
            tittle = itemView.findViewById(R.id.tittle)
            intro = itemView.findViewById(R.id.intro)
            image = itemView.findViewById(R.id.image)
            lock = itemView.findViewById(R.id.lock)
            noOfChapter = itemView.findViewById(R.id.noOfChapter)

            itemView.setOnClickListener(this)
        }

        fun setItemClickListener(itemClickListener: ItemClickListener?) {
            this.itemClickListener = itemClickListener
        }

        override fun onClick(v: View) {
            // The listener is always set in onBindViewHolder before a row is on screen; without it
            // the !! would throw.
            itemClickListener!!.onClick(v, adapterPosition, false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating with the parent but attachToRoot false lets the layout params resolve while
        // leaving attachment to RecyclerView.
        val layoutInflater = LayoutInflater.from(parent.context).inflate(R.layout.course_layout1, parent, false)
        return ViewHolder(layoutInflater)
    }

    override fun onBindViewHolder(holder: CourseApiAdapter.ViewHolder, position: Int) {
        // The lock image is only ever set, never cleared, so keeping holders out of reuse stops
        // one lesson's lock from appearing on another.
        holder.setIsRecyclable(false)

        val subPreferences: SharedPreferences = context.getSharedPreferences(
            "subcription",
            Context.MODE_PRIVATE)

        holder.tittle!!.text = courseList[position].lesson_title
        holder.intro!!.text = courseList[position].lesson_description
        // For example, number_of_chapter 5 shows "ch:5".
        holder.noOfChapter!!.text = "ch:" + courseList[position].number_of_chapter

        var image = courseList[position].lesson_image
        // The progress animation shows while loading, and the english drawable replaces the image
        // if the load fails.
        Glide.with(context).load(image).apply(
            RequestOptions().placeholder(R.drawable.progress_animation).error(R.drawable.english)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        ).fitCenter().centerCrop().into(holder.image!!)

        // Paid lessons show a lock while the user has no subscription
        if (!courseList[position].is_free!! && !subPreferences.getBoolean("is_subscribed", false)){
            holder.lock!!.setImageResource(R.drawable.ic_baseline_lock_24)
        }

        // A fresh listener is attached on each bind; its position parameter shadows the bind
        // position and comes from the holder's adapterPosition at tap time.
        holder.setItemClickListener(object : ItemClickListener{
            override fun onClick(view: View, position: Int, isLonkClick: Boolean) {
                // is_free is dereferenced with !!, so a null value throws on tap as it already
                // would during binding.
                if (courseList[position].is_free!!){
                    val intent = Intent(context, CourseActivity::class.java)
                    intent.putExtra("id", courseList[position].id)
                    intent.putExtra("tittle", courseList[position].lesson_title)
                    // With chapter_count 3, quiz_count 2 and question_count 10 this gives "This
                    // lessons has 3 chapters, 2 quizzes and \n10 questions. Practice them now!".
                    intent.putExtra(
                        "des",
                        "This lessons has " + courseList[position].chapter_count + " chapters, " + courseList[position].quiz_count
                                + " quizzes and \n" + courseList[position].question_count + " questions. Practice them now!"
                    )
                    intent.putExtra("promoVideo", courseList[position].lesson_promo_vedio)
                    intent.putExtra("instructor", instructor)
                    intent.putExtra("isinrolled", courseList[position].is_lesson_enrolled)
                    intent.putExtra("courseId", courseList[position].course)
                    context.startActivity(intent)
                }else{
                    // The subscribed branch puts the same extras under the same keys as the free
                    // branch.
                    if (subPreferences.getBoolean("is_subscribed", false)){
                        val intent = Intent(context, CourseActivity::class.java)
                        intent.putExtra("id", courseList[position].id)
                        intent.putExtra("tittle", courseList[position].lesson_title)
                        intent.putExtra(
                            "des",
                            "This lessons has " + courseList[position].chapter_count + " chapters, " + courseList[position].quiz_count
                                    + " quizzes and \n" + courseList[position].question_count + " questions. Practice them now!"
                        )
                        intent.putExtra("promoVideo", courseList[position].lesson_promo_vedio)
                        intent.putExtra("instructor", instructor)
                        intent.putExtra("isinrolled", courseList[position].is_lesson_enrolled)
                        intent.putExtra("courseId", courseList[position].course)
                        context.startActivity(intent)
                    } else {
                        Toast.makeText(context, "Please update your subscription", Toast.LENGTH_SHORT).show()
                        // Paid lessons without a subscription flag never reach CourseActivity.
                        val intentTest = Intent(context, BeforePaymentActivity::class.java)
                        context.startActivity(intentTest)
                    }
                }
            }
        })
    }


    override fun getItemCount(): Int {
        return courseList.size
    }

    /**
     * The shown onClick always passes false for isLonkClick.
     */
    interface ItemClickListener {
        fun onClick(view: View, position: Int, isLonkClick: Boolean)
    }
}
