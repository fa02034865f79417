package dk.meldenia.coopplus.offers.overview.printed

import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.offers.overview.BaseOfferListFragment

/**
 * The printed-offers page: the catalogue overview when the offers overview (OffersFeature) is on,
 * otherwise the printed offers list.
 */
object PrintedOffersFragmentFactory {

    fun createFragment(
        isOverviewEnabled: Boolean,
        firstRetailGroup: RetailGroup? = null,
        isTransitionFinished: Boolean = true
    ): BaseOfferListFragment<*, *> =
        if (isOverviewEnabled) {
            OfferPrintedCataloguesFragment.newInstance(firstRetailGroup, isTransitionFinished)
        } else {
            PrintedOffersFragment.newInstance(firstRetailGroup, isTransitionFinished)
        }
}
