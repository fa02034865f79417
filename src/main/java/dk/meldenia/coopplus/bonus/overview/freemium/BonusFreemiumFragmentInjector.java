/*
 * Dagger members injector that gives a BonusFreemiumFragment a provider of BonusFreemiumViewModel.
 */
package dk.meldenia.coopplus.bonus.overview.freemium;

public final class BonusFreemiumFragmentInjector implements dagger.MembersInjector<BonusFreemiumFragment> {
  private final javax.inject.Provider<BonusFreemiumViewModel> viewModelProvider;

  public BonusFreemiumFragmentInjector(javax.inject.Provider<BonusFreemiumViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(BonusFreemiumFragment instance) {
    // Only the provider is handed over; no view model is built during injection.
    injectViewModelProvider(instance, viewModelProvider);
  }

  public static void injectViewModelProvider(BonusFreemiumFragment instance,
      javax.inject.Provider<BonusFreemiumViewModel> provider) {
    // Writes the field directly, so it must be reachable from this package.
    instance.viewModelProvider = provider;
  }
}
