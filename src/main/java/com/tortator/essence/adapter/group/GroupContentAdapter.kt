/*
 * A RecyclerView adapter that shows group posts from contentList and can append one blank
 * placeholder as a loading row. getItemViewType decides whether each position is a post or that
 * loading row, using the isLoadingAdded flag. onBindViewHolder fills a post row and attaches
 * listeners that call the like and delete endpoints, start the comment, preview and edit screens,
 * and write changes back into contentList. add, addAll, remove, clear and the footer methods
 * change the list and send the matching notify calls, so the list and the RecyclerView stay in
 * step.
 */
package com.tortator.essence.adapter.group

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.activity.comment.CommentActivity
import com.tortator.essence.activity.preview.ImagePreviewActivity
import com.tortator.essence.activity.post.EditPostActivity
import com.tortator.essence.api.APIClient
import com.tortator.essence.firebase.notification.NotificationData
import com.tortator.essence.firebase.notification.PushNotification
import com.tortator.essence.model.response.GroupContent
import com.tortator.essence.model.retrofit_model.LikePost
import com.tortator.essence.utlis.Helper
import com.skyhope.showmoretextview.ShowMoreTextView
import de.hdodenhof.circleimageview.CircleImageView
import okhttp3.ResponseBody
import org.ocpsoft.prettytime.PrettyTime
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * Every row reads its data from contentList by adapter position, and click handlers change those
 * same GroupContent objects in place.
 */
