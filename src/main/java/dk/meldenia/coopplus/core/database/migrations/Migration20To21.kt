/*
 * Moves ShoppingListItem from version 20 to 21 by passing recreateTable its new CREATE statement;
 * no other table changes in this step.
 */
package dk.meldenia.coopplus.core.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

/**
 * Recreate the ShoppingListItem table to match the new schema.
 */
object Migration20To21 : Migration(20, 21) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.w("Running Room $startVersion -> $endVersion database migration script...")

        // Compared with the version-20 definition, the only new columns are the nullable
        // offer_catId text and offer_catPage integer.
        recreateTable(
            database = database,
            tableName = "ShoppingListItem",
            sql = "CREATE TABLE IF NOT EXISTS `ShoppingListItem` (`id` TEXT NOT NULL, `itemId` INTEGER NOT NULL, `modifiedDate` TEXT, `name` TEXT NOT NULL, `quantity` REAL, `isBought` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `unitType` TEXT, `category` TEXT NOT NULL, `offer_id` TEXT, `offer_type` TEXT, `offer_chainName` TEXT, `offer_publishDate` TEXT, `offer_expireDate` TEXT, `offer_catId` TEXT, `offer_catPage` INTEGER, PRIMARY KEY(`id`))"
        )
    }
}
