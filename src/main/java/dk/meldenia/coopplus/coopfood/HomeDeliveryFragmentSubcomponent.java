/*
 * Declares the Dagger Android injector for HomeDeliveryFragment together with a nested factory
 * that creates it from the fragment.
 */
package dk.meldenia.coopplus.coopfood;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.HomeDeliveryFragment;

public interface HomeDeliveryFragmentSubcomponent extends AndroidInjector<HomeDeliveryFragment> {
  interface HomeDeliveryFragmentSubcomponentBuilder extends AndroidInjector.Factory<HomeDeliveryFragment> {
  }
}
