package dk.meldenia.coopplus.offers.possible;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PossibleOffersMembersInjector implements MembersInjector<PossibleOffersFragment> {

    /**
     * Injects values for declared members into {@code instance}.
     */
    public static void injectState(
            PossibleOffersFragment instance,
            Provider<PossibleOffersViewModel> stateProvider
    ) {
        // Stores the provider itself rather than a view model, so the fragment decides when to
        // call get().
        instance.viewModelProvider = stateProvider;
    }
}
