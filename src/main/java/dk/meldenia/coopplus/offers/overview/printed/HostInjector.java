package dk.meldenia.coopplus.offers.overview.printed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HostInjector implements MembersInjector<OfferPrintedCataloguesFragment> {
  public static void injectProvider(OfferPrintedCataloguesFragment instance,
      Provider<PrintedOffersViewModel> viewModelProvider) {
    // The catalogue screen shares PrintedOffersViewModel with the printed offers list.
    instance.viewModelProvider = viewModelProvider;
  }
}
