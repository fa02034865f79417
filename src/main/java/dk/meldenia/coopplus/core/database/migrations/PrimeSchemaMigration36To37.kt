/*
 * Moves the database from version 36 to 37 by passing one fixed CREATE statement per Prime table
 * to recreateTable, in the same order as the earlier Prime steps. Apart from the subtitle columns,
 * every statement matches its 35→36 version, so PrimeBenefit keeps both description and sortOrder.
 */
package dk.meldenia.coopplus.core.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

/**
 * Version 36 to 37 renames description columns to subtitle in two tables. The same five CREATE
 * statements are passed to recreateTable.
 */
object PrimeSchemaMigration36To37 : Migration(36, 37) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Produces "36 -> 37" from the Migration constructor arguments.
        Timber.w("Running Room $startVersion -> $endVersion database migration script...")

        // basic_subtitle takes the place of basic_description, and it is the only change to
        // PrimeData; the subscription amounts stay nullable REAL.
        database.recreateTable(
            tableName = "PrimeData",
            createSql =
            """
            CREATE TABLE IF NOT EXISTS `PrimeData` (
                `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                `status` TEXT NOT NULL,
                `subscription_nextProcessingAmount` REAL,
                `subscription_nextProcessingDate` TEXT,
                `subscription_amount` REAL,
                `basic_id` TEXT NOT NULL,
                `basic_title` TEXT NOT NULL,
                `basic_shortTitle` TEXT NOT NULL,
                `basic_iconUrl` TEXT NOT NULL,
                `basic_headerUrl` TEXT NOT NULL,
                `basic_subtitle` TEXT NOT NULL,
                `basic_benefitNote` TEXT NOT NULL,
                `basic_benefitListTitle` TEXT NOT NULL
            )
            """.trimIndent(),
        )

        // PrimeBenefit still has a description column, and its statement is identical to the 35→36
        // one.
        database.recreateTable(
            tableName = "PrimeBenefit",
            createSql =
            """
            CREATE TABLE IF NOT EXISTS `PrimeBenefit` (
                `id` TEXT NOT NULL,
                `title` TEXT NOT NULL,
                `shortTitle` TEXT NOT NULL,
                `description` TEXT NOT NULL,
                `iconUrl` TEXT NOT NULL,
                `headerUrl` TEXT NOT NULL,
                `sortOrder` INTEGER NOT NULL,
                `backgroundColor` TEXT,
                `categoryId` TEXT NOT NULL,
                PRIMARY KEY(`id`),
                FOREIGN KEY(`categoryId`) REFERENCES `PrimeExtraCategory`(`id`) ON UPDATE CASCADE ON DELETE CASCADE 
            )
            """.trimIndent(),
        )

        // Unchanged: the key is still the pair (id, isCurrent).
        database.recreateTable(
            tableName = "PrimeBenefitSelected",
            createSql =
            """
            CREATE TABLE IF NOT EXISTS `PrimeBenefitSelected` (
                `id` TEXT NOT NULL,
                `processingAction` TEXT NOT NULL,
                `isCurrent` INTEGER NOT NULL,
                PRIMARY KEY(`id`, `isCurrent`)
            )
            """.trimIndent(),
        )

        // amount stays a REAL primary key, as it has been since 32→33.
        database.recreateTable(
            tableName = "PrimeSubscriptionStep",
            createSql =
            """
            CREATE TABLE IF NOT EXISTS `PrimeSubscriptionStep` (
                `amount` REAL NOT NULL,
                `extraBenefitsCount` INTEGER NOT NULL,
                PRIMARY KEY(`amount`)
            )
            """.trimIndent(),
        )

        // subtitle is NOT NULL, so every category row written after this step must carry one.
        database.recreateTable(
            tableName = "PrimeExtraCategory",
            createSql =
            """
            CREATE TABLE IF NOT EXISTS `PrimeExtraCategory` (
                `id` TEXT NOT NULL,
                `title` TEXT NOT NULL,
                `subtitle` TEXT NOT NULL,
                PRIMARY KEY(`id`)
            )
            """.trimIndent(),
        )
    }
}
