/*
 * Describes the ShoppingListCategory table for the inherited step from version 29 to 30. It is
 * keyed on name rather than on categoryId, so no two rows can share a name.
 */
package dk.meldenia.coopplus.core.database.migrations

object ShoppingListCategoryMigration : SingleTableMigration(
    startVersion = 29,
    endVersion = 30,
) {

    private const val TABLE_NAME = "ShoppingListCategory"

    /**
     * type is the only nullable column; name, categoryId, color and sort are all required.
     */
    override fun tableName() = TABLE_NAME

    // language=SQLite
    override fun createTableSql() =
        """
        CREATE TABLE IF NOT EXISTS `${tableName()}` (
        `name` TEXT NOT NULL,
        `categoryId` INTEGER NOT NULL,
        `color` TEXT NOT NULL,
        `type` INTEGER,
        `sort` INTEGER NOT NULL,
        PRIMARY KEY(`name`)
        )
        """.trimIndent()
}
