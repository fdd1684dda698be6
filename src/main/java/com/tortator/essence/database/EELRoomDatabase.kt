/*
 * Defines the Room database for the User table, handed out as one lazily built instance per
 * process, plus a shared four-thread pool for writes. getDatabase uses double-checked locking, so
 * racing first callers build only one database and later calls skip the lock.
 */
package com.tortator.essence.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.tortator.essence.model.dao.UserDao
import com.tortator.essence.model.entity.User
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@Database(
    entities = [User::class],
    version = 1, exportSchema = false
)
abstract class EELRoomDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao?

    companion object {
        private const val NUMBER_OF_THREADS = 4
        val databaseWriteExecutor: ExecutorService = Executors.newFixedThreadPool(
            NUMBER_OF_THREADS
        )
        @Volatile
        private var INSTANCE: EELRoomDatabase? = null
        fun getDatabase(context: Context): EELRoomDatabase? {
            if (INSTANCE == null) {
                synchronized(EELRoomDatabase::class.java) {
                    if (INSTANCE == null) {
                        // The application context keeps the singleton from holding an Activity. If
                        // the version changes without a migration, Room drops and recreates the
                        // tables, and the stored users are lost.
                        INSTANCE = Room.databaseBuilder(
                            context.getApplicationContext(),
                            EELRoomDatabase::class.java, "eel_database"
                        )
                            .fallbackToDestructiveMigration()
                            .build()
                    }
                }
            }
            return INSTANCE
        }
    }
}
