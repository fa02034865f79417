/*
 * Extension helpers that run raw SQL on a SupportSQLiteDatabase, either emptying a table or
 * dropping it and running a given CREATE statement, which discards its rows; the migration-object
 * variants read the name and SQL from that object.
 */
package dk.meldenia.coopplus.core.database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Deletes every row but keeps the schema; the name is spliced in unquoted, so it must be a plain
 * identifier.
 */
fun SupportSQLiteDatabase.clearTable(tableName: String): SupportSQLiteDatabase {
    execSQL("DELETE FROM $tableName")
    return this
}

fun SupportSQLiteDatabase.recreateTable(tableName: String, createSql: String): SupportSQLiteDatabase {
    execSQL("DROP TABLE IF EXISTS $tableName")
    execSQL(createSql)
    return this
}

fun SupportSQLiteDatabase.applyTableMigration(simpleMigrationData: TableMigration) {
    execSQL("DROP TABLE IF EXISTS ${simpleMigrationData.tableName()}")
    execSQL(simpleMigrationData.createTableSql())
    // indexSql goes through a single execSQL call, so it must hold exactly one statement.
    execSQL(simpleMigrationData.indexSql())
}

fun SupportSQLiteDatabase.applySingleTableMigration(simpleMigrationData: SingleTableMigration) {
    execSQL("DROP TABLE IF EXISTS ${simpleMigrationData.tableName()}")
    execSQL(simpleMigrationData.createTableSql())
}

/**
 * The same two steps as the extensions above, in the form the numbered migrations call them.
 */
fun recreateTable(database: SupportSQLiteDatabase, tableName: String, sql: String) {
    database.recreateTable(tableName, sql)
}

fun clearTable(database: SupportSQLiteDatabase, tableName: String) {
    database.clearTable(tableName)
}
