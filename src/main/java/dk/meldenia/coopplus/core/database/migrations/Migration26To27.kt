/*
 * Adds the NewsFeedItem table at version 27 by passing recreateTable one CREATE statement built
 * from string pieces. The id column is the primary key, so each feed item id appears only once.
 */
package dk.meldenia.coopplus.core.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

/**
 * Adds a table for news feed
 */
object Migration26To27 : Migration(26, 27) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.w("Running Room $startVersion -> $endVersion database migration script...")

        // Each piece ends with a comma and a space so the joined text stays valid SQL; dropping
        // one would merge two column definitions. Only id, memberNumber, publishedAt, expiresAt,
        // feedType and priority are NOT NULL. Every inAppAction_ column is nullable, so an item
        // can be stored with no action and none of its values. inAppAction_inAppAction is an
        // INTEGER, most action values are TEXT, the bonus, discount and price fields are REAL, and
        // the stamp counts and ids are INTEGER.
        recreateTable(
            database = database,
            tableName = "NewsFeedItem",
            sql = "CREATE TABLE IF NOT EXISTS `NewsFeedItem` " +
                "(`id` TEXT NOT NULL, " +
                "`memberNumber` INTEGER NOT NULL, " +
                "`title` TEXT, " +
                "`longDescription` TEXT, " +
                "`publishedAt` TEXT NOT NULL, " +
                "`expiresAt` TEXT NOT NULL, " +
                "`feedType` TEXT NOT NULL, " +
                "`priority` INTEGER NOT NULL, " +
                "`imageUrl` TEXT, " +
                "`videoUrlThumbnail` TEXT, " +
                "`videoUrl` TEXT, " +
                "`url` TEXT, " +
                "`linkText` TEXT, " +
                "`buttonLinkText` TEXT, " +
                "`header` TEXT, " +
                "`inAppAction_inAppAction` INTEGER, " +
                "`inAppAction_values_storeName` TEXT, " +
                "`inAppAction_values_deepLinkUrl` TEXT, " +
                "`inAppAction_values_priceDescription` TEXT, " +
                "`inAppAction_values_price` REAL, " +
                "`inAppAction_values_kardexId` INTEGER, " +
                "`inAppAction_values_fromSystemId` INTEGER, " +
                "`inAppAction_values_receiptId` TEXT, " +
                "`inAppAction_values_membershipId` TEXT, " +
                "`inAppAction_values_retailGroup` TEXT, " +
                "`inAppAction_values_shopName` TEXT, " +
                "`inAppAction_values_transactionId` INTEGER, " +
                "`inAppAction_values_partnerName` TEXT, " +
                "`inAppAction_values_type` TEXT, " +
                "`inAppAction_values_loyaltyScheme` TEXT, " +
                "`inAppAction_values_partnerLogoUrl` TEXT, " +
                "`inAppAction_values_totalCashDiscount` REAL, " +
                "`inAppAction_values_earnedStamps` INTEGER, " +
                "`inAppAction_values_totalStamps` INTEGER, " +
                "`inAppAction_values_productBonus` REAL, " +
                "`inAppAction_values_fixedBonus` REAL, " +
                "`inAppAction_values_coopBankBonus` REAL, " +
                "`inAppAction_values_localBonus` REAL, " +
                "`inAppAction_values_totalBonus` REAL, " +
                "`inAppAction_values_selfCheckoutSessionId` TEXT, " +
                "PRIMARY KEY(`id`))"
        )
    }
}
