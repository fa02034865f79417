/*
 * Dagger members injector that gives an AccountBonusHistoryFragment a provider of
 * BonusHistoryListViewModel by direct field assignment.
 */
package dk.meldenia.coopplus.bonus.history.account;

public final class AccountBonusHistoryFragmentInjector implements dagger.MembersInjector<AccountBonusHistoryFragment> {
  private final javax.inject.Provider<BonusHistoryListViewModel> viewModelProvider;

  public AccountBonusHistoryFragmentInjector(javax.inject.Provider<BonusHistoryListViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(AccountBonusHistoryFragment instance) {
    // Only the provider is stored; no view model is built during injection.
    injectViewModelProvider(instance, viewModelProvider);
  }

  public static void injectViewModelProvider(AccountBonusHistoryFragment instance,
      javax.inject.Provider<BonusHistoryListViewModel> provider) {
    // Replaces any provider already held in the field.
    instance.viewModelProvider = provider;
  }
}
