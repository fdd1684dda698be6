/*
 * RecyclerView adapter that lists submitted written answers, each as a header with a shortened
 * question title that expands to show the full question, the student's answer, the comment, the
 * checker's name, a feedback time and a lesson image. Whether a row is expanded is stored in each
 * SubmitAnswered's expanded flag. Tapping the header flips that flag and redraws the row.
 * ViewHolder looks up its views once when created, and onBindViewHolder fills them every time a
 * row is shown. Row clicks go through ItemClickListener, which the bind step installs.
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
import com.tortator.essence.model.response.SubmitAnswered

import de.hdodenhof.circleimageview.CircleImageView

import java.text.SimpleDateFormat

/**
 * Items are changed in place, because the expanded flag is toggled on the list's own objects.
 */
class AnsAdapterWritting(private var ansList: List<SubmitAnswered>, private val context: Context) :
    RecyclerView.Adapter<AnsAdapterWritting.ViewHolder>() {

    // on below line we are creating our view holder class.
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        lateinit var expandableLayout: ConstraintLayout
        lateinit var tittle: TextView
        lateinit var score: TextView
        lateinit var q_number: TextView
        lateinit var qtittle: TextView
        lateinit var ans: TextView
        lateinit var c_ans: TextView
        lateinit var feedbackTime: TextView
        lateinit var ins_name: TextView
        lateinit var circleImageNav: CircleImageView
        lateinit var up: ImageView
        lateinit var down: ImageView
        lateinit var linearLayout: LinearLayout
        /**
         * Set on every bind; onClick uses it, so it must be assigned before the row receives a
         * click.
         */
        lateinit var itemClickListener: ItemClickListener

        init {
            expandableLayout = itemView.findViewById(R.id.expandableLayout)
            tittle = itemView.findViewById(R.id.title)
            score = itemView.findViewById(R.id.score)
            q_number = itemView.findViewById(R.id.q_number)
            qtittle = itemView.findViewById(R.id.qtittle)
            ans = itemView.findViewById(R.id.ans)
            c_ans = itemView.findViewById(R.id.c_ans)
            feedbackTime = itemView.findViewById(R.id.feedbackTime)
            ins_name = itemView.findViewById(R.id.ins_name)
            circleImageNav = itemView.findViewById(R.id.circleImageNav)
            up = itemView.findViewById(R.id.up)
            down = itemView.findViewById(R.id.down)
            linearLayout = itemView.findViewById(R.id.tittleLayout)
            // The whole row routes its clicks to onClick below.
            itemView.setOnClickListener(this)


        }

        override fun onClick(v: View) {
            // Passes the holder's position at the moment of the click and always false for the
            // long-click flag.
            this.itemClickListener.onClick(v, adapterPosition, false)
        }
    }

    // on below line we are inflating our layout
    // file for our recycler view items.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_mcq_ans, parent, false)
        )
    }

    // on below line we are setting data
    // to our views of recycler view item.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.d("ssssssssss", "" + ansList.size)

        // Keeps at most 8 characters, so "Explain photosynthesis" becomes "Explain " and then
        // "Explain  ..."; shorter titles stay whole but still get the " ..." suffix.
        var str_: CharSequence = ansList[position].question_title.take(8)

        holder.tittle.setText("$str_ ...")
        holder.score.setText("Scores:" + ansList[position].current_score.toString())
        // Question numbers are 1-based, so position 0 shows "Question Number:1".
        holder.q_number.setText("Question Number:" + (position + 1))
        holder.qtittle.setText(ansList[position].question_title)
        holder.ans.setText(ansList[position].student_answer)
        // A null comment or checker name shows "not found" instead of an empty field.
        holder.c_ans.setText(ansList[position].comment ?: "not found")
        holder.ins_name.setText(ansList[position].check_by ?: "not found")
        // The resubmission time takes priority when it is non-blank; otherwise the creation time
        // is used.
        if (ansList[position].resubmitted != null && !ansList[position].resubmitted.isNullOrBlank()) {
            // Everything from the first "+" on, such as an offset "+06:00", is dropped, so the
            // text parses as a plain local time with milliseconds.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
            val time = SimpleDateFormat("dd MMM yyyy HH:mm:ss").format(
                simpleDateFormat.parse(
                    ansList[position].resubmitted!!.split("+")[0]
                )
            )
            holder.feedbackTime.setText(time)
        } else {
            // created is force-unwrapped here, so the feed must supply it whenever resubmitted is
            // null or blank.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
            val time = SimpleDateFormat("dd MMM yyyy HH:mm:ss").format(
                simpleDateFormat.parse(
                    ansList[position].created!!.split("+")[0]
                )
            )
            holder.feedbackTime.setText(time)
        }

        val isExpandable: Boolean = ansList[position].expanded

        // Exactly one of the up/down arrows is visible: up when the row is expanded, down when it
        // is collapsed.
        if (isExpandable) {
            holder.expandableLayout.setVisibility(View.VISIBLE)
            holder.up.setVisibility(View.VISIBLE)
            holder.down.setVisibility(View.GONE)
        } else {
            holder.expandableLayout.setVisibility(View.GONE)
            holder.down.setVisibility(View.VISIBLE)
            holder.up.setVisibility(View.GONE)
        }
        // A placeholder animation shows while the image loads, black shows on failure, and a
        // 10%-size thumbnail appears first.
        Glide.with(context)
            .load(ansList[position].lesson_image)
            .placeholder(R.drawable.progress_animation)
            .error(R.color.black)
            .fitCenter()
            .centerCrop()
            .thumbnail(0.1f)
            .into(holder.circleImageNav)

        // Rebinding only this row re-runs the visibility block above with the flipped flag. The
        // position used is the one captured at bind time.
        holder.linearLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ansList[position].expanded = !ansList[position].expanded
                notifyItemChanged(position);
            }
        })
        // Replaced on every bind; the current handler only shows an empty short toast.
        holder.itemClickListener =
            (object : ItemClickListener {
                override fun onClick(view: View?, position: Int, isLonkClick: Boolean) {
                    Toast.makeText(
                        context,
                        "",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })

    }

    override fun getItemCount(): Int {
        // this method returns
        // the size of recyclerview
        return ansList.size
    }

    // Interface for onClickListener
    interface ItemClickListener {
        fun onClick(view: View?, position: Int, isLonkClick: Boolean)
    }
}
