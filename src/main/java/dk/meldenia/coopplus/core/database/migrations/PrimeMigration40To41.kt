/*
 * Room migration from version 40 to 41 that recreates PrimeData, PrimeExtraCategory and
 * PrimeBenefit empty, replaces PrimeBenefitSelected with PrimeSelectedBenefit, and then adds two
 * indexes on PrimeBenefit. PrimeSubscriptionStep is not touched, so its rows survive.
 */
package dk.meldenia.coopplus.core.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

object PrimeMigration40To41 : Migration(40, 41) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.w("Running Room $startVersion -> $endVersion database migration script...")

        // Same layout as in the 39 to 40 migration except that the column is now basic_subTitle;
        // recreating the table is how the name changes, at the cost of its rows.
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
                        "`basic_benefitNote` TEXT NOT NULL, " +
                        "`basic_benefitListTitle` TEXT NOT NULL)"
        )

        // Drops the old PrimeBenefitSelected table and creates PrimeSelectedBenefit in its place
        database.recreateTable(
                "PrimeBenefitSelected",
                "CREATE TABLE IF NOT EXISTS `PrimeSelectedBenefit` (" +
                        "`id` TEXT NOT NULL, " +
                        "`processingAction` TEXT NOT NULL, " +
                        "`isCurrent` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`id`, `isCurrent`))"
        )

        // The subtitle column becomes subTitle through the same drop and recreate.
        database.recreateTable(
                "PrimeExtraCategory",
                "CREATE TABLE IF NOT EXISTS `PrimeExtraCategory` (" +
                        "`id` TEXT NOT NULL, " +
                        "`title` TEXT NOT NULL, " +
                        "`subTitle` TEXT NOT NULL, " +
                        "PRIMARY KEY(`id`))"
        )

        // PrimeBenefit gains a NOT NULL name column and keeps its cascading foreign key to
        // PrimeExtraCategory, which was recreated just above.
        database.recreateTable(
                "PrimeBenefit",
                "CREATE TABLE IF NOT EXISTS `PrimeBenefit` (" +
                        "`id` TEXT NOT NULL, " +
                        "`title` TEXT NOT NULL, " +
                        "`name` TEXT NOT NULL, " +
                        "`shortTitle` TEXT NOT NULL, " +
                        "`description` TEXT NOT NULL, " +
                        "`iconUrl` TEXT NOT NULL, " +
                        "`headerUrl` TEXT NOT NULL, " +
                        "`sortOrder` INTEGER NOT NULL, " +
                        "`backgroundColor` TEXT, " +
                        "`categoryId` TEXT NOT NULL, " +
                        "PRIMARY KEY(`id`), " +
                        "FOREIGN KEY(`categoryId`) REFERENCES `PrimeExtraCategory`(`id`) " +
                        "ON UPDATE CASCADE ON DELETE CASCADE )"
        )
        // Dropping PrimeBenefit also dropped any indexes on it, so a plain CREATE INDEX without IF
        // NOT EXISTS cannot collide with an old index of the same name.
        database.execSQL("CREATE  INDEX `index_PrimeBenefit_id` ON `PrimeBenefit` (`id`)")
        // Indexing the child column lets the cascades from PrimeExtraCategory find matching
        // benefits without scanning the whole table.
        database.execSQL("CREATE  INDEX `index_PrimeBenefit_categoryId` ON `PrimeBenefit` (`categoryId`)")
    }
}
