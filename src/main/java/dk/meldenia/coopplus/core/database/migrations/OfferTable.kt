/*
 * Declares the version-28 Offer table for TableMigration(27, 28). It supplies a table name, a
 * CREATE statement and, unlike the SingleTableMigration objects, an index statement.
 */
package dk.meldenia.coopplus.core.database.migrations

object OfferTable: TableMigration(27,28) {
    override fun tableName() = "Offer"

    /**
     * Apart from offerId, every column matches the version-25 definition. offerId is NOT NULL with
     * no default, so an INSERT that omits it fails.
     */
    override fun createTableSql() = "CREATE TABLE IF NOT EXISTS `${tableName()}` (" +
        "`activityId` TEXT NOT NULL, " +
        "`offerId` TEXT NOT NULL, " +  // <-- new column added
        "`title` TEXT, " +
        "`description` TEXT, " +
        "`priceComparison` TEXT, " +
        "`offerType` TEXT NOT NULL, " +
        "`isFreeChoice` INTEGER NOT NULL, " +
        "`isAnglemark` INTEGER NOT NULL, " +
        "`isEcological` INTEGER NOT NULL, " +
        "`validFromDate` TEXT NOT NULL, " +
        "`validToDate` TEXT NOT NULL, " +
        "`amountDescription` TEXT, " +
        "`amountLimitationsDescription` TEXT, " +
        "`quantityDescription` TEXT, " +
        "`chain_id` INTEGER, " +
        "`chain_name` TEXT, " +
        "`price_value` REAL, " +
        "`price_suffix` TEXT, " +
        "`price_text` TEXT, " +
        "`normalPrice_value` REAL, " +
        "`normalPrice_suffix` TEXT, " +
        "`normalPrice_text` TEXT, " +
        "`savingsStatement_value` REAL, " +
        "`savingsStatement_suffix` TEXT, " +
        "`savingsStatement_text` TEXT, " +
        "`bonus_value` REAL, " +
        "`bonus_suffix` TEXT, " +
        "`bonus_text` TEXT, " +
        "`bonus_bonusMessage` TEXT, " +
        "`category_name` TEXT, " +
        "`category_sortOrder` INTEGER, " +
        "PRIMARY KEY(`activityId`)" +
        ")"
    /**
     * This is the same unique index name and column as in the 19→20 and 24→25 steps; without IF
     * NOT EXISTS it fails if that index is already present.
     */
    override fun indexSql(): String =
        "CREATE UNIQUE INDEX index_Offer_activityId ON Offer (activityId)"
}
