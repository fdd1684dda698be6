/*
 * Feeds the image slider one page per SliderItem. onCreateViewHolder inflates the page layout into
 * a holder that looks up its image and title views once, and onBindViewHolder fills those views
 * for the page at the given position.
 */
package com.tortator.essence.adapter.slider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.smarteist.autoimageslider.SliderViewAdapter
import com.tortator.essence.R
import com.tortator.essence.model.slider.SliderItem

/**
 * Home banners: each page shows the banner image with its title.
 */
class SliderAdapter(
    private val items: MutableList<SliderItem>,
    private val context: Context
) : SliderViewAdapter<SliderAdapter.SliderAdapterVH>() {

    /**
     * The page count is read straight from the list on each call, so it always matches what
     * onBindViewHolder can index.
     */
    override fun getCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup): SliderAdapterVH {
        return SliderAdapterVH(
            LayoutInflater.from(parent.context).inflate(R.layout.image_slider_layout_item, parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: SliderAdapterVH, position: Int) {
        val item = items[position]
        viewHolder.title.text = item.title
        // Glide is given the constructor's context, not the page view's. fitCenter scales the
        // whole image into the view without cropping it.
        Glide.with(context).load(item.image).fitCenter().into(viewHolder.image)
    }

    /**
     * The views are found when the page is inflated, not on every bind.
     */
    class SliderAdapterVH(itemView: View) : SliderViewAdapter.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.iv_auto_image_slider)
        val title: TextView = itemView.findViewById(R.id.tv_auto_image_slider)
    }
}
