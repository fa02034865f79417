/*
 * Dagger Android subcomponent whose factory builds an injector that fills an
 * EpaperOfferChooserFragment's injected members.
 */
package dk.meldenia.coopplus.offers;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.offers.details.epaper.chooser.EpaperOfferChooserFragment;

public interface EpaperOfferChooserSubcomponent extends AndroidInjector<EpaperOfferChooserFragment> {

    interface Factory extends AndroidInjector.Factory<EpaperOfferChooserFragment> {
    }
}
