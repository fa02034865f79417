package dk.meldenia.coopplus.offers.overview.printed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HostInjector implements MembersInjector<OfferPrintedCataloguesFragment> {
  private final Provider<OfferPrintedCataloguesViewModel> viewModelProvider;

  public HostInjector(Provider<OfferPrintedCataloguesViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(OfferPrintedCataloguesFragment instance) {
    injectProvider(instance, viewModelProvider);
  }

  public static void injectProvider(OfferPrintedCataloguesFragment instance,
      Provider<OfferPrintedCataloguesViewModel> viewModelProvider) {
    // The catalogue screen gets OfferPrintedCataloguesViewModel (one row per chain), built from the same
    // dependencies as the printed offers list's PrintedOffersViewModel.
    instance.viewModelProvider = viewModelProvider;
  }
}
