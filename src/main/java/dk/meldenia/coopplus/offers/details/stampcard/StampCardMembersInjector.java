package dk.meldenia.coopplus.offers.details.stampcard;

import javax.inject.Provider;

public final class StampCardMembersInjector implements dagger.MembersInjector<StampCardOfferDetailsFragment> {
  /**
   * Assigns the provider, not a view model; nothing is built here.
   */
  public static void injectViewModelProvider(StampCardOfferDetailsFragment instance,
      Provider<StampCardOfferDetailsViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

}
