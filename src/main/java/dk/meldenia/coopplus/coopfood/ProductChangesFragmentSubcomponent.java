/*
 * Dagger Android injector type for ProductChangesFragment, paired with a nested factory that
 * creates it from the fragment.
 */
package dk.meldenia.coopplus.coopfood;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.coopfood.basket.changes.ProductChangesFragment;

public interface ProductChangesFragmentSubcomponent extends AndroidInjector<ProductChangesFragment> {
  interface ProductChangesFragmentSubcomponentBuilder extends AndroidInjector.Factory<ProductChangesFragment> {
  }
}
