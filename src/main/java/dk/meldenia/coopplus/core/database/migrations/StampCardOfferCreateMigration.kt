/*
 * Describes the StampCardOffer table for the inherited step from version 53 to 54, passing its
 * name, a CREATE statement and a unique index statement to TableMigration. In this version
 * campaignDetails_id is an INTEGER, and the table has a campaignDetails_storeIds column.
 */
package dk.meldenia.coopplus.core.database.migrations

object StampCardOfferCreateMigration : TableMigration(startVersion = 53, endVersion = 54) {

    private const val TABLE_NAME = "StampCardOffer"

    /**
     * createTableSql and indexSql both read this name, so TABLE_NAME sets the table name in both
     * statements.
     */
    override fun tableName() = TABLE_NAME

    // language=SQLite
    override fun createTableSql() =
        """
        CREATE TABLE IF NOT EXISTS `${tableName()}` (
        `id` INTEGER NOT NULL,
        `isActive` INTEGER NOT NULL,
        `collectedStamps` INTEGER NOT NULL,
        `campaignDetails_id` INTEGER NOT NULL,
        `campaignDetails_name` TEXT NOT NULL,
        `campaignDetails_details` TEXT NOT NULL,
        `campaignDetails_image` TEXT NOT NULL,
        `campaignDetails_termsAndConditions` TEXT NOT NULL,
        `campaignDetails_chainIds` TEXT NOT NULL,
        `campaignDetails_storeIds` TEXT NOT NULL,
        `campaignDetails_requiredStamps` INTEGER NOT NULL,
        `campaignDetails_cardActivatedCount` INTEGER NOT NULL,
        `campaignDetails_cardActivationLimit` INTEGER NOT NULL,
        `campaignDetails_startDate` TEXT NOT NULL,
        `campaignDetails_endDate` TEXT NOT NULL,
        PRIMARY KEY(`id`)
        )
        """.trimIndent()

    /**
     * Builds the index name from tableName(), which gives index_StampCardOffer_id. The index
     * covers id, which is already the primary key, and IF NOT EXISTS keeps a repeat run from
     * failing.
     */
    override fun indexSql() = "CREATE UNIQUE INDEX IF NOT EXISTS `index_${tableName()}_id` ON `${tableName()}` (`id`)"
}
