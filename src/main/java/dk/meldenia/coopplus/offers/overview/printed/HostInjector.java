package dk.meldenia.coopplus.offers.overview.printed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HostInjector implements MembersInjector<OfferPrintedCataloguesFragment> {
  private final Provider<PrintedOffersViewModel2> viewModelProvider;

  public HostInjector(Provider<PrintedOffersViewModel2> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(OfferPrintedCataloguesFragment instance) {
    injectProvider(instance, viewModelProvider);
  }

  public static void injectProvider(OfferPrintedCataloguesFragment instance,
      Provider<PrintedOffersViewModel2> viewModelProvider) {
    // The catalogue screen gets PrintedOffersViewModel2 (one row per chain), built from the same
    // dependencies as the printed offers list's PrintedOffersViewModel.
    instance.viewModelProvider = viewModelProvider;
  }
}
