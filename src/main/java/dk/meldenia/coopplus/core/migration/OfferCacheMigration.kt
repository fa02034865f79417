package dk.meldenia.coopplus.core.migration

import dk.meldenia.coopplus.core.di.AppComponentHolder

internal class OfferCacheMigration() :
    PostAuthMigration(MigrationVersions.VERSION_TWO) {

    /**
     * Sets each listed timestamp key to 0L. "shopping-list" is also reset by ShoppingListMigration
     * at the same version.
     */
    override fun onMigrate(version: Int) {
        AppComponentHolder.authComponent.timestamps().apply {
            saveTimestamp("weekly-leaflet-offers", 0L)
            saveTimestamp("epaper-offers", 0L)
            saveTimestamp("personal-offers", 0L)
            saveTimestamp("personal-activated-offers", 0L)
            saveTimestamp("campaign-offers", 0L)
            saveTimestamp("campaign-activated-offers", 0L)
            saveTimestamp("member-offers", 0L)
            saveTimestamp("gift-rewards", 0L)
            saveTimestamp("shopping-list", 0L)
        }
    }
}
