/*
 * Shows each TopPosition entry as one row of the layout_big_boss layout, with a round photo loaded
 * by Glide and text lines for name, institution, scores and position. RecyclerView calls
 * onCreateViewHolder to inflate a row, ViewHolder looks up its views once, and onBindViewHolder
 * fills them from the entry at that row's index in the list given to the constructor.
 */
package com.tortator.essence.adapter.boss

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.model.response.TopPosition

import de.hdodenhof.circleimageview.CircleImageView

class BigBossAdapter(private var bossList: List<TopPosition>, private val context: Context) :
    RecyclerView.Adapter<BigBossAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_big_boss, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val position1 = bossList[position]
        Glide.with(context).load(position1.image).into(holder.circleImageNav1!!)
        holder.name!!.text = position1.fullname
        // A null, empty or whitespace-only institution shows the fixed text "Institute:Not Found"
        // instead of an empty label.
        if (position1.institution.isNullOrBlank()) {
            holder.instituteName!!.text = "Institute:Not Found"
        } else {
            holder.instituteName!!.text = "Institute:${position1.institution}"
        }

        holder.score!!.text = "Scores:${position1.scores}"
        holder.position_2!!.text = "Position:${position1.position.toString()}"
    }

    override fun getItemCount(): Int {
        return bossList.size
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        var circleImageNav1: CircleImageView? = null
        var name: TextView? = null
        var instituteName: TextView? = null
        var score: TextView? = null
        /**
         * Java callers see this setter under the name setPosition.
         */
        @set:JvmName("setPosition")
        var position_2: TextView? = null

        /**
         * Views are looked up once per row view, so each later bind only sets their content.
         */
        init {
            circleImageNav1 = itemView.findViewById(R.id.circleImageNav1)
            name = itemView.findViewById(R.id.name)
            instituteName = itemView.findViewById(R.id.instituteName)
            score = itemView.findViewById(R.id.score)
            position_2 = itemView.findViewById(R.id.position)

        }
    }

}
