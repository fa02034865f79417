/*
 * Injector contract for ProductSearchFragment; the nested factory's create method takes the
 * fragment and returns the injector.
 */
package dk.meldenia.coopplus.coopfood;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.coopfood.products.ProductSearchFragment;

public interface ProductSearchFragmentSubcomponent extends AndroidInjector<ProductSearchFragment> {
  interface ProductSearchFragmentSubcomponentBuilder extends AndroidInjector.Factory<ProductSearchFragment> {
  }
}
