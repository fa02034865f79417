/*
 * Room database that exposes the remote log DAO; build opens remote-logs.db, and
 * fallbackToDestructiveMigration discards stored logs when the schema changes without a migration.
 */
package dk.meldenia.coopplus.core.logging.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class RemoteLogDatabase : RoomDatabase() {
    abstract fun getLogsDao(): RemoteLogDao

    companion object {
        fun build(context: Context): RemoteLogDatabase = Room
            .databaseBuilder(context, RemoteLogDatabase::class.java, "remote-logs.db")
            .fallbackToDestructiveMigration()
            .build()
    }
}
