/*
 * Repeats the Chain definition from the 51→52 step, but its own migrate override runs only two
 * ALTER statements, on PrimeBenefit and PrimeData.
 */
package dk.meldenia.coopplus.core.database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

object ChainTableMigration52To53 : SingleTableMigration(52, 53) {

    override fun tableName() = "Chain"

    override fun createTableSql() = "CREATE TABLE IF NOT EXISTS `${tableName()}` (" +
            "`id` TEXT NOT NULL, " +
            "`name` TEXT NOT NULL, " +
            "`color` TEXT, " +
            "`logoUrl` TEXT, " +
            "`logoWhiteUrl` TEXT, " +
            "`rank` INTEGER NOT NULL, " +
            "PRIMARY KEY(`id`)" +
            ")"

    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.w("Running Room $startVersion -> $endVersion database migration script...")
        // Existing rows get NULL in each new column, and SQLite rejects ADD COLUMN if a column of
        // that name already exists.
        database.execSQL("ALTER TABLE PrimeBenefit ADD COLUMN expiresAt TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE PrimeData ADD COLUMN infoMessages TEXT DEFAULT NULL");
    }
}
