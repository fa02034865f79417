/*
 * POST_AUTH migration for VERSION_TWO that resets the stored timestamp to 0 for each offer, reward
 * and shopping-list key. ShoppingListMigration also writes 0 to "shopping-list", and running both
 * leaves the same value.
 */
package dk.meldenia.coopplus.core.migration

import dk.meldenia.coopplus.core.di.AppComponentHolder

internal class OfferCacheMigration() :
    PostAuthMigration(MigrationVersions.VERSION_TWO) {

    override fun onMigrate(version: Int) {
        AppComponentHolder.authComponent.timestamps().apply {
            putLong("weekly-leaflet-offers", 0L)
            putLong("epaper-offers", 0L)
            putLong("personal-offers", 0L)
            putLong("personal-activated-offers", 0L)
            putLong("campaign-offers", 0L)
            putLong("campaign-activated-offers", 0L)
            putLong("member-offers", 0L)
            putLong("gift-rewards", 0L)
            putLong("shopping-list", 0L)
        }
    }
}
