/*
 * Writes the CardSelectorViewModel provider into a CardSelectorFragment's viewModelProvider field;
 * injectMembers delegates to the static injectSummaryProvider, which callers can use without an
 * injector instance, and neither method calls the provider.
 */
package dk.meldenia.coopplus.paymentflow.methods.cards;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SummaryMembersInjector implements MembersInjector<CardSelectorFragment> {
  private final Provider<CardSelectorViewModel> viewModelProvider;

  public SummaryMembersInjector(Provider<CardSelectorViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(CardSelectorFragment instance) {
    injectSummaryProvider(instance, viewModelProvider);
  }

  public static void injectSummaryProvider(CardSelectorFragment instance,
      Provider<CardSelectorViewModel> summaryProvider) {
    instance.viewModelProvider = summaryProvider;
  }
}
