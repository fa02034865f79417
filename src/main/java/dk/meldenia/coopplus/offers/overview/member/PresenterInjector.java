/*
 * Stores the MemberOffersViewModel provider in MemberOffersFragment's viewModelProvider field, so
 * the fragment, not this injector, decides when to build its view model. A second injection
 * overwrites the first.
 */
package dk.meldenia.coopplus.offers.overview.member;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PresenterInjector implements MembersInjector<MemberOffersFragment> {
  private final Provider<MemberOffersViewModel> viewModelProvider;

  public PresenterInjector(Provider<MemberOffersViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(MemberOffersFragment instance) {
    injectProvider(instance, viewModelProvider);
  }

  public static void injectProvider(
      MemberOffersFragment instance, Provider<MemberOffersViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
