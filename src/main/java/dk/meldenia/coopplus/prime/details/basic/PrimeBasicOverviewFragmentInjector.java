/*
 * Dagger member injector that hands PrimeBasicOverviewFragment the Provider of
 * BasicOverviewViewModel. injectMembers delegates to the static injectPresenter, so the same
 * assignment can be made without an injector object.
 */
package dk.meldenia.coopplus.prime.details.basic;

import javax.inject.Provider;

public final class PrimeBasicOverviewFragmentInjector implements
    dagger.MembersInjector<PrimeBasicOverviewFragment> {
  private final Provider<BasicOverviewViewModel> presenterProvider;

  public PrimeBasicOverviewFragmentInjector(Provider<BasicOverviewViewModel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PrimeBasicOverviewFragment instance) {
    injectPresenter(instance, presenterProvider);
  }

  public static void injectPresenter(PrimeBasicOverviewFragment instance,
      Provider<BasicOverviewViewModel> presenterProvider) {
    instance.viewModelProvider = presenterProvider;
  }
}
