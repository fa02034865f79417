/*
 * Builds a new CardSelectorViewModel on each get() call from the current values of a
 * PaymentMethodManager provider and a StringResolver provider. create() wraps two providers in a
 * new factory, while newInstance builds the view model from values already resolved, and get()
 * delegates to it.
 */
package dk.meldenia.coopplus.paymentflow.methods.cards;

import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.paymentflow.PaymentMethodManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SummaryViewModelFactory implements Factory<CardSelectorViewModel> {
  private final Provider<PaymentMethodManager> flowProvider;

  private final Provider<StringResolver> coreProvider;

  public SummaryViewModelFactory(Provider<PaymentMethodManager> flowProvider,
      Provider<StringResolver> coreProvider) {
    this.flowProvider = flowProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  public CardSelectorViewModel get() {
    // Both providers are read on every call; nothing is cached here.
    return newInstance(flowProvider.get(), coreProvider.get());
  }

  public static SummaryViewModelFactory create(Provider<PaymentMethodManager> flowProvider,
      Provider<StringResolver> coreProvider) {
    return new SummaryViewModelFactory(flowProvider, coreProvider);
  }

  public static CardSelectorViewModel newInstance(PaymentMethodManager flowProvider,
      StringResolver coreProvider) {
    return new CardSelectorViewModel(flowProvider, coreProvider);
  }
}
