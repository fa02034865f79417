/*
 * Fills the two injectable fields of EpaperOfferDetailsFragment. injectMembers first stores the
 * DispatchingAndroidInjector in androidInjector, then the view-model Provider in
 * viewModelProvider, through two static helpers that can each be called alone.
 */
package dk.meldenia.coopplus.offers.details.epaper;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EpaperOfferDetailsMembersInjector implements dagger.MembersInjector<EpaperOfferDetailsFragment> {
  private final DispatchingAndroidInjector<Object> inject;
  private final Provider<EpaperOfferViewModel> factory;

  public EpaperOfferDetailsMembersInjector(DispatchingAndroidInjector<Object> inject, Provider<EpaperOfferViewModel> factory) {
    this.inject = inject;
    this.factory = factory;
  }

  @Override
  public void injectMembers(EpaperOfferDetailsFragment instance) {
    injectAndroidInjector(instance, inject);
    injectFactory(instance, factory);
  }

  public static void injectAndroidInjector(EpaperOfferDetailsFragment instance,
      DispatchingAndroidInjector<Object> inject) {
    instance.androidInjector = inject;
  }

  /**
   * Stores the Provider rather than a view model, so the fragment decides when to call get().
   */
  public static void injectFactory(EpaperOfferDetailsFragment instance,
      Provider<EpaperOfferViewModel> factory) {
    instance.viewModelProvider = factory;
  }
}
