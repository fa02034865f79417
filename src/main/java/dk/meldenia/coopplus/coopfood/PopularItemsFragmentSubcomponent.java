/*
 * Defines member injection for PopularItemsFragment and a nested factory that makes the injector
 * from the fragment.
 */
package dk.meldenia.coopplus.coopfood;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.coopfood.products.PopularItemsFragment;

public interface PopularItemsFragmentSubcomponent extends AndroidInjector<PopularItemsFragment> {
  interface PopularItemsFragmentSubcomponentBuilder extends AndroidInjector.Factory<PopularItemsFragment> {
  }
}
