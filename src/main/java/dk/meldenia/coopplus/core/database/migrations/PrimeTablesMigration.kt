/*
 * Room migration from schema 37 to 38 that runs recreateTable for five Prime tables, each with its
 * full CREATE statement. The statements fix the column names, types and keys that the Prime
 * entities must match after the upgrade.
 */
package dk.meldenia.coopplus.core.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

object PrimeTablesMigration : Migration(37, 38) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Logs the version pair, 37 -> 38, taken from the Migration constructor.
        Timber.i("Running Room $startVersion -> $endVersion database migration script...")
        // The autoincrement pk is the only key, and the subscription columns are nullable, so a
        // row can exist with no subscription.
        recreateTable(database, "PrimeData", "CREATE TABLE IF NOT EXISTS `PrimeData` (`pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT NOT NULL, `subscription_nextProcessingAmount` REAL, `subscription_nextProcessingDate` TEXT, `subscription_amount` REAL, `basic_id` TEXT NOT NULL, `basic_title` TEXT NOT NULL, `basic_shortTitle` TEXT NOT NULL, `basic_iconUrl` TEXT NOT NULL, `basic_headerUrl` TEXT NOT NULL, `basic_subtitle` TEXT NOT NULL, `basic_benefitNote` TEXT NOT NULL, `basic_benefitListTitle` TEXT NOT NULL)")
        // The categoryId foreign key cascades updates and deletes from PrimeExtraCategory to its
        // benefits, which are created in the statement below.
        recreateTable(database, "PrimeBenefit", "CREATE TABLE IF NOT EXISTS `PrimeBenefit`  (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `shortTitle` TEXT NOT NULL, `description` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `headerUrl` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `backgroundColor` TEXT, `categoryId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`categoryId`) REFERENCES `PrimeExtraCategory`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Composite key (id, isCurrent) lets the same id appear once as current and once as not
        // current.
        recreateTable(database, "PrimeBenefitSelected", "CREATE TABLE IF NOT EXISTS `PrimeBenefitSelected` (`id` TEXT NOT NULL, `processingAction` TEXT NOT NULL, `isCurrent` INTEGER NOT NULL, PRIMARY KEY(`id`, `isCurrent`))")
        // Steps are keyed by their REAL amount, so two steps cannot share an amount.
        recreateTable(database, "PrimeSubscriptionStep", "CREATE TABLE IF NOT EXISTS `PrimeSubscriptionStep` (`amount` REAL NOT NULL, `extraBenefitsCount` INTEGER NOT NULL, PRIMARY KEY(`amount`))")
        recreateTable(database, "PrimeExtraCategory", "CREATE TABLE IF NOT EXISTS `PrimeExtraCategory` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, PRIMARY KEY(`id`))")
    }
}
