package dk.meldenia.coopplus.core.database

import androidx.room.RoomDatabase
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * A Room database that can be emptied, as the logout does.
 */
abstract class CleanableDatabase : RoomDatabase() {

    /**
     * Empties every table; runs on the io scheduler, since Room refuses it on the main thread.
     */
    fun clean(): Completable = Completable.fromAction { clearAllTables() }
        .subscribeOn(Schedulers.io())
}
