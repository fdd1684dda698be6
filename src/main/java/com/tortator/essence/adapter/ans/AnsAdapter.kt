/*
 * Shows a list of submitted answers as expandable cards in a RecyclerView. onCreateViewHolder
 * inflates each card, and ViewHolder looks up its child views once. onBindViewHolder then fills
 * them from the SubmitAnswered at that position, formats a timestamp and loads the lesson image
 * with Glide. Whether a card is open is kept in each model's expanded field, not in the view.
 * Tapping the title row flips that field and rebinds only that row, and every bind sets the detail
 * section and arrows from the flag.
 */
package com.tortator.essence.adapter.ans

import android.annotation.SuppressLint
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
import com.tortator.essence.model.response.SubmitAnswered

import de.hdodenhof.circleimageview.CircleImageView

import java.text.DateFormat
import java.text.SimpleDateFormat

/**
 * Rows read ansList by position on every bind, and the title-row click handler changes the
 * expanded field of its items in place.
 */
class AnsAdapter(private var ansList: List<SubmitAnswered>, private val context: Context) :
    RecyclerView.Adapter<AnsAdapter.ViewHolder>() {


    interface ItemClickListener {
        fun onClick(view: View, position: Int, isLonkClick: Boolean)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        private var itemClickListener: ItemClickListener? = null
        var tittle: TextView
        var score: TextView
        var ans: TextView
        var c_ans: TextView
        var ins_name: TextView
        var q_number: TextView
        var qtittle: TextView
        var feedbackTime: TextView
        var expandableLayout: ConstraintLayout
        var linearLayout: LinearLayout
        var up: ImageView
        var down: ImageView
        var circleImageNav: CircleImageView

        fun setItemClickListener(itemClickListener: ItemClickListener?) {
            this.itemClickListener = itemClickListener
        }

        override fun onClick(v: View) {
            // This relies on onBindViewHolder having set a listener before the row can be tapped,
            // because the !! throws if none is set.
            itemClickListener!!.onClick(v, adapterPosition, false)
        }

        init {
            expandableLayout = itemView.findViewById(R.id.expandableLayout)
            tittle = itemView.findViewById(R.id.tittle)
            score = itemView.findViewById(R.id.score)
            ans = itemView.findViewById(R.id.ans)
            q_number = itemView.findViewById(R.id.q_number)
            qtittle = itemView.findViewById(R.id.qtittle)
            up = itemView.findViewById(R.id.up)
            down = itemView.findViewById(R.id.down)
            c_ans = itemView.findViewById(R.id.c_ans)
            ins_name = itemView.findViewById(R.id.ins_name)
            feedbackTime = itemView.findViewById(R.id.feedbackTime)
            linearLayout = itemView.findViewById(R.id.tittleLayout)
            circleImageNav = itemView.findViewById(R.id.circleImageNav)
            // Taps anywhere on the row go to onClick above, which reports the holder's current
            // adapter position.
            itemView.setOnClickListener(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_mcq_ans, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.d("ssssssssss", "" + ansList.size)
        // The collapsed title replaces "(BLANK)" in any letter case, keeps the first 8 characters
        // and adds " ...". For example, "Fill (BLANK) in" becomes "Fill _____ in", is cut to "Fill
        // ___" and is shown as "Fill ___ ...".
        holder.tittle.text =
            (ansList[position].question_title.replace(
                "(BLANK)", "_____", true
            )
                .take(
                    8
                )).toString() + " ..."

        holder.score.text = "Scores:" + ansList[position].current_score.toString()
        // position starts at zero, so the first row is shown as number 1.
        holder.q_number.text = "Question Number:" + (position + 1)
        holder.qtittle.text =
            ansList[position].question_title
                .replace(
                    "(BLANK)",
                    "_____",
                    true
                )
        holder.ans.text = ansList[position].student_answer
        holder.c_ans.text = ansList[position].correct_answer
        val nameIns = ansList[position].instructor
        // A null instructor is shown as "not found".
        holder.ins_name.text = nameIns ?: "not found"

        // Resubmitted answers show their resubmission time, and all others show their creation
        // time.
        if (ansList[position].is_resubmit) {
            val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
            val outputDateFormat: DateFormat =
                SimpleDateFormat("dd MMM yyyy HH:mm:ss")
            // Splitting on "+" drops a trailing offset such as "+05:00" before parsing. No zone is
            // given, so the time is read in the device's default zone. The input must include the
            // ".SSS" milliseconds, or parse throws.
            val `date` = inputDateFormat.parse(ansList[position].resubmitted!!.split("+")[0])
            val newDate = outputDateFormat.format(`date`!!)
            holder.feedbackTime.text = newDate
        } else {
            val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
            val outputDateFormat: DateFormat =
                SimpleDateFormat("dd MMM yyyy HH:mm:ss")
            val `date` = inputDateFormat.parse(ansList[position].created!!.split("+")[0])
            val newDate = outputDateFormat.format(`date`!!)
            holder.feedbackTime.text = newDate
        }

        //handle visibility of item here
        val isExpanded: Boolean = ansList[position].expanded
        // On every bind exactly one of the up and down arrows is visible, matching the open or
        // closed state of the detail section.
        if (isExpanded) {
            holder.expandableLayout.visibility = View.VISIBLE
            holder.up.visibility = View.VISIBLE
            holder.down.visibility = View.GONE
        } else {
            holder.expandableLayout.visibility = View.GONE
            holder.down.visibility = View.VISIBLE
            holder.up.visibility = View.GONE
        }

        // Glide shows the placeholder while the image loads and first shows a thumbnail at one
        // tenth of full size.
        Glide.with(context)
            .load(ansList[position].lesson_image)
            .placeholder(R.drawable.progress_animation)
            .error(R.color.black) // will be displayed if the image cannot be loaded
            .fitCenter()
            .centerCrop()
            .thumbnail(0.1f)
            .into(holder.circleImageNav)


        // Only the model is changed here. notifyItemChanged rebinds this row, and that bind
        // applies the new visibility.
        holder.linearLayout.setOnClickListener {
            //just update model here
            ansList[position].expanded = !ansList[position].expanded

            notifyItemChanged(position)
        }


        // Each bind replaces the holder's listener, so a recycled holder does not keep the
        // previous item's handler.
        holder.setItemClickListener(object : ItemClickListener {
            override fun onClick(view: View, position: Int, isLonkClick: Boolean) {
                Toast.makeText(context, "", Toast.LENGTH_SHORT).show()
            }
        })


    }

    override fun getItemCount(): Int {
        return ansList.size
    }


}
