package dk.meldenia.coopplus.offers.details.stampcard;

import javax.inject.Provider;

public final class StampCardMembersInjector implements h.a<StampCardOfferDetailsFragment> {
  /**
   * Assigns the provider, not a view model; nothing is built here.
   */
  public static void injectViewModelProvider(StampCardOfferDetailsFragment instance,
      Provider<StampCardOfferDetailsViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

}
