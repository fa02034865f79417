/*
 * Hands a stamp-card fragment the provider it uses to obtain its StampCardOfferDetailsViewModel,
 * through either injectMembers or the static helper.
 */
package dk.meldenia.coopplus.offers.details.stampcard;

import javax.inject.Provider;

public final class StampCardMembersInjector implements dagger.MembersInjector<StampCardOfferDetailsFragment> {
  private final Provider<StampCardOfferDetailsViewModel> viewModelProvider;

  public StampCardMembersInjector(Provider<StampCardOfferDetailsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(StampCardOfferDetailsFragment instance) {
    injectViewModelProvider(instance, viewModelProvider);
  }

  public static void injectViewModelProvider(StampCardOfferDetailsFragment instance,
      Provider<StampCardOfferDetailsViewModel> viewModelProvider) {
    // The provider itself is stored, not a resolved view model, so the fragment decides when to
    // call get(); the field must be reachable from this package.
    instance.viewModelProvider = viewModelProvider;
  }

}