class GroupContentAdapter(val context: Context):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var contentList=mutableListOf<GroupContent>()
    /**
     * View type codes: ITEM rows inflate group_content and LOADING rows inflate item_progress.
     */
    private var ITEM = 0
    private val LOADING = 1
    /**
     * When true, the last element of contentList is the blank placeholder added by
     * addLoadingFooter, and getItemViewType reports it as LOADING.
     */
    private var isLoadingAdded = false
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // getItemViewType only returns ITEM or LOADING, so holder is always assigned and the !!
        // below does not throw.
        var holder:RecyclerView.ViewHolder?=null
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            ITEM -> {
                holder = getViewHolder(parent, inflater)
            }
            LOADING -> {
                val v1 = inflater.inflate(R.layout.item_progress, parent, false)
                holder = LoadingVH(v1)
            }
        }
        return holder!!
    }
    private fun getViewHolder(
        parent: ViewGroup?,
        inflater: LayoutInflater): ViewHolder {
        val view: View=inflater.inflate(R.layout.group_content,parent,false)
        val holder = ViewHolder(view)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder is kept out of the recycled pool, so a bound row keeps its own views and the
        // listeners that capture this position.
        holder.setIsRecyclable(false)
        Log.d("aaaaaaaaaaaaaa","nnnnnnnnnn::::"+contentList.size)
        when(getItemViewType(position)){
            ITEM->{
                val h=holder as ViewHolder
                h.tittle!!.text=contentList.get(position).user!!.fullname
                if("true".equals(contentList.get(position).is_post_liked)){
                    val drawable = ContextCompat.getDrawable(context, R.drawable.ic_baseline_favorite_241)
                    h.like!!.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
                }
                else{
                    val drawable = ContextCompat.getDrawable(context, R.drawable.ic_baseline_favorite_24)
                    h.like!!.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
                }
                //------convert timestamp to time ago-----------------------
                val mDate=contentList.get(position).created_at!!.split("+")
                // The timestamp is parsed without its offset: for a value like
                // "...T10:15:30.123+05:30", split on "+" gives "...T10:15:30.123", and that first
                // part matches this pattern. A value with no "+" is parsed whole.
                val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
                // Helper receives the formatter and the full timestamp before the parse below.
                Helper.readInOffsetZone(formatter, contentList.get(position).created_at!!)
                val p = PrettyTime()
                val d: Date = formatter.parse(mDate.get(0))
                // PrettyTime turns the parsed Date into a phrase relative to now, such as "3 hours
                // ago".
                h.time!!.text=p.format(d)
                // file must be non-null. An empty list hides the whole image area, and a non-empty
                // list shows its first entry through Glide.
                if(!contentList.get(position).file!!.isEmpty()){
                    h.imageContainer!!.isVisible =true
                    Glide.with(context)
                        .load(contentList.get(position).file?.get(0))
                        .placeholder(R.drawable.progress_animation)
                        .error(R.drawable.english)
                        .fitCenter()
                        .centerCrop()
                        .thumbnail(0.1f)
                        .into(h.image!!)
                    // With more than one file, the overlay shows the total with a plus sign. For
                    // example, 3 files show "3+".
                    if(contentList.get(position).file?.size!! >1){
                        h.frameLayout!!.isVisible=true
                        contentList.get(position).file?.size?.apply {
                            h.count!!.text="$this+"
                        }
                    }
                    // The play marker is shown only when file_type is exactly "video". Any other
                    // value hides it.
                    if(contentList.get(position).file_type!! == "video"){
                        h.isVideo!!.isVisible =true
                    }
                    else{
                        h.isVideo!!.isVisible =false
                    }
                }
                else{
                    h.imageContainer!!.isVisible =false
                }
                Glide.with(context)
                    .load(contentList.get(position).user!!.image)
                    .into(h.circleImage!!)
                // likes and post_comment are shown as the text of the like and comment buttons.
                h.like!!.text=contentList.get(position).likes
                h.comment!!.text=contentList.get(position).post_comment
                h.content!!.text=contentList.get(position).content
                // Long post text is cut to 6 lines, with red "Continue" and "Less" toggles.
                h.content!!.setShowingLine(6)
                h.content!!.addShowMoreText("Continue")
                h.content!!.addShowLessText("Less")
                h.content!!.setShowMoreColor(Color.RED);
                h.content!!.setShowLessTextColor(Color.RED);
                //-------------like post------------------------>>>
                val sharedPreferences=context.getSharedPreferences("userInfo",  Context.MODE_PRIVATE)
                val post=LikePost(
                    contentList.get(position).id!!,
                    sharedPreferences.getString("id", "")!!)
                val sharedPreferencesUser=context.getSharedPreferences("gmailInfo",  Context.MODE_PRIVATE)
                h.like!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // The auth header has the form "Token <key>", using the key saved in
                        // userInfo. It is read again on each click.
                        val apii = APIClient.client()?.likePost("application/json",
                            "Token ${sharedPreferences.getString("key", "")!!}",
                            post)
                        apii!!.enqueue(object : Callback<ResponseBody>{
                            override fun onResponse(
                                call: Call<ResponseBody>,
                                response: Response<ResponseBody>
                            ) {
                                // The server body is not read. On success the local state is
                                // flipped based on the current is_post_liked value, so the row
                                // follows what the user tapped.
                                if(response.isSuccessful){
                                    if("true".equals(contentList.get(position).is_post_liked)){
                                        contentList.get(position).is_post_liked = "false"
                                        // likes must be a numeric string, or toInt throws. For
                                        // example, a liked post with "5" becomes unliked with "4".
                                        // The payload goes to the default onBindViewHolder, which
                                        // rebinds the whole row.
                                        val like=(contentList.get(position).likes?.toInt())!!.minus(1)
                                        contentList.get(position).likes=(like.toString())
                                        notifyItemChanged(position,"preunlike")
                                    }
                                    else{
                                        // A push notification is sent only when the current user
                                        // does not own the post. It goes to the author's device_id
                                        // and needs is_owner, device_id and the author id to be
                                        // non-null.
                                        if(!contentList.get(position).is_owner!!){
                                            val data = NotificationData(
                                                "Like",
                                                sharedPreferencesUser.getString("name","")!!+" like on your post"
                                            )
                                            val notification = PushNotification(
                                                data,
                                                contentList.get(position).user?.device_id!!)
                                            //---------call notification---------------
                                            Helper.sendNotification(notification,contentList.get(position).id!!,contentList.get(position).user!!.id!!,"Token ${sharedPreferences.getString("key", "")!!}")
                                        }
                                        // Liking adds one: "4" becomes "5". Then the row is
                                        // rebound so the filled heart icon is shown.
                                        contentList.get(position).is_post_liked = "true"
                                        val like=(contentList.get(position).likes?.toInt())!!.plus(1)
                                        contentList.get(position).likes=(like.toString())
                                        notifyItemChanged(position,"prelike")
                                    }
                                }
                            }

                            // A failed request leaves the icon and count unchanged.
                            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            }

                        })
                    }
                })
                //-------------enter comment page---------------------->>>>>>>>>>>
                h.comment!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // The comment screen gets the post's fields as extras. file is cast to
                        // ArrayList, so it must be an ArrayList or null, or the cast throws.
                        val intent = Intent(context, CommentActivity::class.java)
                        intent.putExtra("id",contentList.get(position).id)
                        intent.putExtra("name",contentList.get(position).user!!.fullname)
                        intent.putExtra("image",contentList.get(position).user!!.image)
                        intent.putExtra("content",contentList.get(position).content)
                        intent.putExtra("count_Comment",contentList.get(position).post_comment)
                        intent.putExtra("likes",contentList.get(position).likes)
                        intent.putExtra("file_type",contentList.get(position).file_type)
                        intent.putExtra("deviceID",contentList.get(position).user!!.device_id)
                        intent.putExtra("userID", contentList.get(position).user!!.id)
                        intent.putExtra("islike",contentList.get(position).is_post_liked)
                        intent.putExtra("owner",contentList.get(position).is_owner!!)
                        val bundle= Bundle()
                        bundle.putStringArrayList("imageFile",contentList.get(position)?.file as ArrayList<String>?)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                })
                //---------------open comment page----------------
                h.setItemClickListener(object : ItemClickListener {
                    override fun onClick(view: View?, position: Int, isLonkClick: Boolean) {
                        val intent = Intent(context, CommentActivity::class.java)
                        intent.putExtra("id",contentList.get(position).id)
                        intent.putExtra("name",contentList.get(position).user!!.fullname)
                        intent.putExtra("image",contentList.get(position).user!!.image)
                        intent.putExtra("content",contentList.get(position).content)
                        intent.putExtra("count_Comment",contentList.get(position).post_comment)
                        intent.putExtra("likes",contentList.get(position).likes)
                        intent.putExtra("file_type",contentList.get(position).file_type)
                        intent.putExtra("deviceID",contentList.get(position).user!!.device_id)
                        intent.putExtra("userID", contentList.get(position).user!!.id)
                        intent.putExtra("islike",contentList.get(position).is_post_liked)
                        intent.putExtra("owner",contentList.get(position).is_owner!!)
                        val bundle= Bundle()
                        bundle.putStringArrayList("imageFile",contentList.get(position)?.file as ArrayList<String>?)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }

                })
                //-----------open image Activity---------------
                h.image!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // Only image posts open the preview. Tapping a video post's image does
                        // nothing.
                        if(contentList.get(position).file_type!! == "image"){
                            val intent = Intent(context, ImagePreviewActivity::class.java)
                            val bundle= Bundle()
                            bundle.putStringArrayList("imageFile",contentList.get(position)?.file as ArrayList<String>?)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                })
                //-------------edit delete--------------------------------
                if(contentList.get(position).is_owner!!){
                    h.menu!!.isVisible =true
                    h.menu!!.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            val menu = PopupMenu(context, h.menu)
                            //Inflating the Popup using xml file
                            menu.menuInflater.inflate(R.menu.popupmenu, menu.menu)

                            //registering popup with OnMenuItemClickListener
                            menu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                                override fun onMenuItemClick(item: MenuItem): Boolean {
                                    when(item.itemId){
                                        R.id.action_popup_delete->{
                                                // The delete call sends the post id and the stored
                                                // user id with the same token header as the like
                                                // call.
                                                val apii = APIClient.client()?.deletePost("application/json",
                                                    "Token ${sharedPreferences.getString("key", "")!!}",
                                                    contentList.get(position).id!!,
                                                   sharedPreferences.getString("id", "")!!)
                                            apii!!.enqueue(object : Callback<ResponseBody>{
                                                override fun onResponse(
                                                    call: Call<ResponseBody>,
                                                    response: Response<ResponseBody>
                                                ) {
                                                    if(response.isSuccessful){
                                                        // On success the row at the position captured at
                                                        // bind time is removed through removeAt.
                                                        removeAt(position)
                                                    }
                                                }

                                                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                                                    Log.d("fail message","aaaaaa::"+t.message)
                                                }

                                            })
                                        }
                                        R.id.action_popup_edit->{
                                            // The edit screen gets the same post fields as the
                                            // comment screen, without the device, user, like-state
                                            // and owner extras.
                                            val intent = Intent(context, EditPostActivity::class.java)
                                            intent.putExtra("id",contentList.get(position).id)
                                            intent.putExtra("name",contentList.get(position).user!!.fullname)
                                            intent.putExtra("image",contentList.get(position).user!!.image)
                                            intent.putExtra("content",contentList.get(position).content)
                                            intent.putExtra("count_Comment",contentList.get(position).post_comment)
                                            intent.putExtra("likes",contentList.get(position).likes)
                                            intent.putExtra("file_type",contentList.get(position).file_type)
                                            val bundle= Bundle()
                                            bundle.putStringArrayList("imageFile",contentList.get(position)?.file as ArrayList<String>?)
                                            intent.putExtras(bundle)
                                            context.startActivity(intent)
                                        }
                                    }
                                    // false is returned for every menu item, whichever branch ran.
                                    return false;
                                }
                            })
                            menu.show()
                        }
                    })
                }
                else{
                    h.menu!!.isVisible =false
                }

            }
            LOADING->{
            }
        }
    }
    /**
     * After removing one element, the rows from position to the end are rebound so their captured
     * positions match again. For example, removing index 3 from 10 items leaves 9 and calls
     * notifyItemRangeChanged(3, 9).
     */
    fun removeAt(position: Int) {
        contentList!!.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, contentList.size)
    }
    /**
     * Only the last position can be LOADING, and only while the footer flag is set. For example,
     * with 5 elements and the flag on, position 4 is LOADING and positions 0 to 3 are ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == contentList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun getItemCount(): Int {
       return contentList.size
    }
    /**
     * Appends one element and notifies its new last index. Calling this while a footer is present
     * places the new element after the placeholder.
     */
    fun add(groupContent: GroupContent) {
        contentList!!.add(groupContent)
        notifyItemInserted(contentList.size - 1)
    }

    /**
     * Adds the items one at a time, so each one gets its own insert notification.
     */
    fun addAll(contentList1: List<GroupContent>) {
        Log.d("aaaaaaaaaaaaaa","ssssss::::"+contentList1.size)
        for (mc in contentList1) add(mc)
    }
    /**
     * Removes only the first element equal to r. If r is not found, indexOf returns -1 and nothing
     * happens.
     */
    fun remove(r: GroupContent?) {
        val position = contentList!!.indexOf(r)
        if (position > -1) {
            contentList.removeAt(position)
            notifyItemRemoved(position)
        }
    }
    /**
     * Clears the footer flag first, then keeps removing index 0 until the list is empty, sending
     * one removal notification per element.
     */
    fun clear() {
        isLoadingAdded = false
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }
    fun isEmpty(): Boolean {
        return itemCount == 0
    }
    /**
     * Appends an empty GroupContent as the placeholder. Call it once per page load: a second
     * placeholder would sit before the last position and be bound as an ITEM row, where user!!
     * throws.
     */
    fun addLoadingFooter() {
        isLoadingAdded = true
        add(GroupContent())
    }
    /**
     * Removes the last element, whatever it is, and clears the flag. The list must not be empty,
     * or getItem(-1) throws.
     */
    fun removeLoadingFooter() {
        isLoadingAdded = false
        val position = contentList.size - 1
        val result: GroupContent?  = getItem(position)
        if (result != null) {
            contentList.removeAt(position)
            notifyItemRemoved(position)
        }
    }
    /**
     * A direct index into contentList that throws for any position outside 0 until size.
     */
    private fun getItem(position: Int): GroupContent {
       return contentList.get(position)
    }
    //------------------view holder class--------------
    protected class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        /**
         * The views are looked up once when the holder is created from group_content. The nullable
         * types let the binding code use !! on each one.
         */
        var time: TextView? =itemView?.findViewById(R.id.time)
        var tittle:TextView? =itemView?.findViewById(R.id.tittle) as TextView?
        var circleImage=itemView?.findViewById(R.id.imageView2) as CircleImageView?
        var image:ImageView?=itemView?.findViewById(R.id.image)
        var isVideo:ImageView?=itemView?.findViewById(R.id.isVideo)
        var like:Button?=itemView?.findViewById(R.id.like)
        var comment:Button?=itemView?.findViewById(R.id.comments)
        var content:ShowMoreTextView?=itemView?.findViewById(R.id.content)
        var frameLayout=itemView?.findViewById(R.id.frames) as FrameLayout?
        var imageContainer=itemView?.findViewById(R.id.imageContainer) as FrameLayout?
        var count:TextView?=itemView?.findViewById(R.id.count) as TextView?
        var menu=itemView?.findViewById(R.id.menu) as TextView?

        override fun onClick(v: View) {
            // adapterPosition is read at click time, so the listener gets the row's current
            // position. The listener must be set first, which onBindViewHolder does for every ITEM
            // row.
            itemClickListener!!.onClick(v, adapterPosition, false)
        }

        /**
         * Set once per bind by setItemClickListener and called from onClick above.
         */
        private var itemClickListener: ItemClickListener? = null

        fun setItemClickListener(itemClickListener: ItemClickListener) {
            this.itemClickListener = itemClickListener
        }
        /**
         * Registers the holder as the click handler for the whole row, which sends taps to the
         * ItemClickListener.
         */
        init {
            // add this line to act as listener
            itemView.setOnClickListener(this)
        }

    }

    /**
     * A holder for the loading row. It holds no views, and onBindViewHolder binds nothing for it.
     */
    protected class LoadingVH(itemView: View?) :
        RecyclerView.ViewHolder(itemView!!)
    /**
     * The row click callback. It receives the clicked view, the adapter position and a long-click
     * flag, which the holder always passes as false.
     */
    interface ItemClickListener {
        fun onClick(view: View?, position: Int, isLonkClick: Boolean)

    }
}
