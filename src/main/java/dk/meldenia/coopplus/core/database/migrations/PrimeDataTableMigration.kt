/*
 * SingleTableMigration from version 45 to 46 that drops PrimeData and recreates it empty; its
 * columns match the 44 to 45 layout plus a nullable subscription_error.
 */
package dk.meldenia.coopplus.core.database.migrations

object PrimeDataTableMigration : SingleTableMigration(45, 46) {

    private val TABLE_NAME = "PrimeData"
    /**
     * This must stay below TABLE_NAME, which tableName() reads while the object initializes.
     */
    private val CREATE_SQL = "CREATE TABLE IF NOT EXISTS `${tableName()}` (" +
            "`pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`status` TEXT NOT NULL, " +
            "`subscription_nextProcessingAmount` REAL, " +
            "`subscription_nextProcessingDate` TEXT, " +
            "`subscription_amount` REAL, " +
            "`subscription_error` TEXT, " +
            "`basic_id` TEXT NOT NULL, " +
            "`basic_title` TEXT NOT NULL, " +
            "`basic_shortTitle` TEXT NOT NULL, " +
            "`basic_iconUrl` TEXT NOT NULL, " +
            "`basic_headerUrl` TEXT NOT NULL, " +
            "`basic_subTitle` TEXT NOT NULL, " +
            "`basic_benefitListTitle` TEXT NOT NULL, " +
            "`basic_points` INTEGER, " +
            "`basic_minAllowedAmount` REAL, " +
            "`basic_benefitNote` TEXT)"

    override fun tableName() = TABLE_NAME

    /**
     * Dropping an AUTOINCREMENT table also removes its sqlite_sequence entry, so after this
     * migration the first inserted pk is 1 again.
     */
    override fun createTableSql() = CREATE_SQL
}
