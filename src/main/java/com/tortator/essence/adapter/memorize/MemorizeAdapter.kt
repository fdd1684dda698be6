/*
 * Lists memorized vocabulary entries, one row per entry, each showing the word and a button.
 * onCreateViewHolder inflates layout_memo, and the holder looks up the word and button views once.
 * onBindViewHolder then fills those views for a position. Pressing the button sends the entry's
 * word, meaning, synonyms, antonyms and sentence as extras to FlashDetailsActivity, then finishes
 * the hosting activity, so the list screen does not stay behind.
 */
package com.tortator.essence.adapter.memorize

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tortator.essence.R
import com.tortator.essence.activity.flash.FlashDetailsActivity
import com.tortator.essence.model.response.Vocabulary

/**
 * The context both starts the details activity and is cast to Activity on each button press, so it
 * must be an Activity, not an application context.
 */
class MemorizeAdapter(private var memorized: List<Vocabulary>,
                      private val context: Context) :
    RecyclerView.Adapter<MemorizeAdapter.ViewHolder>() {

    interface ItemClickListener {
        fun onClick(view: View, position: Int, isLonkClick: Boolean)
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var flashWord: TextView? = null
        var button: TextView? = null


        init {
            flashWord = itemView.findViewById(R.id.memoword_textView_bangla)
            button = itemView.findViewById(R.id.againButton)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.layout_memo, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.flashWord!!.text = memorized[position].word
        // The lambda keeps the position given at bind time and reads the list when pressed, so the
        // extras come from whatever entry sits at that index at that moment.
        holder.button!!.setOnClickListener {
            val intent = Intent(context, FlashDetailsActivity::class.java)
            Log.d("0oooooooooooooooo", memorized[position].word!!)
            intent.putExtra("word", memorized[position].word)
            intent.putExtra("meaning", memorized[position].meaning)
            intent.putExtra("synonyms", memorized[position].synonyms)
            intent.putExtra("antonyms", memorized[position].antonyms)
            intent.putExtra("sentence", memorized[position].sentence)
            context.startActivity(intent)

            // The adapter is hosted by an activity that closes after opening the details
            val activity = context as Activity
            activity.finish()
        }
    }

    override fun getItemCount(): Int {
        return memorized.size
    }


}
