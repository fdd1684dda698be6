/*
 * Binds notification records to cards in a RecyclerView. Each row shows the notification text, a
 * thumbnail taken from the linked post's first file or a fixed default image, and a relative age
 * worked out from the creation timestamp; unread rows get a grey card. A click travels from the
 * row's OnClickListener in ViewHolder to the ItemClickListener that each bind installs. That
 * listener sends a request marking the notification read and, without waiting for the reply, opens
 * ViewPostActivity with the post's fields passed as extras.
 */
package com.tortator.essence.adapter.notification

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.activity.preview.ViewPostActivity
import com.tortator.essence.api.APIClient
import com.tortator.essence.api.APIInterface
import com.tortator.essence.model.response.IsRead
import com.tortator.essence.model.response.NotificationResponse
import com.tortator.essence.utlis.Helper

import java.text.SimpleDateFormat

import okhttp3.ResponseBody

import org.ocpsoft.prettytime.PrettyTime

import retrofit2.Call
import retrofit2.Response

class   NotificationAdapter(private var notificationList: List<NotificationResponse>, private val context:Context) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    /**
     * Looks up the row's views once in init and forwards clicks on the whole row to whichever
     * ItemClickListener the latest bind installed.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var tittle:TextView? = null
        var time:TextView? = null
        var circleImage: ImageView? = null
        var cardView: CardView? = null
        private var itemClickListener: ItemClickListener? = null
        fun setItemClickListener(itemClickListener: ItemClickListener) {
            this.itemClickListener = itemClickListener
        }
        override fun onClick(view: View) {
            // adapterPosition is read when the click happens, not when the row was bound.
            // onBindViewHolder always sets a listener, so a bound row has one here.
            itemClickListener!!.onClick(view, adapterPosition, false)
        }
        init {
            tittle=itemView.findViewById(R.id.tittle)
            time=itemView.findViewById(R.id.time)
            circleImage=itemView.findViewById(R.id.circleImage)
            cardView=itemView.findViewById(R.id.cardView)
            itemView.setOnClickListener(this)
        }
    }
    interface ItemClickListener {
        fun onClick(view: View, position: Int, isLonkClick: Boolean)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.notification,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // No branch resets the card colour for read rows, so keeping holders out of reuse stops a
        // grey background from carrying over to another row.
        holder.setIsRecyclable(false)
        holder.tittle!!.text=notificationList[position].content

        // posts without files show a default image
        if ((notificationList[position].post!!.file?.size ?: 0)==0)
        {
            Glide.with(context).load("https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/file%2Fdefault%20image.png?alt=media&token=YOUR_STORAGE_TOKEN").fitCenter().centerCrop().into(holder.circleImage!!)

        }
        else
        {
            Glide.with(context).load(notificationList[position].post!!.file!![0]).fitCenter().centerCrop().into(holder.circleImage!!)
        }


        // The pattern stops at milliseconds, and parse throws if the start of the text doesn't
        // match it.
        val format1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
        val working_date = notificationList[position].created_at
        // split off the timezone offset and apply it to the parser
        val times = working_date!!.split("+")
        val prettyTime2 = PrettyTime()
        // The pattern has no zone field, so the offset after the first "+" sets the parser's zone;
        // a value without "+" is parsed whole as device-local time.
        Helper.readInOffsetZone(format1, working_date)
        // Only the text before the first "+" is parsed, so a timestamp ending in "+05:00" loses
        // that suffix here.
        val date = format1.parse(times[0])
        // PrettyTime describes the parsed instant relative to the current time, such as a number
        // of minutes or hours ago.
        holder.time!!.text = prettyTime2.format(date)

        // Only the exact string "false" counts as unread. Null or any other value keeps the
        // layout's default colour.
        if (notificationList[position].is_read.equals("false"))
        {
            holder.cardView!!.setCardBackgroundColor(Color.parseColor("#9A9A9A"))
        }



        // Its "key" entry supplies the token for the read-status request.
        val sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE)

        holder.setItemClickListener(object : ItemClickListener {
            // This position comes from ViewHolder.onClick and shadows the bind's position
            // parameter.
            override fun onClick(view: View, position: Int, isLonkClick: Boolean) {

                val isRead = IsRead("true")
                val apii: APIInterface? = APIClient.client()
                // If client() returns null, no request is sent, but the post still opens below.
                apii?.let {
                    apii.updateNotificationStatus(
                        notificationList[position].id!!
                        ,
                        "application/json",
                        "Token "+sharedPreferences.getString("key", "")!! ,

                        isRead

                    )?.enqueue(object :
                        retrofit2.Callback<ResponseBody> {

                        // The reply is only logged. The row's colour and is_read value are not
                        // changed here.
                        override fun onResponse(
                            call1: Call<ResponseBody>,
                            response1: Response<ResponseBody>
                        ) {
                            Log.d("url for signup:", ":" + call1.request().url())
                            Log.d("message for signup:", ":" + response1.message())
                            Log.d(" success message ","success")



                        }

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            Log.d("fail message", "::" + t.message)


                        }
                    })
                }





                // This runs straight after enqueue, so the post opens before the server answers.
                val intent = Intent(context, ViewPostActivity::class.java)
                intent.putExtra("id",notificationList[position].post!!.id)
                intent.putExtra("name",notificationList[position].post!!.user!!.fullname)
                intent.putExtra("image",notificationList[position].post!!.user!!.image)
                intent.putExtra("content",notificationList[position].post!!.content)
                intent.putExtra("count_Comment",notificationList[position].post!!.post_comment)
                intent.putExtra("likes",notificationList[position].post!!.likes)
                intent.putExtra("file_type",notificationList[position].post!!.file_type)
                intent.putExtra("deviceID",notificationList[position].post!!.user!!.device_id)
                intent.putExtra("userID",notificationList[position].post!!.user!!.id)
                intent.putExtra("islike",notificationList[position].post!!.is_post_liked)
                // is_owner must be non-null, or this line throws before the activity starts.
                intent.putExtra("owner",notificationList[position].post!!.is_owner!!)


                val bundle = Bundle()
                // The post's file list goes into a separate Bundle under "imageFile". A null list
                // stores a null extra.
                bundle.putStringArrayList(
                    "imageFile",
                    notificationList[position].post!!.file as ArrayList<String>?
                )
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        })



    }

    /**
     * The row count always follows the size of the list given to the constructor.
     */
    override fun getItemCount(): Int {
        return notificationList.size
    }
}
