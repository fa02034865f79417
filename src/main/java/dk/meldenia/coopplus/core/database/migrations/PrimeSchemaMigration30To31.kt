/*
 * Moves the database from version 30 to 31 by dropping and re-creating five Prime tables from
 * fixed CREATE statements, so their rows are discarded rather than copied. migrate logs a warning
 * and then calls the private recreateTable extension once per table, in the order written. Each
 * call runs DROP TABLE IF EXISTS followed by the CREATE, which works whether or not the table
 * existed before.
 */
package dk.meldenia.coopplus.core.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

object PrimeSchemaMigration30To31 : Migration(30, 31) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Logs at warning level using the Migration's own version numbers, which gives "Running
        // Room 30 -> 31 ..." here.
        Timber.w("Running Room $startVersion -> $endVersion database migration script...")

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

        // PrimeBenefit is created before PrimeExtraCategory even though its foreign key points
        // there; SQLite accepts a FOREIGN KEY that names a table not yet created. backgroundColor
        // is NOT NULL in this version.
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
                `backgroundColor` TEXT NOT NULL,
                `categoryId` TEXT NOT NULL,
                PRIMARY KEY(`id`),
                FOREIGN KEY(`categoryId`) REFERENCES `PrimeExtraCategory`(`id`) ON UPDATE CASCADE ON DELETE CASCADE 
            )
            """.trimIndent(),
        )

        // id alone is the primary key here, so each id can have only one row.
        database.recreateTable(
            tableName = "PrimeBenefitSelected",
            createSql =
            """
            CREATE TABLE IF NOT EXISTS `PrimeBenefitSelected` (
                `id` TEXT NOT NULL,
                `processingAction` TEXT NOT NULL,
                PRIMARY KEY(`id`)
            )
            """.trimIndent(),
        )

        // amount is an INTEGER primary key in this version, so there is at most one step per whole
        // amount.
        database.recreateTable(
            tableName = "PrimeSubscriptionStep",
            createSql =
            """
            CREATE TABLE IF NOT EXISTS `PrimeSubscriptionStep` (
                `amount` INTEGER NOT NULL,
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
     * Dropping first is what lets CREATE TABLE IF NOT EXISTS apply the new columns instead of
     * leaving an existing table as it is. tableName goes into the DROP unquoted, so it must be a
     * plain identifier.
     */
    private fun SupportSQLiteDatabase.recreateTable(tableName: String, createSql: String) {
        execSQL("DROP TABLE IF EXISTS $tableName")
        execSQL(createSql)
    }
}
