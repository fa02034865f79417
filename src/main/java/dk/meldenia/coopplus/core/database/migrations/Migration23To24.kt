/*
 * Makes no schema change from 23 to 24. It only runs clearTable on five tables, and on
 * ShoppingListCommand as well in debug builds.
 */
package dk.meldenia.coopplus.core.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import dk.meldenia.coopplus.BuildConfig
import timber.log.Timber

object Migration23To24 : Migration(23, 24) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.w("Running Room $startVersion -> $endVersion database migration script...")

        clearTable(database, "EpaperPublication")
        clearTable(database, "Offer")
        clearTable(database, "Reward")
        clearTable(database, "WeeklyLeafletOffer")

        // ShoppingListItem is cleared in every build type, unlike the command table below.
        clearTable(database, "ShoppingListItem")

        // ShoppingListCommand is only cleared in debug builds
        if (BuildConfig.DEBUG) {
            clearTable(database, "ShoppingListCommand")
        }
    }
}
