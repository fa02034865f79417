package dk.meldenia.coopplus.offers.overview.printed;

import h.MembersInjector;
import k.a.Provider;

public final class HostInjector implements MembersInjector<OverviewHost> {
  public static void injectProvider(OverviewHost instance,
      Provider<PrintedOffersViewModel2> viewModelProvider) {
    // Injects a provider of PrintedOffersViewModel2, not PrintedOffersViewModel, even though both
    // are built from the same dependencies.
    instance.viewModelProvider = viewModelProvider;
  }
}
