/*
 * Injector contract for BasketRecipeItemsFragment, paired with a nested AndroidInjector.Factory
 * that produces the injector from the fragment instance.
 */
package dk.meldenia.coopplus.coopfood;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.coopfood.basket.recipe.BasketRecipeItemsFragment;

public interface BasketRecipeItemsFragmentSubcomponent extends AndroidInjector<BasketRecipeItemsFragment> {
  interface BasketRecipeItemsFragmentSubcomponentBuilder extends AndroidInjector.Factory<BasketRecipeItemsFragment> {
  }
}
