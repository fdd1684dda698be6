/*
 * Shows community posts, one row per GetStory, with the poster's avatar and the first attached
 * image. Tapping a row opens ViewPostActivity, with the post's fields and its full file list as
 * extras. The list comes from the constructor, and this adapter never changes it. Each bind
 * installs a fresh listener on the holder, and the holder's click handler passes its current
 * adapterPosition to that listener.
 */
package com.tortator.essence.adapter.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.activity.preview.ViewPostActivity
import com.tortator.essence.model.response.GetStory

import de.hdodenhof.circleimageview.CircleImageView

class CourseComunityAdapter(
    private var courseList: List<GetStory>,
    private val context: Context
) : RecyclerView.Adapter<CourseComunityAdapter.ViewHolder>() {
    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.course_layout2, parent, false)
        return ViewHolder(view)
    }

    // binds the user avatar and the post image of each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A post with a null user throws here because of !!.
        Glide.with(context).load(courseList[position].user!!.image).into(holder.imageView!!)
        // A null or empty file list takes the default image.
        if (courseList[position].file.isNullOrEmpty()) {
            Glide.with(context)
                .load("https://firebasestorage.googleapis.com/v0/b/sample-project.appspot.com/o/file%2Fdefault%20image.png?alt=media&token=YOUR_TOKEN")
                .placeholder(R.drawable.progress_animation).error(R.drawable.progress_animation)
                .fitCenter().centerCrop().into(holder.image!!)
        } else {
            // Only the first file is displayed; the whole list goes to ViewPostActivity on click.
            Glide.with(context).load(courseList[position].file?.get(0))
                .placeholder(R.drawable.progress_animation).error(R.drawable.progress_animation)
                .fitCenter().centerCrop().into(holder.image!!)
        }
        holder.setItemClickListener(object : ItemClickListener {
            // This position parameter hides the bind-time one. The post is looked up by the
            // holder's adapterPosition when the click happens, not by the position at bind time.
            override fun onClick(view: View?, position: Int, isLonkClick: Boolean) {
                val intent = Intent(context, ViewPostActivity::class.java)
                intent.putExtra("id", courseList[position].id)
                intent.putExtra("name", courseList[position].user!!.fullname)
                intent.putExtra("image", courseList[position].user!!.image)
                intent.putExtra("content", courseList[position].content)
                intent.putExtra("count_Comment", courseList[position].comment_count)
                intent.putExtra("likes", courseList[position].like_count)
                intent.putExtra("file_type", courseList[position].file_type)
                intent.putExtra("deviceID", courseList[position].user!!.device_id)
                intent.putExtra("userID", courseList[position].user!!.id)
                intent.putExtra("islike", courseList[position].is_post_liked)
                intent.putExtra("owner", courseList[position].is_owner)
                val bundle = Bundle()
                // The file list goes into a Bundle under "imageFile", and putExtras merges it into
                // the intent's other extras.
                bundle.putStringArrayList("imageFile", courseList[position].file)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        })

    }

    // total number of rows
    override fun getItemCount(): Int {
        return courseList.size
    }

    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        /**
         * Both views are found once in init and reused on every bind.
         */
        var image: ImageView?
        var imageView: CircleImageView?
        private var itemClickListener: ItemClickListener? = null

        fun setItemClickListener(itemClickListener: ItemClickListener) {
            this.itemClickListener = itemClickListener
        }

        override fun onClick(v: View) {
            // Passes the holder's current adapter position, which the listener uses to pick the
            // post.
            itemClickListener!!.onClick(v, adapterPosition, false)
        }

        init {
            imageView = itemView.findViewById(R.id.imgView)
            image = itemView.findViewById(R.id.image)

            itemView.setOnClickListener(this)
        }
    }

    // callback for clicks on a row
    interface ItemClickListener {
        fun onClick(view: View?, position: Int, isLonkClick: Boolean)
    }
}
