/*
 * Dagger Android injector type for InspirationProductsFragment, with a nested
 * AndroidInjector.Factory that takes the fragment and returns this injector.
 */
package dk.meldenia.coopplus.coopfood;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.coopfood.products.inspiration.InspirationProductsFragment;

public interface InspirationProductsFragmentSubcomponent extends AndroidInjector<InspirationProductsFragment> {
  interface InspirationProductsFragmentSubcomponentBuilder extends AndroidInjector.Factory<InspirationProductsFragment> {
  }
}
