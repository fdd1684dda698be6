/*
 * Shows media URIs in a RecyclerView, loading each into a thumbnail with Glide and overlaying a
 * play icon or an audio frame according to one type string that applies to every row. Each row's
 * remove button deletes its URI from the ArrayList passed in, and list returns that same
 * ArrayList, so callers see every removal.
 */
package com.tortator.essence.adapter.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tortator.essence.R

class ImageAndVideoAdapter1(
    private var type: String,
    private var uriList: ArrayList<String>,
    private val context: Context
) : RecyclerView.Adapter<ImageAndVideoAdapter1.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(R.layout.view1, parent, false)
        return ViewHolder(
            inflater
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        // fitCenter and centerCrop both set the bitmap transformation, so the later centerCrop is
        // the one applied; thumbnail(0.1f) first shows a copy loaded at a tenth of the size.
        Glide.with(context)
            .load(uriList[position])
            .placeholder(R.drawable.progress_animation)
            .error(R.drawable.progress_animation)
            .fitCenter()
            .centerCrop()
            .thumbnail(0.1f)
            .into(holder.imageView!!)

        // The type is checked for video before audio, so a type containing both words shows only
        // the play icon.
        if (type.contains("video")) {
            holder.play!!.visibility = View.VISIBLE
            holder.isAudio!!.visibility = View.GONE
        } else if (type.contains("audio")) {
            holder.play!!.visibility = View.GONE
            holder.isAudio!!.visibility = View.VISIBLE
        } else {
            holder.isAudio!!.visibility = View.GONE
            holder.play!!.visibility = View.GONE
        }
        holder.remove!!.setOnClickListener { view: View? -> removeAt(position) }
    }

    override fun getItemCount(): Int {
        return uriList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView? = itemView.findViewById(R.id.image)
        var play: ImageView? = itemView.findViewById(R.id.play)
        var isAudio: FrameLayout? = itemView.findViewById(R.id.isAudio)
        var name: TextView? = itemView.findViewById(R.id.audioName)
        var remove: ImageView? = itemView.findViewById(R.id.remove)

    }

    val list: ArrayList<String>
        get() = uriList

    fun removeAt(position: Int) {
        uriList.removeAt(position)
        notifyItemRemoved(position)
        // With five items, removing index 1 leaves four and rebinds from index 1, so rows that
        // moved up get click listeners holding their new positions.
        notifyItemRangeChanged(position, uriList.size)
    }
}
