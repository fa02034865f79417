/*
 * Gives LocalOfferDetailsFragment a Provider of its view model rather than a built one, so the
 * fragment decides when get() runs. injectMembers only delegates to the static injectPresenter.
 */
package dk.meldenia.coopplus.offers.details.local;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LocalOfferDetailsFragmentMembersInjector implements MembersInjector<LocalOfferDetailsFragment> {
  private final Provider<LocalOfferDetailsViewModel> viewModelProvider;

  public LocalOfferDetailsFragmentMembersInjector(Provider<LocalOfferDetailsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(LocalOfferDetailsFragment instance) {
    injectPresenter(instance, viewModelProvider);
  }

  public static void injectPresenter(LocalOfferDetailsFragment instance,
      Provider<LocalOfferDetailsViewModel> viewModelProvider) {
    // This direct write requires the fragment's field to be non-private and in this package.
    instance.viewModelProvider = viewModelProvider;
  }
}
