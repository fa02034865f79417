/*
 * Hands a TutorialDialog the TutorialViewModel Provider through its viewModelProvider field. The
 * dialog then builds view models on demand by calling get(), instead of receiving one at injection
 * time.
 */
package dk.meldenia.coopplus.offers.presentation.summary;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SummaryMembersInjector implements MembersInjector<TutorialDialog> {
  private final Provider<TutorialViewModel> stateProvider;

  public SummaryMembersInjector(Provider<TutorialViewModel> stateProvider) {
    this.stateProvider = stateProvider;
  }

  @Override
  public void injectMembers(TutorialDialog instance) {
    injectState(instance, stateProvider);
  }

  public static void injectState(TutorialDialog instance,
      Provider<TutorialViewModel> stateProvider) {
    instance.viewModelProvider = stateProvider;
  }
}
