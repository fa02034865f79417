/*
 * Injects a Provider of StatementDetailsViewModel into a TransactionDetailsFragment, with
 * injectMembers forwarding the stored Provider to injectPresenter.
 */
package dk.meldenia.coopplus.prime.foodaccount.history;

import javax.inject.Provider;

public final class TransactionDetailsFragment_MembersInjector
    implements dagger.MembersInjector<TransactionDetailsFragment> {
  private final Provider<StatementDetailsViewModel> presenterProvider;

  public TransactionDetailsFragment_MembersInjector(Provider<StatementDetailsViewModel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TransactionDetailsFragment instance) {
    injectPresenter(instance, presenterProvider);
  }

  public static void injectPresenter(
      TransactionDetailsFragment instance, Provider<StatementDetailsViewModel> viewModelProvider) {
    // Stores the Provider itself, not a built view model, so the fragment decides when, and how
    // often, get() runs.
    instance.viewModelProvider = viewModelProvider;
  }
}
