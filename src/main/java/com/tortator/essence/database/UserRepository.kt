/*
 * Wraps the user DAO so that writes run on the database's shared executor while reads come back as
 * LiveData that Room refreshes on change. The DAO is looked up once in init, and the all-users
 * query is created there too, so every caller of allUsers shares one LiveData.
 */
package com.tortator.essence.database

import android.app.Application
import androidx.lifecycle.LiveData
import com.tortator.essence.model.dao.UserDao
import com.tortator.essence.model.entity.User

class UserRepository(application: Application?) {
    private var userDao: UserDao? = null
    private val users: LiveData<List<User>>
    private lateinit var user: LiveData<User>
    val allUsers: LiveData<List<User>>
        get() = users

    fun updateGender(gender: String, email: String) {
        var gender = gender
        var email = email
        // The write is queued and the call returns at once, so callers get no signal when it
        // finishes. With four pool threads, two queued writes may run in either order.
        EELRoomDatabase.databaseWriteExecutor.execute(Runnable {
            userDao!!.updateGender(
                gender,
                email
            )
        })
    }

    fun updateStatus(status: String, email: String) {
        var status = status
        var email = email
        EELRoomDatabase.databaseWriteExecutor.execute(Runnable {
            userDao!!.updateStatus(
                status,
                email
            )
        })
    }

    fun updateLevel(level: String, email: String) {
        var level = level
        var email = email
        EELRoomDatabase.databaseWriteExecutor.execute(Runnable {
            userDao!!.updateLevel(
                level,
                email
            )
        })
    }

    fun updateScores(score: Float, email: String) {
        var score = score
        var email = email
        EELRoomDatabase.databaseWriteExecutor.execute(Runnable {
            userDao!!.updateScores(
                score,
                email
            )
        })
    }

    /**
     * A null argument is only dereferenced on the executor thread, so its NullPointerException is
     * thrown there rather than to the caller.
     */
    fun insert(cart: User?) {
        EELRoomDatabase.databaseWriteExecutor.execute(Runnable { userDao!!.insert(cart!!) })
    }

    fun delete(user: User) {
        EELRoomDatabase.databaseWriteExecutor.execute(Runnable { userDao!!.delete(user) })
    }

    /**
     * Each call builds a new LiveData and overwrites the stored field. Room runs the query itself
     * off the main thread.
     */
    fun getUser(email: String): LiveData<User> {
        user = userDao!!.getUser(email)
        return user
    }

    /**
     * If getDatabase returns null, userDao stays null and the !! below throws, so construction
     * fails.
     */
    init {
        val db = EELRoomDatabase.getDatabase(
            application!!
        )
        if (db != null) {
            userDao = db.userDao()!!
        }
        users = userDao!!.getUsers()
    }
}
