package dk.meldenia.coopplus.freemium;

import dagger.android.AndroidInjector;

import dk.meldenia.coopplus.freemium.wizard.FreemiumWizardFragment;

/**
 * Injector for {@link FreemiumWizardFragment}.
 */
public interface FreemiumWizardFragmentSubcomponent extends AndroidInjector<FreemiumWizardFragment> {
  /**
   * Creates the injector for {@link FreemiumWizardFragment}.
   */
  interface FreemiumWizardFragmentSubcomponentBuilder extends AndroidInjector.Factory<FreemiumWizardFragment> {
  }
}
