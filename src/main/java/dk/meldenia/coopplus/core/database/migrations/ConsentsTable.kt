/*
 * Declares the Consents table for the 48→49 step: one row per consentId, each with a required
 * createdAt text.
 */
package dk.meldenia.coopplus.core.database.migrations

object ConsentsTable : SingleTableMigration(48, 49) {

    override fun tableName() = "Consents"

    override fun createTableSql() = "CREATE TABLE IF NOT EXISTS `${tableName()}` (" +
            "`consentId` TEXT NOT NULL, " +
            "`createdAt` TEXT NOT NULL, " +
            "PRIMARY KEY(`consentId`)" +
            ")"

}
