package dk.meldenia.coopplus.core.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

/**
 * Drops the table, recreates it empty and then runs indexSql. All existing rows are discarded.
 */
abstract class TableMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.w("Running Room $startVersion -> $endVersion database migration script...")
        database.applyTableMigration(this)
    }

    abstract fun tableName(): String

    abstract fun createTableSql(): String

    /**
     * This is run through a single execSQL call, so it must hold exactly one statement.
     */
    abstract fun indexSql(): String
}
