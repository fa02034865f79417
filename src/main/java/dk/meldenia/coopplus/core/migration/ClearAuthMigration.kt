/*
 * PRE_AUTH migration for VERSION_ONE that clears both the stored low-security token and the
 * high-security token by saving null.
 */
package dk.meldenia.coopplus.core.migration

import dk.meldenia.coopplus.core.di.AppComponentHolder

internal class ClearAuthMigration() :
    MigrationManager.Migration(MigrationVersions.VERSION_ONE, MigrationManager.Priority.PRE_AUTH) {

    override fun migrate(currentVersion: Int) {
        AppComponentHolder.component.authStorage().apply {
            saveLowSecurityToken(null)
            saveHighSecurityToken(null)
        }
    }
}
