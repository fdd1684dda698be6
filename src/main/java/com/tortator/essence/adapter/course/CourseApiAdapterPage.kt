/*
 * Shows a paged list of lessons in a RecyclerView, with an optional progress row at the end.
 * Callers add pages with addAll, and addLoadingFooter or removeLoadingFooter push or pop a blank
 * GetLessonResponse at the tail. While isLoadingAdded is set, getItemViewType marks that last
 * entry as LOADING. onCreateViewHolder picks the layout from the type, and onBindViewHolder fills
 * lesson rows, which show a lock icon and route a click to CourseActivity or BeforePaymentActivity
 * based on the lesson's is_free flag and the stored subscription flag. Every list change goes
 * through contents together with a matching notify call, so the RecyclerView stays in step with
 * the list.
 */
package com.tortator.essence.adapter.course

import android.content.Context
import android.content.Intent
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

class CourseApiAdapterPage(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list, created in init. While isLoadingAdded is true, its last entry is the blank
     * footer placeholder, not a real lesson.
     */
    private val contents: MutableList<GetLessonResponse>
    /**
     * Only the last position counts as the footer, and only while this is true. For example, with
     * 5 entries and the flag set, position 4 is LOADING and positions 0–3 are ITEM.
     */
    private var isLoadingAdded = false
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(viewGroup.context)
        when (viewType) {
            ITEM -> {
                val view1 = inflater.inflate(R.layout.course_layout1, viewGroup, false)
                viewHolder = CourseHolder(view1)
            }
            LOADING -> {
                val view2 = inflater.inflate(R.layout.item_progress1, viewGroup, false)
                viewHolder = LoadingViewHolder(view2)
            }
            else -> {
                val view = inflater.inflate(R.layout.course_layout1, viewGroup, false)
                viewHolder = CourseHolder(view)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The entry is read before the type check, so the footer position reads its blank
        // placeholder too; the LOADING branch then ignores it.
        val getGroupResponse = contents[position]
        when (getItemViewType(position)) {
            ITEM -> (viewHolder as CourseHolder).bind(getGroupResponse, context)
            LOADING -> {
            }
            else -> (viewHolder as CourseHolder).bind(getGroupResponse, context)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == contents.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    inner class LoadingViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    inner class CourseHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var tittle: TextView?
        var intro: TextView?
        var noOfChapter: Button?

        var image: ImageView?
        var lock: ImageView?
        private var itemClickListener: ItemClickListener? = null

        fun bind(getLessonResponse: GetLessonResponse, context: Context) {
            // The holder is never reused. The lock icon below is set only for locked lessons and
            // never cleared, so a reused holder could show a stale lock on a free lesson.
            setIsRecyclable(false)
            // If the "is_subscribed" key is missing, the default of false treats the user as not
            // subscribed.
            val sharedPreferences = context.getSharedPreferences("subcription", Context.MODE_PRIVATE)
            tittle!!.text = getLessonResponse.lesson_title
            intro!!.text = getLessonResponse.lesson_description
            // For example, number_of_chapter 12 shows "ch:12".
            noOfChapter!!.text = "ch:" + getLessonResponse.number_of_chapter
            val url = getLessonResponse.lesson_image
            // The progress drawable shows while the image loads, and R.drawable.english replaces
            // it if the load fails.
            val options = RequestOptions().placeholder(R.drawable.progress_animation)
                .error(R.drawable.english)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            Glide.with(context).load(url).apply(options).fitCenter().centerCrop().into(image!!)
            // The lock shows only for a lesson that is not free when the user is not subscribed. A
            // null is_free throws here because of !!.
            if (getLessonResponse.is_free!! == false) {
                if (sharedPreferences.getBoolean("is_subscribed", false) == false) {
                    lock!!.setImageResource(R.drawable.ic_baseline_lock_24)
                }
            }
            // The listener captures this lesson and the preferences. The subscription flag is read
            // again at click time, so a change made after bind is honoured.
            setItemClickListener(object : ItemClickListener {
                override fun onClick(view: View?, position: Int, isLonkClick: Boolean) {
                    if (getLessonResponse.is_free!! == false) {
                        if (sharedPreferences.getBoolean("is_subscribed", false) == true) {
                            val intent = Intent(context, CourseActivity::class.java)
                            intent.putExtra("id", getLessonResponse.id)
                            intent.putExtra("tittle", getLessonResponse.lesson_title)
                            // For example, chapter_count 3, quiz_count 2 and question_count 10
                            // give "This lessons has 3 chapters, 2 quizzes and \n10 questions.
                            // Practice them now!".
                            intent.putExtra(
                                "des",
                                "This lessons has " + getLessonResponse.chapter_count + " chapters, " + getLessonResponse.quiz_count + " quizzes and \n" + getLessonResponse.question_count + " questions. Practice them now!"
                            )
                            intent.putExtra("promoVideo", getLessonResponse.lesson_promo_vedio)
                            intent.putExtra("instructor", "instructor")
                            intent.putExtra("isinrolled", getLessonResponse.is_lesson_enrolled)
                            intent.putExtra("courseId", getLessonResponse.course)
                            context.startActivity(intent)
                        } else {
                            // A paid lesson without a subscription shows a toast and then opens
                            // the payment screen instead of the course.
                            Toast.makeText(
                                context,
                                "Please update your subscription",
                                Toast.LENGTH_SHORT
                            ).show()
                            val intent = Intent(context, BeforePaymentActivity::class.java)
                            context.startActivity(intent)
                        }
                    } else {
                        // A free lesson opens CourseActivity with the same extras as the
                        // subscribed case, whatever the subscription flag says.
                        val intent = Intent(context, CourseActivity::class.java)
                        intent.putExtra("id", getLessonResponse.id)
                        intent.putExtra("tittle", getLessonResponse.lesson_title)
                        intent.putExtra(
                            "des",
                            "This lessons has " + getLessonResponse.chapter_count + " chapters, " + getLessonResponse.quiz_count + " quizzes and \n" + getLessonResponse.question_count + " questions. Practice them now!"
                        )

                        intent.putExtra("promoVideo", getLessonResponse.lesson_promo_vedio)
                        intent.putExtra("instructor", "instructor")
                        intent.putExtra("isinrolled", getLessonResponse.is_lesson_enrolled)
                        intent.putExtra("courseId", getLessonResponse.course)
                        context.startActivity(intent)
                    }

                }
            })
        }

        fun setItemClickListener(itemClickListener: ItemClickListener) {
            this.itemClickListener = itemClickListener

        }

        /**
         * The position is passed on, but the listener set in bind ignores it and uses the lesson
         * it captured.
         */
        override fun onClick(view: View?) {
            itemClickListener!!.onClick(view, adapterPosition, false)
        }

        /**
         * Views are looked up once per holder. The holder itself handles row clicks and forwards
         * them to the listener set in bind.
         */
        init {
            tittle = itemView.findViewById(R.id.tittle)
            intro = itemView.findViewById(R.id.intro)
            image = itemView.findViewById(R.id.image)

            lock = itemView.findViewById(R.id.lock)

            noOfChapter = itemView.findViewById(R.id.noOfChapter)
            itemView.setOnClickListener(this)
        }
    }

    /**
     * Appends to the tail and notifies only that new index.
     */
    fun add(groupContent: GetLessonResponse) {
        contents.add(groupContent)
        notifyItemInserted(contents.size - 1)
    }

    /**
     * Each entry is inserted and notified one at a time through add.
     */
    fun addAll(groupContents: List<GetLessonResponse>) {
        for (getGroupResponse in groupContents) {
            add(getGroupResponse)
        }
    }

    /**
     * Finds the first entry equal to the argument. If there is no match, the list and the view
     * stay unchanged.
     */
    fun remove(groupContent: GetLessonResponse) {
        val position = contents.indexOf(groupContent)
        if (position > -1) {
            contents.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * The flag is cleared first. The list is then emptied from the front, one notified removal per
     * entry.
     */
    fun clear() {
        isLoadingAdded = false
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    /**
     * The flag is set before add, so when the RecyclerView asks for the new last row's type, it
     * already gets LOADING.
     */
    fun addLoadingFooter() {
        isLoadingAdded = true
        add(GetLessonResponse())
    }

    /**
     * Drops whatever is at the tail, so it should only follow addLoadingFooter.
     */
    fun removeLoadingFooter() {
        isLoadingAdded = false
        val position = contents.size - 1
        val getGroupResponse = getItem(position)
        if (getGroupResponse != null) {
            contents.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun getItem(position: Int): GetLessonResponse {
        return contents[position]
    }

    interface ItemClickListener {
        fun onClick(view: View?, position: Int, isLonkClick: Boolean)
    }

    /**
     * Unlike remove, this also notifies a range change from position onward, so the rows after the
     * removed one are rebound.
     */
    fun removeAt(position: Int) {
        contents.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, contents.size)
    }

    /**
     * The view type ids returned by getItemViewType.
     */
    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
    }

    init {
        contents = ArrayList()
    }
}
