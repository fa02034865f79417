/*
 * Declares the Dagger Android injector for SuccessFragment and the nested factory type that builds
 * it.
 */
package dk.meldenia.coopplus.devicebinding;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.devicebinding.ui.SuccessFragment;

public interface SuccessFragmentSubcomponent extends AndroidInjector<SuccessFragment> {

  interface SuccessFragmentSubcomponentBuilder extends AndroidInjector.Factory<SuccessFragment> {
  }
}
