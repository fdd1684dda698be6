/*
 * Feeds an auto image slider. The slider asks getCount for the number of pages and creates a
 * holder for each, and binding loads the URL at that position into the holder's image with Glide.
 */
package com.tortator.essence.adapter.slider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.smarteist.autoimageslider.SliderViewAdapter
import com.tortator.essence.R

/**
 * One page per image URL of a post.
 */
class ImagePreviewAdapter(
    private val list: ArrayList<String>,
    private val context: Context
) : SliderViewAdapter<ImagePreviewAdapter.ImagePreviewVH>() {

    override fun getCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup): ImagePreviewVH {
        return ImagePreviewVH(
            LayoutInflater.from(parent.context).inflate(R.layout.image_preview_layout_item, parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: ImagePreviewVH, position: Int) {
        // Loads with the context given to the adapter, and fitCenter scales the whole image to fit
        // inside the view while keeping its aspect ratio.
        Glide.with(context).load(list[position]).fitCenter().into(viewHolder.image)
    }

    class ImagePreviewVH(itemView: View) : SliderViewAdapter.ViewHolder(itemView) {
        /**
         * Looked up once per holder, so binding only swaps the image.
         */
        val image: ImageView = itemView.findViewById(R.id.iv_auto_image_slider)
    }
}
