/*
 * Room entity for users_table: each constructor property becomes a nullable column, and the row
 * key is the separate id field.
 */
package com.tortator.essence.model.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "users_table")
class User (var username: String? = null,
                 var email: String? = null,
                 var password: String? = null,
                 val is_student : Boolean? = null,
                 val is_teacher : Boolean? = null,
                 val phone: String? = null,
                 val gender :String? = null,
                 val key: String? = null,
                 val user: String? = null,
                 val status: String? = null,
                 val fullName: String? = null,
                 val level: String? = null,
                 val scores: Float? = null,
                  val student_id : String? = null,
                 val num_of_courses_enrolled : String? = null,
                 val num_of_courses_complete : String? = null,
                 val student_location : String? = null)
{
    /**
     * While the id is 0, Room treats it as unset and assigns the next value on insert, so read the
     * id from a loaded row rather than from a new User.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0
}
