/*
 * Gives EpaperOfferChooserFragment a Provider of its view model rather than a built instance, so
 * the fragment decides when get() runs. injectMembers only delegates to the static
 * injectPresenter.
 */
package dk.meldenia.coopplus.offers.details.epaper.chooser;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EpaperOfferChooserFragmentMembersInjector implements MembersInjector<EpaperOfferChooserFragment> {
  private final Provider<EpaperOfferChooserViewModel> viewModelProvider;

  public EpaperOfferChooserFragmentMembersInjector(Provider<EpaperOfferChooserViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(EpaperOfferChooserFragment instance) {
    injectPresenter(instance, viewModelProvider);
  }

  public static void injectPresenter(EpaperOfferChooserFragment instance,
      Provider<EpaperOfferChooserViewModel> viewModelProvider) {
    // This is a direct field write, so the fragment's field must stay non-private and in this
    // package.
    instance.viewModelProvider = viewModelProvider;
  }
}
