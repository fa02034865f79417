/*
 * Describes the Chain table for the inherited migration step from schema version 56 to 57, giving
 * its name and a CREATE statement keyed on a text id.
 */
package dk.meldenia.coopplus.core.database.migrations

object ChainMigration : SingleTableMigration(
    startVersion = 56,
    endVersion = 57,
) {

    private const val TABLE_NAME = "Chain"

    /**
     * createTableSql reads this name, so TABLE_NAME alone sets the table name used in the CREATE
     * statement.
     */
    override fun tableName() = TABLE_NAME

    // language=SQLite
    override fun createTableSql() =
        """
        CREATE TABLE IF NOT EXISTS `${tableName()}` (
        `id` TEXT NOT NULL,
        `name` TEXT NOT NULL,
        `color` TEXT,
        `logoUrl` TEXT,
        `logoWhiteUrl` TEXT,
        `pinIconUrl` TEXT,
        `rank` INTEGER NOT NULL,
        PRIMARY KEY(`id`)
        )
        """.trimIndent()
}
