/*
 * Lets Room move from version 16 straight to 19 with no SQL at all, so Room's schema check at 19
 * must already pass.
 */
package dk.meldenia.coopplus.core.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

object NoOpMigration16To19 : Migration(16, 19) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.w("Running Room $startVersion -> $endVersion database migration script...")
    }
}
