/*
 * Creates EpaperPublication for version 22 by passing recreateTable a single CREATE statement.
 */
package dk.meldenia.coopplus.core.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

/**
 * Adds a table for epaper which holds a list of the different possible publications
 */
object Migration21To22 : Migration(21, 22) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.w("Running Room $startVersion -> $endVersion database migration script...")
        // Only label may be NULL; every other column, including both branding fields and the run
        // dates, is required.
        recreateTable(
            database = database,
            tableName = "EpaperPublication",
            sql = "CREATE TABLE IF NOT EXISTS `EpaperPublication` (`id` TEXT NOT NULL, `ern` TEXT NOT NULL, `label` TEXT, `pageCount` INTEGER NOT NULL, `offerCount` INTEGER NOT NULL, `runFrom` TEXT NOT NULL, `runTill` TEXT NOT NULL, `branding_name` TEXT NOT NULL, `branding_website` TEXT NOT NULL, PRIMARY KEY(`id`))"
        )
    }
}
