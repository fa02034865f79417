/*
 * Hands MemberOfferDetailsFragment a Provider of its view model, not an instance, so the fragment
 * controls when one is built. injectMembers delegates to the static injectPresenter.
 */
package dk.meldenia.coopplus.offers.details.member;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MemberOfferDetailsFragmentMembersInjector implements MembersInjector<MemberOfferDetailsFragment> {
  private final Provider<MemberOfferDetailsViewModel> viewModelProvider;

  public MemberOfferDetailsFragmentMembersInjector(Provider<MemberOfferDetailsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(MemberOfferDetailsFragment instance) {
    injectPresenter(instance, viewModelProvider);
  }

  public static void injectPresenter(MemberOfferDetailsFragment instance,
      Provider<MemberOfferDetailsViewModel> viewModelProvider) {
    // The fragment's field must stay non-private and in this package for this direct write to
    // compile.
    instance.viewModelProvider = viewModelProvider;
  }
}
