/*
 * Dagger member injector that gives CreditFragment the Provider of CreditViewModel by writing it
 * to the fragment's viewModelProvider field, so no view model is built during injection itself.
 */
package dk.meldenia.coopplus.prime.foodaccount.credit;

import javax.inject.Provider;

public final class CreditFragmentInjector implements dagger.MembersInjector<CreditFragment> {
  private final Provider<CreditViewModel> presenterProvider;

  public CreditFragmentInjector(Provider<CreditViewModel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CreditFragment instance) {
    injectPresenter(instance, presenterProvider);
  }

  public static void injectPresenter(CreditFragment instance,
      Provider<CreditViewModel> presenterProvider) {
    instance.viewModelProvider = presenterProvider;
  }
}
