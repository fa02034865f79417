/*
 * Declares the Chain table for the 51→52 step as a table name plus a CREATE statement handed to
 * SingleTableMigration.
 */
package dk.meldenia.coopplus.core.database.migrations

object ChainTable : SingleTableMigration(51, 52) {

    override fun tableName() = "Chain"

    /**
     * Only color and the two logo URL columns may be NULL.
     */
    override fun createTableSql() = "CREATE TABLE IF NOT EXISTS `${tableName()}` (" +
            "`id` TEXT NOT NULL, " +
            "`name` TEXT NOT NULL, " +
            "`color` TEXT, " +
            "`logoUrl` TEXT, " +
            "`logoWhiteUrl` TEXT, " +
            "`rank` INTEGER NOT NULL, " +
            "PRIMARY KEY(`id`)" +
            ")"

}
