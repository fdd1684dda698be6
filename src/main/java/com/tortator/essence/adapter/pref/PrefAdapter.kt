/*
 * Shows preference items as checkboxes and keeps two things in step when one is tapped: the item's
 * isSelected flag and a list of ticked titles. That list starts from the items already selected
 * and is changed in place on each toggle. getList hands it to the caller.
 */
package com.tortator.essence.adapter.pref

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.tortator.essence.R
import com.tortator.essence.model.response.PrefListResponse

class PrefAdapter(prefList: List<PrefListResponse>, context: Context) :
    RecyclerView.Adapter<PrefAdapter.ViewHolder>() {
    /**
     * Seeded from the items already selected: for items A (selected), B, C (selected) it starts as
     * ["A", "C"].
     */
    private var list: ArrayList<String>? = ArrayList(prefList.filter { it.isSelected }.map { it.title })
    private var prefList: List<PrefListResponse>?
    private val context: Context

    init {
        this.prefList = prefList
        this.context = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.pref_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.checkBox!!.setText(prefList?.get(position)!!.title)
        holder.checkBox!!.setChecked(prefList?.get(position)!!.isSelected)
        // The tag is set on every bind, so the click handler reads the position this checkbox
        // currently shows.
        holder.checkBox!!.setTag(position)
        holder.checkBox!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Toggle the selection and keep the list of chosen titles in sync
                val pos = holder.checkBox!!.getTag() as Int
                // The model flag is flipped to follow the checkbox; remove drops only the first
                // entry equal to the title if titles repeat.
                if (prefList!![pos].isSelected) {
                    prefList!![pos].isSelected = false
                    list!!.remove(prefList!![pos].title)
                } else {
                    prefList!![pos].isSelected = true
                    list!!.add(prefList!![pos].title)
                }
            }
        })
    }

    /**
     * The titles that are ticked: those saved before and those toggled on since.
     */
    fun getList(): ArrayList<String> {
        // Returns the adapter's own list, so later toggles show up in it and changes made by the
        // caller reach the adapter.
        return list!!
    }

    override fun getItemCount(): Int {
        return prefList!!.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var checkBox: CheckBox? = null

        init {
            checkBox = itemView.findViewById(R.id.checkBox)
        }
    }
}
