/*
 * Injector contract for FoodMainFragment; the nested factory turns a fragment instance into its
 * injector.
 */
package dk.meldenia.coopplus.coopfood;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.coopfood.main.FoodMainFragment;

public interface FoodMainFragmentSubcomponent extends AndroidInjector<FoodMainFragment> {
  interface FoodMainFragmentSubcomponentBuilder extends AndroidInjector.Factory<FoodMainFragment> {
  }
}
