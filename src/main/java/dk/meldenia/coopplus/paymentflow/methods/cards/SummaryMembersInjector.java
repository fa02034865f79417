package dk.meldenia.coopplus.paymentflow.methods.cards;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets CardSelectorFragment's CardSelectorViewModel provider; it holds the Provider itself.
 */
public final class SummaryMembersInjector implements MembersInjector<CardSelectorFragment> {
  public static void injectSummaryProvider(CardSelectorFragment instance,
      Provider<CardSelectorViewModel> summaryProvider) {
    instance.viewModelProvider = summaryProvider;
  }
}
