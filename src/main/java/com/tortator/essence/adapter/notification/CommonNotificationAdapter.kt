/*
 * Shows each notification as a card with its title, its body and how long ago it was created.
 * onCreateViewHolder inflates the notification1 layout, and the holder looks up its views once.
 * onBindViewHolder fills them from the list item at the given position. The creation time is
 * parsed with a millisecond pattern after any text from the first '+' is cut off, and PrettyTime
 * turns the result into text relative to the current clock.
 */
package com.tortator.essence.adapter.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.tortator.essence.R
import com.tortator.essence.model.response.CommonNotificationResponse
import com.tortator.essence.utlis.Helper

import java.text.SimpleDateFormat
import java.util.Date

import org.ocpsoft.prettytime.PrettyTime

class CommonNotificationAdapter(private var notificationList: List<CommonNotificationResponse>,
                                private val context: Context
) : RecyclerView.Adapter<CommonNotificationAdapter.ViewHolder>() {

    interface ItemClickListener {
        fun onClick(view: View, position: Int, isLonkClick: Boolean)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tittle: TextView? = null
        var time: TextView? = null
        var content: TextView? = null
        var cardView: CardView? = null

        init {
            tittle=itemView.findViewById(R.id.tittle)
            this.time=itemView.findViewById(R.id.time)
            this.content=itemView.findViewById(R.id.content)
            this.cardView=itemView.findViewById(R.id.cardView)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.notification1, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Marking the holder non-recyclable stops RecyclerView from reusing it for another
        // position.
        holder.setIsRecyclable(false)
        holder.tittle!!.text = notificationList[position].title
        holder.content!!.text = notificationList[position].body
        // The pattern has no zone field, so the text is read in the offset given at its end, or the device's default time zone if none.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        // created_at must be non-null, because the !! throws before any time is shown.
        val time = notificationList[position].created_at!!
        Helper.readInOffsetZone(simpleDateFormat, time)
        // Drop the time zone offset before parsing
        val str = time.split("+")

        val p = PrettyTime()
        // str[0] is the text before the first '+', or the whole string when there is no '+'. An
        // offset written with '-' is left in, and parse(String) may stop once the pattern matches
        // without reading the trailing text.
        val ago : Date = simpleDateFormat.parse(str[0])
        // PrettyTime compares the parsed instant with the current time and gives text such as "3
        // hours ago".
        holder.time!!.text=p.format(ago)



    }

    /**
     * The list is only read here, so the row count stays equal to the size of the list passed in.
     */
    override fun getItemCount(): Int {
        return notificationList.size
    }




}
