package dk.meldenia.coopplus.core.database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Table names are interpolated unquoted, so they must be plain identifiers.
 */
fun SupportSQLiteDatabase.clearTable(tableName: String): SupportSQLiteDatabase {
    execSQL("DELETE FROM $tableName")
    return this
}

fun SupportSQLiteDatabase.recreateTable(tableName: String, createTableSchema: String): SupportSQLiteDatabase {
    // The drop comes first because otherwise the IF NOT EXISTS create would keep the old schema.
    // Every row is lost.
    execSQL("DROP TABLE IF EXISTS $tableName")
    execSQL(createTableSchema)
    return this
}

fun SupportSQLiteDatabase.applyTableMigration(simpleMigrationData: TableMigration) {
    execSQL("DROP TABLE IF EXISTS ${simpleMigrationData.getTableName()}")
    execSQL(simpleMigrationData.getCreateTableSql())
    execSQL(simpleMigrationData.getIndexSql())
}

fun SupportSQLiteDatabase.applySingleTableMigration(simpleMigrationData: SingleTableMigration) {
    execSQL("DROP TABLE IF EXISTS ${simpleMigrationData.getTableName()}")
    execSQL(simpleMigrationData.getCreateTableSql())
}
