/*
 * Declares the AccountBalanceData table for the 46→47 step by giving SingleTableMigration a table
 * name and a CREATE statement.
 */
package dk.meldenia.coopplus.core.database.migrations

object AccountBalanceDataTable : SingleTableMigration(46, 47) {

    override fun tableName() = "AccountBalanceData"

    /**
     * The primary key is accountType, not accountNumber, so the table holds at most one row per
     * account type.
     */
    override fun createTableSql() = "CREATE TABLE IF NOT EXISTS `${tableName()}` (" +
            "`accountNumber` INTEGER NOT NULL, " +
            "`accountType` TEXT NOT NULL, " +
            "`balanceState` TEXT NOT NULL, " +
            "`balance` REAL NOT NULL, " +
            "`isAllowedToSpend` INTEGER NOT NULL, " +
            "`reservedBalance` REAL NOT NULL, " +
            "`partnerReservedBalance` REAL NOT NULL, " +
            "PRIMARY KEY(`accountType`)" +
            ")"

}
