/*
 * Injects a Provider of FoodAccountHistoryPresenter into a TransactionsFragment, with
 * injectMembers passing its stored Provider to injectPresenter.
 */
package dk.meldenia.coopplus.prime.foodaccount.history;

import javax.inject.Provider;

public final class TransactionsFragment_MembersInjector
    implements dagger.MembersInjector<TransactionsFragment> {
  private final Provider<FoodAccountHistoryPresenter> presenterProvider;

  public TransactionsFragment_MembersInjector(Provider<FoodAccountHistoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TransactionsFragment instance) {
    injectPresenter(instance, presenterProvider);
  }

  public static void injectPresenter(
      TransactionsFragment instance,
      Provider<FoodAccountHistoryPresenter> viewModelProvider) {
    // Assigns the Provider rather than a presenter, so the fragment calls get() only when it needs
    // a presenter.
    instance.viewModelProvider = viewModelProvider;
  }
}
