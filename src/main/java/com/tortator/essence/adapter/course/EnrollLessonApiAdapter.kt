/*
 * Shows a list of enrolled lessons as cards. Each card has a title, a description, a chapter
 * count, a Glide-loaded image and a lock icon when the lesson is paid and the user is not
 * subscribed. Subscription state is the "is_subscribed" flag in the "subcription" shared
 * preferences, read again on every bind. Each bind gives the row's ViewHolder a click listener
 * that opens CourseActivity with the lesson's details. For a paid lesson without a subscription,
 * it shows a toast and opens BeforePaymentActivity instead.
 */
package com.tortator.essence.adapter.course

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.activity.course.CourseActivity
import com.tortator.essence.activity.payment.BeforePaymentActivity
import com.tortator.essence.model.response.GetEnrollLessonResponse

class EnrollLessonApiAdapter (private var courseList:List<GetEnrollLessonResponse>, private val context: Context):
    RecyclerView.Adapter<EnrollLessonApiAdapter.ViewHolder>(){

    /**
     * Finds the card's views once and registers itself as the click handler for the whole row. It
     * forwards each tap to the listener set in onBindViewHolder, passing adapterPosition and
     * isLonkClick as false.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private var itemClickListener: ItemClickListener? = null
        var tittle: TextView? = itemView.findViewById(R.id.tittle)
        var intro: TextView? = itemView.findViewById(R.id.intro)
        var image: ImageView? = itemView.findViewById(R.id.image)
        var noOfChapter: Button? = itemView.findViewById(R.id.noOfChapter)
        var lock: ImageView? = itemView.findViewById(R.id.lock)
        init{
            itemView.setOnClickListener(this)
        }
        fun setItemClickListener(itemClickListener: ItemClickListener?) {
            this.itemClickListener = itemClickListener
        }
        override fun onClick(v: View) {
            // A listener must be set before the first tap, and onBindViewHolder sets one on every
            // bind.
            this.itemClickListener!!.onClick(v,adapterPosition,false)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnrollLessonApiAdapter.ViewHolder {
        val view=LayoutInflater.from(parent.context).inflate(R.layout.course_layout1,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: EnrollLessonApiAdapter.ViewHolder, position: Int) {
        // The lock image is only ever set and never cleared. Since holders are not reused, a lock
        // set on one row does not carry over to another row.
        holder.setIsRecyclable(false)

        // The flag is read at bind time, so a change in subscription shows on a row's lock the
        // next time that row is bound.
        val subPreferences = context.getSharedPreferences("subcription", Context.MODE_PRIVATE)

        holder.tittle!!.text=courseList[position].lesson!!.lessonTitle
        holder.intro!!.text=courseList[position].lesson!!.lessonDescription
        // For example, a lesson with 12 chapters shows "ch:12".
        holder.noOfChapter!!.text="ch:" + courseList[position].lesson!!.numberOfChapter
        // Shows the progress animation while loading and the english drawable if loading fails.
        Glide.with(context)
            .load(courseList[position].lesson!!.lessonImage)
            .placeholder(R.drawable.progress_animation)
            .error(R.drawable.english)
            .fitCenter()
            .centerCrop()
            .into(holder.image!!)

        // if lock is true
        if(!courseList[position].lesson!!.isFree && !subPreferences.getBoolean("is_subscribed",false)){
            // The lock appears only when both hold: isFree is false and is_subscribed is false or
            // missing.
            holder.lock!!.setImageResource(R.drawable.ic_baseline_lock_24)
        }

        holder.setItemClickListener(object : EnrollLessonApiAdapter.ItemClickListener {
            // This position is the adapterPosition at tap time and shadows the bind-time position,
            // so it indexes the row as it is now.
            override fun onClick(view: View, position: Int, isLonkClick: Boolean) {
                // The click applies the same rule as the lock but reads the subscription flag
                // again at tap time.
                if(!courseList[position].lesson!!.isFree){
                    if(subPreferences.getBoolean("is_subscribed", false)){
                        val intent = Intent(context, CourseActivity::class.java)
                        Log.d("llllllllllllll",":::"+courseList[position].lesson!!.id)

                        intent.putExtra("id",courseList[position].lesson!!.id)
                        intent.putExtra("tittle",courseList[position].lesson!!.lessonTitle)
                        intent.putExtra("des",courseList[position].lesson!!.lessonDescription)
                        intent.putExtra("promoVideo",courseList[position].lesson!!.lessonPromoVedio)
                        intent.putExtra("instructor", "not found")
                        intent.putExtra("courseId",courseList[position].lesson!!.course)
                        intent.putExtra("isinrolled", "true")
                        context.startActivity(intent)
                    }
                    else{
                        // A paid lesson with no subscription sends the user to the payment screen
                        // instead of the course.
                        Toast.makeText(context, "Please update your subscription", Toast.LENGTH_SHORT).show()
                        val intent = Intent(context, BeforePaymentActivity::class.java)
                        context.startActivity(intent)
                    }
                }
                else{
                    // Free lessons open the course whatever the subscription state, with the same
                    // extras as the subscribed path.
                    val intent = Intent(context, CourseActivity::class.java)
                    Log.d("llllllllllllll",":::"+courseList[position].lesson!!.id)

                    intent.putExtra("id",courseList[position].lesson!!.id)
                    intent.putExtra("tittle",courseList[position].lesson!!.lessonTitle)
                    intent.putExtra("des",courseList[position].lesson!!.lessonDescription)
                    intent.putExtra("promoVideo",courseList[position].lesson!!.lessonPromoVedio)
                    intent.putExtra("instructor", "notFound")
                    intent.putExtra("courseId",courseList[position].lesson!!.course)
                    intent.putExtra("isinrolled", "true")
                    context.startActivity(intent)
                }
            }

        })
    }

    /**
     * An empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return courseList.size
    }
    interface  ItemClickListener{
        fun onClick(view: View, position: Int, isLonkClick: Boolean)
    }
}
