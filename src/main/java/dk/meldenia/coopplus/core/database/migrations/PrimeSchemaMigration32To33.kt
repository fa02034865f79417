/*
 * Moves the database from version 32 to 33 by dropping and re-creating the same five Prime tables
 * as the 30→31 step, discarding their rows. Compared with that step, PrimeBenefit.backgroundColor
 * becomes nullable, PrimeBenefitSelected gains isCurrent, and PrimeSubscriptionStep.amount becomes
 * REAL. migrate logs a warning and then calls recreateTable once per table in a fixed order.
 */
package dk.meldenia.coopplus.core.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

object PrimeSchemaMigration32To33 : Migration(32, 33) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.w("Running Room $startVersion -> $endVersion database migration script...")

        // PrimeData keeps its INTEGER subscription amounts in this version; only the other tables
        // change shape.
        database.recreateTable(
            tableName = "PrimeData",
            createSql =
            """
            CREATE TABLE IF NOT EXISTS `PrimeData` (
                `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                `status` TEXT NOT NULL,
                `subscription_nextProcessingAmount` INTEGER,
                `subscription_nextProcessingDate` TEXT,
                `subscription_amount` INTEGER,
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

        // With the composite key (id, isCurrent), one id can hold two rows, such as ('a', 0) and
        // ('a', 1), while a second ('a', 1) would break the key.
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

        // amount is now a REAL primary key, so keys compare as floating values: 9.5 and 9.50 are
        // the same key.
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
     * This helper is private to this object. The DROP and the CREATE run as two separate
     * statements, so if the CREATE fails, the old table is already gone.
     */
    private fun SupportSQLiteDatabase.recreateTable(tableName: String, createSql: String) {
        execSQL("DROP TABLE IF EXISTS $tableName")
        execSQL(createSql)
    }
}
