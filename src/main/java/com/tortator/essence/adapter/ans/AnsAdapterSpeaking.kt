/*
 * Binds a list of answered speaking questions to expandable rows showing title, score, question
 * number, comment, checker name, a timestamp and a lesson image. Each row's open or closed state
 * is kept in the item's expanded flag, so it is read again on every bind and survives view
 * recycling. Tapping the header flips that flag and re-binds only that row, and the answer button
 * opens AudioPreviewActivity with the item's audio file. The ViewHolder sends whole-row clicks to
 * a listener that each bind replaces.
 */
package com.tortator.essence.adapter.ans

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.NonNull
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.activity.preview.AudioPreviewActivity
import com.tortator.essence.model.response.SubmitAnswered

import de.hdodenhof.circleimageview.CircleImageView

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class AnsAdapterSpeaking(
    private var ansList: List<SubmitAnswered>,
    private val context: Context
) : RecyclerView.Adapter<AnsAdapterSpeaking.ViewHolder>() {
    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_speaking_ans, parent, false)
        return ViewHolder(v)
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(@NonNull holder: ViewHolder, @NonNull position: Int) {
        Log.d("ssssssssss", ansList.size.toString() + "")
        // Shows only the first 8 characters plus " ...", so "Describe your city" becomes "Describe
        // ..."; the full title goes into qtittle below.
        holder.tittle!!.text = "" + ansList[position].question_title.take(8) + " ..."
        holder.score!!.text = "Scores:" + ansList[position].current_score.toString()
        // Position is zero-based, so the first row reads "Question Number:1".
        holder.q_number!!.text = "Question Number:" + (position + 1)
        holder.qtittle!!.text = ansList[position].question_title
        // A null comment or a null check_by shows "not found" instead of an empty field.
        val c_ans = ansList[position].comment
        if (c_ans != null) {
            holder.c_ans!!.text = c_ans
        } else {
            holder.c_ans!!.text ="not found"
        }
        val ins_name=ansList[position].check_by
        if (ins_name != null) {
            holder.ins_name!!.text = ins_name
        } else {
            holder.ins_name!!.text ="not found"
        }
        holder.ans!!.setOnClickListener {
            val intent = Intent(context, AudioPreviewActivity::class.java)
            // The activity receives the file under the "audioFile" extra key.
            intent.putExtra("audioFile", ansList[position].audio_file)
            context.startActivity(intent)

        }
        //feedback resubmit
        if (ansList[position].resubmitted.isNullOrBlank()) {

            //string to date converter for created
            val input: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
            val output: DateFormat = SimpleDateFormat("dd MMM yyyy HH:mm:ss")
            // This branch runs when resubmitted is null or blank, so created must then be
            // non-null. Text from the first "+" onward is dropped, which removes the offset, and
            // the rest must match the pattern with milliseconds or parse throws ParseException.
            val feedback_date: Date = input.parse(ansList[position].created!!.split("+").toTypedArray()[0])
            val formatted_date: String = output.format(feedback_date)
            holder.feedbackTime!!.text = formatted_date
        } else {
//string to date converter for resubmitted
            val input: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
            val output: DateFormat = SimpleDateFormat("dd MMM yyyy HH:mm:ss")
            // A non-blank resubmitted value takes precedence over created and is parsed the same
            // way.
            val feedback_date: Date = input.parse(ansList[position].resubmitted!!.split("+").toTypedArray()[0])
            val formatted_date: String = output.format(feedback_date)
            holder.feedbackTime!!.text = formatted_date
        }

        // The one flag sets both the detail section's visibility and which arrow shows: up when
        // open, down when closed.
        val isExpanded: Boolean = ansList[position].expanded
        holder.expandableLayout!!.visibility = if (isExpanded) View.VISIBLE else View.GONE
        if (isExpanded == true) {
            holder. up!!.visibility = View.VISIBLE
            holder. down!!.visibility=View.GONE
        } else {
            holder. down!!.visibility = View.VISIBLE
            holder. up!!.visibility=View.GONE
        }
        // The placeholder shows while loading, black is shown on failure, and thumbnail(0.1f)
        // first shows a copy at a tenth of full size.
        Glide.with(context).load(ansList[position].lesson_image).placeholder(R.drawable.progress_animation)
            .error(R.color.black)
            .fitCenter()
            .centerCrop()
            .thumbnail(0.1f)
            .into(holder.circleImageNav!!)
        // notifyItemChanged re-runs this method for the row, which reads the flipped flag again.
        // The position used is the one captured at bind time.
        holder.linearLayout!!.setOnClickListener { v ->
            ansList[position].expanded = ! ansList[position].expanded
            notifyItemChanged(position)
        }

        // Rebinding replaces any earlier listener on this holder. The handler shows a toast with
        // empty text.
        holder.setItemClickListener(object : ItemClickListener {
            override fun onClick(view: View?, position: Int, isLonkClick: Boolean) {
                Toast.makeText(context, "", Toast.LENGTH_SHORT).show()
            }
        })

    }

    override fun getItemCount(): Int {
        return ansList.size
    }

    /**
     * Looks up every child view once when the row is inflated; later binds reuse these references.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var expandableLayout: ConstraintLayout? =itemView.findViewById(R.id.expandableLayout)
        var tittle: TextView?= itemView.findViewById(com.tortator.essence.R.id.tittle)
        var score: TextView?= itemView.findViewById(com.tortator.essence.R.id.scoreTv)
        var q_number: TextView?=itemView.findViewById(R.id.q_number)
        var qtittle: TextView?=itemView.findViewById(R.id.qtittle)
        var ans: Button?=itemView.findViewById(R.id.ans)
        var c_ans: TextView?=itemView.findViewById(R.id.c_ans)
        var feedbackTime:TextView?=itemView.findViewById(R.id.feedbackTime)
        var ins_name:TextView?=itemView.findViewById(R.id.ins_name)
        var circleImageNav: CircleImageView? =itemView.findViewById(com.tortator.essence.R.id.circleImageNav)
        var up:ImageView?=itemView.findViewById(R.id.up)
        var down:ImageView?=itemView.findViewById(R.id.down)
        var linearLayout:LinearLayout?=itemView.findViewById(R.id.tittleLayout)

        private var itemClickListener: ItemClickListener? = null


        init {
            // The holder itself handles taps on the whole row and passes them on through onClick
            // below.
            itemView.setOnClickListener(this)
        }

        fun setItemClickListener(itemClickListener: ItemClickListener?) {
            this.itemClickListener = itemClickListener
        }

        override  fun onClick(v: View) {
            // adapterPosition gives the row's position at tap time. The listener must be set
            // before the first tap, which each bind does.
            itemClickListener!!.onClick(v, adapterPosition, false)
        }


    }

    /**
     * Receives the tapped view, the row position and a long-click flag; this adapter only passes
     * false.
     */
    interface ItemClickListener{
        fun onClick(view: View?, position: Int, isLonkClick: Boolean)
    }
}
