/*
 * Room database storing RemoteLogEvent rows, with LogTypeConverters handling column types; build
 * opens it from a context under a fixed file name.
 */
package dk.meldenia.coopplus.core.logging

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import dk.meldenia.coopplus.core.database.converters.LogTypeConverters
import dk.meldenia.coopplus.core.logging.data.RemoteLogDao
import dk.meldenia.coopplus.core.logging.data.RemoteLogEvent

@Database(entities = [RemoteLogEvent::class], version = 3)
@TypeConverters(LogTypeConverters::class)
abstract class RemoteLogDatabase : RoomDatabase() {

    abstract val logsDao: RemoteLogDao

    companion object {
        /**
         * With fallbackToDestructiveMigration, a version change that has no migration wipes the
         * stored log events instead of failing to open.
         */
        fun build(context: Context): RemoteLogDatabase {
            return Room.databaseBuilder(
                context,
                RemoteLogDatabase::class.java,
                "remote-logs.db"
            ).fallbackToDestructiveMigration().build()
        }
    }
}
