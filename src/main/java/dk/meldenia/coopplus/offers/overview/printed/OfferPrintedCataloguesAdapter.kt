package dk.meldenia.coopplus.offers.overview.printed

/**
 * The adapter the catalogues screen (offer_printed_catalogues_screen) sets on its list. It shows
 * the same rows PrintedOffersViewModel builds (section headers, one row per catalogue and the
 * guest footer), so it is the printed-offers adapter under the name that screen's binding uses.
 */
class OfferPrintedCataloguesAdapter : PrintedOffersAdapter() {
    companion object {
        @JvmStatic
        fun newInstance(): OfferPrintedCataloguesAdapter {
            return OfferPrintedCataloguesAdapter()
        }
    }
}
