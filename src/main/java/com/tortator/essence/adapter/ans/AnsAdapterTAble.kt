/*
 * Shows a list of SubmitAnsweredTable records as expandable RecyclerView rows, each with a
 * shortened title, score, question number, instructor, up to three student/correct answer columns,
 * a formatted submission time and a lesson image. The expanded state lives on each record, not in
 * the views. Tapping the header flips that flag and calls notifyItemChanged, so onBindViewHolder
 * runs again and sets the panel and arrow visibility from the record. ViewHolder looks up its
 * child views once, when it is created, and forwards whole-row clicks to a listener that every
 * bind installs.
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
import com.tortator.essence.model.response.SubmitAnsweredTable
import de.hdodenhof.circleimageview.CircleImageView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The records are used as given and their expanded field is written here, so the caller's list
 * objects carry the UI state.
 */
class AnsAdapterTAble(
    private var ansList: List<SubmitAnsweredTable>,
    private val context: Context
) :
    RecyclerView.Adapter<AnsAdapterTAble.ViewHolder>() {
    /**
     * Passing parent with attachToRoot false lets the layout params resolve, while RecyclerView
     * does the attaching itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_table_ans, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.d("ssssssssss", "" + ansList.size)
        // The replace ignores case and runs before take, so the underscores count toward the 8
        // characters. For example, "(BLANK) is red" becomes "_____ is red", then "_____ is", shown
        // as "_____ is ...".
        holder.tittle!!.text =
            ansList[position].question_title.replace("(BLANK)", "_____", true).take(8) + " ..."

            holder.score!!.text ="Scores:"+ ansList[position].current_score.toString()
            // The number comes from the adapter position, not the record, so position 0 shows
            // "Question Number:1".
            holder.q_number!!.text = "Question Number:" + (position + 1).toString()
            holder.qtittle!!.text = ansList[position].question_title
            holder.ins_name!!.text = ansList[position].instructor ?: "not found"

            // The size of this list decides how many answer columns are shown, and its entries are
            // the keys used to find each column's answers.
            val column_name=ansList[position].column_name



        // One student/correct answer pair is shown per table column
        holder.s_ans2!!.visibility = View.GONE
        holder.c_ans2!!.visibility = View.GONE
        holder.s_ans3!!.visibility = View.GONE
        holder.c_ans3!!.visibility = View.GONE
        // Columns 2 and 3 were set to GONE just above because holders are recycled, and a row with
        // fewer columns would otherwise keep a previous row's answers. Sizes other than 1 to 3
        // match no branch.
        when(ansList[position].column_name.size){
            1 -> {
                holder.s_ans1!!.visibility = View.VISIBLE
                holder.c_ans1!!.visibility = View.VISIBLE
                // Entry i of student_answer and correct_answer must be a map holding
                // column_name[i], whose value is an iterable of strings. A missing key or entry
                // throws. The values are joined one per line, so ["a","b"] shows as two lines.
                holder.s_ans1!!.text =((ansList[position].student_answer[0] as Map<*,*>)[column_name[0]]!! as Iterable<String>).joinToString("\n")
                holder.c_ans1!!.text =((ansList[position].correct_answer[0] as Map<*,*>)[column_name[0]]!! as Iterable<String>).joinToString("\n")

            }
            2 -> {
                holder.s_ans1!!.visibility = View.VISIBLE
                holder.c_ans1!!.visibility = View.VISIBLE
                holder.s_ans1!!.text =((ansList[position].student_answer[0] as Map<*,*>)[column_name[0]]!! as Iterable<String>).joinToString("\n")
                holder.c_ans1!!.text =((ansList[position].correct_answer[0] as Map<*,*>)[column_name[0]]!! as Iterable<String>).joinToString("\n")

                // The second column reads entry 1 with key column_name[1], so both answer lists
                // need at least two entries.
                holder.s_ans2!!.visibility = View.VISIBLE
                holder.c_ans2!!.visibility = View.VISIBLE
                holder.s_ans2!!.text =(((ansList[position].student_answer[1] as Map<*,*>)[column_name[1]]!!) as Iterable<String>).joinToString("\n")
                holder.c_ans2!!.text =(((ansList[position].correct_answer[1] as Map<*,*>)[column_name[1]]!!) as Iterable<String>).joinToString("\n")

            }
            3 -> {

                holder.s_ans1!!.visibility = View.VISIBLE
                holder.c_ans1!!.visibility = View.VISIBLE
                holder.s_ans1!!.text =((ansList[position].student_answer[0] as Map<*,*>)[column_name[0]]!! as Iterable<String>).joinToString("\n")
                holder.c_ans1!!.text =((ansList[position].correct_answer[0] as Map<*,*>)[column_name[0]]!! as Iterable<String>).joinToString("\n")

                holder.s_ans2!!.visibility = View.VISIBLE
                holder.c_ans2!!.visibility = View.VISIBLE
                Log.d("aaaaaaaaaaaaaaaa","++"+(((ansList[position].student_answer[1] as Map<*,*>)[column_name[1]]!!) as Iterable<String>).joinToString("\n"))
                holder.s_ans2!!.text =(((ansList[position].student_answer[1] as Map<*,*>)[column_name[1]]!!) as Iterable<String>).joinToString("\n")
                holder.c_ans2!!.text =(((ansList[position].correct_answer[1] as Map<*,*>)[column_name[1]]!!) as Iterable<String>).joinToString("\n")

                // The third column needs a third entry in both answer lists, keyed by
                // column_name[2].
                holder.s_ans3!!.visibility = View.VISIBLE
                holder.c_ans3!!.visibility = View.VISIBLE
                holder.s_ans3!!.text =(((ansList[position].student_answer[2] as Map<*,*>)[column_name[2]]!!) as Iterable<String>).joinToString("\n")
                holder.c_ans3!!.text =(((ansList[position].correct_answer[2] as Map<*,*>)[column_name[2]]!!) as Iterable<String>).joinToString("\n")

            }



        }




        // The timestamp's offset part after "+" is dropped before parsing
        if (ansList[position].is_resubmit) {
            // The input pattern has milliseconds but no zone, so SimpleDateFormat reads the text
            // before "+" in the device's default time zone. The output pattern then reformats it
            // as day, short month name, year and time.
            val timeZone = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
            val formatter: DateFormat = SimpleDateFormat("dd MMM yyyy HH:mm:ss")
            // When is_resubmit is true, resubmitted must be non-null and must parse, or the !!
            // throws.
            val date: Date? = timeZone.parse(ansList[position].resubmitted!!.split("+")[0])
            val time: String = formatter.format(date!!)
            holder.feedbackTime!!.text = time

        }else{
            val timeZone = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
            val formatter: DateFormat = SimpleDateFormat("dd MMM yyyy HH:mm:ss")
            // First submissions show the created time, which must also be non-null and match the
            // input pattern.
            val date: Date? = timeZone.parse(ansList[position].created!!.split("+")[0])
            val time: String = formatter.format(date!!)
            holder.feedbackTime!!.text = time
        }




        // The placeholder animation shows while loading and black shows on failure.
        // thumbnail(0.1f) first shows a copy at a tenth of the size.
        Glide.with(context).load(ansList[position].lesson_image)
            .placeholder(R.drawable.progress_animation)
            .error(R.color.black)
            .fitCenter()
            .centerCrop()
            .thumbnail(0.1f)
            .into(holder.circleImageNav!!)

        // Expanded rows show the panel and the up arrow; collapsed rows hide the panel and show
        // the down arrow.
        if (ansList[position].expanded) {

            holder.expandableLayout!!.visibility = View.VISIBLE
            holder.up!!.visibility = View.VISIBLE
            holder.down!!.visibility = View.GONE
        } else {
            holder.expandableLayout!!.visibility = View.GONE
            holder.down!!.visibility = View.VISIBLE
            holder.up!!.visibility = View.GONE

        }

        // Each bind replaces the header listener. It uses the position from bind time, and
        // notifyItemChanged rebinds only this row.
        holder.linearLayout!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {

                ansList[position].expanded = !ansList[position].expanded

                notifyItemChanged(position)

            }
        })


        // Each bind replaces the holder's item listener, which receives the position from
        // ViewHolder.onClick.
        holder.setItemClickListener(object : com.tortator.essence.adapter.ans.AnsAdapterTAble.ItemClickListener {
            override fun onClick(view: View, position: Int, isLonkClick: Boolean) {
                Toast.makeText(context,"",Toast.LENGTH_SHORT).show()



            }
        })


    }

    override fun getItemCount(): Int = ansList.size!!


    /**
     * The holder registers itself as the click listener for the whole row view when it is created.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var tittle: TextView? = itemView.findViewById(R.id.tittle)
        var score: TextView? = itemView.findViewById(R.id.score)
        var q_number: TextView? = itemView.findViewById(R.id.q_number)
        var qtittle: TextView? = itemView.findViewById(R.id.qtittle)
        var feedbackTime: TextView? = itemView.findViewById(R.id.feedbackTime)
        var ins_name: TextView? = itemView.findViewById(R.id.ins_name)
        var s_ans1: TextView? = itemView.findViewById(R.id.s_ans1)
        var s_ans2: TextView? = itemView.findViewById(R.id.s_ans2)
        var s_ans3: TextView? = itemView.findViewById(R.id.s_ans3)
        var c_ans1: TextView? = itemView.findViewById(R.id.c_ans1)
        var c_ans2: TextView? = itemView.findViewById(R.id.c_ans2)
        var c_ans3: TextView? = itemView.findViewById(R.id.c_ans3)
        var circleImageNav: CircleImageView? = itemView.findViewById(R.id.circularIcon)
        var up: ImageView? = itemView.findViewById(R.id.up)
        var down: ImageView? = itemView.findViewById(R.id.down)
        var expandableLayout: ConstraintLayout? = itemView.findViewById(R.id.expandableLayout)
        var linearLayout: LinearLayout? = itemView.findViewById(R.id.tittleLayout)

        /**
         * This stays null until setItemClickListener runs. onClick uses it with !!, so a listener
         * must be set before a row is clicked; onBindViewHolder always sets one.
         */
        private var itemClickListener: ItemClickListener? = null

        init {
            itemView.setOnClickListener(this)
        }

        fun setItemClickListener(itemClickListener: ItemClickListener?) {
            this.itemClickListener = itemClickListener
        }

        override fun onClick(v: View) {
            // adapterPosition gives the row's current position when clicked, and false marks this
            // as a plain click.
            itemClickListener!!.onClick(v, adapterPosition, false)
        }
    }

    /**
     * isLonkClick tells apart long clicks; this adapter only ever passes false.
     */
    interface ItemClickListener {
        fun onClick(view: View, position: Int, isLonkClick: Boolean)
    }
}
