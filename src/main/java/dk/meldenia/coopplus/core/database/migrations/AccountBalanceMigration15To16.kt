/*
 * Room migration from version 15 to 16 that drops AccountBalanceData and creates it again empty,
 * so every stored balance row is discarded; accountType alone is the primary key.
 */
package dk.meldenia.coopplus.core.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

object AccountBalanceMigration15To16 : Migration(15, 16) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.w("Running Room $startVersion -> $endVersion database migration script...")

        // The drop runs first, so IF NOT EXISTS always builds the new layout instead of keeping an
        // old table as it was.
        database.recreateTable(
                "AccountBalanceData",
                "CREATE TABLE IF NOT EXISTS `AccountBalanceData` (" +
                        "`accountNumber` INTEGER NOT NULL, " +
                        "`accountType` TEXT NOT NULL, " +
                        "`balance` REAL NOT NULL, " +
                        "`isAllowedToSpend` INTEGER NOT NULL, " +
                        "`reservedBalance` REAL NOT NULL, " +
                        "`partnerReservedBalance` REAL NOT NULL, " +
                        "PRIMARY KEY(`accountType`))"
        )
    }
}
