// Stands in for autoimageslider's SliderViewAdapter, which no registry here serves: gives SliderView
// one view holder per page.
package com.smarteist.autoimageslider

import android.view.View
import android.view.ViewGroup

abstract class SliderViewAdapter<VH : SliderViewAdapter.ViewHolder> {

    abstract fun getCount(): Int

    abstract fun onCreateViewHolder(parent: ViewGroup): VH

    abstract fun onBindViewHolder(viewHolder: VH, position: Int)

    abstract class ViewHolder(@JvmField val itemView: View)
}
