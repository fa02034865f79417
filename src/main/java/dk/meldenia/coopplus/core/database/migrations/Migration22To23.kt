package dk.meldenia.coopplus.core.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

/**
 * Adds a catId and catPage to the ShoppingListCommand table.
 */
object Migration22To23 : Migration(22, 23) {

    /**
     * The order matters. Copying before the drop is what keeps the rows, and dropping before the
     * rename frees the name. The CREATE has no IF NOT EXISTS, so a leftover
     * temp_ShoppingListCommand makes this step fail. The copy lists only the 14 old columns, so
     * offer_* columns, including the new offer_catId and offer_catPage, are NULL for copied rows.
     * Existing ids are copied explicitly, and AUTOINCREMENT continues above the largest one.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.w("Running Room $startVersion -> $endVersion database migration script...")

        // Step 1: Create a temporary table with the new schema
        database.execSQL(
            "CREATE TABLE temp_ShoppingListCommand " +
                    "(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `lir` TEXT, `type` TEXT NOT NULL, `commandTs` INTEGER NOT NULL, " +
                    "`itemId` INTEGER, `itemName` TEXT, `categoryId` INTEGER, `categoryName` TEXT, `quantity` REAL, " +
                    "`unitType` TEXT, `beaconId` TEXT, `permissionType` TEXT, `reverse` INTEGER, `timestamp` INTEGER, " +
                    "`offer_id` TEXT, `offer_type` TEXT, `offer_chainName` TEXT, `offer_publishDate` TEXT, `offer_expireDate` TEXT, " +
                    "`offer_catId` TEXT, `offer_catPage` INTEGER" +
                    ")"
        )

        // Step 2: Copy data from the old table to the temporary table
        database.execSQL(
            "INSERT INTO temp_ShoppingListCommand (`id`, `lir`, `type`, `commandTs`, `itemId`, `itemName`, `categoryId`, " +
                    "`categoryName`, `quantity`, `unitType`, `beaconId`, `permissionType`, `reverse`, `timestamp`) " +
                    "SELECT `id`, `lir`, `type`, `commandTs`, `itemId`, `itemName`, `categoryId`, " +
                    "`categoryName`, `quantity`, `unitType`, `beaconId`, `permissionType`, `reverse`, `timestamp` " +
                    "FROM ShoppingListCommand"
        )

        // Step 3: Drop the old table
        database.execSQL("DROP TABLE IF EXISTS ShoppingListCommand")

        // Step 4: Rename the temporary table to the original name
        database.execSQL("ALTER TABLE temp_ShoppingListCommand RENAME TO ShoppingListCommand")
    }
}
