/*
 * Lists the lessons of one course in a grid. It reads the course id, instructor, lesson count and
 * course name from the launching Intent. It asks `GetLessonViewModel` to load lessons with the
 * stored token and observes its `lessons` data. When a list arrives, the shimmer placeholder is
 * removed and, if the list has items, a `LessonGridAdapter` is built from it.
 */
package com.tortator.essence.activity.course

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.tortator.essence.R
import com.tortator.essence.adapter.course.grid.LessonGridAdapter
import com.tortator.essence.model.response.GetLessonResponse
import com.tortator.essence.viewmodel.GetLessonViewModel

import kotlinx.android.synthetic.main.activity_show_all_lesson.*

class ShowAllLessonActivity: AppCompatActivity() {
    private lateinit var getLessonViewModel: GetLessonViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_all_lesson)
        val pref: SharedPreferences =
            getSharedPreferences("userInfo", Context.MODE_PRIVATE)

        // `ViewModelProvider(this)` scopes the view model to this activity, so the same instance
        // survives configuration changes such as rotation.
        getLessonViewModel = ViewModelProvider(this).get(GetLessonViewModel::class.java)

        val intent = getIntent()
        val courseId = intent.getStringExtra("course_id")
        val instructor = intent.getStringExtra("instructor")
        val no_of_lesson = intent.getStringExtra("no_of_lesson")
        // The extra keys must match the caller's spelling exactly, including "couseName"; any
        // extra that is absent comes back as null.
        val couseName = intent.getStringExtra("couseName")


        shimmer_view_container.setVisibility(View.VISIBLE)


        coursename.text = couseName


        back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })


        // `courseId!!` throws if the "course_id" extra is missing.
        getLessonViewModel.refresh(courseId!!, "Token " + pref.getString("key", "")!!)
        // A LiveData observer tied to `this` gets only updates while the activity is at least
        // started, and it is removed on destroy.
        getLessonViewModel.lessons.observe(this, object : Observer<List<GetLessonResponse>> {

            override fun onChanged(lessons: List<GetLessonResponse>) {


                // The shimmer is stopped for any delivered list, so an empty result leaves a blank
                // grid with no adapter and no message.
                if (lessons != null) {
                    shimmer_view_container.stopShimmerAnimation()
                    shimmer_view_container.setVisibility(View.GONE)
                    if (!lessons.isNullOrEmpty()){

              // `instructor!!` and `no_of_lesson!!` throw if those extras were not passed.
              lessonGrid.adapter = LessonGridAdapter(lessons, this@ShowAllLessonActivity, instructor!!, no_of_lesson!!)

                    }
                }

            }
        })

    }

    override fun onResume() {
        super.onResume()
        shimmer_view_container.startShimmerAnimation()
    }

    override fun onPause() {
        shimmer_view_container.stopShimmerAnimation()
        super.onPause()
    }
}
