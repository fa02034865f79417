/*
 * Moves the database from version 34 to 35 by dropping and re-creating the five Prime tables,
 * discarding their rows. Compared with the 32→33 statements, the only change is that PrimeData's
 * subscription_nextProcessingAmount and subscription_amount become REAL. PrimeBenefit is rebuilt
 * from a statement with no sortOrder column, which the 35→36 step adds again. The log call and the
 * private drop-then-create helper work as in the earlier Prime steps.
 */
package dk.meldenia.coopplus.core.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

object PrimeSchemaMigration34To35 : Migration(34, 35) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // The logged versions come from the Migration(34, 35) constructor arguments.
        Timber.w("Running Room $startVersion -> $endVersion database migration script...")

        // Both amount columns are REAL with no NOT NULL, so a row can hold a fractional value such
        // as 149.95 or leave them null.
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
                `basic_description` TEXT NOT NULL,
                `basic_benefitNote` TEXT NOT NULL,
                `basic_benefitListTitle` TEXT NOT NULL
            )
            """.trimIndent(),
        )

        // This statement matches the 32→33 PrimeBenefit exactly, so backgroundColor stays
        // nullable.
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
                `backgroundColor` TEXT,
                `categoryId` TEXT NOT NULL,
                PRIMARY KEY(`id`),
                FOREIGN KEY(`categoryId`) REFERENCES `PrimeExtraCategory`(`id`) ON UPDATE CASCADE ON DELETE CASCADE 
            )
            """.trimIndent(),
        )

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

        database.recreateTable(
            tableName = "PrimeExtraCategory",
            createSql =
            """
            CREATE TABLE IF NOT EXISTS `PrimeExtraCategory` (
                `id` TEXT NOT NULL,
                `title` TEXT NOT NULL,
                `description` TEXT NOT NULL,
                PRIMARY KEY(`id`)
            )
            """.trimIndent(),
        )
    }

    /**
     * DROP IF EXISTS lets the first call succeed even on a database that lacks the table; the
     * CREATE then always builds it fresh.
     */
    private fun SupportSQLiteDatabase.recreateTable(tableName: String, createSql: String) {
        execSQL("DROP TABLE IF EXISTS $tableName")
        execSQL(createSql)
    }
}
