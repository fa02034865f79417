/*
 * Describes StampCardOffer again for the inherited step from version 55 to 56, with the same index
 * statement as the 53→54 definition. Compared with that definition, campaignDetails_id changes
 * from INTEGER to TEXT and the campaignDetails_storeIds column is gone.
 */
package dk.meldenia.coopplus.core.database.migrations

object StampCardOfferRecreateMigration : TableMigration(startVersion = 55, endVersion = 56) {

    private const val TABLE_NAME = "StampCardOffer"

    /**
     * Because the CREATE statement says IF NOT EXISTS, it builds these columns only where
     * StampCardOffer does not exist when the statement runs.
     */
    override fun tableName() = TABLE_NAME

    // language=SQLite
    override fun createTableSql() =
        """
        CREATE TABLE IF NOT EXISTS `${tableName()}` (
        `id` INTEGER NOT NULL,
        `isActive` INTEGER NOT NULL,
        `collectedStamps` INTEGER NOT NULL,
        `campaignDetails_id` TEXT NOT NULL,
        `campaignDetails_name` TEXT NOT NULL,
        `campaignDetails_details` TEXT NOT NULL,
        `campaignDetails_image` TEXT NOT NULL,
        `campaignDetails_termsAndConditions` TEXT NOT NULL,
        `campaignDetails_chainIds` TEXT NOT NULL,
        `campaignDetails_requiredStamps` INTEGER NOT NULL,
        `campaignDetails_cardActivatedCount` INTEGER NOT NULL,
        `campaignDetails_cardActivationLimit` INTEGER NOT NULL,
        `campaignDetails_startDate` TEXT NOT NULL,
        `campaignDetails_endDate` TEXT NOT NULL,
        PRIMARY KEY(`id`)
        )
        """.trimIndent()

    /**
     * Produces index_StampCardOffer_id on id, the same name as in the 53→54 step, so IF NOT EXISTS
     * skips the statement while that index is still present.
     */
    override fun indexSql() = "CREATE UNIQUE INDEX IF NOT EXISTS `index_${tableName()}_id` ON `${tableName()}` (`id`)"
}
