/*
 * Dagger Android injector for SimilarProductsFragment, with a nested factory that produces this
 * injector from the fragment instance.
 */
package dk.meldenia.coopplus.coopfood;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.coopfood.products.SimilarProductsFragment;

public interface SimilarProductsFragmentSubcomponent extends AndroidInjector<SimilarProductsFragment> {
  interface SimilarProductsFragmentSubcomponentBuilder extends AndroidInjector.Factory<SimilarProductsFragment> {
  }
}
