/*
 * Puts the PrintedOffersViewModel provider into PrintedOffersFragment's viewModelProvider field,
 * which must be reachable from this package. The fragment resolves it when it needs a view model,
 * and each injection replaces the previous provider.
 */
package dk.meldenia.coopplus.offers.overview.printed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ViewModelInjector implements MembersInjector<PrintedOffersFragment> {
  private final Provider<PrintedOffersViewModel> viewModelProvider;

  public ViewModelInjector(Provider<PrintedOffersViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(PrintedOffersFragment instance) {
    injectProvider(instance, viewModelProvider);
  }

  public static void injectProvider(
      PrintedOffersFragment instance, Provider<PrintedOffersViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
