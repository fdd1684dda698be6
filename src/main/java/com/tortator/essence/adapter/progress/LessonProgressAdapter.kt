/*
 * Shows one expandable row per lesson, and each bind fetches that lesson's chapter progress to
 * fill a nested list inside the row. Expanded state is kept on each lesson object, so it survives
 * view recycling. A header click flips that flag and calls notifyItemChanged, which re-runs
 * onBindViewHolder. That rebind updates the arrows and visibility and sends the chapter request
 * again. When a response arrives for the row the holder still shows, the nested list gets a
 * ChapterProgressAdapter built from the response body.
 */
package com.tortator.essence.adapter.progress

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortator.essence.R
import com.tortator.essence.adapter.ans.AnsAdapter
import com.tortator.essence.api.APIClient
import com.tortator.essence.model.response.progress.ChapterResponseForProgress
import com.tortator.essence.model.response.progress.LessonResponseForProgress
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * courseListPrevious is never read here except to pass it unchanged as the first argument of
 * getChapterPerformance and of ChapterProgressAdapter.
 */
class LessonProgressAdapter(private var courseListPrevious:String, private var courseList:List<LessonResponseForProgress>,private val context: Context) :RecyclerView.Adapter<LessonProgressAdapter.ViewHolder>(){

    inner class ViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView){
        var linearLayout: LinearLayout =itemView.findViewById(R.id.tittleLayout)
        var expandableLayout: ConstraintLayout =itemView.findViewById(R.id.expandableLayout)
        var tittle: TextView =itemView.findViewById(R.id.cj_title)
        var up: ImageView=itemView.findViewById(R.id.up)
        var down:ImageView=itemView.findViewById(R.id.down)
        private var itemClickListener: AnsAdapter.ItemClickListener? = null
        var course :RecyclerView =itemView.findViewById(R.id.progress_chapter)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.lesson_progress_layout, parent, false)
        return  ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {

        holder.tittle.text= courseList[position].lesson_title

        val isExpand = courseList[position]
        // An expanded row shows its chapter area with the up arrow, and a collapsed row hides it
        // and shows the down arrow, so exactly one arrow is visible.
        if (isExpand!!.expanded){
            holder.expandableLayout.visibility = View.VISIBLE
            holder.up.visibility= View.VISIBLE
            holder.down.visibility=View.GONE
        }else{
            holder.expandableLayout.visibility = View.GONE
            holder.down.visibility= View.VISIBLE
            holder.up.visibility=View.GONE
        }

        val pref: SharedPreferences = context.getSharedPreferences(
            "userInfo",
            Context.MODE_PRIVATE
        )
        // Each bind gets a new LinearLayoutManager, and auto-measure is on with nested scrolling
        // off. This lets the inner list size itself to its content inside the outer list rather
        // than scroll on its own.
        val manager = LinearLayoutManager(context)
        manager.isAutoMeasureEnabled = true
        holder.course.setHasFixedSize(false)
        holder.course.isNestedScrollingEnabled=false
        holder.course.layoutManager =manager

        // Loads the chapter progress of this lesson into the nested list
        val apii = APIClient.client()
        // The request goes out on every bind, including each rebind after a toggle, and
        // authenticates with "Token " followed by the "key" value stored in the "userInfo"
        // preferences.
        val call : Call<List<ChapterResponseForProgress>>? = apii?.getChapterPerformance(
            courseListPrevious,
            courseList[position].lesson_id,
            "application/json",
            "Token " +( pref.getString("key","")!!))

        call!!.enqueue(object: Callback<List<ChapterResponseForProgress>> {
            override fun onResponse(
                call: Call<List<ChapterResponseForProgress>>,
                response: Response<List<ChapterResponseForProgress>>
            ) {
                Log.d("get:","::"+response.raw());
                // The holder may be reused for another row before the reply arrives, so the body
                // is applied only if the holder is still at the position the request was made for.
                // For example, a reply for row 3 is dropped if the holder now shows row 7.
                if (response.isSuccessful && response.body()!= null && holder.adapterPosition == position) {
                    holder.course.adapter = ChapterProgressAdapter(courseListPrevious,
                        courseList[position].lesson_id,
                        response.body()!!,
                        context)
                }
            }

            // Failures are only logged, so the nested list keeps whatever adapter it already had.
            override fun onFailure(call: Call<List<ChapterResponseForProgress>>, t: Throwable) {

                Log.d("fails:","::"+t.message);
            }

        })


        // The bound position is captured here, so the click flips the flag of the lesson this row
        // was bound to.
        holder.linearLayout.setOnClickListener {
            courseList[position]!!.expanded = !courseList[position]!!.expanded
            notifyItemChanged(position) }

    }

    override fun getItemCount(): Int {

        return courseList.size
    }
}
