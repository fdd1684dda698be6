/*
 * Asks GetCategoryCourseRepository for the courses in one category and exposes the repository's
 * LiveData to the UI. init must run before getGetCourse is observed, because init replaces the
 * returned object.
 */
package com.tortator.essence.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tortator.essence.model.response.GetCourseResponse
import com.tortator.essence.repository.GetCategoryCourseRepository

class GetCourseViewModelByCategory: ViewModel()  {

    private var getCourseRepository: GetCategoryCourseRepository? = null
    private var response = MutableLiveData<List<GetCourseResponse>>()

    /**
     * Every call swaps the response field, so observers of an earlier getGetCourse result do not
     * receive later category loads.
     */
    fun init(authHeader: String,category : String){
        Log.d("Hit:","yes")
        getCourseRepository = GetCategoryCourseRepository.getInstance()
        response = getCourseRepository!!.getCourses(authHeader, category)
    }

    fun getGetCourse(): LiveData<List<GetCourseResponse>>{
        return response
    }

}
