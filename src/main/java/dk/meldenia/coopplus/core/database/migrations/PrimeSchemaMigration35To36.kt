/*
 * Moves the database from version 35 to 36 by dropping and re-creating the five Prime tables,
 * discarding their rows. Compared with the 34→35 statements, only PrimeBenefit changes: it gains a
 * required integer sortOrder, placed between headerUrl and backgroundColor. migrate logs a warning
 * and then makes one recreateTable call per table in a fixed order.
 */
package dk.meldenia.coopplus.core.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

object PrimeSchemaMigration35To36 : Migration(35, 36) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.w("Running Room $startVersion -> $endVersion database migration script...")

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

        // sortOrder is NOT NULL with no default, so every insert must set it. It sits before
        // backgroundColor here, while the 33→34 PrimeBenefit statement put it after.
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

        // Unchanged since 32→33: the key (id, isCurrent) allows one row with isCurrent 0 and one
        // with isCurrent 1 for each id.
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

        // PrimeExtraCategory is created last, after the PrimeBenefit table whose foreign key names
        // it. SQLite checks that reference only when rows are written, not when the table is
        // created.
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
     * Without the DROP, CREATE TABLE IF NOT EXISTS would skip the existing PrimeBenefit, and the
     * sortOrder column would not appear.
     */
    private fun SupportSQLiteDatabase.recreateTable(tableName: String, createSql: String) {
        execSQL("DROP TABLE IF EXISTS $tableName")
        execSQL(createSql)
    }
}
