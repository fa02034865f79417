/*
 * Describes PrimeBenefit for the inherited step from version 33 to 34: the 31→32 columns plus a
 * required integer sortOrder placed after backgroundColor.
 */
package dk.meldenia.coopplus.core.database.migrations

object PrimeBenefitSortOrderMigration : SingleTableMigration(
    startVersion = 33,
    endVersion = 34,
) {

    private const val TABLE_NAME = "PrimeBenefit"

    /**
     * sortOrder is NOT NULL with no default, so every row written to this table must supply a
     * value for it.
     */
    override fun tableName() = TABLE_NAME

    // language=SQLite
    override fun createTableSql() =
        """
        CREATE TABLE IF NOT EXISTS `${tableName()}` (
        `id` TEXT NOT NULL,
        `title` TEXT NOT NULL,
        `shortTitle` TEXT NOT NULL,
        `description` TEXT NOT NULL,
        `iconUrl` TEXT NOT NULL,
        `headerUrl` TEXT NOT NULL,
        `backgroundColor` TEXT,
        `sortOrder` INTEGER NOT NULL,
        `categoryId` TEXT NOT NULL,
        PRIMARY KEY(`id`),
        FOREIGN KEY(`categoryId`) REFERENCES `PrimeExtraCategory`(`id`) ON UPDATE CASCADE ON DELETE CASCADE 
        )
        """.trimIndent()
}
