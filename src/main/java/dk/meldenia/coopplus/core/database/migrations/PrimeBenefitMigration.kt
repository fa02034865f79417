/*
 * Describes the PrimeBenefit table for the inherited step from version 31 to 32. Unlike the 30→31
 * schema, backgroundColor here is nullable, and categoryId references PrimeExtraCategory.
 */
package dk.meldenia.coopplus.core.database.migrations

object PrimeBenefitMigration : SingleTableMigration(
    startVersion = 31,
    endVersion = 32,
) {

    private const val TABLE_NAME = "PrimeBenefit"

    /**
     * The CASCADE clauses below mean that, while SQLite foreign key enforcement is on, changing or
     * deleting a category updates or deletes its benefits.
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
        `categoryId` TEXT NOT NULL,
        PRIMARY KEY(`id`),
        FOREIGN KEY(`categoryId`) REFERENCES `PrimeExtraCategory`(`id`) ON UPDATE CASCADE ON DELETE CASCADE 
        )
        """.trimIndent()
}
