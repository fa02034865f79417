/*
 * Dagger members injector that assigns a provider of BonusOverviewViewModel to a
 * BonusOverviewFragment.
 */
package dk.meldenia.coopplus.bonus.overview;

public final class BonusOverviewFragmentInjector implements dagger.MembersInjector<BonusOverviewFragment> {
  private final javax.inject.Provider<BonusOverviewViewModel> viewModelProvider;

  public BonusOverviewFragmentInjector(javax.inject.Provider<BonusOverviewViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(BonusOverviewFragment instance) {
    // Stores the provider only, so injection itself creates no view model.
    injectViewModelProvider(instance, viewModelProvider);
  }

  public static void injectViewModelProvider(BonusOverviewFragment instance,
      javax.inject.Provider<BonusOverviewViewModel> provider) {
    // Overwrites the field directly, so it must be accessible from this package.
    instance.viewModelProvider = provider;
  }
}
