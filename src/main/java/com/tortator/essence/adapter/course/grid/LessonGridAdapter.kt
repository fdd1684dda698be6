/*
 * Shows one grid cell per lesson, with its title, description, chapter count, a shared lesson
 * count and an image loaded through Glide. A lock icon marks paid lessons when the stored
 * subscription flag is off. Tapping the image opens CourseActivity with the lesson's details for
 * free lessons or subscribed users; otherwise it shows a toast and opens BeforePaymentActivity.
 * The subscription flag is read from the "subcription" preferences each time a cell is built and
 * again on each tap.
 */
package com.tortator.essence.adapter.course.grid

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.activity.course.CourseActivity
import com.tortator.essence.activity.payment.BeforePaymentActivity
import com.tortator.essence.model.response.GetLessonResponse

class LessonGridAdapter(private var courseList: List<GetLessonResponse>, private val context: Context, private val instructor:String, private val noOfLesson:String) :
  BaseAdapter() {
  /**
   * These fields hold the views of whichever cell getView built most recently, and every call
   * overwrites them.
   */
  var tittle:TextView?=null
  var intro: TextView? = null
  var image: ImageView? = null
  var lock:ImageView?=null
  var noOfChapter: Button? = null
  var noOfLessons: Button? = null


  override fun getCount(): Int {
    return courseList.size
  }

  override fun getItem(position: Int): Any? {
    return null
  }

  override fun getItemId(position: Int): Long {
    return 0
  }

  override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {


    // Each call inflates a fresh cell and ignores convertView, so the lock icon starts unset and
    // free rows need no clearing.
    val view1 = LayoutInflater.from(parent!!.context).inflate(R.layout.course_layout4, parent, false);
    tittle=view1.findViewById(R.id.tittle)
    intro = view1.findViewById(R.id.intro)
    image = view1.findViewById(R.id.image)
    lock=view1.findViewById(R.id.lock)
    noOfChapter = view1.findViewById(R.id.noOfChapter)
    noOfLessons=view1.findViewById(R.id.noOfLesson)
    // A missing "is_subscribed" entry reads as false, so users count as unsubscribed until the
    // flag is stored.
    val subPreferences: SharedPreferences =context.getSharedPreferences("subcription", Context.MODE_PRIVATE)


    tittle!!.setText(courseList[position].lesson_title)
    intro!!.setText(courseList[position].lesson_description)
    // The chapter count comes from each item, but the lesson count is the single constructor
    // value; for example, noOfLesson "12" shows "L:12" on every cell.
    noOfChapter!!.setText("ch:${courseList[position].number_of_chapter}")
    noOfLessons!!.setText("L:${noOfLesson}")





















    // While the image loads, the progress drawable shows; if the load fails, the fallback drawable
    // replaces it.
    val courseImage = courseList!![position].lesson_image
    Glide
      .with(context)
      .load(courseImage)
      .placeholder(R.drawable.progress_animation)
      .error(R.drawable.english)
      .fitCenter()
      .into(image!!)


    // is_free is force-unwrapped, so a null value throws here. The lock shows only when a lesson
    // is paid and the user is not subscribed.
    if(!courseList[position].is_free!!){

      if(!subPreferences.getBoolean("is_subscribed",false)){
        lock!!.setImageResource(R.drawable.ic_baseline_lock_24)

      }



    }


    // Only the image reacts to taps. The listener keeps this call's position, and it reads the
    // subscription flag again when tapped, not when the cell was built.
    image!!.setOnClickListener( object : View.OnClickListener {
      override fun onClick(view: View?) {


        // A paid lesson opens only for subscribers. Without a subscription, the tap leads to the
        // payment screen instead.
        if(!courseList[position].is_free!!){

          if(subPreferences.getBoolean("is_subscribed",false)){
            val intent = Intent(context, CourseActivity::class.java)
            intent.putExtra("id",  courseList[position].id)
            intent.putExtra("tittle", courseList[position].lesson_title)
            intent.putExtra("des", courseList[position].lesson_description)
            intent.putExtra("promoVideo", courseList[position].lesson_promo_vedio)
            intent.putExtra("instructor", instructor)
            intent.putExtra("isinrolled",courseList[position].is_lesson_enrolled)
            intent.putExtra("courseId",courseList[position].course)
            context.startActivity(intent)

          }

          else{
            Toast.makeText(context,"Please update your subscription", Toast.LENGTH_SHORT).show()

            val intent = Intent(context, BeforePaymentActivity::class.java)
            context.startActivity(intent)

          }


        }
        else{


          // A free lesson opens with the same extras as a paid lesson opened by a subscriber.
          val intent = Intent(context, CourseActivity::class.java)
          intent.putExtra("id",  courseList[position].id)
          intent.putExtra("tittle", courseList[position].lesson_title)
          intent.putExtra("des", courseList[position].lesson_description)
          intent.putExtra("promoVideo", courseList[position].lesson_promo_vedio)
          intent.putExtra("instructor", instructor)
          intent.putExtra("isinrolled",courseList[position].is_lesson_enrolled)
          intent.putExtra("courseId",courseList[position].course)
          context.startActivity(intent)



        }




      }
    })

    return view1
  }






}
