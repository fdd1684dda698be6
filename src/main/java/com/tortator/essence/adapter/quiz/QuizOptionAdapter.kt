/*
 * Shows the choices for the current quiz question and moves the quiz forward when one is tapped.
 * On a tap, running totals go into the "score" preferences and the question counter into the
 * "count" preferences. Then the current Activity is finished, and either QuizActivity opens for
 * the next question or CongratsActivity opens after the last one. "fullScore" grows on every
 * answer, but "score" grows only when the tapped text matches ans. Each new question comes from
 * restarting QuizActivity, which reads the shared counter.
 */
package com.tortator.essence.adapter.quiz

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.tortator.essence.R
import com.tortator.essence.activity.congrat.CongratsActivity
import com.tortator.essence.activity.quiz.QuizActivity

class QuizOptionAdapter(
    score: Float,
    size: Int,
    ans: String,
    choiceList: List<String>,
    context: Context
) :
    RecyclerView.Adapter<QuizOptionAdapter.ViewHolder>() {
    /**
     * The points this question is worth. They are added to "fullScore" on every tap and to "score"
     * only on a correct answer.
     */
    private var score: Float? = null
    /**
     * The number of questions in the quiz. If it is null, the last-question test never passes, so
     * every tap leads to QuizActivity again.
     */
    private var size: Int? = null
    private var ans: String
    private var choiceList: List<String>
    private val context: Context

    init {


        this.score = score
        this.size = size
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


        holder.count!!.text = position.plus(1).toString()
        holder.option!!.text = choiceList!![position].toString()
        holder.option!!.setOnClickListener {

            Log.d(
                " bbbbb:",
                ":" + score.toString()
            )
            var a = 0.0f
            var countPreThread: SharedPreferences = context.getSharedPreferences(
                "count", Context.MODE_PRIVATE
            )
            var countEdit = countPreThread.edit()

            var scorePreThread: SharedPreferences = context.getSharedPreferences(
                "score", Context.MODE_PRIVATE
            )
            var scoreEdit = scorePreThread.edit()

            // "fullScore" adds up the points of every question answered so far, right or wrong. It
            // is the most that "score" could hold at this point.
            a = scorePreThread.getFloat("fullScore", 0.0f)
            a += score!!
            scoreEdit.putFloat("fullScore", a).apply()
            scoreEdit.commit();

            // Only a match with ans adds the points to "score". Since "fullScore" was already
            // raised, "score" stays at or below "fullScore" as long as the points are not
            // negative.
            if (holder.option!!.text == ans) {
                a = scorePreThread.getFloat("score", 0.0f)
                a += score!!
                scoreEdit.putFloat("score", a).apply()
                scoreEdit.commit();

                Toast.makeText(context, "right", Toast.LENGTH_SHORT).show();
                // Move on to the next question unless this was the last one
                if (size == null || size != countPreThread.getInt(
                        "count",
                        0
                    ) + 1
                ) {
                    // Example: with size 3 and a stored count of 1, 1 + 1 = 2 is not 3, so count
                    // becomes 2 and QuizActivity opens for the next question.
                    countEdit.putInt("count", countPreThread.getInt("count", 0) + 1).apply();
                    countEdit.commit();

                    // context is cast to Activity so this screen can be finished, which means the
                    // adapter must be built with an Activity as its context.
                    val intent = Intent(context, QuizActivity::class.java)
                    context.startActivity(intent)
                    (context as Activity).finish()

                } else {
                    // On the last question, where count + 1 equals size, clear() empties the whole
                    // "count" file. The next quiz then starts from count 0, while the "score" file
                    // is not reset here.
                    countEdit.clear();
                    countEdit.apply();
                    countEdit.commit();
                    val intent = Intent(context, CongratsActivity::class.java)
                    context.startActivity(intent)
                    (context as Activity).finish()
                }

            } else {
                // A wrong answer follows the same counter and navigation rules. The only
                // difference is that "score" is left unchanged.
                if (size == null || size != countPreThread.getInt(
                        "count",
                        0
                    ) + 1
                ) {
                    countEdit.putInt("count", countPreThread.getInt("count", 0) + 1).apply();
                    countEdit.commit();

                    val intent = Intent(context, QuizActivity::class.java)
                    context.startActivity(intent)
                    (context as Activity).finish()

                } else {
                    countEdit.clear();
                    countEdit.apply();
                    countEdit.commit();
                    val intent = Intent(context, CongratsActivity::class.java)
                    context.startActivity(intent)
                    (context as Activity).finish()
                }
            }

        }
    }


    /**
     * Exactly one row per choice.
     */
    override fun getItemCount(): Int {
        return choiceList!!.size
    }

}
