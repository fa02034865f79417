/*
 * Dagger Android subcomponent whose factory builds an injector that fills an
 * EpaperOfferDetailsFragment's injected members.
 */
package dk.meldenia.coopplus.offers;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.offers.details.epaper.EpaperOfferDetailsFragment;

public interface EpaperOfferDetailsSubcomponent extends AndroidInjector<EpaperOfferDetailsFragment> {

    interface Factory extends AndroidInjector.Factory<EpaperOfferDetailsFragment> {
    }
}
