/*
 * Moves the schema from version 19 to 20 by passing recreateTable a table name and a full CREATE
 * statement for seven tables in turn, and adds a unique index on Offer. Room calls migrate when it
 * opens a version-19 database. After migrating, Room checks each table against the schema it
 * expects, so every column name, type and nullability here must match. ImageUrl and Reward hold
 * foreign keys to Offer.activityId, and Offer is defined before them.
 */
package dk.meldenia.coopplus.core.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

/**
 * Recreate all tables to match the new schema.
 */
object Migration19To20 : Migration(19, 20) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Logs at warning level with the two version numbers passed to the Migration constructor.
        Timber.w("Running Room $startVersion -> $endVersion database migration script...")

        // All offer_ columns are nullable, so a shopping list item can exist with no offer
        // attached.
        recreateTable(
            database = database,
            tableName = "ShoppingListItem",
            sql = "CREATE TABLE IF NOT EXISTS `ShoppingListItem` (`id` TEXT NOT NULL, `itemId` INTEGER NOT NULL, `modifiedDate` TEXT, `name` TEXT NOT NULL, `quantity` REAL, `isBought` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `unitType` TEXT, `category` TEXT NOT NULL, `offer_id` TEXT, `offer_type` TEXT, `offer_chainName` TEXT, `offer_publishDate` TEXT, `offer_expireDate` TEXT, PRIMARY KEY(`id`))"
        )

        recreateTable(
            database = database,
            tableName = "Offer",
            sql = "CREATE TABLE IF NOT EXISTS `Offer` (`activityId` TEXT NOT NULL, `title` TEXT, `description` TEXT, `priceComparison` TEXT, `offerType` TEXT, `isFreeChoice` INTEGER NOT NULL, `isAnglemark` INTEGER NOT NULL, `isEcological` INTEGER NOT NULL, `validFromDate` TEXT NOT NULL, `validToDate` TEXT NOT NULL, `amountDescription` TEXT, `amountLimitationsDescription` TEXT, `quantityDescription` TEXT, `chain_id` INTEGER, `chain_name` TEXT, `price_value` REAL, `price_suffix` TEXT, `price_text` TEXT, `normalPrice_value` REAL, `normalPrice_suffix` TEXT, `normalPrice_text` TEXT, `savingsStatement_value` REAL, `savingsStatement_suffix` TEXT, `savingsStatement_text` TEXT, `bonus_value` REAL, `bonus_suffix` TEXT, `bonus_text` TEXT, `bonus_bonusMessage` TEXT, `category_name` TEXT, `category_sortOrder` INTEGER, PRIMARY KEY(`activityId`))"
        )

        // There is no IF NOT EXISTS, so this statement fails if an index with this name is already
        // present.
        database.execSQL(
            "CREATE UNIQUE INDEX index_Offer_activityId ON Offer (activityId)"
        )

        // The composite key allows one url per offerId and pictureType pair, and updating or
        // deleting an Offer row cascades to its images.
        recreateTable(
            database = database,
            tableName = "ImageUrl",
            sql = "CREATE TABLE IF NOT EXISTS `ImageUrl` (`offerId` TEXT NOT NULL, `pictureType` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`offerId`, `pictureType`), FOREIGN KEY(`offerId`) REFERENCES `Offer`(`activityId`) ON UPDATE CASCADE ON DELETE CASCADE )"
        )

        // activityId is both the primary key and the foreign key, so each Offer has at most one
        // Reward, and that Reward is removed along with the Offer.
        recreateTable(
            database = database,
            tableName = "Reward",
            sql = "CREATE TABLE IF NOT EXISTS `Reward` (`activityId` TEXT NOT NULL, `type` TEXT, `usagesMax` INTEGER NOT NULL, `usagesRemaining` INTEGER NOT NULL, `validFromDate` TEXT, `validToDate` TEXT, PRIMARY KEY(`activityId`), FOREIGN KEY(`activityId`) REFERENCES `Offer`(`activityId`) ON UPDATE CASCADE ON DELETE CASCADE )"
        )

        // ActivatedOffer has no foreign key to Offer, so its rows stay when offers are deleted.
        recreateTable(
            database = database,
            tableName = "ActivatedOffer",
            sql = "CREATE TABLE IF NOT EXISTS `ActivatedOffer` (`activityId` TEXT NOT NULL, `membershipNumber` TEXT NOT NULL, `promotionId` INTEGER NOT NULL, `activationTime` TEXT NOT NULL, `status` TEXT NOT NULL, `usagesMax` INTEGER NOT NULL, `usagesRemaining` INTEGER NOT NULL, `validToDate` TEXT NOT NULL, `couponType` TEXT NOT NULL, `errorMessage` TEXT, `errorTime` TEXT, PRIMARY KEY(`activityId`))"
        )

        recreateTable(
            database = database,
            tableName = "LocalOffer",
            sql = "CREATE TABLE IF NOT EXISTS `LocalOffer` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `imageUrl` TEXT, `longDescription` TEXT, `toStoreKardex` INTEGER NOT NULL, `price` REAL NOT NULL, `priceDescription` TEXT, PRIMARY KEY(`id`))"
        )

        // Each retailGroup has one row holding the current and next week's leaflet side by side in
        // nullable columns.
        recreateTable(
            database = database,
            tableName = "WeeklyLeafletOffer",
            sql = "CREATE TABLE IF NOT EXISTS `WeeklyLeafletOffer` (`retailGroup` TEXT NOT NULL, `currentWeekPaper_name` TEXT, `currentWeekPaper_leafletUrl` TEXT, `currentWeekPaper_type` TEXT, `currentWeekPaper_publicationStart` TEXT, `currentWeekPaper_publicationEnd` TEXT, `currentWeekPaper_validationStart` TEXT, `currentWeekPaper_validationEnd` TEXT, `nextWeekPaper_name` TEXT, `nextWeekPaper_leafletUrl` TEXT, `nextWeekPaper_type` TEXT, `nextWeekPaper_publicationStart` TEXT, `nextWeekPaper_publicationEnd` TEXT, `nextWeekPaper_validationStart` TEXT, `nextWeekPaper_validationEnd` TEXT, PRIMARY KEY(`retailGroup`))"
        )
    }
}
