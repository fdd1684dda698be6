/*
 * Room data access for users_table: it inserts users, reads one user by email or all rows as
 * LiveData that re-emits when the table changes, updates single columns keyed by email, and
 * deletes users.
 */
package com.tortator.essence.model.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tortator.essence.model.entity.User

@Dao
interface UserDao {
    /**
     * On a key clash, such as a repeated id, IGNORE keeps the existing row and skips the insert
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(word: User)

    @Query("SELECT * FROM users_table WHERE email=:email")
    fun getUser(email: String?): LiveData<User>

    @Query("SELECT * FROM users_table")
    fun getUsers(): LiveData<List<User>>

    /**
     * Each update changes every row with that email, and changes nothing when no row matches.
     */
    @Query("UPDATE users_table set status = :status WHERE email = :email")
    fun updateStatus(status: String?, email: String?)

    @Query("UPDATE users_table set gender = :gender WHERE email = :email")
    fun updateGender(gender: String?, email: String?)

    @Query("UPDATE users_table set level = :level WHERE email = :email")
    fun updateLevel(level : String? , email : String?)

    @Query("UPDATE users_table set scores = :scores WHERE email = :email")
    fun updateScores(scores : Float? , email : String?)

    @Delete
    fun delete(user: User)
}
