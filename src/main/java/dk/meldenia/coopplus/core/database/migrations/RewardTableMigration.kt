/*
 * SingleTableMigration from version 43 to 44 that drops Reward and recreates it empty; activityId
 * is both its primary key and a foreign key to Offer, so each offer has at most one reward, and
 * deleting or re-keying an offer cascades to it when foreign keys are enforced.
 */
package dk.meldenia.coopplus.core.database.migrations

object RewardTableMigration : SingleTableMigration(43, 44) {

    private val TABLE_NAME = "Reward"
    /**
     * This must stay below TABLE_NAME, which tableName() reads during initialization.
     */
    private val CREATE_SQL = "CREATE TABLE IF NOT EXISTS `${tableName()}` (" +
            "`activityId` TEXT NOT NULL, " +
            "`type` TEXT, " +
            "`usagesMax` INTEGER NOT NULL, " +
            "`usagesRemaining` INTEGER NOT NULL, " +
            "`validFromDate` TEXT, " +
            "`validToDate` TEXT, " +
            "`validIntervals` TEXT NOT NULL, " +
            "PRIMARY KEY(`activityId`), " +
            "FOREIGN KEY(`activityId`) REFERENCES `Offer`(`activityId`) " +
            "ON UPDATE CASCADE ON DELETE CASCADE )"

    override fun tableName() = TABLE_NAME

    override fun createTableSql() = CREATE_SQL
}
