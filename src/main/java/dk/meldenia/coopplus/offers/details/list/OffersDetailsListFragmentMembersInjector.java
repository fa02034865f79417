/*
 * Gives OffersDetailsListFragment a Provider of DetailsOffersViewModel instead of an instance, so
 * the fragment decides when get() builds one. injectMembers delegates to the static
 * injectPresenter, which needs the field to be non-private.
 */
package dk.meldenia.coopplus.offers.details.list;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OffersDetailsListFragmentMembersInjector implements MembersInjector<OffersDetailsListFragment> {
  private final Provider<DetailsOffersViewModel> viewModelProvider;

  public OffersDetailsListFragmentMembersInjector(Provider<DetailsOffersViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(OffersDetailsListFragment instance) {
    injectPresenter(instance, viewModelProvider);
  }

  public static void injectPresenter(OffersDetailsListFragment instance,
      Provider<DetailsOffersViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
