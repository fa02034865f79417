/*
 * SingleTableMigration from version 42 to 43 for the Partner table; the inherited migrate drops it
 * by tableName() and runs createTableSql(), so every partner row is lost. Only id, name and
 * sortOrder are NOT NULL.
 */
package dk.meldenia.coopplus.core.database.migrations

object PartnerTableMigration : SingleTableMigration(42, 43) {

    /**
     * Backticks quote the name in CREATE_SQL, but the drop uses it bare, so it must stay a plain
     * identifier.
     */
    private val TABLE_NAME = "Partner"
    /**
     * This uses tableName() during object initialization. It works only because TABLE_NAME is
     * declared above it and is therefore already set.
     */
    private val CREATE_SQL = "CREATE TABLE IF NOT EXISTS `${tableName()}` (" +
            "`id` INTEGER NOT NULL, " +
            "`name` TEXT NOT NULL, " +
            "`sortOrder` INTEGER NOT NULL, " +
            "`manchet` TEXT, " +
            "`text` TEXT, " +
            "`tag` TEXT, " +
            "`tagline` TEXT, " +
            "`logo_url` TEXT, " +
            "`logo_text` TEXT, " +
            "`listViewImage_url` TEXT, " +
            "`listViewImage_text` TEXT, " +
            "`detailImage_url` TEXT, " +
            "`detailImage_text` TEXT, " +
            "`discount_title` TEXT, " +
            "`discount_text` TEXT, " +
            "`discount_redirectUrl` TEXT, " +
            "`discount_buttonText` TEXT, " +
            "PRIMARY KEY(`id`))"

    override fun tableName() = TABLE_NAME

    override fun createTableSql() = CREATE_SQL
}
