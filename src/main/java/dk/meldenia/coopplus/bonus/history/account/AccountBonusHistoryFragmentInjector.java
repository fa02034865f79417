package dk.meldenia.coopplus.bonus.history.account;

public final class AccountBonusHistoryFragmentInjector implements h.a<AccountBonusHistoryFragment> {
  public static void injectViewModelProvider(AccountBonusHistoryFragment instance,
      k.a.a<BonusHistoryListViewModel> provider) {
    // The field is written directly, so it must stay non-private. A null holder is stored without
    // any check.
    instance.viewModelProvider = provider;
  }
}
