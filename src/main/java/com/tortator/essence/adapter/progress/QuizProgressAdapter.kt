/*
 * Lists quiz results, one row each, with title, score, percentage and a 1-based number. Each row's
 * Result button starts AnsReview with that quiz's id and type as extras.
 */
package com.tortator.essence.adapter.progress

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tortator.essence.R
import com.tortator.essence.activity.chapter.ans.AnsReview
import com.tortator.essence.model.response.progress.QuizResponseForProgress

class QuizProgressAdapter(private var courseList:List<QuizResponseForProgress>,private val context: Context) :
    RecyclerView.Adapter<QuizProgressAdapter.ViewHolder>(){

    inner class ViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView){

        var result : Button =itemView.findViewById(R.id.result)
        var tittle: TextView =itemView.findViewById(R.id.cj_title)
        /**
         * This id is taken from the Material library's R class, not the app's own R, so the
         * layout's view must use that id.
         */
        var position: TextView =itemView.findViewById(com.google.android.material.R.id.position)
        var score: TextView =itemView.findViewById(R.id.score)
        var q_number: TextView =itemView.findViewById(R.id.q_number)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.quiz_progress_layout, parent, false)
        return  ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.tittle.text= courseList[position].quiz_title
        // Score and percentage are concatenated as-is after fixed English labels, with a "%"
        // suffix added to the percentage.
        holder.score.text= "Scores:"+courseList[position].score
        holder.q_number.text= "Percentage:"+courseList[position].percentage+"%"
        // Adapter positions start at 0, so the first row shows "1".
        holder.position.text = (position+1).toString()

        // The listener captures the bound position, and the extras go under the keys "quizId" and
        // "type" for that row's quiz.
        holder.result.setOnClickListener {
            val intent= Intent(context,AnsReview::class.java)
            intent.putExtra("quizId",courseList[position]?.quiz_id)
            intent.putExtra("type",courseList[position]?.quiz_type)
            context.startActivity(intent)
        }


    }

    override fun getItemCount(): Int {
        return courseList.size
    }
}
