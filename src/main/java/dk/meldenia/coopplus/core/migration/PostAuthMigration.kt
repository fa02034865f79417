/*
 * Base for POST_AUTH migrations. onMigrate runs only when the session manager reports a valid
 * session; otherwise the step is skipped, but the manager still saves the new version.
 */
package dk.meldenia.coopplus.core.migration

import dk.meldenia.coopplus.core.di.AppComponentHolder

internal abstract class PostAuthMigration(version: Int) :
    MigrationManager.Migration(version, MigrationManager.Priority.POST_AUTH) {

    override fun migrate(currentVersion: Int) {
        if (AppComponentHolder.component.sessionManager().isSessionValid()) onMigrate(currentVersion)
    }

    abstract fun onMigrate(version: Int)
}
