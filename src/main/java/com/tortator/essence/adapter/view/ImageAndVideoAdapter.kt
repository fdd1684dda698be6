/*
 * Shows the files picked for a post as removable rows. Binding sorts each URI by its text: images
 * and videos get a cropped preview, videos also get the video mark, and audio gets the audio box
 * with its file name. The remove button deletes the entry from the shared list and notifies only
 * that removal, so the list exposed through list and the rows stay in step.
 */
package com.tortator.essence.adapter.view

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tortator.essence.R

/**
 * Files picked for a new post. The type of each row is read from its URI the way PostFragment
 * reads it: "image", then "video", anything else is audio.
 */
class ImageAndVideoAdapter(
    private var filePath: ArrayList<Uri>,
    private val context: Context
) : RecyclerView.Adapter<ImageAndVideoAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(R.layout.view, parent, false)
        return ViewHolder(inflater)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val uri = filePath[position]
        val type = uri.toString()
        val isImage = type.contains("image")
        val isVideo = !isImage && type.contains("video")
        val isAudio = !isImage && !isVideo
        if (!isAudio) {
            Glide.with(context).load(uri).centerCrop().into(holder.imageView)
        }
        // All three visibilities and the name are set on every bind because holders are recycled:
        // a holder last used for audio would otherwise keep its preview hidden.
        holder.imageView.visibility = if (isAudio) View.GONE else View.VISIBLE
        holder.isVideo.visibility = if (isVideo) View.VISIBLE else View.GONE
        holder.isAudio.visibility = if (isAudio) View.VISIBLE else View.GONE
        holder.name.text = if (isAudio) uri.lastPathSegment else ""
        // The position is read at click time, not taken from the bind, because earlier removals
        // shift this row without rebinding it.
        holder.remove.setOnClickListener { removeAt(holder.adapterPosition) }
    }

    override fun getItemCount(): Int {
        return filePath.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.image)
        val isVideo: ImageView = itemView.findViewById(R.id.isVideo)
        val isAudio: FrameLayout = itemView.findViewById(R.id.isAudio)
        val name: TextView = itemView.findViewById(R.id.audioName)
        val remove: ImageView = itemView.findViewById(R.id.remove)
    }

    /**
     * The list given to the constructor, so removals here show in the caller's list too.
     */
    val list: ArrayList<Uri>
        get() = filePath

    private fun removeAt(position: Int) {
        // NO_POSITION comes back while the row is leaving the layout, and removeAt(-1) would
        // throw.
        if (position == RecyclerView.NO_POSITION) return
        filePath.removeAt(position)
        // Only the removed row is announced, so rows after it keep their old bound position. This
        // is why the click reads adapterPosition.
        notifyItemRemoved(position)
    }
}
