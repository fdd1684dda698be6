/*
 * Builds the rows that VideoPlayerRecyclerView plays videos in. Each bind puts the single poster
 * picture and name given to the constructor on the row, shows the row's thumbnail and hides its
 * spinner. The player view later swaps those views for the video. The media container and volume
 * button are only looked up here; VideoPlayerRecyclerView uses them.
 */
package com.tortator.essence.utlis

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.tortator.essence.R

/**
 * One row per video URL, each headed by the poster's picture and name. The video itself is played
 * by VideoPlayerRecyclerView inside the row's media_container.
 */
class VideoPlayerRecyclerAdapter(
    private val mediaObjects: ArrayList<String>,
    private val requestManager: RequestManager,
    private val image: String,
    private val name: String,
    private val context: Context
) : RecyclerView.Adapter<VideoPlayerRecyclerAdapter.VideoPlayerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoPlayerViewHolder {
        return VideoPlayerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_video_list_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: VideoPlayerViewHolder, position: Int) {
        // Every row shows the same name and picture, because both come from the constructor and
        // not from the list.
        holder.name.text = name
        Glide.with(context).load(image).into(holder.circleImageNav)
        // Reset on each bind because the player hides the thumbnail and shows the spinner on the
        // row it plays, and this holder may be reused for another position.
        holder.thumbnail.visibility = View.VISIBLE
        holder.progressBar.visibility = View.GONE
        // The thumbnail is loaded from the video URL itself through the RequestManager passed in.
        // The avatar above uses Glide.with(context) instead.
        requestManager.load(mediaObjects[position]).into(holder.thumbnail)
    }

    override fun getItemCount(): Int {
        return mediaObjects.size
    }

    /**
     * The holder exposes its views so VideoPlayerRecyclerView can reach them after
     * findViewHolderForAdapterPosition.
     */
    class VideoPlayerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val circleImageNav: ImageView = itemView.findViewById(R.id.circleImageNav)
        val name: TextView = itemView.findViewById(R.id.name)
        val mediaContainer: FrameLayout = itemView.findViewById(R.id.media_container)
        val thumbnail: ImageView = itemView.findViewById(R.id.thumbnail)
        val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
        val volumeControl: ImageView = itemView.findViewById(R.id.volume_control)
    }
}
