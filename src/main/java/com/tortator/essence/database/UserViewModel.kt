/*
 * Gives UI code a lifecycle-aware way to reach user data by forwarding every call to one
 * UserRepository built with the same Application. The all-users LiveData is fetched once at
 * construction, so it survives configuration changes along with the ViewModel.
 */
package com.tortator.essence.database

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.tortator.essence.model.entity.User

/**
 * A null application throws in the superclass call, before the repository is built.
 */
class UserViewModel(application: Application?) : AndroidViewModel(application!!) {
    private val mRepository = UserRepository(application)
    private val users: LiveData<List<User>>
    val allUser: LiveData<List<User>>
        get() = users

    fun insert(user: User?) {
        mRepository.insert(user)
    }

    fun updateGender(gender: String, email: String) {
        var gender = gender
        var email = email
        mRepository.updateGender(gender, email)
    }

    fun updateStatus(status: String, email: String) {
        var status = status
        var email = email
        mRepository.updateStatus(status, email)
    }

    fun updateLevel(level: String, email: String) {
        var level = level
        var email = email
        mRepository.updateLevel(level, email)
    }

    fun updateScore(score: Float, email: String) {
        var score = score
        var email = email
        mRepository.updateScores(score, email)
    }

    fun delete(user: User?) {
        mRepository.delete(user!!)
    }

    /**
     * Each call returns a fresh LiveData from the repository rather than a shared one.
     */
    fun getUser(email: String): LiveData<User> {
        return mRepository.getUser(email)
    }

    init {
        users = mRepository.allUsers
    }
}
