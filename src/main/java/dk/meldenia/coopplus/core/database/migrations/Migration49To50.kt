/*
 * Removes LocalNewsItem for version 50 by handing recreateTable a DROP TABLE statement where the
 * other migrations pass a CREATE statement.
 */
package dk.meldenia.coopplus.core.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

/**
 * Drops the LocalNewsItem table
 */
object Migration49To50 : Migration(49, 50) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.w("Running Room $startVersion -> $endVersion database migration script...")

        val tableName = "LocalNewsItem"

        recreateTable(
            database,
            tableName,
            "DROP TABLE IF EXISTS`$tableName`"
        )
    }
}
