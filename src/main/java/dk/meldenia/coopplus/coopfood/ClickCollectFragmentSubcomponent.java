/*
 * Defines how ClickCollectFragment gets injected by Dagger Android, with a nested factory that
 * creates the injector from the fragment.
 */
package dk.meldenia.coopplus.coopfood;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.ClickCollectFragment;

public interface ClickCollectFragmentSubcomponent extends AndroidInjector<ClickCollectFragment> {
  interface ClickCollectFragmentSubcomponentBuilder extends AndroidInjector.Factory<ClickCollectFragment> {
  }
}
