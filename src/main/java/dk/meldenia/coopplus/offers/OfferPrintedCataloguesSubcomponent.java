/*
 * Dagger Android subcomponent whose public factory builds an injector that fills an
 * OfferPrintedCataloguesFragment's injected members.
 */
package dk.meldenia.coopplus.offers;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.offers.overview.printed.OfferPrintedCataloguesFragment;

public interface OfferPrintedCataloguesSubcomponent extends AndroidInjector<OfferPrintedCataloguesFragment> {

    public interface Factory extends AndroidInjector.Factory<OfferPrintedCataloguesFragment> {
    }
}
