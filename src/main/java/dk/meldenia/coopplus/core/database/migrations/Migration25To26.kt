/*
 * Moves WeeklyLeafletOffer from version 25 to 26 by passing recreateTable a new CREATE statement.
 * The retailGroup column from the version-20 definition is gone, while the leaflet columns keep
 * their names and stay nullable.
 */
package dk.meldenia.coopplus.core.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

object Migration25To26 : Migration(25, 26) {

    /**
     * The new catalogue key is NOT NULL with no default, so any insert that leaves it out is
     * rejected.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.w("Running Room $startVersion -> $endVersion database migration script...")

        // Recreate the WeeklyLeafletOffer table to match the new model (with "catalogue" as the primary key)
        recreateTable(
            database = database,
            tableName = "WeeklyLeafletOffer",
            sql = "CREATE TABLE IF NOT EXISTS `WeeklyLeafletOffer` (`catalogue` TEXT NOT NULL, `currentWeekPaper_name` TEXT, `currentWeekPaper_leafletUrl` TEXT, `currentWeekPaper_type` TEXT, `currentWeekPaper_publicationStart` TEXT, `currentWeekPaper_publicationEnd` TEXT, `currentWeekPaper_validationStart` TEXT, `currentWeekPaper_validationEnd` TEXT, `nextWeekPaper_name` TEXT, `nextWeekPaper_leafletUrl` TEXT, `nextWeekPaper_type` TEXT, `nextWeekPaper_publicationStart` TEXT, `nextWeekPaper_publicationEnd` TEXT, `nextWeekPaper_validationStart` TEXT, `nextWeekPaper_validationEnd` TEXT, PRIMARY KEY(`catalogue`))"
        )
    }
}
