/*
 * Shows one quiz question's choices as numbered buttons, and saves the last one the user tapped.
 * Each tap writes the chosen text to a preferences file tied to quizId, then redraws the list so
 * only that row is highlighted. The highlight depends on selectedItemPosition, which taps set and
 * each bind reads. Apart from quizId, context and choiceList, the constructor values are stored
 * but not read here.
 */
package com.tortator.essence.adapter.quiz

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tortator.essence.R

class ChapterQuizOptionAdapter(

    quizId:String,
    id: String,
    type: String,
    score: Float,
    size: Int,
    quizSize:Int,
    ans: String,
    choiceList: MutableList<String>,
    context: Context
) :
    RecyclerView.Adapter<ChapterQuizOptionAdapter.ViewHolder>() {
    private var quizId:String
    private var id: String
    private var type: String
    private var score: Float? = null
    private var size: Int? = null
    private var ans: String
    private var choiceList: MutableList<String>
    private val context: Context
    /**
     * -1 matches no adapter position, so until the first tap every row is drawn with the
     * unselected background.
     */
    private var selectedItemPosition = -1
    private var quizSize:Int? =null

    init {

        this.quizId=quizId
        this.id = id
        this.type = type
        this.score = score
        this.size = size
        this.quizSize = quizSize
        this.ans = ans
        this.choiceList = choiceList
        this.context = context
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var count: TextView?
        var option: Button?
        private var itemClickListener: ItemClickListener? = null
        fun setItemClickListener(itemClickListener: ItemClickListener?) {
            this.itemClickListener = itemClickListener
        }

        init {
            count = itemView.findViewById(R.id.count)
            option = itemView.findViewById(R.id.option)
        }

    }

    interface ItemClickListener {
        fun onClick(view: View, position: Int, isLonkClick: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.options_adapter, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.d("bbbbbbbbbbbbb", "aaaa" + choiceList!!.size)
        // Numbering is 1-based: the row at position 0 shows "1", and the row at position 2 shows
        // "3".
        holder.count!!.text = position.plus(1).toString()
        holder.option!!.text = choiceList!![position]
        holder.option!!.setOnClickListener {

            // Each quizId gets its own preferences file, so answers to different quizzes are kept
            // apart. A later tap in the same quiz overwrites the stored "ans".
            val sharedPreferencesAns = context.getSharedPreferences("ans"+quizId, Context.MODE_PRIVATE)
            val editorsharedPreferencesAns = sharedPreferencesAns!!.edit()

            editorsharedPreferencesAns.putString("ans", holder.option!!.getText().toString()).apply();
            editorsharedPreferencesAns.commit()

            // The listener keeps the position from this bind. notifyDataSetChanged rebinds every
            // row, so the old row returns to shape15 and only the tapped row gets shape14.
            selectedItemPosition = position
            notifyDataSetChanged()
        }

        // Highlight the option the user picked last
        if (selectedItemPosition == position) {
            holder.option!!.setBackgroundResource(R.drawable.shape14)

        } else {
            holder.option!!.setBackgroundResource(R.drawable.shape15)
        }

    }


    /**
     * Exactly one row per choice; an empty list shows nothing, and no click can then be made.
     */
    override fun getItemCount(): Int {
        return choiceList!!.size
    }

}
