/*
 * Base for migrations that replace one table: migrate logs the version pair, then drops
 * tableName() and runs createTableSql(), so that table's rows are lost.
 */
package dk.meldenia.coopplus.core.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

abstract class SingleTableMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.w("Running Room $startVersion -> $endVersion database migration script...")
        database.applySingleTableMigration(this)
    }

    abstract fun tableName(): String

    abstract fun createTableSql(): String
}
