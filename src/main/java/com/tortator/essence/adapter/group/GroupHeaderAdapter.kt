/*
 * Binds a list of stories to header cards that show the poster's name, avatar and a story picture.
 * The picture is the story's first file, or a default image when there are none. Each ViewHolder
 * registers itself as the click handler of its item view. onBindViewHolder then gives it an
 * ItemClickListener, which ViewHolder.onClick calls with the holder's adapter position. That
 * listener opens ViewPostActivity with the story's fields and its whole file list, so it must be
 * set before any tap, because onClick force-unwraps it.
 */
package com.tortator.essence.adapter.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.activity.preview.ViewPostActivity
import com.tortator.essence.model.response.GetStory
import de.hdodenhof.circleimageview.CircleImageView

class GroupHeaderAdapter(private var headerList: List<GetStory>, private val context: Context) :
  RecyclerView.Adapter<GroupHeaderAdapter.ViewHolder>() {



  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.group_header, parent, false)
    return ViewHolder(view)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    // user is force-unwrapped, so a story without a user throws here and again in the click
    // handler.
    holder.tittle!!.setText(headerList[position].user!!.fullname
    )
    // A null or empty file list shows the default picture; otherwise the first file is loaded
    if(headerList[position].file.isNullOrEmpty()){
        Glide
          .with(context)
          .load("https://firebasestorage.googleapis.com/v0/b/demo-project-4821.appspot.com/o/file%2Fdefault%20image.png?alt=media&token=YOUR_DOWNLOAD_TOKEN")
          .placeholder(R.drawable.progress_animation)
          .error(R.drawable.progress_animation)
          .fitCenter()
          .centerCrop()
          .into(holder.image!!)

    }
    else{
        // A null file list is treated as empty, so this branch only runs when a first file
        // exists.
        Glide
          .with(context)
          .load(headerList[position].file?.get(0))
          .placeholder(R.drawable.progress_animation)
          .error(R.drawable.progress_animation)
          .fitCenter()
          .centerCrop()
          .into(holder.image!!)
    }
    // The avatar is loaded without a placeholder or an error drawable.
    Glide
      .with(context)
      .load(headerList[position].user!!.image)
      .into(holder.circleImage!!)




    // Each bind replaces the holder's previous listener. The onClick parameter named position
    // hides the bind position, so the story is looked up by the adapter position given at tap
    // time.
    holder!!.setItemClickListener(object : ItemClickListener {
      override fun onClick(view: View, position: Int, isLonkClick: Boolean) {

        val intent = Intent(context, ViewPostActivity::class.java)
        intent.putExtra("id", headerList[position].id)
        intent.putExtra("name", headerList[position].user!!.fullname)
        intent.putExtra("image", headerList[position].user!!.image)
        intent.putExtra("content",headerList[position].content)
        intent.putExtra("count_Comment", headerList[position].comment_count)
        intent.putExtra("likes", headerList[position].like_count)
        intent.putExtra("file_type", headerList[position].file_type)
        intent.putExtra("deviceID", headerList[position].user!!.device_id)
        intent.putExtra("userID", headerList[position].user!!.id)
        // The full file list goes into a Bundle under "imageFile", while only the first file is
        // shown on the card.
        val bundle  = Bundle()
        bundle.putStringArrayList("imageFile",headerList[position].file)
        intent.putExtras(bundle)

        context.startActivity(intent)
      }

    })



  }

  override fun getItemCount(): Int {
    return headerList.size
  }

  /**
   * An inner class is used because it belongs to the adapter instance. It finds its three views
   * once in init.
   */
  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {



    /**
     * This stays null until onBindViewHolder sets it, and onClick force-unwraps it.
     */
    private var itemClickListener: ItemClickListener? = null
    var tittle: TextView? = null
    var circleImage:CircleImageView?=null
    var image: ImageView? = null



    init {
      tittle = itemView.findViewById(R.id.tittle)
      circleImage=itemView.findViewById(R.id.circleImage)
      image=itemView.findViewById(R.id.image)
      itemView.setOnClickListener(this)
    }
    fun setItemClickListener(itemClickListener: ItemClickListener) {
      this.itemClickListener = itemClickListener
    }

    override fun onClick(v: View) {
      // ViewHolder.onClick passes false for the long-click flag, since it handles only plain
      // clicks.
      itemClickListener!!.onClick(v, adapterPosition, false)
    }


  }

  /**
   * This is the callback that the holder forwards taps to, with the view, a position and a
   * long-click flag.
   */
  interface ItemClickListener{
    fun onClick(view: View, position: Int, isLonkClick: Boolean)
  }

}
