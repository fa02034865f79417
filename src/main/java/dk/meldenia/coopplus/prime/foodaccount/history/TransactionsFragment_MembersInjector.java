package dk.meldenia.coopplus.prime.foodaccount.history;

import k.a.a;

public final class TransactionsFragment_MembersInjector
    implements h.a<TransactionsFragment> {
  public static void injectPresenter(
      TransactionsFragment instance,
      a<FoodAccountHistoryPresenter> viewModelProvider) {
    // Stores the wrapper itself, so no presenter exists after injection.
    instance.viewModelProvider = viewModelProvider;
  }
}
