/*
 * Injects a FreemiumWizardFaqFragment by storing a FaqViewModel provider in its viewModelProvider
 * field.
 */
package dk.meldenia.coopplus.freemium.wizard;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FreemiumWizardFaqFragment_MembersInjector implements MembersInjector<FreemiumWizardFaqFragment> {
  public static void injectViewModelProvider(FreemiumWizardFaqFragment instance,
      Provider<FaqViewModel> viewModelProvider) {
    // The provider itself is kept, so the fragment obtains a view model whenever it calls get().
    instance.viewModelProvider = viewModelProvider;
  }

  // Injection only goes through the static method above.
  @Override
  public void injectMembers(FreemiumWizardFaqFragment instance) {
    throw new UnsupportedOperationException();
  }
}
