/*
 * Lists replies with the author's photo and name, the reply text, a relative creation time, a like
 * label with a count and an optional media thumbnail. onBindViewHolder fills a row from the Reply
 * at its index and sets two click handlers. The like label sends a like request signed with the
 * user's id and token from the "userInfo" shared preferences. The thumbnail opens an image or
 * video preview. After a successful like request the adapter changes the reply in its own list and
 * asks RecyclerView to redraw that row, so the new colour and count come from binding again.
 */
package com.tortator.essence.adapter.comment

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.activity.preview.ImagePreviewActivity
import com.tortator.essence.activity.preview.VideoPreviewActivity
import com.tortator.essence.api.APIClient
import com.tortator.essence.model.response.Reply
import com.tortator.essence.model.retrofit_model.LikeReplay
import com.tortator.essence.utlis.Helper

import de.hdodenhof.circleimageview.CircleImageView

import java.text.SimpleDateFormat
import java.util.Date

import okhttp3.ResponseBody

import org.ocpsoft.prettytime.PrettyTime

import retrofit2.Call
import retrofit2.Response

class ReplyCommentAdapter(private var commentList: List<Reply>, private val context: Context) :
    RecyclerView.Adapter<ReplyCommentAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.replycommentlist, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val simpleDate1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
        val date1: Date
        // Text before the first '+' is kept for parsing. The rest must match the pattern above
        // or parse throws, and it is read in the zone given by a trailing UTC offset, if any.
        val created = commentList[position].created_at!!
        // With no '+' in the string, c[0] is the whole string.
        val c = created.split("+").toTypedArray()
        Helper.readInOffsetZone(simpleDate1, created)


        // PrettyTime words the parsed date relative to the current time, for example as some
        // minutes or days ago.
        val time = PrettyTime()

        date1 = simpleDate1.parse(c[0])
        holder.time!!.text = time.format(date1).toString()

        // The flag is a string, and only the exact text "true" counts as liked, so null or any
        // other value shows the grey colour.
        val s = commentList[position].is_reply_liked
        if (s == "true") {
            holder.like!!.setTextColor(Color.RED)
        } else {
            holder.like!!.setTextColor(Color.parseColor("#7A8FA6"))
        }
        Glide.with(context).load(commentList[position].user!!.image)
            .fitCenter().centerCrop()
            .into(holder.circleImage!!)


        holder.name!!.text = commentList[position].user!!.fullname
        holder.content!!.text = commentList[position].content



        // "id" supplies the user id sent in the like body, and "key" supplies the token sent as
        // "Token <key>". A missing entry becomes an empty string.
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        // This body is built once per bind and reused by every click on this row's like label.
        val replay = LikeReplay(
            commentList[position].id!!,
            sharedPreferences.getString("id", "")!!
        )


        // likes must be a non-null numeric string, or this line throws. A count of 0 or less hides
        // the count button.
        val likes = commentList[position].likes!!.toInt()

        if (likes > 0) {
            holder.likeCount!!.visibility = View.VISIBLE
            holder.likeCount!!.text = commentList[position].likes
        } else {
            holder.likeCount!!.visibility = View.GONE
        }


        val listener = object : ItemClickListener {
            override fun onClick(view: View, position: Int, isLonkClick: Boolean) {
            }

        }

        holder.like!!.setOnClickListener {

            // A fresh call per click, since a Retrofit call can only be enqueued once
            val api = APIClient.client()!!
            val likeReplay = api.likeReply(
                "application/json",
                "Token ${sharedPreferences.getString("key", "")!!}", replay
            )!!
            // A failure or an unsuccessful response changes nothing, so the shown like state stays
            // as it was.
            likeReplay.enqueue(object : retrofit2.Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        // The toggle starts from the locally held flag and ignores the response
                        // body. For example, a liked reply with likes "3" becomes "false" and "2",
                        // and an unliked one with "3" becomes "true" and "4".
                        if (commentList[position].is_reply_liked == "true") {
                            commentList[position].is_reply_liked = "false"
                            commentList[position].likes = (commentList[position].likes!!.toInt() - 1).toString()
                            // Nothing here reads the payload string. Because only the two-argument
                            // onBindViewHolder is overridden, RecyclerView rebinds the whole row,
                            // which redraws the colour and count.
                            notifyItemChanged(position, "preunlike")
                        } else {
                            commentList[position].is_reply_liked = "true"
                            commentList[position].likes = (commentList[position].likes!!.toInt() + 1).toString()
                            notifyItemChanged(position, "prelike")
                        }
                    }

                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                }

            })


        }
        holder.itemClickListener = listener
        // file must be non-null. An empty list hides the thumbnail, and a non-empty one shows its
        // first entry.
        if (!commentList[position].file!!.isNullOrEmpty()) {
            holder.preview!!.visibility = View.VISIBLE
            Glide.with(context).load(commentList[position].file!![0]).fitCenter().centerCrop()
                .into(holder.preview!!)
        } else {
            holder.preview!!.visibility = View.GONE
        }


        holder.preview!!.setOnClickListener {

            // Only file_type "image" opens the image preview. Any other value, null included,
            // opens the video preview, which also gets the author's photo and name. Both receive
            // the whole file list under "imageFile".
            if (commentList[position].file_type == "image") {
                val intent = Intent(context, ImagePreviewActivity::class.java)
                val bundle = Bundle()
                bundle.putStringArrayList(
                    "imageFile",
                    commentList[position].file
                )
                intent.putExtras(bundle)
                context.startActivity(intent)
            } else {
                val intent = Intent(context, VideoPreviewActivity::class.java)
                val bundle = Bundle()
                bundle.putStringArrayList(
                    "imageFile",
                    commentList[position].file
                )
                intent.putExtras(bundle)
                intent.putExtra("image", commentList[position].user!!.image)
                intent.putExtra("name", commentList[position].user!!.fullname)
                context.startActivity(intent)
            }
        }


    }

    override fun getItemCount(): Int {
        return commentList.size
    }

    /**
     * Holds the row's views, looked up once, and passes a tap on the whole row to
     * itemClickListener with the row's current adapter position.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        var time: TextView? = null
        var circleImage: CircleImageView? = null
        var name: TextView? = null
        var content: TextView? = null
        var like: TextView? = null
        var preview: ImageView? = null
        var likeCount: Button? = null
        var itemClickListener: ItemClickListener? = null

        init {
            time = itemView.findViewById(R.id.time)
            circleImage = itemView.findViewById(R.id.circleImage)
            name = itemView.findViewById(R.id.name)
            preview = itemView.findViewById(R.id.preview)
            content = itemView.findViewById(R.id.content)
            like = itemView.findViewById(R.id.like)
            likeCount = itemView.findViewById(R.id.likeCount)


            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            itemClickListener!!.onClick(v, adapterPosition, false)
        }
    }

    interface ItemClickListener {
        fun onClick(view: View, position: Int, isLonkClick: Boolean)
    }
}
