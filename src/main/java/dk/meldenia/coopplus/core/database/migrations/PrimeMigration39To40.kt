/*
 * Room migration from version 39 to 40 that drops and recreates five tables, PrimeData,
 * PrimeBenefit, PrimeBenefitSelected, PrimeSubscriptionStep and PrimeExtraCategory, so every
 * stored row in them is discarded. Each call drops first, so CREATE TABLE IF NOT EXISTS always
 * builds the layout given here.
 */
package dk.meldenia.coopplus.core.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

object PrimeMigration39To40 : Migration(39, 40) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.w("Running Room $startVersion -> $endVersion database migration script...")

        // PrimeData has an AUTOINCREMENT pk and no other key; in this version the column is
        // spelled basic_subtitle and basic_benefitNote is NOT NULL.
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
                        "`basic_subtitle` TEXT NOT NULL, " +
                        "`basic_benefitNote` TEXT NOT NULL, " +
                        "`basic_benefitListTitle` TEXT NOT NULL)"
        )

        // Once foreign keys are enforced, categoryId must name an existing PrimeExtraCategory id;
        // with CASCADE, deleting a category deletes its benefits and changing its id updates them.
        // SQLite accepts this table before PrimeExtraCategory exists, since it checks the parent
        // only when rows change.
        database.recreateTable(
                "PrimeBenefit",
                "CREATE TABLE IF NOT EXISTS `PrimeBenefit`  (" +
                        "`id` TEXT NOT NULL, " +
                        "`title` TEXT NOT NULL, " +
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

        // The key is the pair (id, isCurrent), so one id may have two rows, such as ("a", 0) and
        // ("a", 1), but never two with the same isCurrent.
        database.recreateTable(
                "PrimeBenefitSelected",
                "CREATE TABLE IF NOT EXISTS `PrimeBenefitSelected` (" +
                        "`id` TEXT NOT NULL, " +
                        "`processingAction` TEXT NOT NULL, " +
                        "`isCurrent` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`id`, `isCurrent`))"
        )

        // amount is a REAL primary key, so there is one step per amount; inserting 100.0 twice
        // conflicts.
        database.recreateTable(
                "PrimeSubscriptionStep",
                "CREATE TABLE IF NOT EXISTS `PrimeSubscriptionStep` (" +
                        "`amount` REAL NOT NULL, " +
                        "`extraBenefitsCount` INTEGER NOT NULL, " +
                        "`isDefault` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`amount`))"
        )

        database.recreateTable(
                "PrimeExtraCategory",
                "CREATE TABLE IF NOT EXISTS `PrimeExtraCategory` (" +
                        "`id` TEXT NOT NULL, " +
                        "`title` TEXT NOT NULL, " +
                        "`subtitle` TEXT NOT NULL, " +
                        "PRIMARY KEY(`id`))"
        )
    }
}
