/*
 * Moves Offer from version 24 to 25 by passing recreateTable a new CREATE statement, then creates
 * the unique activityId index again. Compared with the version-20 definition, the only column
 * change is that offerType becomes NOT NULL.
 */
package dk.meldenia.coopplus.core.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

object Migration24To25 : Migration(24, 25) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.w("Running Room $startVersion -> $endVersion database migration script...")

        // Recreate the Offer table and its index to match the new model
        recreateTable(
            database = database,
            tableName = "Offer",
            sql = "CREATE TABLE IF NOT EXISTS `Offer` (`activityId` TEXT NOT NULL, `title` TEXT, `description` TEXT, `priceComparison` TEXT, `offerType` TEXT NOT NULL, `isFreeChoice` INTEGER NOT NULL, `isAnglemark` INTEGER NOT NULL, `isEcological` INTEGER NOT NULL, `validFromDate` TEXT NOT NULL, `validToDate` TEXT NOT NULL, `amountDescription` TEXT, `amountLimitationsDescription` TEXT, `quantityDescription` TEXT, `chain_id` INTEGER, `chain_name` TEXT, `price_value` REAL, `price_suffix` TEXT, `price_text` TEXT, `normalPrice_value` REAL, `normalPrice_suffix` TEXT, `normalPrice_text` TEXT, `savingsStatement_value` REAL, `savingsStatement_suffix` TEXT, `savingsStatement_text` TEXT, `bonus_value` REAL, `bonus_suffix` TEXT, `bonus_text` TEXT, `bonus_bonusMessage` TEXT, `category_name` TEXT, `category_sortOrder` INTEGER, PRIMARY KEY(`activityId`))"
        )
        // SQLite drops a table's indices together with the table. This statement has no IF NOT
        // EXISTS, so it succeeds only when no index of this name is left.
        database.execSQL("CREATE UNIQUE INDEX index_Offer_activityId ON Offer (activityId)")
    }
}
