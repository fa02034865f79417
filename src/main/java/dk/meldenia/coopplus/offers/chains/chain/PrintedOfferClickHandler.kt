/*
 * Forwards a tapped printed offer catalog to the view model's openPrintedOffer, serving as a plain
 * function value.
 */
package dk.meldenia.coopplus.offers.chains.chain

import dk.meldenia.coopplus.offers.domain.models.PrintedOfferCatalogWithImage

class PrintedOfferClickHandler(private val viewModel: ChainOffersListViewModel) :
    (PrintedOfferCatalogWithImage) -> Unit {
    override fun invoke(p1: PrintedOfferCatalogWithImage) {
        viewModel.openPrintedOffer(p1)
    }
}
