/*
 * Dagger Android subcomponent whose public factory builds an injector that fills a
 * PersonalOffersFragment's injected members.
 */
package dk.meldenia.coopplus.offers;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.offers.overview.interactor.PersonalOffersFragment;

public interface PersonalOffersSubcomponent extends AndroidInjector<PersonalOffersFragment> {

    public interface Factory extends AndroidInjector.Factory<PersonalOffersFragment> {
    }
}
