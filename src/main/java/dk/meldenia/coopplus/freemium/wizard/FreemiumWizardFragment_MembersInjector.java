/*
 * Injects a FreemiumWizardFragment by storing a FreemiumWizardViewModel provider in its
 * viewModelProvider field.
 */
package dk.meldenia.coopplus.freemium.wizard;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FreemiumWizardFragment_MembersInjector implements MembersInjector<FreemiumWizardFragment> {
  public static void injectViewModelProvider(FreemiumWizardFragment instance,
      Provider<FreemiumWizardViewModel> viewModelProvider) {
    // The provider itself is kept, so the fragment obtains a view model whenever it calls get().
    instance.viewModelProvider = viewModelProvider;
  }

  // Injection only goes through the static method above.
  @Override
  public void injectMembers(FreemiumWizardFragment instance) {
    throw new UnsupportedOperationException();
  }
}
