/*
 * Gives PersonalOffersFragment its view model source by storing a Provider in the fragment's
 * viewModelProvider field. That field must be reachable from this package, the fragment decides
 * when to resolve it, and injecting again replaces the earlier provider.
 */
package dk.meldenia.coopplus.offers.overview.interactor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InteractorInjector implements MembersInjector<PersonalOffersFragment> {
  private final Provider<PersonalOffersViewModel> viewModelProvider;

  public InteractorInjector(Provider<PersonalOffersViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(PersonalOffersFragment instance) {
    injectProvider(instance, viewModelProvider);
  }

  public static void injectProvider(
      PersonalOffersFragment instance, Provider<PersonalOffersViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
