package dk.meldenia.coopplus.prime.foodaccount.history;

import javax.inject.Provider;

public final class TransactionsFragment_MembersInjector
    implements dagger.MembersInjector<TransactionsFragment> {
  public static void injectPresenter(
      TransactionsFragment instance,
      Provider<FoodAccountHistoryPresenter> viewModelProvider) {
    // Stores the wrapper itself, so no presenter exists after injection.
    instance.viewModelProvider = viewModelProvider;
  }
}
