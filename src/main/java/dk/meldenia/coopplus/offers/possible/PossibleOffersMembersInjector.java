/*
 * Sets the viewModelProvider field of a PossibleOffersFragment to the PossibleOffersViewModel
 * Provider. Building the view model is left to whenever the fragment calls get(), and until
 * injectMembers runs that field has no injected value.
 */
package dk.meldenia.coopplus.offers.possible;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PossibleOffersMembersInjector implements MembersInjector<PossibleOffersFragment> {
  private final Provider<PossibleOffersViewModel> stateProvider;

  public PossibleOffersMembersInjector(Provider<PossibleOffersViewModel> stateProvider) {
    this.stateProvider = stateProvider;
  }

  @Override
  public void injectMembers(PossibleOffersFragment instance) {
    injectState(instance, stateProvider);
  }


    /**
     * Injects values for declared members into {@code instance}.
     */
    public static void injectState(
            PossibleOffersFragment instance,
            Provider<PossibleOffersViewModel> stateProvider
    ) {
        instance.viewModelProvider = stateProvider;
    }
}
