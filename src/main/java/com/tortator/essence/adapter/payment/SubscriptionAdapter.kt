/*
 * Shows a list of subscription packages, one row each with title, "<days> Days" and price, and
 * lets the user pick one. A tap on a row goes from the ViewHolder's click handler to the listener
 * attached in onBindViewHolder. That listener saves the package's id, title and price to the
 * "subscriptionListData" preferences and records the row's position in selectedItemPosition. It
 * then rebinds every row, so only the chosen row shows the check icon and solid background.
 */
package com.tortator.essence.adapter.payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tortator.essence.R
import com.tortator.essence.model.response.Subscription

class SubscriptionAdapter(subscriptionList: List<Subscription>, context: Context) :
    RecyclerView.Adapter<SubscriptionAdapter.ViewHolder>() {
    /**
     * Only assigned in init from the non-null constructor argument, which is why the !! reads
     * below do not throw.
     */
    private var subscriptionList: List<Subscription>?
    private var selectedItemPosition = -1
    private val context: Context

    init {
        this.subscriptionList = subscriptionList
        this.context = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.layout_payment, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder is marked not recyclable, so RecyclerView won't reuse this row's views for
        // another position.
        holder.setIsRecyclable(false)
        val subscription = subscriptionList?.get(position)!!
        holder.packageName!!.setText(subscription.packageSub!!.title!!)
        // duration_day is joined to the suffix as text, so a duration of "30" shows as "30 Days".
        holder.packageDay!!.setText(subscription.packageSub!!.duration_day!! + " Days")
        holder.packageAmmout!!.setText(subscription.price)

        // A new listener replaces the old one on each bind; it uses the position passed in at tap
        // time, taken from getAdapterPosition, not the position captured here.
        holder.setItemClickListener(object : ItemClickListener {
            override fun onClick(view: View?, position: Int, isLonkClick: Boolean) {
                // Remember the chosen subscription and highlight it
                val sharedSubscription = context.getSharedPreferences("subscriptionListData", 0)
                val editSharedSubscription = sharedSubscription.edit()
                val subscription = subscriptionList?.get(position)!!
                editSharedSubscription.putString("id", subscription.id!!)
                editSharedSubscription.putString("packageName", subscription.packageSub!!.title!!)
                editSharedSubscription.putString("price", subscription.price)
                editSharedSubscription.apply()
                editSharedSubscription.commit()
                // Rebinding every row is what removes the highlight from the previously chosen row
                // while the new one gains it.
                selectedItemPosition = position
                notifyDataSetChanged()
            }
        })
        // selectedItemPosition starts at -1, so no row is highlighted until the first tap.
        if (selectedItemPosition == position) {
            holder.checkpayment!!.setVisibility(View.VISIBLE)
            holder.linearLayout!!.setBackgroundResource(R.drawable.paymentshape)
        } else {
            holder.checkpayment!!.setVisibility(View.GONE)
            holder.linearLayout!!.setBackgroundResource(R.drawable.paymentshapedot)
        }
    }

    override fun getItemCount(): Int {
        return subscriptionList!!.size
    }

    interface ItemClickListener {
        fun onClick(view: View?, position: Int, isLonkClick: Boolean)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private var itemClickListener: ItemClickListener? = null
        var packageDay: TextView? = null
        var packageName: TextView? = null
        var packageAmmout: TextView? = null
        var checkpayment: ImageView? = null
        var linearLayout: LinearLayout? = null

        init {
            itemView.setOnClickListener(this)
            packageDay = itemView.findViewById(R.id.packageDay)
            packageName = itemView.findViewById(R.id.packageName)
            packageAmmout = itemView.findViewById(R.id.packageAmmout)
            checkpayment = itemView.findViewById(R.id.checkpayment)
            linearLayout = itemView.findViewById(R.id.paymentLayout)
        }

        fun setItemClickListener(itemClickListener: ItemClickListener?) {
            this.itemClickListener = itemClickListener
        }

        override fun onClick(v: View) {
            val position = getAdapterPosition()
            // getAdapterPosition returns NO_POSITION while the row is being removed or the adapter
            // is mid-update; the tap is then ignored.
            if (position == RecyclerView.NO_POSITION) return
            // onBindViewHolder sets the listener before the row is shown, so it is present when a
            // tap arrives.
            itemClickListener!!.onClick(v, position, false)
        }
    }
}
