/*
 * Shows submitted word/sentence-match answers as expandable RecyclerView rows. Each row shows a
 * short title preview, the score, a 1-based number, the student and correct answers, the
 * instructor, a formatted time and the lesson image. The expanded flag is stored on each list
 * item. Tapping the title row flips that flag and asks RecyclerView to rebind the row, so
 * onBindViewHolder alone decides what is visible. The ViewHolder passes whole-row taps to a
 * listener that the adapter sets again on every bind.
 */
package com.tortator.essence.adapter.ans

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.model.response.SubmitAnsweredWordSentenceMatch

import de.hdodenhof.circleimageview.CircleImageView

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The Context is used by Glide for image loading and by Toast.
 */
class AnsAdapterWordMatch(private var ansList: List<SubmitAnsweredWordSentenceMatch>, private val context: Context) :
    RecyclerView.Adapter<AnsAdapterWordMatch.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_mcq_ans, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.d("ssssssssss", "" + ansList.size)
        // Replaces every "(BLANK)" marker, ignoring case because of the true argument, with
        // underscores so the preview shows the gap.
        val sp: String = ansList[position].question_title.replace("(BLANK)", "_____", true)
        // Short preview of the question title
        val p = sp.subSequence(0, minOf(8, sp.length))

        // The preview is at most 8 characters plus " ...", so "Fill (BLANK) here" becomes "Fill
        // ___ ..."; minOf keeps shorter titles whole.
        holder.tittle!!.text = "$p ..."
        holder.score!!.text = "Scores:" + ansList[position].current_score
        // The number comes from the adapter position, not from the data.
        holder.q_number!!.text = "Question Number:" + (position + 1)
        holder.qtittle!!.text = ansList[position].question_title
        // Each answer part goes on its own line, and an empty list gives empty text.
        holder.ans!!.text = ansList[position].student_answer.joinToString(separator = "\n")
        holder.c_ans!!.text = ansList[position].correct_answer.joinToString(separator = "\n")
        // A null instructor is shown as "not found".
        val ins: String? = ansList[position].instructor
        if (ins == null) {

            holder.ins_name!!.text = "not found"

        } else {
            holder.ins_name!!.text = ins
        }
        // Resubmitted entries show the resubmission time, and all others show the creation time.
        if (ansList[position].is_resubmit) {
            val from = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
            val to: DateFormat = SimpleDateFormat("dd MMM yyyy HH:mm:ss")
            // Cuts the string at the first "+" so an offset suffix is not passed to the pattern.
            // The time is then read in the device's default zone, and the field must be non-null
            // here.
            val d: Date = from.parse(ansList[position].resubmitted!!.split("+")[0])
            holder.feedbackTime!!.text = to.format(d)
        } else {
            val from = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
            val to: DateFormat = SimpleDateFormat("dd MMM yyyy HH:mm:ss")
            val d: Date = from.parse(ansList[position].created!!.split("+")[0])
            holder.feedbackTime!!.text = to.format(d)
        }
        // Shows an animated placeholder while loading, black on error, and a 10% thumbnail first.
        Glide.with(context).load(ansList[position].lesson_image).placeholder(R.drawable.progress_animation)
            .error(R.color.black).fitCenter()
            .centerCrop()
            .thumbnail(0.1f)
            .into(holder.circleImageNav!!)
        // Both branches set all three views because holders are recycled, and a missing assignment
        // would carry over another row's state.
        if (ansList[position].expanded) {
            holder.expandableLayout!!.visibility = View.VISIBLE
            holder.up!!.visibility = View.VISIBLE
            holder.down!!.visibility = View.GONE
        } else {
            holder.expandableLayout!!.visibility = View.GONE
            holder.down!!.visibility = View.VISIBLE
            holder.up!!.visibility = View.GONE
        }
        // Changing the flag alone does nothing on screen; notifyItemChanged re-runs
        // onBindViewHolder to apply it.
        holder.linearLayout!!.setOnClickListener {
            ansList[position].expanded = !ansList[position].expanded
            notifyItemChanged(position)
        }

        // A new listener replaces the holder's previous one on every bind.
        holder.setItemClickListener(object : ItemClickListener {
            override fun onClick(view: View, position: Int, isLonkClick: Boolean) {

                Toast.makeText(context, "", Toast.LENGTH_SHORT).show()
            }
        })

    }

    override fun getItemCount(): Int = ansList.size

    /**
     * Looks up the row's views once per inflated layout, so rebinding reuses them.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var tittle: TextView? = itemView.findViewById(R.id.tittle)
        var score: TextView? = itemView.findViewById(R.id.score)
        var q_number: TextView? = itemView.findViewById(R.id.q_number)
        var qtittle: TextView? = itemView.findViewById(R.id.qtittle)
        var ans: TextView? = itemView.findViewById(R.id.ans)
        var c_ans: TextView? = itemView.findViewById(R.id.c_ans)
        var feedbackTime: TextView? = itemView.findViewById(R.id.feedbackTime)
        var ins_name: TextView? = itemView.findViewById(R.id.ins_name)
        var circleImageNav: CircleImageView? = itemView.findViewById(R.id.circleImageNav)
        var up: ImageView? = itemView.findViewById(R.id.up)
        var down: ImageView? = itemView.findViewById(R.id.down)
        var expandableLayout: ConstraintLayout? = itemView.findViewById(R.id.expandableLayout)
        var linearLayout: LinearLayout? = itemView.findViewById(R.id.tittleLayout)
        private var itemClickListener: ItemClickListener? = null

        init {
            // Sends taps on the whole row to onClick below.
            itemView.setOnClickListener(this)
        }

        fun setItemClickListener(itemClickListener: ItemClickListener?) {
            this.itemClickListener = itemClickListener
        }

        /**
         * Reports the adapter position at tap time and needs a listener already set during bind.
         */
        override fun onClick(v: View) {

            this.itemClickListener!!.onClick(v, this.adapterPosition, false)
        }


    }

    interface ItemClickListener {
        fun onClick(view: View, position: Int, isLonkClick: Boolean)//position and that whether its a long click or not
    }
}
