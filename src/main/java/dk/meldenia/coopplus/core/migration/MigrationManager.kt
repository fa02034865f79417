/*
 * Runs upgrade steps when the version stored in SharedPreferences is lower than the version passed
 * to migrate. The Builder sorts the steps by priority and then by version. migrate runs the
 * qualifying steps in that order, passes each the old stored version, and then stores the new
 * version. A stored 0 counts as a fresh install: the version is recorded and no step runs.
 */
package dk.meldenia.coopplus.core.migration

import android.content.SharedPreferences
import timber.log.Timber

class MigrationManager private constructor(
    private val preferences: SharedPreferences,
    private val preferenceKey: String,
    private val migrations: List<Migration>
) {
    /**
     * Read once at construction, so a second migrate call on the same instance still compares
     * against the old value.
     */
    private val currentVersion = preferences.getInt(preferenceKey, 0)

    fun migrate(version: Int) {
        // Skip migration if it's a fresh install
        if (currentVersion == 0) {
            preferences.edit().putInt(preferenceKey, version).apply()
            return
        }

        if (currentVersion < version) {
            Timber.d("Performing migration from v%d to v%d...", currentVersion, version)

            for (migration in migrations)
                // Runs every migration above the stored version; version 0 always runs.
                // Stored 5628137 runs VERSION_TWO but not VERSION_ONE.
                if (currentVersion < migration.version || migration.version == 0)
                    migration.migrate(currentVersion)

            preferences
                .edit()
                .putInt(preferenceKey, version)
                .apply()
        }
    }

    abstract class Migration(val version: Int, val priority: Priority) {
        abstract fun migrate(currentVersion: Int)
    }

    class Builder(
        private val sharedPreferences: SharedPreferences,
        private val preferencesKey: String,
        private val version: Int = 10000000
    ) {
        private val migrations: MutableList<Migration> = ArrayList()

        fun addMigration(migration: Migration): Builder {
            migrations += migration
            return this
        }

        fun build(): MigrationManager {
            // Orders by priority first, then by migration version
            if (migrations.size > 1)
                // With the default 10000000, a PRE_AUTH step at 5628137 sorts as 15628137 and a
                // POST_AUTH step at 5631752 as 35631752. The order holds only while migration
                // versions stay below the builder version.
                migrations.sortBy { (it.priority.value * version) + it.version }

            return MigrationManager(sharedPreferences, preferencesKey, migrations)
        }
    }

    enum class Priority(val value: Int) {
        FIRST_CLASS(0),
        PRE_AUTH(1),
        ALL_TIMES(2),
        POST_AUTH(3)
    }
}
