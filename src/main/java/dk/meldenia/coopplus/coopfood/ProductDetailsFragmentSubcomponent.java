/*
 * Declares how ProductDetailsFragment is injected, with a nested AndroidInjector.Factory building
 * the injector from the fragment instance.
 */
package dk.meldenia.coopplus.coopfood;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.coopfood.products.details.ProductDetailsFragment;

public interface ProductDetailsFragmentSubcomponent extends AndroidInjector<ProductDetailsFragment> {
  interface ProductDetailsFragmentSubcomponentBuilder extends AndroidInjector.Factory<ProductDetailsFragment> {
  }
}
