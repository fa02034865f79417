/*
 * Describes the ShoppingListItem table for the inherited step from version 28 to 29, keyed on the
 * text id. All the offer_ columns are nullable, so an item can be stored with none of them set.
 */
package dk.meldenia.coopplus.core.database.migrations

object ShoppingListItemMigration : SingleTableMigration(
    startVersion = 28,
    endVersion = 29,
) {

    private const val TABLE_NAME = "ShoppingListItem"

    /**
     * Besides the offer_ columns, modifiedDate, offerDate, quantity and unitType may also be null.
     * quantity is REAL, so it can hold fractional amounts such as 0.5.
     */
    override fun tableName() = TABLE_NAME

    // language=SQLite
    override fun createTableSql() =
        """
        CREATE TABLE IF NOT EXISTS `${tableName()}` (
        `id` TEXT NOT NULL,
        `itemId` INTEGER NOT NULL,
        `modifiedDate` TEXT,
        `offerDate` TEXT,
        `name` TEXT NOT NULL,
        `quantity` REAL,
        `isBought` INTEGER NOT NULL,
        `timestamp` INTEGER NOT NULL,
        `unitType` TEXT,
        `category` TEXT NOT NULL,
        `offer_id` TEXT,
        `offer_type` TEXT,
        `offer_chainName` TEXT,
        `offer_publishDate` TEXT,
        `offer_expireDate` TEXT,
        `offer_catId` TEXT,
        `offer_catPage` INTEGER,
        PRIMARY KEY(`id`)
        )
        """.trimIndent()
}
