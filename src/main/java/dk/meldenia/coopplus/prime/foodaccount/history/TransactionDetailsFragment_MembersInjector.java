package dk.meldenia.coopplus.prime.foodaccount.history;

import k.a.a;

public final class TransactionDetailsFragment_MembersInjector
    implements h.a<TransactionDetailsFragment> {
  public static void injectPresenter(
      TransactionDetailsFragment instance, a<StatementDetailsViewModel> viewModelProvider) {
    // Stores the wrapper itself, so no view model exists after injection.
    instance.viewModelProvider = viewModelProvider;
  }
}
