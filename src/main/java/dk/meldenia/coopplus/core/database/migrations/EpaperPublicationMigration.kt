/*
 * Describes the EpaperPublication table for the step from version 54 to 55 and adds one write
 * outside the database to the inherited migrate. migrate first runs the inherited step. It then
 * stores 0 under the epaper-offers key in the timestamps store, which it reaches through
 * AppComponentHolder.
 */
package dk.meldenia.coopplus.core.database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import dk.meldenia.coopplus.core.di.AppComponentHolder

/**
 * Adds the `EpaperPublication` table and resets the `epaper-offers` sync timestamp.
 */
object EpaperPublicationMigration : SingleTableMigration(
    startVersion = 54,
    endVersion = 55,
) {

    private const val TABLE_NAME = "EpaperPublication"

    override fun tableName() = TABLE_NAME

    // language=SQLite
    override fun createTableSql() =
        """
        CREATE TABLE IF NOT EXISTS `${tableName()}` (
        `id` TEXT NOT NULL,
        `ern` TEXT NOT NULL,
        `label` TEXT,
        `pageCount` INTEGER NOT NULL,
        `offerCount` INTEGER NOT NULL,
        `runFrom` TEXT NOT NULL,
        `runTill` TEXT NOT NULL,
        `branding_name` TEXT NOT NULL,
        `branding_website` TEXT NOT NULL,
        `image_view` TEXT,
        `image_zoom` TEXT,
        `image_thumb` TEXT,
        PRIMARY KEY(`id`)
        )
        """.trimIndent()

    override fun migrate(database: SupportSQLiteDatabase) {
        // Runs before the timestamp write, so if the inherited step throws, the epaper-offers
        // value is left as it was.
        super.migrate(database)
        // Read from the static holder while the migration runs, so the auth component has to be
        // reachable whenever Room upgrades a database from version 54.
        val authComponent = AppComponentHolder.authComponent
        authComponent.timestamps().putLong("epaper-offers", 0L)
    }
}
