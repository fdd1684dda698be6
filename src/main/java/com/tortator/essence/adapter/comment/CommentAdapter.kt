/*
 * Binds each comment to a RecyclerView row showing its author, relative post time, text, like
 * state and count, reply link and first attached file, and wires the row's buttons to server calls
 * and other screens. The adapter keeps its own list, which the like, delete and edit network
 * callbacks update on success before notifying the adapter so the affected rows rebind. The like
 * and delete callbacks find their comment again by object identity, because the list may shift
 * while a request is pending. Each row also gets an item-click listener through the nested
 * ViewHolder and ItemClickListener.
 */
package com.tortator.essence.adapter.comment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.activity.comment.ReplyActivity
import com.tortator.essence.activity.preview.ImagePreviewActivity
import com.tortator.essence.activity.preview.VideoPreviewActivity
import com.tortator.essence.api.APIClient
import com.tortator.essence.model.response.Comment
import com.tortator.essence.model.response.EditCommentBody
import com.tortator.essence.model.retrofit_model.LikeComment
import com.tortator.essence.utlis.Helper

import de.hdodenhof.circleimageview.CircleImageView

import java.text.SimpleDateFormat

import okhttp3.ResponseBody

import org.ocpsoft.prettytime.PrettyTime

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommentAdapter(commentList: MutableList<Comment>, val context: Context) : RecyclerView.Adapter<CommentAdapter.ViewHolder>() {

    /**
     * toMutableList makes a new list, so adding or removing in the caller's list does not reach
     * the adapter; the Comment objects are shared, though, so like and edit changes also show in
     * the caller's objects.
     */
    private var commentList: MutableList<Comment> = commentList.toMutableList()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.commentlist, parent, false)
        return ViewHolder(itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The pattern has no zone field, so the timestamp is read in the zone of its offset, or in
        // the device's default time zone when it has none.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")

        // split off the timezone offset before parsing
        val date = commentList[position].created_at!!.split("+")
        Helper.readInOffsetZone(sdf, commentList[position].created_at!!)
        val p = PrettyTime()
        // PrettyTime turns the parsed instant into text relative to now, such as a few minutes or
        // days ago.
        holder.time!!.text = p.format(sdf.parse(date[0]))
        val isLiked = commentList[position].is_comment_liked

        // The flag is a string, so only the exact text "true" counts as liked; null or any other
        // value gets the grey colour.
        if (isLiked == "true")
            holder.like!!.setTextColor(Color.RED)
        else
            holder.like!!.setTextColor(Color.parseColor("#7A8FA6"))

        Glide.with(context).load(commentList[position].user!!.image).placeholder(R.drawable.progress_animation).error(R.drawable.progress_animation).fitCenter().centerCrop().into(holder.circleImage!!)

        holder.name!!.text = commentList[position].user!!.fullname
        holder.content!!.text = commentList[position].content
        // reply_count is text, so a null value fails at !! and non-numeric text makes parseInt
        // throw; "3" gives "View more 3 reply".
        if (Integer.parseInt(commentList[position].reply_count!!) > 0) {
            holder.more!!.text = "View more " + commentList[position].reply_count!! + " reply"
            holder.more!!.visibility = View.VISIBLE
            holder.more!!.setOnClickListener {
                val intent = Intent(context, ReplyActivity::class.java)
                intent.putExtra("cid", commentList[position].id)
                intent.putExtra("cimage",  commentList[position].user!!.image)
                intent.putExtra("cname",  commentList[position].user!!.fullname)
                intent.putExtra("ccontent",  commentList[position].content)
                context.startActivity((intent))
            }
        } else {
            holder.more!!.visibility = View.GONE
        }

        // The stored "id" and "key" fall back to empty strings when missing, so requests are still
        // sent with an empty user id or token.
        val sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE)

        // Built once per bind from the comment id and the user id; the same body is used for both
        // liking and unliking.
        val comment4 = LikeComment(commentList[position].id!!, sharedPreferences.getString("id", "")!!)
        holder.like!!.setOnClickListener {
            // The Comment object is captured instead of its index, so the right row is found after
            // removals shift positions.
            val liked = commentList[position]
            val api = APIClient.client()
            val call = api!!.likeComment("application/json", "Token " + sharedPreferences.getString("key", "")!!, comment4)
            call!!.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                    if (response!!.isSuccessful) {
                        // The server call is the same for like and unlike; the local state flips
                        // only on success, e.g. liked "true" with likes "4" becomes "false" with
                        // "3".
                        if (liked.is_comment_liked == "true") {
                            liked.is_comment_liked = "false"
                            liked.likes = (Integer.parseInt(liked.likes!!) - 1).toString()
                            val index = commentList.indexOfFirst { it === liked }
                            // The payload is not read by this adapter, so RecyclerView's default
                            // falls back to a full onBindViewHolder, which redraws colour and
                            // count.
                            if (index >= 0) notifyItemChanged(index, "preunlike")
                        } else {
                            liked.is_comment_liked = "true"
                            liked.likes = (Integer.parseInt(liked.likes!!) + 1).toString()
                            val index = commentList.indexOfFirst { it === liked }
                            if (index >= 0) notifyItemChanged(index, "prelike")
                        }
                    }

                }

                // On failure nothing changes, so the row keeps its previous like state.
                override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {

                }
            })
        }
        // The count button is hidden at zero, so a row never shows "0".
        if (Integer.parseInt(commentList[position].likes!!) > 0) {
            holder.likeCount!!.visibility = View.VISIBLE
            holder.likeCount!!.text = commentList[position].likes!!

        } else {
            holder.likeCount!!.visibility = View.GONE
        }

        holder.reply!!.setOnClickListener {
            val intent = Intent(context, ReplyActivity::class.java)
            intent.putExtra("cid", commentList[position].id)
            intent.putExtra("cimage",  commentList[position].user!!.image)
            intent.putExtra("cname",  commentList[position].user!!.fullname)
            intent.putExtra("ccontent",  commentList[position].content)
            context.startActivity((intent))

        }
        // Set again on every bind, so the listener is in place before the row can be clicked.
        holder.setItemClickListener(object : ItemClickListener {
            override fun onClick(view: View, position: Int, isLonkClick: Boolean) {

            }
        })

        // A null file list fails here; only the first entry is loaded as the thumbnail.
        val image = commentList[position].file!!
        if (!image.isEmpty()) {
            holder.preview!!.visibility = View.VISIBLE
            Glide.with(context).load(commentList[position].file?.get(0)).fitCenter().centerCrop().into(holder.preview!!)
        } else {
            holder.preview!!.visibility = View.GONE
        }

        holder.preview!!.setOnClickListener {

            // Any file_type other than "image", null included, opens the video preview, which also
            // gets the author's image and name.
            val fileType = commentList[position].file_type
            if (fileType == "image") {
                val intent = Intent(context, ImagePreviewActivity::class.java)
                val bundle = Bundle()
                bundle.putStringArrayList("imageFile", commentList[position].file)
                intent.putExtras(bundle)
                context.startActivity((intent))
            } else {
                val intent = Intent(context, VideoPreviewActivity::class.java)
                val bundle = Bundle()
                bundle.putStringArrayList("imageFile", commentList[position].file)
                intent.putExtras(bundle)
                intent.putExtra("image", commentList[position].user!!.image)
                intent.putExtra("name", commentList[position].user!!.fullname)
                context.startActivity((intent))
            }

        }

        // Edit and delete appear only for comments the server marks as owned by the current user;
        // a null flag fails at !!.
        val isOwner = commentList[position].is_owner!!
        if (isOwner) {
            holder.edit!!.visibility = View.VISIBLE
            holder.delete!!.visibility = View.VISIBLE
        } else {
            holder.edit!!.visibility = View.GONE
            holder.delete!!.visibility = View.GONE
        }

        holder.delete!!.setOnClickListener {
            val deleted = commentList[position]
            val api = APIClient.client()
            val call = api!!.deleteComment("application/json", "Token " + sharedPreferences.getString("key", "")!!, commentList[position].id!!, sharedPreferences.getString("id", "")!!)
            call!!.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                    if (response!!.isSuccessful) {
                        Log.d("req success", "ssssssssss")
                        // The index is looked up again at response time; if the comment is already
                        // gone, nothing is removed.
                        val index = commentList.indexOfFirst { it === deleted }
                        if (index >= 0) removeAt(index)
                    }
                }

                override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                    Log.d("fail message", "aaaaaa::" + t!!.message)
                }
            })

        }


        holder.edit!!.setOnClickListener {
            // A fresh dialog is built on each tap and prefilled with the current text.
            val dialog = Dialog(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            dialog.setContentView(R.layout.custom_dialog_edit_comment)
            dialog.findViewById<EditText>(R.id.editComment).setText(commentList[position].content!!)

            dialog.findViewById<Button>(R.id.btn_dialog).setOnClickListener {
                // The existing file list and file_type are sent back unchanged, null ones left out;
                // only the text is replaced.
                val body = EditCommentBody(commentList[position].file, commentList[position].file_type, dialog.findViewById<EditText>(R.id.editComment).text.toString())

                val api = APIClient.client()
                val call = api!!.updateComment("application/json", "Token " + sharedPreferences.getString("key", "")!!, commentList[position].id!!, sharedPreferences.getString("id", "")!!, body)
                call!!.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                        if (response!!.isSuccessful) {
                            dialog.dismiss()
                            // The edited text is read back from the dialog's field, which stays
                            // readable after dismiss, and written into the comment at the position
                            // captured when the row was bound.
                            val cmts = commentList[position]
                            cmts.content = dialog.findViewById<EditText>(R.id.editComment).text.toString()
                            setItemToPostion(cmts, position)

                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                        Log.d("fail message", "aaaaaa::" + t!!.message)
                    }
                })
            }

            dialog.show()
        }


    }

    /**
     * Removes the comment, then notifies from that position on, so the rows after it rebind and
     * their click handlers pick up their new positions.
     */
    fun removeAt(position: Int) {
        commentList.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, commentList.size)
    }

    /**
     * Replaces the entry and rebinds its row; a null comment fails at !!.
     */
    fun setItemToPostion(comment: Comment?, itemPosition: Int) {
        commentList[itemPosition] = comment!!
        notifyItemChanged(itemPosition)
    }

    override fun getItemCount(): Int {
        return commentList.size
    }

    /**
     * Looks up each child view once, so binds reuse the references instead of searching the layout
     * again.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private var itemClickListener: ItemClickListener? = null
        var time: TextView? = null
        var circleImage: CircleImageView? = null
        var name: TextView? = null
        var content: TextView? = null
        var more: TextView? = null
        var like: TextView? = null
        var reply: TextView? = null
        var likeCount: Button? = null
        var preview: ImageView? = null
        var edit: TextView? = null
        var delete: TextView? = null

        init {
            time = itemView.findViewById(R.id.time)
            circleImage = itemView.findViewById<CircleImageView>(R.id.circleImage)
            name = itemView.findViewById(R.id.name)
            content = itemView.findViewById(R.id.content)
            more = itemView.findViewById(R.id.more)
            like = itemView.findViewById(R.id.like)
            reply = itemView.findViewById(R.id.reply)
            likeCount = itemView.findViewById(R.id.likeCount)
            preview = itemView.findViewById(R.id.preview)
            edit = itemView.findViewById(R.id.edit)
            delete = itemView.findViewById(R.id.delete)

            itemView.setOnClickListener(this)
        }

        fun setItemClickListener(itemClickListener: ItemClickListener?) {
            this.itemClickListener = itemClickListener
        }

        override fun onClick(v: View) {
            // Forwards the click with the holder's current adapter position and false for the
            // long-click flag.
            itemClickListener!!.onClick(v, adapterPosition, false)
        }
    }

    /**
     * Callback for row clicks; the third argument tells whether the click was long.
     */
    interface ItemClickListener {
        fun onClick(view: View, position: Int, isLonkClick: Boolean)
    }
}
