package dk.meldenia.coopplus.prime.foodaccount.history;

import javax.inject.Provider;

public final class TransactionDetailsFragment_MembersInjector
    implements dagger.MembersInjector<TransactionDetailsFragment> {
  public static void injectPresenter(
      TransactionDetailsFragment instance, Provider<StatementDetailsViewModel> viewModelProvider) {
    // Stores the wrapper itself, so no view model exists after injection.
    instance.viewModelProvider = viewModelProvider;
  }
}
