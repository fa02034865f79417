package dk.meldenia.coopplus.offers.overview.printed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HostInjector implements MembersInjector<OverviewHost> {
  public static void injectProvider(OverviewHost instance,
      Provider<PrintedOffersViewModel2> viewModelProvider) {
    // Injects a provider of PrintedOffersViewModel2, not PrintedOffersViewModel, even though both
    // are built from the same dependencies.
    instance.viewModelProvider = viewModelProvider;
  }
}
