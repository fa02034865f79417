/*
 * Room migration from version 41 to 42 that recreates PrimeData empty and adds columns to
 * PrimeExtraCategory and PrimeBenefit in place, so those two tables keep their rows.
 */
package dk.meldenia.coopplus.core.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

object PrimeMigration41To42 : Migration(41, 42) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.w("Running Room $startVersion -> $endVersion database migration script...")

        // basic_benefitNote is now nullable and moves to the last column; all other columns match
        // the 40 to 41 layout.
        database.recreateTable(
                "PrimeData",
                "CREATE TABLE IF NOT EXISTS `PrimeData` (" +
                        "`pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`status` TEXT NOT NULL, " +
                        "`subscription_nextProcessingAmount` REAL, " +
                        "`subscription_nextProcessingDate` TEXT, " +
                        "`subscription_amount` REAL, " +
                        "`basic_id` TEXT NOT NULL, " +
                        "`basic_title` TEXT NOT NULL, " +
                        "`basic_shortTitle` TEXT NOT NULL, " +
                        "`basic_iconUrl` TEXT NOT NULL, " +
                        "`basic_headerUrl` TEXT NOT NULL, " +
                        "`basic_subTitle` TEXT NOT NULL, " +
                        "`basic_benefitListTitle` TEXT NOT NULL, " +
                        "`basic_benefitNote` TEXT)"
        )

        // ADD without NOT NULL or DEFAULT gives every existing row NULL in the new column, which
        // SQLite allows without rebuilding the table.
        database.execSQL("ALTER TABLE PrimeExtraCategory ADD benefitNote TEXT")

        // These three TEXT columns are likewise NULL for every existing benefit until it is
        // written again.
        database.execSQL("ALTER TABLE PrimeBenefit ADD more_info_displayName TEXT")
        database.execSQL("ALTER TABLE PrimeBenefit ADD more_info_url TEXT")
        database.execSQL("ALTER TABLE PrimeBenefit ADD benefitDetails TEXT")
    }
}
