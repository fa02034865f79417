/*
 * Moves from version 47 to 48 with three ALTER statements on Prime tables, then passes a new
 * AccountBalanceData definition to recreateTable.
 */
package dk.meldenia.coopplus.core.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

/**
 * Adds new fields to some Prime tables and recreates the AccountBalanceData table.
 */
object Migration47To48 : Migration(47, 48) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.w("Running Room $startVersion -> $endVersion database migration script...")

        // Prime
        database.execSQL("ALTER TABLE PrimeBenefit ADD isPreview INTEGER NOT NULL DEFAULT 0")
        // SQLite only allows adding a NOT NULL column when a non-NULL default is given, so
        // existing rows receive 0 or an empty string in these new columns.
        database.execSQL("ALTER TABLE PrimeData ADD basic_description TEXT NOT NULL DEFAULT ''")
        database.execSQL("ALTER TABLE PrimeExtraCategory ADD sortOrder INTEGER NOT NULL DEFAULT 0")

        // Unlike the 46→47 definition, this one has no accountNumber column, and accountType
        // remains the key.
        recreateTable(
            database = database,
            tableName = "AccountBalanceData",
            sql = "CREATE TABLE IF NOT EXISTS `AccountBalanceData` (`accountType` TEXT NOT NULL, `balanceState` TEXT NOT NULL, `balance` REAL NOT NULL, `isAllowedToSpend` INTEGER NOT NULL, `reservedBalance` REAL NOT NULL, `partnerReservedBalance` REAL NOT NULL, PRIMARY KEY(`accountType`))"
        )
    }
}
