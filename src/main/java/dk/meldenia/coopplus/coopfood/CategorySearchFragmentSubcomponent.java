/*
 * Dagger Android injector type for CategorySearchFragment; its nested factory receives the
 * fragment and returns an injector for it.
 */
package dk.meldenia.coopplus.coopfood;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.coopfood.products.category.CategorySearchFragment;

public interface CategorySearchFragmentSubcomponent extends AndroidInjector<CategorySearchFragment> {
  interface CategorySearchFragmentSubcomponentBuilder extends AndroidInjector.Factory<CategorySearchFragment> {
  }
}
