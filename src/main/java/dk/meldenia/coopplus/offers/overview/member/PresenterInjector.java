package dk.meldenia.coopplus.offers.overview.member;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PresenterInjector implements MembersInjector<MemberOffersFragment> {
  public static void injectProvider(
      MemberOffersFragment instance, Provider<MemberOffersViewModel> viewModelProvider) {
    // Stores the provider, not a view model, so the fragment decides when to build one. The field
    // must not be private.
    instance.viewModelProvider = viewModelProvider;
  }
}
