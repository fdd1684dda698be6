/*
 * Backs a RecyclerView of group posts kept in an in-memory list, with an optional progress row at
 * its end that serves as a loading footer while paging. Callers append pages through add or
 * addAll, show and hide the footer with addLoadingFooter and removeLoadingFooter, and empty the
 * list with clear; each change posts the matching insert or remove notification. getItemViewType
 * treats the last row as the footer only while isLoadingAdded is set, so the flag and the
 * placeholder item have to be added and removed together. PostHolder.bind fills a row and wires
 * its like, comment, image preview and owner menu actions. Like and delete call the server with
 * the token stored in shared preferences and change the list only after a successful response.
 */
package com.tortator.essence.adapter.group

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.activity.comment.CommentActivity
import com.tortator.essence.activity.post.EditPostActivity
import com.tortator.essence.activity.preview.ImagePreviewActivity
import com.tortator.essence.api.APIClient
import com.tortator.essence.api.APIInterface
import com.tortator.essence.firebase.notification.NotificationData
import com.tortator.essence.firebase.notification.PushNotification
import com.tortator.essence.model.response.GroupContent
import com.tortator.essence.model.retrofit_model.LikePost
import com.tortator.essence.utlis.Helper
import com.skyhope.showmoretextview.ShowMoreTextView

import de.hdodenhof.circleimageview.CircleImageView

import java.text.SimpleDateFormat
import java.util.Date

import okhttp3.ResponseBody

import org.ocpsoft.prettytime.PrettyTime

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every row uses the context passed in for images, drawables, shared preferences and for starting
 * activities.
 */
class GroupAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set while the last entry of contents is the empty placeholder that stands for the footer;
     * getItemViewType reads it.
     */
    private var isLoadingAdded = false

    /**
     * Holds the real posts and, at its end, the footer placeholder, so getItemCount counts the
     * footer as a row.
     */
    private val contents: MutableList<GroupContent> = ArrayList()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val viewHolder: RecyclerView.ViewHolder
        // Any unknown view type falls back to a post row.
        when (viewType) {
            ITEM -> {
                val v1 = inflater.inflate(R.layout.group_content, viewGroup, false)
                viewHolder = PostHolder(v1)
            }
            LOADING -> {
                val v2 = inflater.inflate(R.layout.item_progress, viewGroup, false)
                viewHolder = LoadingViewHolder(v2)
            }
            else -> {
                val v1 = inflater.inflate(R.layout.group_content, viewGroup, false)
                viewHolder = PostHolder(v1)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        Log.d("aaaaaaaaaaaaaa", "nnnnnnnnnn::::" + contents.size)
        // The footer row binds nothing, because its placeholder has no post data to show.
        when (getItemViewType(position)) {
            ITEM ->
                (viewHolder as PostHolder).bind(contents[position], context)
            LOADING -> {
                //   Do nothing
            }
            else ->
                (viewHolder as PostHolder).bind(contents[position], context)
        }

    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 11 entries and the flag set, position 10 is LOADING and positions 0 to 9
        // are ITEM; with the flag clear, all 11 are ITEM.
        return if (position == contents.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    fun add(groupContent: GroupContent) {
        contents.add(groupContent)
        // The new entry is always the last one, so its index is size - 1 after adding.
        notifyItemInserted(contents.size - 1)
    }

    /**
     * Adds the items one at a time, so one insert notification is sent per item.
     */
    fun addAll(groupContents: List<GroupContent>) {
        for (content in groupContents) {
            add(content)
        }
    }

    fun remove(groupContent: GroupContent) {
        // indexOf finds the first entry that equals the argument; nothing happens when no entry
        // matches.
        val position = contents.indexOf(groupContent)
        if (position > -1) {
            contents.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        // The flag is cleared first, so the loop below removes the placeholder, if there is one,
        // as an ordinary entry.
        isLoadingAdded = false
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    /**
     * Appends an empty GroupContent as the footer row; while the flag is set only the last row
     * counts as the footer, so posts added after this call would turn the placeholder into an ITEM
     * row bound as a post.
     */
    fun addLoadingFooter() {
        isLoadingAdded = true
        add(GroupContent())
    }

    fun removeLoadingFooter() {
        isLoadingAdded = false
        // Assumes the last entry is the footer placeholder and that the list is not empty;
        // removeAt on an empty list throws.
        val position = contents.size - 1
        contents.removeAt(position)
        notifyItemRemoved(position)
    }

    fun getItem(position: Int): GroupContent {
        return contents[position]
    }

    /**
     * Looks up its views once at creation, so bind only sets values and listeners on rows that the
     * RecyclerView reuses.
     */
    inner class PostHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var time: TextView? = null
        var tittle: TextView? = null
        var circleImage: CircleImageView? = null
        var image: ImageView? = null
        var isVideo: ImageView? = null
        var like: Button? = null
        var comment: Button? = null
        var content: ShowMoreTextView? = null
        var frameLayout: FrameLayout? = null
        var imageContainer: FrameLayout? = null
        var count: TextView? = null
        var menu: TextView? = null

        init {
            time = itemView.findViewById(R.id.time)
            tittle = itemView.findViewById(R.id.tittle)
            circleImage = itemView.findViewById(R.id.circleImage)
            image = itemView.findViewById(R.id.image)
            isVideo = itemView.findViewById(R.id.isVideo)
            like = itemView.findViewById(R.id.like)
            comment = itemView.findViewById(R.id.comment)
            content = itemView.findViewById(R.id.content)
            frameLayout = itemView.findViewById(R.id.frames)
            imageContainer = itemView.findViewById(R.id.imageContainer)
            count = itemView.findViewById(R.id.count)
            menu = itemView.findViewById(R.id.menuButton)
        }

        /**
         * Sets every view and replaces every listener on each call, so a reused holder keeps
         * nothing from the post it showed before; the listeners capture groupContent and read its
         * fields when clicked.
         */
        fun bind(groupContent: GroupContent, context: Context) {

            tittle!!.text = groupContent.user!!.fullname
            val islike = groupContent.is_post_liked
            // is_post_liked holds text, so the filled icon is shown only for the exact string
            // true.
            if (islike.equals("true")){
                val img = ContextCompat.getDrawable(context, R.drawable.ic_baseline_favorite_241)
                like!!.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null)
            }else{
                val img = ContextCompat.getDrawable(context, R.drawable.ic_baseline_favorite_24)
                like!!.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null)
            }
            @SuppressLint("SimpleDateFormat")
            val formatter: SimpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss.SSS")
            // Keeps only the part before "+"; a trailing offset such as "+05:30" sets the zone the
            // time is read in, otherwise the device's default zone is used.
            val datetime = groupContent.created_at?.split("+")
            Helper.readInOffsetZone(formatter, groupContent.created_at ?: "")
            val prettyTime = PrettyTime()
            // Parses only the first piece of the split, so a value with no offset is parsed whole;
            // text that does not match the pattern makes parse throw.
            val dateTime: Date = formatter.parse(datetime!![0])
            // PrettyTime formats the time relative to now, as a phrase such as hours ago.
            time!!.text = prettyTime.format(dateTime)
            if (groupContent.file!!.isNotEmpty()) {
                imageContainer!!.visibility = View.VISIBLE

                // Previews only the first file: the placeholder shows while it loads, a fixed
                // drawable replaces it on failure, and a thumbnail at a tenth of the size loads
                // first.
                Glide.with(context)
                    .load(groupContent.file?.get(0))
                    .placeholder(R.drawable.progress_animation)
                    .error(R.drawable.english)
                    .fitCenter()
                    .centerCrop()
                    .thumbnail(0.1f)
                    .into(image!!)
                if (groupContent.file?.size!! > 1) {
                    frameLayout!!.visibility = View.VISIBLE
                    // Example: three files give the text 3+.
                    count!!.text = (groupContent.file?.size ?: 0).toString()+"+"
                } else {
                    frameLayout!!.visibility = View.GONE
                }
                // The play marker is shown only when file_type is exactly video.
                if (groupContent.file_type!! == "video") {
                    isVideo!!.visibility = View.VISIBLE
                } else {
                    isVideo!!.visibility = View.GONE
                }
            } else {
                imageContainer!!.visibility = View.GONE
            }
            Glide.with(context)
                .load(groupContent.user!!.image)
                .into(circleImage!!)
            like!!.text = groupContent.likes
            comment!!.text = groupContent.post_comment
            content!!.text = groupContent.content
            // Collapses long text after six lines, with red Continue and Less toggles.
            content!!.setShowingLine(6)
            content!!.addShowMoreText("Continue")
            content!!.addShowLessText("Less")
            content!!.setShowMoreColor(Color.RED) // or other color
            content!!.setShowLessTextColor(Color.RED) // or other color

            // The userInfo preferences supply the user id sent with likes and deletes, and the key
            // used in the Token authorization header.
            val sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE)
            // Built once per bind, so every like click on this row sends the same post and user
            // ids.
            val post = LikePost(
                groupContent.id!!,
                sharedPreferences.getString("id", "")!!
            )

            // gmailInfo supplies the display name put into like notifications.
            val sharedPreferences2 = context.getSharedPreferences("gmailInfo", Context.MODE_PRIVATE)
            // The request does not say whether to like or unlike; once the call succeeds, the row
            // flips its local state based on its own last value.
            like!!.setOnClickListener {
                val apii: APIInterface = APIClient.client()!!
                val call: Call<ResponseBody> = apii.likePost(
                    "application/json",
                    "Token " + sharedPreferences.getString("key", "")!!,
                    post
                )!!
                call.enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>
                    ) {
                        if (response.isSuccessful) {
                            // Example: a liked post with likes 8 becomes unliked with likes 7.
                            if (groupContent.is_post_liked == "true") {
                                groupContent.is_post_liked = "false"
                                groupContent.likes = (groupContent.likes!!.toInt() - 1).toString()
                                // Looks the row up by reference when the response arrives, because
                                // the list may have shifted, or the post may be gone, while the
                                // request ran.
                                val index = contents.indexOfFirst { it === groupContent }
                                // This adapter overrides only the two-argument onBindViewHolder,
                                // so the payload is not read and the row is bound again in full.
                                if (index >= 0) notifyItemChanged(index, "preunlike")
                            } else {
                                // A notification goes to the post's author only when the user
                                // likes someone else's post, never on unlike.
                                if (!groupContent.is_owner!!){
                                    val notification = PushNotification(
                                        NotificationData(
                                            "Like",
                                            sharedPreferences2.getString("name","")!!+" like on your post",
                                        ),
                                        groupContent.user?.device_id!!,
                                    )
                                    Helper.sendNotification(notification,groupContent.id!!,groupContent.user!!.id!!,"Token " + sharedPreferences.getString("key", "")!!)

                                }
                                groupContent.is_post_liked = "true"
                                // Example: likes 7 becomes 8; a value that is not a whole number
                                // makes toInt throw.
                                groupContent.likes = (groupContent.likes!!.toInt() + 1).toString()
                                val index = contents.indexOfFirst { it === groupContent }
                                if (index >= 0) notifyItemChanged(index, "prelike")
                            }
                        }
                    }

                    // A failed request leaves the icon and count as they were.
                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    }
                })
            }
            // Hands the post's fields to CommentActivity as extras; the file list goes through a
            // Bundle as a string array list, so file must be an ArrayList at run time or the cast
            // fails.
            comment!!.setOnClickListener {
                val intent = Intent(context, CommentActivity::class.java)
                intent.putExtra("id", groupContent.id)
                intent.putExtra("name", groupContent.user!!.fullname)
                intent.putExtra("image", groupContent.user!!.image)
                intent.putExtra("content", groupContent.content)
                intent.putExtra("count_Comment", groupContent.post_comment)
                intent.putExtra("likes", groupContent.likes)
                intent.putExtra("file_type", groupContent.file_type)
                intent.putExtra("deviceID", groupContent.user!!.device_id)
                intent.putExtra("userID", groupContent.user!!.id)
                intent.putExtra("islike", groupContent.is_post_liked)
                intent.putExtra("owner", groupContent.is_owner!!)
                val bundle = Bundle()
                bundle.putStringArrayList("imageFile", groupContent.file as ArrayList<String?>?)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }

            // Only image posts open the preview; taps on other posts do nothing here.
            image!!.setOnClickListener {
                if (groupContent.file_type!! == "image") {
                    val intent = Intent(context, ImagePreviewActivity::class.java)
                    val bundle = Bundle()
                    bundle.putStringArrayList("imageFile", groupContent.file as ArrayList<String?>?)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }

            }
            // The menu is shown and wired only for posts the user owns; other rows hide it, which
            // also resets a holder reused from an owned post.
            if (groupContent.is_owner!!) {
                menu!!.visibility = View.VISIBLE
                menu!!.setOnClickListener {
                    //Creating the instance of PopupMenu
                    val popup = PopupMenu(context, menu)
                    //Inflating the Popup using xml file
                    popup.inflate(R.menu.popupmenu)

                    //registering popup with OnMenuItemClickListener
                    popup.setOnMenuItemClickListener { item ->
                        when(item.itemId){
                            R.id.action_popup_delete -> {
                                val apii: APIInterface = APIClient.client()!!
                                // Sends the post id together with the current user's id.
                                val call = apii.deletePost(
                                    "application/json",
                                    "Token " + sharedPreferences.getString("key", "")!!,
                                    groupContent.id!!,
                                    sharedPreferences.getString("id", "")!!,
                                )!!
                                call.enqueue(object : Callback<ResponseBody?> {
                                    override fun onResponse(
                                        call: Call<ResponseBody?>,
                                        response: Response<ResponseBody?>
                                    ) {
                                        if (response.isSuccessful) {
                                            // The row is found by the post it holds when the
                                            // response arrives.
                                            val index = contents.indexOfFirst { it === groupContent }
                                            // removeAt also asks the rows from that position on to
                                            // rebind.
                                            if (index >= 0) removeAt(index)
                                        }
                                    }

                                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                                        Log.d("fail message","aaaaaa::"+t.message)
                                    }
                                })
                            }
                            // Passes the same fields as the comment action, except the owner flag.
                            R.id.action_popup_edit -> {
                                val intent = Intent(context, EditPostActivity::class.java)
                                intent.putExtra("id", groupContent.id)
                                intent.putExtra("name", groupContent.user!!.fullname)
                                intent.putExtra("image", groupContent.user!!.image)
                                intent.putExtra("content", groupContent.content)
                                intent.putExtra("count_Comment", groupContent.post_comment)
                                intent.putExtra("likes", groupContent.likes)
                                intent.putExtra("file_type", groupContent.file_type)
                                intent.putExtra("userID", groupContent.user!!.id)
                                intent.putExtra("deviceID", groupContent.user!!.device_id)
                                intent.putExtra("islike", groupContent.is_post_liked)
                                val bundle = Bundle()
                                bundle.putStringArrayList("imageFile", groupContent.file as ArrayList<String?>?)
                                intent.putExtras(bundle)
                                context.startActivity(intent)
                            }
                        }
                        // Returns false for every item, so the click is reported as not consumed.
                        false
                    }
                    //showing popup menu
                    popup.show()
                }

            } else {
                menu!!.visibility = View.GONE
            }
        }
    }

    /**
     * Removes by index without a range check; the delete callback looks the index up and checks it
     * first.
     */
    fun removeAt(position: Int) {
        contents.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, contents.size)
    }

    /**
     * Has no fields, since the progress row is never bound.
     */
    inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        /**
         * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
         */
        private const val ITEM = 0
        private const val LOADING = 1
    }
}
