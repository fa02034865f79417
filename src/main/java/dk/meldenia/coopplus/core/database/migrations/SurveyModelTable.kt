/*
 * Declares the SurveyModel table for the 50→51 step: one row per id, with a rating and the integer
 * columns feedbackProvided and isPending, all required.
 */
package dk.meldenia.coopplus.core.database.migrations

object SurveyModelTable : SingleTableMigration(50, 51) {

    override fun tableName() = "SurveyModel"

    override fun createTableSql() = "CREATE TABLE IF NOT EXISTS `${tableName()}` (" +
            "`id` TEXT NOT NULL, " +
            "`rating` INTEGER NOT NULL, " +
            "`feedbackProvided` INTEGER NOT NULL, " +
            "`isPending` INTEGER NOT NULL, " +
            "PRIMARY KEY(`id`)" +
            ")"

}
