/*
 * Room migration from schema 38 to 39 that passes the CoopLog table to the clearTable helper.
 */
package dk.meldenia.coopplus.core.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object CoopLogDropMigration : Migration(38, 39) {

    override fun migrate(database: SupportSQLiteDatabase) {
        clearTable(database, "CoopLog")
    }
}
