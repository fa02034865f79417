/*
 * Dagger Android injector that fills the injected members of a ChooseMethodsFragment; the nested
 * factory builds one per instance.
 */
package dk.meldenia.coopplus.core.di;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.paymentflow.methods.ChooseMethodsFragment;

public interface ChooseMethodsFragmentInjector extends AndroidInjector<ChooseMethodsFragment> {

    interface ChooseMethodsFragmentBuilder extends AndroidInjector.Factory<ChooseMethodsFragment> {}
}
