/*
 * Shows the courses for one category that an earlier screen passes in the "category" extra. The
 * extra sets the header text and is also the query for `getCourseByCategory`. The request is sent
 * with the token stored under "key" in the "userInfo" preferences. While the request runs, a
 * shimmer placeholder animates. A successful non-null response hides the shimmer and fills the
 * `course3` list with a `CourseAdapter`.
 */
package com.tortator.essence.activity.course

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.tortator.essence.R
import com.tortator.essence.adapter.course.CourseAdapter
import com.tortator.essence.api.APIClient
import com.tortator.essence.model.response.GetCourseResponse

import kotlinx.android.synthetic.main.activity_catgory_course.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CatgoryCourseActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_catgory_course)
        val intent = getIntent()
        val catrgorylist = intent.getStringExtra("category")

        val pref: SharedPreferences =
            getSharedPreferences("userInfo", Context.MODE_PRIVATE)

        // Only these four keys set a title; any other value, or a missing extra, leaves the header
        // as the layout defines it.
        when (catrgorylist) {

            "Office" -> {

                courseTittle.text= "Office Courses"

            }

            "Grammar" -> {

                courseTittle.text = "Grammar Courses"

            }

            "Spoken" -> {

                courseTittle.text = "Spoken English Courses"

            }
            "Class_9_10" -> {
                courseTittle.text= "Class 9&10 Courses"

            }


        }

        back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })

        course3.setHasFixedSize(true)
        course3.layoutManager = LinearLayoutManager(this)
        val apii = APIClient.client()
        var call: Call<List<GetCourseResponse>>? = null
        // `catrgorylist!!` throws if the "category" extra was not supplied, so every caller must
        // put it; a missing "key" preference sends the header "Token " with an empty value.
        call = apii?.getCourseByCategory(
            "application/json", "Token " + pref.getString("key", "")!!, catrgorylist!!
        )

        // Retrofit runs `enqueue` off the main thread and hands callbacks back on Android's main
        // thread, which is why the views can be touched directly here.
        call!!.enqueue(object : Callback<List<GetCourseResponse>> {
            override fun onResponse(
                call: Call<List<GetCourseResponse>>,
                response: Response<List<GetCourseResponse>>
            ) {

                // An error status or an empty body falls through silently, so the shimmer keeps
                // running and the list stays empty.
                if (response.isSuccessful&& response.body()!=null) {
                    shimmer_view_container_lesson.stopShimmerAnimation()
                    shimmer_view_container_lesson.setVisibility(View.GONE)
                    Log.d("url for getComment:", ":" + call.request().url())
                    Log.d("get comment:", ":" + response.message())
                    Log.d(" success message ", "success")
                    course3.adapter = CourseAdapter(
                        response.body()!!,
                        this@CatgoryCourseActivity
                    )
                }



            }

            override fun onFailure(call: Call<List<GetCourseResponse>>, t: Throwable) {
                // Failures are only logged; the shimmer is not stopped here either.
                Log.d("fail message", "::" + t.message)
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // The shimmer is started here rather than in `onCreate` so that it also resumes after the
        // screen returns from the background.
        shimmer_view_container_lesson.startShimmerAnimation()
    }

    override fun onPause() {
        shimmer_view_container_lesson.stopShimmerAnimation()
        super.onPause()
    }
}
