package dk.meldenia.coopplus.freemium;

import dagger.android.AndroidInjector;

import dk.meldenia.coopplus.freemium.wizard.FreemiumWizardFaqFragment;

/**
 * Injector for {@link FreemiumWizardFaqFragment}.
 */
public interface FreemiumWizardFaqFragmentSubcomponent extends AndroidInjector<FreemiumWizardFaqFragment> {
  /**
   * Creates the injector for {@link FreemiumWizardFaqFragment}.
   */
  interface FaqFragmentSubcomponentBuilder extends AndroidInjector.Factory<FreemiumWizardFaqFragment> {
  }
}
