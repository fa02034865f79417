package dk.meldenia.coopplus.offers.overview.printed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HostInjector implements MembersInjector<OfferPrintedCataloguesFragment> {
  private final Provider<PrintedOffersViewModel> viewModelProvider;

  public HostInjector(Provider<PrintedOffersViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(OfferPrintedCataloguesFragment instance) {
    injectProvider(instance, viewModelProvider);
  }

  public static void injectProvider(OfferPrintedCataloguesFragment instance,
      Provider<PrintedOffersViewModel> viewModelProvider) {
    // The catalogue screen shares PrintedOffersViewModel with the printed offers list.
    instance.viewModelProvider = viewModelProvider;
  }
}
