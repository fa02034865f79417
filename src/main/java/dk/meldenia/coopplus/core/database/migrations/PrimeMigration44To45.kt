/*
 * Room migration from version 44 to 45 that recreates PrimeData, PrimeSelectedBenefit,
 * PrimeSubscriptionStep and PrimeBenefit empty and then restores the two PrimeBenefit indexes.
 * PrimeExtraCategory is not recreated, so it keeps its rows and the benefitNote column added in 41
 * to 42.
 */
package dk.meldenia.coopplus.core.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

object PrimeMigration44To45 : Migration(44, 45) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.w("Running Room $startVersion -> $endVersion database migration script...")

        // Adds nullable basic_points and basic_minAllowedAmount before basic_benefitNote; the rest
        // matches the 41 to 42 layout.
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
                        "`basic_points` INTEGER, " +
                        "`basic_minAllowedAmount` REAL, " +
                        "`basic_benefitNote` TEXT)"
        )

        // isCurrent is gone and id alone is the key, so each benefit id now has at most one row.
        database.recreateTable(
                "PrimeSelectedBenefit",
                "CREATE TABLE IF NOT EXISTS `PrimeSelectedBenefit` (" +
                        "`id` TEXT NOT NULL, " +
                        "`processingAction` TEXT NOT NULL, " +
                        "PRIMARY KEY(`id`))"
        )

        // points replaces extraBenefitsCount and is NOT NULL; amount stays the key.
        database.recreateTable(
                "PrimeSubscriptionStep",
                "CREATE TABLE IF NOT EXISTS `PrimeSubscriptionStep` (" +
                        "`amount` REAL NOT NULL, " +
                        "`points` INTEGER NOT NULL, " +
                        "`isDefault` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`amount`))"
        )

        // This layout folds in the benefitDetails, more_info_displayName and more_info_url columns
        // that 41 to 42 added with ALTER TABLE, and adds nullable points and minAllowedAmount; the
        // cascading foreign key to PrimeExtraCategory stays.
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
                        "`benefitDetails` TEXT, " +
                        "`points` INTEGER, " +
                        "`minAllowedAmount` REAL, " +
                        "`categoryId` TEXT NOT NULL, " +
                        "`more_info_displayName` TEXT, " +
                        "`more_info_url` TEXT, " +
                        "PRIMARY KEY(`id`), " +
                        "FOREIGN KEY(`categoryId`) REFERENCES `PrimeExtraCategory`(`id`) " +
                        "ON UPDATE CASCADE ON DELETE CASCADE )"
        )
        // The drop above took the old indexes with it, so these plain CREATE INDEX statements
        // recreate them under the same names without conflict.
        database.execSQL("CREATE  INDEX `index_PrimeBenefit_id` ON `PrimeBenefit` (`id`)")
        database.execSQL("CREATE  INDEX `index_PrimeBenefit_categoryId` ON `PrimeBenefit` (`categoryId`)")
    }
}
