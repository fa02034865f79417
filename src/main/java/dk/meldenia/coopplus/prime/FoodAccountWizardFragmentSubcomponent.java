/*
 * Declares a dagger.android injector for FoodAccountWizardFragment, with a nested Builder acting
 * as its AndroidInjector.Factory.
 */
package dk.meldenia.coopplus.prime;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.prime.foodaccount.wizard.FoodAccountWizardFragment;

public interface FoodAccountWizardFragmentSubcomponent extends AndroidInjector<FoodAccountWizardFragment> {
    interface Builder extends AndroidInjector.Factory<FoodAccountWizardFragment> {
    }
}
