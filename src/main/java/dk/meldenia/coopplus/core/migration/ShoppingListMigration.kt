/*
 * POST_AUTH migration for VERSION_TWO that resets only the shopping-list timestamp to 0, and only
 * when a session is valid.
 */
package dk.meldenia.coopplus.core.migration

import dk.meldenia.coopplus.core.di.AppComponentHolder

internal class ShoppingListMigration() :
    PostAuthMigration(MigrationVersions.VERSION_TWO) {

    override fun onMigrate(version: Int) {
        AppComponentHolder.authComponent.timestamps()
            .putLong("shopping-list", 0L)
    }
}
